/*
 * Fills a list row for one symbol with its code, its last update as the subtitle, and up to five
 * values chosen by column keys "0" to "4". Columns one and two are required views. Columns three
 * to five are bound only when the layout contains them. Every present column is first reset to
 * black, and then the columns whose key isChangeColumn accepts are recolored by the daily change
 * direction. The arrow follows the update direction instead, and updated items flash the row
 * background.
 */
package com.mirovel.android.bigpara.view.main.marketsymbollist;

import android.graphics.drawable.TransitionDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.mirovel.android.bigpara.R;
import com.mirovel.android.core.base.ValueDirection;
import com.mirovel.android.core.modulesportal.marketandmypage.model.SymbolDataItem;

import core.CoreSdk;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

public class SymbolDataListViewHolder extends SymbolDataBaseViewHolder {

    @BindView(R.id.rowSymbolItem_linearLayout_container)
    LinearLayout linearLayout_container;

    @BindView(R.id.rowSymbolItem_imageView_space)
    ImageView imageView_spacer;

    @BindView(R.id.rowSymbolItem_imageView_arrow)
    ImageView imageView_arrow;

    @BindView(R.id.rowSymbolItem_textView_symbolCode)
    TextView textView_symbolCode;

    @BindView(R.id.rowSymbolItem_textView_symbolSubTitle)
    TextView textView_symbolSubTitle;

    @BindView(R.id.rowSymbolItem_textView_firstColumn)
    TextView textView_firstColumn;

    @BindView(R.id.rowSymbolItem_textView_secondColumn)
    TextView textView_secondColumn;

    /**
     * This view is optional: when the layout lacks it, the field stays null and bindItem skips the
     * column.
     */
    @Nullable
    @BindView(R.id.rowSymbolItem_textView_thirdColumn)
    TextView textView_thirdColumn;

    @Nullable
    @BindView(R.id.rowSymbolItem_textView_fourthColumn)
    TextView textView_fourthColumn;

    @Nullable
    @BindView(R.id.rowSymbolItem_textView_fifthColumn)
    TextView textView_fifthColumn;

    public SymbolDataListViewHolder(View view) {
        super(view);
    }

    @Override
    public void bindItem(SymbolDataItem item) {

        // Spacer and subtitle visibility are set on every bind, so a reused row does not carry
        // over an earlier state.
        imageView_spacer.setVisibility(View.GONE);
        textView_symbolCode.setText(item.getCode());
        textView_symbolSubTitle.setText(item.getLastUpdate());
        textView_firstColumn.setText(item.getData(getColumnKeys().get("0")));
        textView_secondColumn.setText(item.getData(getColumnKeys().get("1")));
        textView_symbolSubTitle.setVisibility(View.VISIBLE);

        // Resetting to black first matters because holders are reused. Without it, a column
        // colored for a previous item would keep that color once its key is no longer a change
        // column.
        textView_firstColumn.setTextColor(ContextCompat.getColor(CoreSdk.getContext(), R.color.black));
        textView_secondColumn.setTextColor(ContextCompat.getColor(CoreSdk.getContext(), R.color.black));

        if (textView_thirdColumn != null) {
            textView_thirdColumn.setTextColor(ContextCompat.getColor(CoreSdk.getContext(), R.color.black));
            textView_thirdColumn.setText(item.getData(getColumnKeys().get("2")));
        }

        if (textView_fourthColumn != null) {
            textView_fourthColumn.setTextColor(ContextCompat.getColor(CoreSdk.getContext(), R.color.black));
            textView_fourthColumn.setText(item.getData(getColumnKeys().get("3")));
        }

        if (textView_fifthColumn != null) {
            textView_fifthColumn.setTextColor(ContextCompat.getColor(CoreSdk.getContext(), R.color.black));
            textView_fifthColumn.setText(item.getData(getColumnKeys().get("4")));
        }

        // For example, with "0" mapped to "pdd", "1" mapped to some other key and a NEGATIVE item,
        // the first column ends up negative_color and the second stays black.
        if (isChangeColumn(getColumnKeys().get("0"))) {
            applyDirectionTextColor(textView_firstColumn, item.getDailyChangeDirection());
        }

        if (isChangeColumn(getColumnKeys().get("1"))) {
            applyDirectionTextColor(textView_secondColumn, item.getDailyChangeDirection());
        }

        if (textView_thirdColumn != null && isChangeColumn(getColumnKeys().get("2"))) {
            applyDirectionTextColor(textView_thirdColumn, item.getDailyChangeDirection());
        }

        if (textView_fourthColumn != null && isChangeColumn(getColumnKeys().get("3"))) {
            applyDirectionTextColor(textView_fourthColumn, item.getDailyChangeDirection());
        }

        if (textView_fifthColumn != null && isChangeColumn(getColumnKeys().get("4"))) {
            applyDirectionTextColor(textView_fifthColumn, item.getDailyChangeDirection());
        }

        // Unlike the grid row, the arrow uses getUpdateDirection rather than
        // getDailyChangeDirection, and null falls to the no-change icon.
        if (item.getUpdateDirection() == ValueDirection.POSITIVE) {
            imageView_arrow.setImageResource(R.drawable.icon_value_up);
        } else if (item.getUpdateDirection() == ValueDirection.NEGATIVE) {
            imageView_arrow.setImageResource(R.drawable.icon_value_down);
        } else {
            imageView_arrow.setImageResource(R.drawable.icon_value_nochange);
        }

        // The cast requires the container background to be a TransitionDrawable, otherwise it
        // throws ClassCastException.
        if (item.isUpdated()) {
            TransitionDrawable transition = (TransitionDrawable) linearLayout_container.getBackground();
            transition.startTransition(200);
            transition.reverseTransition(800);

        }

    }

    /**
     * Null, or any direction other than POSITIVE and NEGATIVE, yields black, which matches the
     * reset color used in bindItem.
     */
    private void applyDirectionTextColor(TextView textView, ValueDirection direction) {
        if (direction == ValueDirection.POSITIVE) {
            textView.setTextColor(ContextCompat.getColor(CoreSdk.getContext(), R.color.positive_color));
        } else if (direction == ValueDirection.NEGATIVE) {
            textView.setTextColor(ContextCompat.getColor(CoreSdk.getContext(), R.color.negative_color));
        } else {
            textView.setTextColor(ContextCompat.getColor(CoreSdk.getContext(), R.color.black));
        }
    }

}
