/*
 * Attaches the state layout, the swipe-refresh container and the comment RecyclerView of
 * ExpertCommentsFragment by id under the inflated root, and clears them on unbind. The constructor
 * must run before the fragment touches these fields. After unbind they are null, so view code
 * running later would fail.
 */
package com.mirovel.android.bigpara.view.news.expertcomments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovel.android.bigpara.R;
import com.mirovel.android.bigpara.utils.views.StateLayout;

public class ExpertCommentsFragment_ViewBinding implements Unbinder {
  private ExpertCommentsFragment target;

  public ExpertCommentsFragment_ViewBinding(ExpertCommentsFragment target, View source) {
    this.target = target;

    // Each view must exist under source with the given class. The quoted field name appears in the
    // error raised otherwise.
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.fragmentNewsExpertComments_stateLayout, "field 'stateLayout'", StateLayout.class);
    target.swipeRefreshLayout_expertCommentListContainer = Utils.findRequiredViewAsType(source, R.id.fragmentNewsExpertComments_swipeRefreshLayout_expertCommentListContainer, "field 'swipeRefreshLayout_expertCommentListContainer'", SwipeRefreshLayout.class);
    target.recyclerView_expertCommentList = Utils.findRequiredViewAsType(source, R.id.fragmentNewsExpertComments_recyclerView_expertCommentList, "field 'recyclerView_expertCommentList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ExpertCommentsFragment target = this.target;
    // Clearing twice throws, because the first call already dropped target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stateLayout = null;
    target.swipeRefreshLayout_expertCommentListContainer = null;
    target.recyclerView_expertCommentList = null;
  }
}
