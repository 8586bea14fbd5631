/*
 * Fills the four view fields of a RalriRaChartView from a root view and clears them on unbind.
 * Each lookup is required and typed, so a missing id or a wrong view class throws during binding.
 */
package com.mirovel.android.bigpara.view.main.ralrira.chart;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovel.android.bigpara.R;
import com.mirovel.android.core.view.linechart.LineChart;

public class RalriRaChartView_ViewBinding implements Unbinder {
  private RalriRaChartView target;

  public RalriRaChartView_ViewBinding(RalriRaChartView target, View source) {
    this.target = target;

    target.lineChart = Utils.findRequiredViewAsType(source, R.id.layoutRalriRaChart_lineChart, "field 'lineChart'", LineChart.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.layoutRalriRaChart_progressBar, "field 'progressBar'", ProgressBar.class);
    target.linearLayout_messageContainer = Utils.findRequiredViewAsType(source, R.id.layoutRalriRaChart_linearLayout_messageContainer, "field 'linearLayout_messageContainer'", LinearLayout.class);
    target.textView_messageText = Utils.findRequiredViewAsType(source, R.id.layoutRalriRaChart_textView_messageText, "field 'textView_messageText'", TextView.class);
  }

  @Override
  public void unbind() {
    RalriRaChartView target = this.target;
    // A second unbind throws. The target reference is dropped first, and nulling its fields then
    // lets the child views be released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lineChart = null;
    target.progressBar = null;
    target.linearLayout_messageContainer = null;
    target.textView_messageText = null;
  }
}
