/*
 * Fills the row holder's two text fields from a row layout and clears them again on unbind, which
 * may be called only once per binding.
 */
package com.mirovel.android.bigpara.view.search;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovel.android.bigpara.R;

public class SymbolSearchResultAdapter$SymbolSearchResultListViewHolder_ViewBinding implements Unbinder {
    private SymbolSearchResultAdapter.SymbolSearchResultListViewHolder holder;

    public SymbolSearchResultAdapter$SymbolSearchResultListViewHolder_ViewBinding(
            SymbolSearchResultAdapter.SymbolSearchResultListViewHolder holder,
            View source) {
        this.holder = holder;
        // findRequiredViewAsType looks up the id and casts it to TextView, throwing with the field
        // name in the message if the view is missing or of another type.
        holder.textView_code = Utils.findRequiredViewAsType(
                source, R.id.rowSymbolSearchResult_textView_symbolCode, "field 'textView_code'", TextView.class
        );
        holder.textView_description = Utils.findRequiredViewAsType(
                source, R.id.rowSymbolSearchResult_textView_symbolDesc, "field 'textView_description'", TextView.class
        );
    }

    @Override
    public void unbind() {
        SymbolSearchResultAdapter.SymbolSearchResultListViewHolder holder = this.holder;
        // Once cleared, holder is null, so a repeated unbind fails here instead of silently
        // passing.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The binding drops its own reference before nulling the views, so the holder can no
        // longer be reached through this object.
        this.holder = null;
        holder.textView_code = null;
        holder.textView_description = null;
    }
}
