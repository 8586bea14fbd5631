/*
 * Shows one pie slice's investment details in the middle of the chart: the label, the total cost,
 * the gain or loss with an arrow and colour, and the close time. The view inflates its layout and
 * binds the child views once, in the constructor. alignWithChart places the inner container over
 * the chart's middle-text rectangle using this view's padding and the container's size.
 * animateToItem fades the container out, fills its views from the new item once the fade ends,
 * then fades it back in, so the content only changes while it is invisible.
 */
package com.mirovel.android.bigpara.utils.views.synopsispiechart;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirovel.android.bigpara.R;
import com.mirovel.android.bigpara.model.tools.investments.InvestmentDataItem;
import com.mirovel.android.core.base.SizeUnit;

import core.CoreSdk;

public class SynopsisPieChartCenter extends FrameLayout {

    @BindView(R.id.layoutSynopsisCenter_linearLayout_container)
    LinearLayout linearLayout_container;
    @BindView(R.id.layoutSynopsisCenter_textView_code)
    TextView textView_code;
    @BindView(R.id.layoutSynopsisCenter_textView_amount)
    TextView textView_amount;
    @BindView(R.id.layoutSynopsisCenter_textView_gainLoss)
    TextView textView_gainLoss;
    @BindView(R.id.layoutSynopsisCenter_imageView_arrow)
    ImageView imageView_arrow;
    @BindView(R.id.layoutSynopsisCenter_textView_time)
    TextView textView_time;

    public SynopsisPieChartCenter(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Inflating attaches the layout's children to this view, and it has to happen before
        // ButterKnife.bind, which looks those children up by id and fails if one is missing.
        inflate(getContext(), R.layout.layout_synopsis_center, this);
        ButterKnife.bind(this);
    }

    private void bindItem(SynopsisPieChartItem item) {
        // A slice with no investment falls back to InvestmentDataItem.EMPTY, so every view below
        // is filled from a non-null object.
        InvestmentDataItem investmentDataItem = item.getInvestment();
        if (investmentDataItem == null)
            investmentDataItem = InvestmentDataItem.EMPTY;

        // The symbol code goes through the quote service's label list, and the label it returns is
        // what gets shown.
        textView_code.setText(CoreSdk.getQuoteService().getLabelList().getLabel(investmentDataItem.getSymbol().getCode()));
        textView_amount.setText(investmentDataItem.getTotalCostString());
        textView_gainLoss.setText(investmentDataItem.getGainLossString());
        textView_time.setText(investmentDataItem.getCloseString());
        // The sign of the gain/loss percentage picks the arrow and the colour: 2.5 gives the up
        // icon and valuePositive, -0.1 gives the down icon and valueNegative, and exactly 0 gives
        // the no-change icon and black.
        if (investmentDataItem.getGainLossPercentage() > 0) {
            imageView_arrow.setImageResource(R.drawable.icon_value_up);
            textView_gainLoss.setTextColor(getContext().getResources().getColor(R.color.valuePositive));
        } else if (investmentDataItem.getGainLossPercentage() < 0) {
            imageView_arrow.setImageResource(R.drawable.icon_value_down);
            textView_gainLoss.setTextColor(getContext().getResources().getColor(R.color.valueNegative));
        } else {
            imageView_arrow.setImageResource(R.drawable.icon_value_nochange);
            textView_gainLoss.setTextColor(getContext().getResources().getColor(R.color.black));
        }
    }

    public void alignWithChart(SynopsisPieChart pieChart) {
        if (pieChart != null) {
            int x = (int) pieChart.getRectMiddleTextBounds().left;
            int y = (int) pieChart.getRectMiddleTextBounds().top;

            int width = (int) pieChart.getRectMiddleTextBounds().width();
            int height = (int) pieChart.getRectMiddleTextBounds().height();
            // The 40dp of extra width is converted to pixels for the current screen density.
            int padding = SizeUnit.DP.toPixelsInt(getContext(), 40);

            // The left padding starts the container half of the extra width before the text
            // rectangle, which centres the wider box. With left 300, width 200 and padding 120px,
            // the container spans 240 to 560 around a rectangle at 300 to 500.
            setPadding(x - padding / 2, y, 0, 0);

            // The cast to FrameLayout.LayoutParams depends on the container being a direct child
            // of this FrameLayout.
            LayoutParams params = (LayoutParams) linearLayout_container.getLayoutParams();
            params.width = width + padding;
            params.height = height;
            linearLayout_container.setLayoutParams(params);
            linearLayout_container.requestLayout();
        }
    }

    public void animateToItem(final SynopsisPieChartItem item) {
        // This stops any fade still running on the container before the next one starts.
        linearLayout_container.animate().cancel();

        // The fade-out and the fade-in take 500 ms each, so a switch takes about one second.
        linearLayout_container.animate().alpha(0f).setDuration(500).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                bindItem(item);
                // animate() hands back the same animator for this view, and that animator keeps
                // its listener. Without setListener(null), the end of the fade-in would call
                // bindItem again and start another fade-in.
                linearLayout_container.animate().alpha(1f).setDuration(500).setListener(null);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

}
