/*
 * Connects InvestmentListView's listView field and its onClickListView handler to the ListView
 * found under the given source view. The constructor finds the required view, casts it to ListView
 * and sets an item-click listener that passes only the tapped position to onClickListView. unbind
 * clears the field and the listener once; a second call throws.
 */
package com.mirovel.android.bigpara.view.tools.analysis.investments;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovel.android.bigpara.R;

public class InvestmentListView_ViewBinding implements Unbinder {
  private InvestmentListView target;

  /**
   * Kept apart from the target field so unbind can still detach the listener after clearing
   * target.listView.
   */
  private View listViewSource;

  public InvestmentListView_ViewBinding(final InvestmentListView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.layoutInvestmentList_listView, "field 'listView' and method 'onClickListView'");
    target.listView = Utils.castView(view, R.id.layoutInvestmentList_listView, "field 'listView'", ListView.class);
    listViewSource = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        target.onClickListView(position);
      }
    });
  }

  @Override
  public void unbind() {
    InvestmentListView target = this.target;
    // A null target means unbind already ran, so repeating it throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;

    ((AdapterView<?>) listViewSource).setOnItemClickListener(null);
    listViewSource = null;
  }
}
