/*
 * Connects InvestmentActivity's annotated fields to the views in its inflated layout and wires the
 * add-new view's clicks to onClickAdd. The constructor looks up each id under source and fails if
 * a view is missing or has the wrong type. It keeps the add-new view separately so unbind can
 * detach its listener. unbind undoes this once, clearing the target's fields, and throws if called
 * again.
 */
package com.mirovel.android.bigpara.view.tools.analysis.investments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirovel.android.bigpara.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import cv.ViewViewPager;

public class InvestmentActivity_ViewBinding implements Unbinder {
  private InvestmentActivity target;

  /**
   * Kept only so unbind can remove the click listener, because the target's textView_addNew field
   * is nulled there as well.
   */
  private View addNewView;

  public InvestmentActivity_ViewBinding(final InvestmentActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the quoted field description when the id is absent from the layout
    // or the view has a different class.
    target.linearLayout_contentContainer = Utils.findRequiredViewAsType(source, R.id.activityInvestment_linearLayout_contentContainer, "field 'linearLayout_contentContainer'", LinearLayout.class);
    target.smartTabLayout = Utils.findRequiredViewAsType(source, R.id.activityInvestment_smartTabLayout, "field 'smartTabLayout'", SmartTabLayout.class);
    target.viewViewPager = Utils.findRequiredViewAsType(source, R.id.activityInvestment_viewViewPager, "field 'viewViewPager'", ViewViewPager.class);
    target.investmentListView = Utils.findRequiredViewAsType(source, R.id.activityInvestment_investmentListView, "field 'investmentListView'", InvestmentListView.class);
    target.investmentChartView = Utils.findRequiredViewAsType(source, R.id.activityInvestment_investmentChartView, "field 'investmentChartView'", InvestmentChartView.class);
    target.linearLayout_bottomContent = Utils.findRequiredViewAsType(source, R.id.activityInvestment_linearLayout_bottomContent, "field 'linearLayout_bottomContent'", LinearLayout.class);
    target.textView_totalCost = Utils.findRequiredViewAsType(source, R.id.activityInvestment_textView_totalCost, "field 'textView_totalCost'", TextView.class);
    target.textView_totalGainLoss = Utils.findRequiredViewAsType(source, R.id.activityInvestment_textView_totalGainLoss, "field 'textView_totalGainLoss'", TextView.class);
    target.linearLayout_warningContainer = Utils.findRequiredViewAsType(source, R.id.activityInvestment_linearLayout_warningContainer, "field 'linearLayout_warningContainer'", LinearLayout.class);
    // Looked up as a plain View first so the same instance can be cast into the field and also
    // given the click listener.
    view = Utils.findRequiredView(source, R.id.activityInvestment_textView_addNew, "field 'textView_addNew' and method 'onClickAdd'");
    target.textView_addNew = Utils.castView(view, R.id.activityInvestment_textView_addNew, "field 'textView_addNew'", TextView.class);
    addNewView = view;
    // The debouncing listener drops clicks that arrive right after a previous one, so a quick
    // double tap opens the add screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAdd();
      }
    });
  }

  @Override
  public void unbind() {
    InvestmentActivity target = this.target;
    // Clearing target first makes a second unbind fail fast instead of nulling fields of an
    // activity that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearLayout_contentContainer = null;
    target.smartTabLayout = null;
    target.viewViewPager = null;
    target.investmentListView = null;
    target.investmentChartView = null;
    target.linearLayout_bottomContent = null;
    target.textView_totalCost = null;
    target.textView_totalGainLoss = null;
    target.linearLayout_warningContainer = null;
    target.textView_addNew = null;

    addNewView.setOnClickListener(null);
    addNewView = null;
  }
}
