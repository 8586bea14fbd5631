/*
 * Wires a market list row holder's single text view to the view found by id in that row, and
 * clears it on unbind.
 */
package com.mirovel.android.bigpara.view.main.mypage;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovel.android.bigpara.R;

import cv.FontTextView;

public class MyPageAddMarketListAdapter$MyPageAddMarketViewHolder_ViewBinding implements Unbinder {
  private MyPageAddMarketListAdapter.MyPageAddMarketViewHolder target;

  public MyPageAddMarketListAdapter$MyPageAddMarketViewHolder_ViewBinding(MyPageAddMarketListAdapter.MyPageAddMarketViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row layout lacks this id or holds a view of another type.
    target.typefaceTextView_text = Utils.findRequiredViewAsType(source, R.id.rowMyPageAddMarketList_typefaceTextView_text, "field 'typefaceTextView_text'", FontTextView.class);
  }

  @Override
  public void unbind() {
    MyPageAddMarketListAdapter.MyPageAddMarketViewHolder target = this.target;
    // A second unbind throws, since the first one already dropped the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.typefaceTextView_text = null;
  }
}
