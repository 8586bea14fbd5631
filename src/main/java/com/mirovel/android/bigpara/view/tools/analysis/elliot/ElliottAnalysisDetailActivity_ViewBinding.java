/*
 * Connects ElliottAnalysisDetailActivity to its layout. It assigns the analysis image, description
 * text, arrow image and StateLayout fields, and routes clicks on the footer container to
 * onDescriptionClick. The footer view is kept in a field so that unbind can remove its listener.
 */
package com.mirovel.android.bigpara.view.tools.analysis.elliot;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirovel.android.bigpara.R;
import com.mirovel.android.bigpara.utils.views.StateLayout;

public class ElliottAnalysisDetailActivity_ViewBinding implements Unbinder {
  private ElliottAnalysisDetailActivity target;

  private View viewFooterContainer;

  public ElliottAnalysisDetailActivity_ViewBinding(final ElliottAnalysisDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from source or its view is not of the given
    // class, so a mismatch fails inside ButterKnife.bind rather than later on a null field.
    target.imageView_analysis = Utils.findRequiredViewAsType(source, R.id.activityElliottAnalysisDetail_imageView_analysis, "field 'imageView_analysis'", ImageView.class);
    target.textView_descriptionContent = Utils.findRequiredViewAsType(source, R.id.activityElliotAnalysis_textView_descriptionContent, "field 'textView_descriptionContent'", TextView.class);
    target.imageView_descriptionArrow = Utils.findRequiredViewAsType(source, R.id.activityElliotAnalysis_imageView_descriptionArrow, "field 'imageView_descriptionArrow'", ImageView.class);
    target.stateLayout_content = Utils.findRequiredViewAsType(source, R.id.activityElliotAnalysis_stateLayout_content, "field 'stateLayout_content'", StateLayout.class);
    // The footer has no field of its own; it is looked up only to attach the click handler, which
    // is why the description names just the method.
    view = Utils.findRequiredView(source, R.id.activityElliotAnalysisDetail_linearLayout_footerContainer, "method 'onDescriptionClick'");
    viewFooterContainer = view;
    // The debouncing listener drops a second click arriving before the main thread handles the
    // first, so a fast double tap toggles the description only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDescriptionClick();
      }
    });
  }

  @Override
  public void unbind() {
    ElliottAnalysisDetailActivity target = this.target;
    // Clearing target first makes a repeated unbind throw here rather than touch the fields and
    // views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView_analysis = null;
    target.textView_descriptionContent = null;
    target.imageView_descriptionArrow = null;
    target.stateLayout_content = null;

    // Removing the listener ends the footer view's reference to the activity held through the
    // listener that captures target.
    viewFooterContainer.setOnClickListener(null);
    viewFooterContainer = null;
  }
}
