/*
 * Fills a grid cell for one symbol with its code, its last update time and the two values picked
 * by column keys "0" and "1". The daily change direction sets both the cell's solid background
 * color and the arrow icon. An updated item gets a brief flash from the content container's
 * background. Views are injected before bindItem runs, and setColumnKeys must have been called
 * first.
 */
package com.mirovel.android.bigpara.view.main.marketsymbollist;

import android.graphics.drawable.TransitionDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.mirovel.android.bigpara.R;
import com.mirovel.android.core.base.ValueDirection;
import com.mirovel.android.core.modulesportal.marketandmypage.model.SymbolDataItem;

import core.CoreSdk;

import androidx.core.content.ContextCompat;

public class SymbolDataGridViewHolder extends SymbolDataBaseViewHolder {

    @BindView(R.id.rowSymbolDataGrid_relativeLayout_contentContainer)
    RelativeLayout relativeLayout_contentContainer;

    @BindView(R.id.rowSymbolDataGrid_frameLayout_container)
    FrameLayout frameLayout_container;

    @BindView(R.id.rowSymbolDataGrid_textView_updateTime)
    TextView textView_updateTime;

    @BindView(R.id.rowSymbolDataGrid_imageView_arrow)
    ImageView imageView_arrow;

    @BindView(R.id.rowSymbolDataGrid_textView_symbolCode)
    TextView textView_symbolCode;

    @BindView(R.id.rowSymbolDataGrid_textView_firstColumn)
    TextView textView_firstColumn;

    @BindView(R.id.rowSymbolDataGrid_textView_secondColumn)
    TextView textView_secondColumn;

    public SymbolDataGridViewHolder(View view) {
        super(view);
    }


    @Override
    public void bindItem(SymbolDataItem item) {

        textView_symbolCode.setText(item.getCode());
        textView_updateTime.setText(item.getLastUpdate());
        // This throws NullPointerException if setColumnKeys was never called on this holder.
        textView_firstColumn.setText(item.getData(getColumnKeys().get("0")));
        textView_secondColumn.setText(item.getData(getColumnKeys().get("1")));
        applyDirectionBackground(frameLayout_container, item.getDailyChangeDirection());

        // Like the background, the arrow follows the daily change direction. Anything other than
        // POSITIVE or NEGATIVE, including null, gets the no-change icon.
        if (item.getDailyChangeDirection() == ValueDirection.POSITIVE) {
            imageView_arrow.setImageResource(R.drawable.icon_value_upw);
        } else if (item.getDailyChangeDirection() == ValueDirection.NEGATIVE) {
            imageView_arrow.setImageResource(R.drawable.icon_value_downw);
        } else {
            imageView_arrow.setImageResource(R.drawable.icon_value_nochange);
        }

        // The cast requires the container background to be a TransitionDrawable, otherwise it
        // throws ClassCastException. The 200 ms transition is started and then immediately
        // reversed over 800 ms.
        if (item.isUpdated()) {
            TransitionDrawable transition = (TransitionDrawable) relativeLayout_contentContainer.getBackground();
            transition.startTransition(200);
            transition.reverseTransition(800);
        }
    }


    /**
     * Sets a solid color on the given view by direction, and null falls to the no-change color.
     * Colors are resolved through CoreSdk's context rather than the view's own.
     */
    private void applyDirectionBackground(View view, ValueDirection direction) {
        if (direction == ValueDirection.POSITIVE) {
            view.setBackgroundColor(ContextCompat.getColor(CoreSdk.getContext(), R.color.bigparaDarkGreen));
        } else if (direction == ValueDirection.NEGATIVE) {
            view.setBackgroundColor(ContextCompat.getColor(CoreSdk.getContext(), R.color.red_negative2));
        } else {
            view.setBackgroundColor(ContextCompat.getColor(CoreSdk.getContext(), R.color.color_no_change));
        }
    }
}
