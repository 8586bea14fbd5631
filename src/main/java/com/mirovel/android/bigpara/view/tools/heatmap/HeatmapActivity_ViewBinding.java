/*
 * Connects HeatmapActivity's annotated fields and click handlers to the views under a given root
 * view. The constructor finds each required view by id, casts it to the field's type and stores it
 * on the target. Clicks on the up container and on the code text both call onUpClick, and clicks
 * on the license buy button call onClickLicenseBuy. unbind reverses all of this by clearing the
 * fields and listeners, and it may run only once.
 */
package com.mirovel.android.bigpara.view.tools.heatmap;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirovel.android.bigpara.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import cv.ColorStateView;
import cv.FontTextView;

public class HeatmapActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a second unbind call is detected.
   */
  private HeatmapActivity target;

  /**
   * The clickable views are kept so that unbind can remove their listeners after the target's
   * fields have been cleared.
   */
  private View viewUpContainer;

  private View viewLicenseBuy;

  private View viewCode;

  public HeatmapActivity_ViewBinding(final HeatmapActivity target, View source) {
    this.target = target;

    View view;
    target.typefaceTextView_scalaMin = Utils.findRequiredViewAsType(source, R.id.activityHeatmap_typefaceTextView_scalaMin, "field 'typefaceTextView_scalaMin'", FontTextView.class);
    target.typefaceTextView_scalaMax = Utils.findRequiredViewAsType(source, R.id.activityHeatmap_typefaceTextView_scalaMax, "field 'typefaceTextView_scalaMax'", FontTextView.class);
    target.colorStateView = Utils.findRequiredViewAsType(source, R.id.activityHeatmap_colorStateView, "field 'colorStateView'", ColorStateView.class);
    target.viewPager_pager = Utils.findRequiredViewAsType(source, R.id.activityHeatmap_viewPager_pager, "field 'viewPager_pager'", ViewPager.class);
    target.smartTabLayout_tab = Utils.findRequiredViewAsType(source, R.id.activityHeatmap_smartTabLayout_tab, "field 'smartTabLayout_tab'", SmartTabLayout.class);
    // findRequiredView throws if the id is missing from the layout. The description string names
    // both the field and the method so that the failure message shows what needed the view.
    view = Utils.findRequiredView(source, R.id.activityHeatmap_frameLayout_upContainer, "field 'frameLayout_upContainer' and method 'onUpClick'");
    target.frameLayout_upContainer = Utils.castView(view, R.id.activityHeatmap_frameLayout_upContainer, "field 'frameLayout_upContainer'", FrameLayout.class);
    viewUpContainer = view;
    // ButterKnife's debouncing listener drops clicks that arrive right after one it has just
    // handled, so a burst of taps does not trigger onUpClick several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUpClick();
      }
    });
    target.view_licenseContainer = Utils.findRequiredView(source, R.id.activityHeatmap_view_licenseContainer, "field 'view_licenseContainer'");
    target.textView_licenseWarning = Utils.findRequiredViewAsType(source, R.id.layoutLicenseWarning_textView_licenseWarning, "field 'textView_licenseWarning'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layoutLicenseWarning_frameLayout_licenseBuy, "field 'frameLayout_licenseBuy' and method 'onClickLicenseBuy'");
    target.frameLayout_licenseBuy = Utils.castView(view, R.id.layoutLicenseWarning_frameLayout_licenseBuy, "field 'frameLayout_licenseBuy'", FrameLayout.class);
    viewLicenseBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLicenseBuy();
      }
    });
    target.frameLayout_codeContainer = Utils.findRequiredViewAsType(source, R.id.activityHeatmap_textView_codeContainer, "field 'frameLayout_codeContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.activityHeatmap_textView_code, "field 'textView_code' and method 'onUpClick'");
    target.textView_code = Utils.castView(view, R.id.activityHeatmap_textView_code, "field 'textView_code'", TextView.class);
    viewCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUpClick();
      }
    });
  }

  @Override
  public void unbind() {
    HeatmapActivity target = this.target;
    // A second unbind fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.typefaceTextView_scalaMin = null;
    target.typefaceTextView_scalaMax = null;
    target.colorStateView = null;
    target.viewPager_pager = null;
    target.smartTabLayout_tab = null;
    target.frameLayout_upContainer = null;
    target.view_licenseContainer = null;
    target.textView_licenseWarning = null;
    target.frameLayout_licenseBuy = null;
    target.frameLayout_codeContainer = null;
    target.textView_code = null;

    // Clearing the listeners stops these views from holding the anonymous listeners, and those
    // listeners reference the activity.
    viewUpContainer.setOnClickListener(null);
    viewUpContainer = null;
    viewLicenseBuy.setOnClickListener(null);
    viewLicenseBuy = null;
    viewCode.setOnClickListener(null);
    viewCode = null;
  }
}
