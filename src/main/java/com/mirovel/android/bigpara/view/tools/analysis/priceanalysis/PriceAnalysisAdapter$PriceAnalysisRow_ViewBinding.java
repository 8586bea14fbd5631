/*
 * Binds the five text fields of a PriceAnalysisAdapter row from its item view and clears them in
 * unbind. The row constructor calls ButterKnife.bind only for view types other than 0 and 1, so
 * header rows keep these fields null. unbind works once and throws if called again.
 */
package com.mirovel.android.bigpara.view.tools.analysis.priceanalysis;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovel.android.bigpara.R;

import cv.FontTextView;

public class PriceAnalysisAdapter$PriceAnalysisRow_ViewBinding implements Unbinder {
  private PriceAnalysisAdapter.PriceAnalysisRow target;

  public PriceAnalysisAdapter$PriceAnalysisRow_ViewBinding(PriceAnalysisAdapter.PriceAnalysisRow target, View source) {
    this.target = target;

    // Every field is required, so each bound row layout must contain all five ids, or binding
    // fails when the row is created.
    target.typefaceTextView_weightedAverage = Utils.findRequiredViewAsType(source, R.id.rowPriceAnalysis_typefaceTextView_weightedAverage, "field 'typefaceTextView_weightedAverage'", FontTextView.class);
    target.typefaceTextView_totalAmount = Utils.findRequiredViewAsType(source, R.id.rowPriceAnalysis_typefaceTextView_totalAmount, "field 'typefaceTextView_totalAmount'", FontTextView.class);
    target.typefaceTextView_buySellRatio = Utils.findRequiredViewAsType(source, R.id.rowPriceAnalysis_typefaceTextView_buySellRatio, "field 'typefaceTextView_buySellRatio'", FontTextView.class);
    target.typefaceTextView_bidAverage = Utils.findRequiredViewAsType(source, R.id.rowPriceAnalysis_typefaceTextView_bidAverage, "field 'typefaceTextView_bidAverage'", FontTextView.class);
    target.typefaceTextView_askAverage = Utils.findRequiredViewAsType(source, R.id.rowPriceAnalysis_typefaceTextView_askAverage, "field 'typefaceTextView_askAverage'", FontTextView.class);
  }

  @Override
  public void unbind() {
    PriceAnalysisAdapter.PriceAnalysisRow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second call fail the check above.
    this.target = null;

    target.typefaceTextView_weightedAverage = null;
    target.typefaceTextView_totalAmount = null;
    target.typefaceTextView_buySellRatio = null;
    target.typefaceTextView_bidAverage = null;
    target.typefaceTextView_askAverage = null;
  }
}
