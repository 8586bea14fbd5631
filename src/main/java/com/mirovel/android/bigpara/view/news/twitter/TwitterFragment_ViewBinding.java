/*
 * Fills the fragment's three view fields from the inflated layout and nulls them again on unbind.
 * Unbinding works only once for each binding.
 */
package com.mirovel.android.bigpara.view.news.twitter;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovel.android.bigpara.R;
import com.mirovel.android.bigpara.utils.views.StateLayout;

import cv.RefreshLayout;

public class TwitterFragment_ViewBinding implements Unbinder {
  private TwitterFragment target;

  public TwitterFragment_ViewBinding(TwitterFragment target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view has another type, and the quoted field
    // name appears in that error.
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.holderTwitterTimeline_stateLayout, "field 'stateLayout'", StateLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.holderTwitterTimeline_listView, "field 'listView'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.holderTwitterTimeline_refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
  }

  @Override
  public void unbind() {
    TwitterFragment target = this.target;
    // Clearing target first makes a second unbind end here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stateLayout = null;
    target.listView = null;
    target.refreshLayout = null;
  }
}
