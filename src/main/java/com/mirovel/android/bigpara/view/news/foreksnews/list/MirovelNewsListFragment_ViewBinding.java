/*
 * Binds the news list fragment's state layout, swipe-refresh container and recycler view from its
 * inflated view into its fields, and nulls all three on unbind. A missing or wrongly typed view
 * makes construction throw. A second unbind throws because the first call clears the fragment
 * reference.
 */
package com.mirovel.android.bigpara.view.news.foreksnews.list;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovel.android.bigpara.R;
import com.mirovel.android.bigpara.utils.views.StateLayout;
import com.mirovel.android.bigpara.utils.views.recyclerview.BigparaRecyclerView;

public class MirovelNewsListFragment_ViewBinding implements Unbinder {
  private MirovelNewsListFragment fragment;

  public MirovelNewsListFragment_ViewBinding(MirovelNewsListFragment fragment, View source) {
    this.fragment = fragment;
    fragment.stateLayout = Utils.findRequiredViewAsType(source, R.id.activityAllNewsHeaderList_stateLayout, "field 'stateLayout'", StateLayout.class);
    fragment.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activityAllNewsHeaderlist_swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    fragment.recyclerView = Utils.findRequiredViewAsType(source, R.id.activityAllNewsHeaderlist_recyclerView, "field 'recyclerView'", BigparaRecyclerView.class);
  }

  @Override
  public void unbind() {
    MirovelNewsListFragment fragment = this.fragment;
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so that any repeat call is stopped by the guard above.
    this.fragment = null;

    fragment.stateLayout = null;
    fragment.swipeRefreshLayout = null;
    fragment.recyclerView = null;
  }
}
