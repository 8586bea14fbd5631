/*
 * Connects SingleProfitLossCalculationActivity's annotated fields and click handlers to the views
 * of its inflated layout. The constructor looks up each required view, assigns it to the activity,
 * and attaches debouncing click listeners for the symbol, period and license buttons, keeping
 * those three views in fields. unbind reverses this: it nulls the activity's view fields and
 * detaches the listeners, and it may be called only once.
 */
package com.mirovel.android.bigpara.view.tools.analysis.profitlosscalculation;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirovel.android.bigpara.R;
import com.mirovel.android.bigpara.utils.views.StateLayout;
import com.mirovel.android.core.view.cubebarchart.CubeBarChartView;

import cv.FontTextView;

public class SingleProfitLossCalculationActivity_ViewBinding implements Unbinder {
  private SingleProfitLossCalculationActivity target;

  /**
   * These three fields keep the clickable views so that unbind can remove their listeners after
   * the activity's own fields have been nulled.
   */
  private View view2131362131;

  private View view2131362130;

  private View view2131362804;

  /**
   * Each lookup fails if the view is missing from the layout or has an unexpected type, so the
   * layout must contain every bound id.
   */
  public SingleProfitLossCalculationActivity_ViewBinding(
      final SingleProfitLossCalculationActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.activitySingleProfitLossCalculation_linearLayout_symbol, "field 'linearLayout_symbol' and method 'onClickSymbolButton'");
    target.linearLayout_symbol = Utils.castView(view, R.id.activitySingleProfitLossCalculation_linearLayout_symbol, "field 'linearLayout_symbol'", LinearLayout.class);
    view2131362131 = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before calling the activity
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSymbolButton();
      }
    });
    target.typefaceTextView_symbol = Utils.findRequiredViewAsType(source, R.id.activitySingleProfitLossCalculation_typefaceTextView_symbol, "field 'typefaceTextView_symbol'", FontTextView.class);
    view = Utils.findRequiredView(source, R.id.activitySingleProfitLossCalculation_linearLayout_period, "field 'linearLayout_period' and method 'onClickPeriodButton'");
    target.linearLayout_period = Utils.castView(view, R.id.activitySingleProfitLossCalculation_linearLayout_period, "field 'linearLayout_period'", LinearLayout.class);
    view2131362130 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPeriodButton();
      }
    });
    target.typefaceTextView_period = Utils.findRequiredViewAsType(source, R.id.activitySingleProfitLossCalculation_typefaceTextView_period, "field 'typefaceTextView_period'", FontTextView.class);
    target.cubeBarChartView_chart = Utils.findRequiredViewAsType(source, R.id.activitySingleProfitLossCalculation_cubeBarChartView_chart, "field 'cubeBarChartView_chart'", CubeBarChartView.class);
    target.stateLayout_state = Utils.findRequiredViewAsType(source, R.id.activitySingleProfitLossCalculation_stateLayout_state, "field 'stateLayout_state'", StateLayout.class);
    target.view_licenseContainer = Utils.findRequiredView(source, R.id.activitySingleProfitLossCalculation_view_licenseContainer, "field 'view_licenseContainer'");
    target.textView_licenseWarning = Utils.findRequiredViewAsType(source, R.id.layoutLicenseWarning_textView_licenseWarning, "field 'textView_licenseWarning'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layoutLicenseWarning_frameLayout_licenseBuy, "field 'frameLayout_licenseBuy' and method 'onClickLicenseButton'");
    target.frameLayout_licenseBuy = Utils.castView(view, R.id.layoutLicenseWarning_frameLayout_licenseBuy, "field 'frameLayout_licenseBuy'", FrameLayout.class);
    view2131362804 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLicenseButton();
      }
    });
  }

  /**
   * Clears the target first, so a second call finds it null and throws instead of touching views
   * that have already been released.
   */
  @Override
  public void unbind() {
    SingleProfitLossCalculationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearLayout_symbol = null;
    target.typefaceTextView_symbol = null;
    target.linearLayout_period = null;
    target.typefaceTextView_period = null;
    target.cubeBarChartView_chart = null;
    target.stateLayout_state = null;
    target.view_licenseContainer = null;
    target.textView_licenseWarning = null;
    target.frameLayout_licenseBuy = null;

    // Listeners are detached so the views no longer hold references back to the activity.
    view2131362131.setOnClickListener(null);
    view2131362131 = null;
    view2131362130.setOnClickListener(null);
    view2131362130 = null;
    view2131362804.setOnClickListener(null);
    view2131362804 = null;
  }
}
