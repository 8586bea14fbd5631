/*
 * Wires the fragment's recycler view field to its view by id, and clears it on unbind, which may
 * run only once.
 */
package com.mirovel.android.bigpara.view.main.mypage;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovel.android.bigpara.R;
import com.mirovel.android.bigpara.utils.views.recyclerview.BigparaRecyclerView;

public class MyPageAddMarketListFragment_ViewBinding implements Unbinder {
  private MyPageAddMarketListFragment target;

  public MyPageAddMarketListFragment_ViewBinding(MyPageAddMarketListFragment target, View source) {
    this.target = target;

    // Throws when the inflated layout has no view with this id or that view is not a
    // BigparaRecyclerView.
    target.bigparaRecyclerView_list = Utils.findRequiredViewAsType(source, R.id.fragmentMyPageAddMarketList_bigparaRecyclerView_list, "field 'bigparaRecyclerView_list'", BigparaRecyclerView.class);
  }

  @Override
  public void unbind() {
    MyPageAddMarketListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bigparaRecyclerView_list = null;
  }
}
