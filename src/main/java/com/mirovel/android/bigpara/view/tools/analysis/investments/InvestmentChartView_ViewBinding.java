/*
 * Binds InvestmentChartView's pie chart and chart-centre fields to views under source, throwing if
 * either is missing or of another type, and unbind clears them again. unbind may run only once,
 * because target is cleared first and a second call throws IllegalStateException.
 */
package com.mirovel.android.bigpara.view.tools.analysis.investments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovel.android.bigpara.R;
import com.mirovel.android.bigpara.utils.views.synopsispiechart.SynopsisPieChart;
import com.mirovel.android.bigpara.utils.views.synopsispiechart.SynopsisPieChartCenter;

public class InvestmentChartView_ViewBinding implements Unbinder {
  private InvestmentChartView target;

  public InvestmentChartView_ViewBinding(InvestmentChartView target, View source) {
    this.target = target;

    target.synopsisPieChart = Utils.findRequiredViewAsType(source, R.id.layoutInvestmentChart_synopsisPieChart, "field 'synopsisPieChart'", SynopsisPieChart.class);
    target.synopsisPieChartCenter = Utils.findRequiredViewAsType(source, R.id.layoutInvestmentChart_synopsisPieChartCenter, "field 'synopsisPieChartCenter'", SynopsisPieChartCenter.class);
  }

  @Override
  public void unbind() {
    InvestmentChartView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.synopsisPieChart = null;
    target.synopsisPieChartCenter = null;
  }
}
