/*
 * Looks up the name and description text views of a market row, stores them on a
 * MarketListAdapter.MarketListViewHolder, and clears them again on unbind.
 */
package com.mirovel.android.bigpara.view.main.marketlist;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovel.android.bigpara.R;

public class MarketListAdapter$MarketListViewHolder_ViewBinding implements Unbinder {
  private MarketListAdapter.MarketListViewHolder target;

  public MarketListAdapter$MarketListViewHolder_ViewBinding(MarketListAdapter.MarketListViewHolder target,
      View source) {
    this.target = target;

    // Both lookups are required and throw if the row layout lacks either id or has a view of
    // another type there.
    target.textView_name = Utils.findRequiredViewAsType(source, R.id.rowMarketList_textView_marketName, "field 'textView_name'", TextView.class);
    target.textView_marketDesc = Utils.findRequiredViewAsType(source, R.id.rowMarketList_textView_marketDesc, "field 'textView_marketDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    MarketListAdapter.MarketListViewHolder target = this.target;
    // Unbinding twice throws, since target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView_name = null;
    target.textView_marketDesc = null;
  }
}
