/*
 * Wraps a line chart, a progress bar and a message area in one frame layout and switches between
 * them as data arrives. The constructor inflates the layout, binds the four child views and hands
 * the chart to a RalriRaLineChartHelper. That helper does all chart setup and plotting. The public
 * methods either forward to the helper or toggle which child is visible.
 */
package com.mirovel.android.bigpara.view.main.ralrira.chart;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirovel.android.bigpara.R;
import com.mirovel.android.core.modulesportal.ralrira.model.PriceTick;
import com.mirovel.android.core.modulesportal.ralrira.model.RalriRa;
import com.mirovel.android.core.view.linechart.LineChart;

import java.util.List;

public class RalriRaChartView extends FrameLayout {

    @BindView(R.id.layoutRalriRaChart_lineChart)
    LineChart lineChart;

    @BindView(R.id.layoutRalriRaChart_progressBar)
    ProgressBar progressBar;

    @BindView(R.id.layoutRalriRaChart_linearLayout_messageContainer)
    LinearLayout linearLayout_messageContainer;

    @BindView(R.id.layoutRalriRaChart_textView_messageText)
    TextView textView_messageText;

    private RalriRaLineChartHelper chartHelper;


    /**
     * Two-argument constructor used when the view is inflated from XML. Children are set up at
     * once, so any public method may be called right after construction.
     */
    public RalriRaChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    private void initView(AttributeSet attrs) {
        View.inflate(getContext(), R.layout.layout_symbol_detail_chart, this);
        // Binding has to run before the helper is created, because the helper is given lineChart
        // and configures it immediately.
        ButterKnife.bind(this);
        chartHelper = new RalriRaLineChartHelper(getContext(), lineChart);

    }

    public void setDecimals(int labelDecimals, int lastIndicatorDecimals) {
        chartHelper.setDecimals(labelDecimals, lastIndicatorDecimals);
    }

    public void setChartData(List<PriceTick> priceTicks) {
        progressBar.setVisibility(GONE);
        // A line needs at least two ticks. With zero or one tick the chart is hidden and a fixed
        // message is shown instead. A null list throws.
        if (priceTicks.size() > 1) {
            lineChart.setVisibility(VISIBLE);
            chartHelper.setChartData(priceTicks);
        } else {
            lineChart.setVisibility(GONE);
            showMessage("\u0130lgili sembol\u00fcn grafik verisi bulunmamaktad\u0131r.");
        }
    }

    public void showMessage(String message) {
        progressBar.setVisibility(GONE);
        linearLayout_messageContainer.setVisibility(VISIBLE);
        // A null or empty message leaves the container visible and hides only the text.
        if (message != null && message.length() > 0) {
            textView_messageText.setText(message);
            textView_messageText.setVisibility(VISIBLE);
        } else {
            textView_messageText.setVisibility(GONE);
        }
    }

    public void showProgress() {
        progressBar.setVisibility(VISIBLE);
        linearLayout_messageContainer.setVisibility(GONE);
    }

    public void setRalriRa(RalriRa ralriRa) {
        chartHelper.setRalriRa(ralriRa);
    }
}
