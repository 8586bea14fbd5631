/*
 * Binds the news list activity's state layout, swipe-refresh container and recycler view from the
 * given root view into its fields, and nulls all three on unbind. If any of the views is missing
 * or of the wrong class, construction throws. Calling unbind a second time also throws, because
 * the first call clears the activity reference.
 */
package com.mirovel.android.bigpara.view.news.foreksnews.list;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovel.android.bigpara.R;
import com.mirovel.android.bigpara.utils.views.StateLayout;
import com.mirovel.android.bigpara.utils.views.recyclerview.BigparaRecyclerView;

public class MirovelNewsListActivity_ViewBinding implements Unbinder {
  private MirovelNewsListActivity activity;

  public MirovelNewsListActivity_ViewBinding(MirovelNewsListActivity activity, View source) {
    this.activity = activity;
    activity.stateLayout = Utils.findRequiredViewAsType(source, R.id.activityAllNewsHeaderList_stateLayout, "field 'stateLayout'", StateLayout.class);
    activity.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activityAllNewsHeaderlist_swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    activity.recyclerView = Utils.findRequiredViewAsType(source, R.id.activityAllNewsHeaderlist_recyclerView, "field 'recyclerView'", BigparaRecyclerView.class);
  }

  @Override
  public void unbind() {
    MirovelNewsListActivity activity = this.activity;
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so that any repeat call is stopped by the guard above.
    this.activity = null;

    activity.stateLayout = null;
    activity.swipeRefreshLayout = null;
    activity.recyclerView = null;
  }
}
