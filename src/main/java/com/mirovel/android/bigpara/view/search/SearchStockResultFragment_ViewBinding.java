/*
 * Looks up the fragment's list view in the inflated layout, stores it on the fragment, and turns
 * item clicks into calls to the fragment's onItemClick with the clicked position; unbind reverses
 * both steps and can only be done once.
 */
package com.mirovel.android.bigpara.view.search;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovel.android.bigpara.R;

public class SearchStockResultFragment_ViewBinding implements Unbinder {
    private SearchStockResultFragment target;
    private View listViewRoot;

    public SearchStockResultFragment_ViewBinding(final SearchStockResultFragment target, View source) {
        this.target = target;
        // ButterKnife fails with an exception if the id is absent; the description string names
        // the field and method in that error.
        View listViewRoot = Utils.findRequiredView(
                source, R.id.fragmentSearchResult_listView, "field 'listView' and method 'onItemClick'"
        );
        target.listView = Utils.castView(listViewRoot, R.id.fragmentSearchResult_listView, "field 'listView'", ListView.class);
        // Kept so unbind can remove the click listener from the same view.
        this.listViewRoot = listViewRoot;
        ((AdapterView<?>) listViewRoot).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View itemView, int pos, long id) {
                // Only the position reaches the fragment; the clicked view and the row id are
                // dropped.
                target.onItemClick(pos);
            }
        });
    }

    @Override
    public void unbind() {
        SearchStockResultFragment target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.listView = null;
        ((AdapterView<?>) this.listViewRoot).setOnItemClickListener(null);
        this.listViewRoot = null;
    }
}
