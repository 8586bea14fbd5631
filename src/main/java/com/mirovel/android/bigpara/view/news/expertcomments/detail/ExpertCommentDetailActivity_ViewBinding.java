/*
 * Looks up the activity's ViewPager in the given root view and assigns it to the activity's field
 * on construction. unbind clears that field and the kept target, so a second unbind finds no
 * target and throws IllegalStateException.
 */
package com.mirovel.android.bigpara.view.news.expertcomments.detail;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovel.android.bigpara.R;

public class ExpertCommentDetailActivity_ViewBinding implements Unbinder {
  private ExpertCommentDetailActivity target;

  public ExpertCommentDetailActivity_ViewBinding(ExpertCommentDetailActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.activityExpertCommentDetail_viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ExpertCommentDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
  }
}
