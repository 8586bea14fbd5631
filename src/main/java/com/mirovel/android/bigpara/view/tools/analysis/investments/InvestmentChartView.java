/*
 * Pie-chart page of the portfolio screen, which inflates its own layout and keeps a centre view in
 * step with the chart. A slice tap animates the centre to the tapped item, and each time the chart
 * recalculates, the centre is realigned to it. setData replaces the slices and, when there are
 * investments, starts the centre on the first slice.
 */
package com.mirovel.android.bigpara.view.tools.analysis.investments;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirovel.android.bigpara.R;
import com.mirovel.android.bigpara.model.tools.investments.InvestmentDataItem;
import com.mirovel.android.bigpara.utils.views.synopsispiechart.SynopsisPieChart;
import com.mirovel.android.bigpara.utils.views.synopsispiechart.SynopsisPieChartCenter;
import com.mirovel.android.bigpara.utils.views.synopsispiechart.SynopsisPieChartItem;

import java.util.List;

public class InvestmentChartView extends FrameLayout {

    @BindView(R.id.layoutInvestmentChart_synopsisPieChart)
    SynopsisPieChart synopsisPieChart;
    @BindView(R.id.layoutInvestmentChart_synopsisPieChartCenter)
    SynopsisPieChartCenter synopsisPieChartCenter;

    private List<InvestmentDataItem> investments;

    private SynopsisPieChart.OnSliceClickListener sliceClickListener = new SynopsisPieChart.OnSliceClickListener() {
        @Override
        public void onSliceClick(SynopsisPieChartItem synopsisPieChartItem) {
            synopsisPieChartCenter.animateToItem(synopsisPieChartItem);
        }

        @Override
        public void onCalculate() {
            synopsisPieChartCenter.alignWithChart(synopsisPieChart);
        }
    };

    public InvestmentChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Inflation must come before ButterKnife.bind, because the bound ids live in the inflated
        // layout.
        inflate(getContext(), R.layout.layout_investment_chart, this);
        ButterKnife.bind(this);
        synopsisPieChart.setOnSliceClickListener(sliceClickListener);
    }

    public void setData(List<InvestmentDataItem> investments, List<SynopsisPieChartItem> pieChartItemList) {
        this.investments = investments;
        synopsisPieChart.setItems(pieChartItemList);
        // Relies on the pie list having a first element whenever the investment list is non-empty;
        // with no investments the centre is left unchanged.
        if (investments.size() > 0)
            synopsisPieChartCenter.animateToItem(pieChartItemList.get(0));
    }
}
