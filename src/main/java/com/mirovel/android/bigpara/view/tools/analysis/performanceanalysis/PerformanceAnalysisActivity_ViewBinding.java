/*
 * Connects PerformanceAnalysisActivity's annotated view fields and click handlers to views found
 * under the given source view. Each required view is looked up by id and, where the field has a
 * specific type, cast to it before being assigned to the activity. Five views get debouncing click
 * listeners: license buy, date from, date to, list order and add symbol. Each one calls the
 * matching activity method. The clickable views are kept in fields so unbind can detach them, and
 * unbind may run only once per binding.
 */
package com.mirovel.android.bigpara.view.tools.analysis.performanceanalysis;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirovel.android.bigpara.R;
import com.mirovel.android.bigpara.utils.views.StateLayout;

import cv.FontTextView;

public class PerformanceAnalysisActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards marks the binding as cleared.
   */
  private PerformanceAnalysisActivity target;

  /**
   * Four of the five stored click views (all but license buy) have no field in the activity, so
   * these references are how unbind reaches them.
   */
  private View licenseBuyView;

  private View dateFromView;

  private View dateToView;

  private View listOrderView;

  private View addSymbolView;

  public PerformanceAnalysisActivity_ViewBinding(final PerformanceAnalysisActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string appears only in the exception raised when a view is missing or of the
    // wrong type.
    target.typefaceTextView_dateFrom = Utils.findRequiredViewAsType(source, R.id.activityPerformanceAnalysis_typefaceTextView_dateFrom, "field 'typefaceTextView_dateFrom'", FontTextView.class);
    target.typefaceTextView_dateTo = Utils.findRequiredViewAsType(source, R.id.activityPerformanceAnalysis_typefaceTextView_dateTo, "field 'typefaceTextView_dateTo'", FontTextView.class);
    target.typefaceTextView_listOrder = Utils.findRequiredViewAsType(source, R.id.activityPerformanceAnalysis_typefaceTextView_listOrder, "field 'typefaceTextView_listOrder'", FontTextView.class);
    target.typefaceTextView_symbol1 = Utils.findRequiredViewAsType(source, R.id.activityPerformanceAnalysis_typefaceTextView_symbol1, "field 'typefaceTextView_symbol1'", FontTextView.class);
    target.typefaceTextView_symbol2 = Utils.findRequiredViewAsType(source, R.id.activityPerformanceAnalysis_typefaceTextView_symbol2, "field 'typefaceTextView_symbol2'", FontTextView.class);
    target.listView_list = Utils.findRequiredViewAsType(source, R.id.activityPerformanceAnalysis_listView_list, "field 'listView_list'", ListView.class);
    target.stateLayout_state = Utils.findRequiredViewAsType(source, R.id.activityPerformanceAnalysis_stateLayout_state, "field 'stateLayout_state'", StateLayout.class);
    // The field is a plain View, so the view is assigned without a cast.
    target.view_licenseContainer = Utils.findRequiredView(source, R.id.activityPerformanceAnalysis_view_licenseContainer, "field 'view_licenseContainer'");
    target.textView_licenseWarning = Utils.findRequiredViewAsType(source, R.id.layoutLicenseWarning_textView_licenseWarning, "field 'textView_licenseWarning'", TextView.class);
    // One lookup serves both the frameLayout_licenseBuy field and the onClickLicenseButton
    // listener.
    view = Utils.findRequiredView(source, R.id.layoutLicenseWarning_frameLayout_licenseBuy, "field 'frameLayout_licenseBuy' and method 'onClickLicenseButton'");
    target.frameLayout_licenseBuy = Utils.castView(view, R.id.layoutLicenseWarning_frameLayout_licenseBuy, "field 'frameLayout_licenseBuy'", FrameLayout.class);
    licenseBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickLicenseButton();
      }
    });
    target.linearLayout_listHeader = Utils.findRequiredViewAsType(source, R.id.activityPerformanceAnalysis_linearLayout_listHeader, "field 'linearLayout_listHeader'", LinearLayout.class);
    // The date, order and add-symbol containers are bound only for clicks; none of them becomes an
    // activity field.
    view = Utils.findRequiredView(source, R.id.activityPerformanceAnalysis_linearLayout_dateFrom, "method 'onDateFromClicked'");
    dateFromView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDateFromClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.activityPerformanceAnalysis_linearLayout_dateTo, "method 'onDateToClicked'");
    dateToView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDateToClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.activityPerformanceAnalysis_linearLayout_listOrder, "method 'onListOrderClicked'");
    listOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onListOrderClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.activityPerformanceAnalysis_linearLayout_addSymbol, "method 'onAddSymbolClicked'");
    addSymbolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddSymbolClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PerformanceAnalysisActivity target = this.target;
    // Calling unbind twice throws IllegalStateException instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled, so code running after unbind would find no views.
    target.typefaceTextView_dateFrom = null;
    target.typefaceTextView_dateTo = null;
    target.typefaceTextView_listOrder = null;
    target.typefaceTextView_symbol1 = null;
    target.typefaceTextView_symbol2 = null;
    target.listView_list = null;
    target.stateLayout_state = null;
    target.view_licenseContainer = null;
    target.textView_licenseWarning = null;
    target.frameLayout_licenseBuy = null;
    target.linearLayout_listHeader = null;

    // Listeners are removed so later clicks can't call into the activity once its fields are null.
    licenseBuyView.setOnClickListener(null);
    licenseBuyView = null;
    dateFromView.setOnClickListener(null);
    dateFromView = null;
    dateToView.setOnClickListener(null);
    dateToView = null;
    listOrderView.setOnClickListener(null);
    listOrderView = null;
    addSymbolView.setOnClickListener(null);
    addSymbolView = null;
  }
}
