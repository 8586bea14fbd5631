/*
 * Feeds a two-section list: section 0 shows price levels and section 1 shows transactions. Both
 * lists belong to the caller and are read directly, so the caller's changes appear after
 * notifyDataSetChanged. Row views are reused through view holders stored in each view's tag, and
 * the tag type is checked because a reused view may come from the other section. A level whose buy
 * or sell side is flagged as updated runs a transition on that side's background.
 */
package com.mirovel.android.bigpara.view.main.seldalix;

import android.content.Context;
import android.graphics.drawable.TransitionDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirovel.android.bigpara.R;
import com.mirovel.android.bigpara.utils.views.SectionedListAdapter;
import com.mirovel.android.core.base.AppLogger;
import com.mirovel.android.core.modulesportal.seldalix.model.SeldaLixItem;
import com.mirovel.android.core.modulesportal.seldalix.model.SeldaLixLevel;

import java.util.List;

public class SeldaLixAdapter extends SectionedListAdapter {

    // Private Properties

    private Context context;

    /**
     * References to the caller's lists; the adapter never modifies them.
     */
    private List<SeldaLixLevel> levels;
    private List<SeldaLixItem> transactions;

    // Constructor

    public SeldaLixAdapter(Context context, List<SeldaLixLevel> levels, List<SeldaLixItem> transactions) {
        this.context = context;

        this.levels = levels;
        this.transactions = transactions;
    }

    // Overrides

    @Override
    public int getSectionCount() {
        return 2;
    }

    @Override
    public int getSectionItemCount(int section) {

        // Any section other than 0 is treated as transactions, so only 0 and 1 give meaningful
        // results.
        if (section == 0) {
            return levels.size();
        }

        return transactions.size();
    }

    @Override
    public Object getRowItem(int section, int row) {

        if (section == 0) {
            return levels.get(row);
        }

        return transactions.get(row);
    }

    @Override
    public long getRowItemId(int section, int row) {

        // A section or row of -1 returns id 0 without touching the lists, which would otherwise
        // throw on get(-1).
        if (section == -1 || row == -1) {
            return 0;
        }

        if (section == 0) {
            // Ids come from the item's hashCode, so two items with equal hashes share an id.
            return levels.get(row).hashCode();
        }

        return transactions.get(row).hashCode();
    }

    @Override
    public View getSectionView(int section, View convertView, ViewGroup parent) {

        // Headers are inflated fresh on every call; convertView is ignored here.
        if (section == 0) {
            return View.inflate(currentContext(), R.layout.row_symbol_depth_header_top, null);
        }

        return View.inflate(currentContext(), R.layout.row_symbol_depth_header_bottom, null);
    }

    @Override
    public View getRowView(int section, int row, View convertView, ViewGroup parent) {

        if (section == 0) {

            SymbolLevelViewHolder levelViewHolder;
            SeldaLixLevel level = (SeldaLixLevel) getRowItem(section, row);

            // The tag check keeps a transaction row from being reused as a level row; a mismatched
            // or absent view is replaced by a newly inflated one.
            if (convertView != null && convertView.getTag() instanceof SymbolLevelViewHolder) {
                levelViewHolder = (SymbolLevelViewHolder) convertView.getTag();

            } else {
                convertView = View.inflate(currentContext(), R.layout.row_symbol_depth_top, null);
                levelViewHolder = new SymbolLevelViewHolder(convertView);
                convertView.setTag(levelViewHolder);
            }

            levelViewHolder.textView_buyAmount.setText(level.getAmountBuy());
            levelViewHolder.textView_sellAmount.setText(level.getAmountSell());
            levelViewHolder.textView_buyOrderCount.setText(level.getOrderCountBuy());
            levelViewHolder.textView_sellOrderCount.setText(level.getOrderCountSell());
            levelViewHolder.textView_buyPrice.setText(level.getValueBuy());
            levelViewHolder.textView_sellPrice.setText(level.getValueSell());

            AppLogger.error("SeldaLixAdapter", "SeldaLixLevel: " + level.isBuyUpdated() + " - " + level.isSellUpdated());

            // The cast throws ClassCastException unless the background is a TransitionDrawable;
            // startTransition runs for 200 ms and reverseTransition for 800 ms.
            if (level.isBuyUpdated()) {
                TransitionDrawable drawable = (TransitionDrawable) levelViewHolder.view_buyBackground.getBackground();
                drawable.startTransition(200);
                drawable.reverseTransition(800);
            }

            if (level.isSellUpdated()) {
                TransitionDrawable drawable = (TransitionDrawable) levelViewHolder.view_sellBackground.getBackground();
                drawable.startTransition(200);
                drawable.reverseTransition(800);
            }

        } else {

            SymbolTransactionViewHolder transactionViewHolder;
            SeldaLixItem transaction = (SeldaLixItem) getRowItem(section, row);

            if (convertView != null && convertView.getTag() instanceof SymbolTransactionViewHolder) {
                transactionViewHolder = (SymbolTransactionViewHolder) convertView.getTag();

            } else {
                convertView = View.inflate(currentContext(), R.layout.row_symbol_depth_bottom, null);
                transactionViewHolder = new SymbolTransactionViewHolder(convertView);
                convertView.setTag(transactionViewHolder);
            }

            transactionViewHolder.textView_amount.setText(transaction.getSellPrice());
            transactionViewHolder.textView_price.setText(transaction.getBuyQuantity());
            transactionViewHolder.textView_time.setText(transaction.getBuyPrice());
        }

        return convertView;
    }

    // Private Methods

    private Context currentContext() {
        return context;
    }

    // Inner Classes

    static class SymbolLevelViewHolder {
        @BindView(R.id.rowSeldaLixTop_view_buyBackground)
        View view_buyBackground;

        @BindView(R.id.rowSeldaLixTop_view_sellBackground)
        View view_sellBackground;

        @BindView(R.id.rowSeldaLixTop_textView_buyAmount)
        TextView textView_buyAmount;

        @BindView(R.id.rowSeldaLixTop_textView_buyPrice)
        TextView textView_buyPrice;

        @BindView(R.id.rowSeldaLixTop_textView_buyOrderCount)
        TextView textView_buyOrderCount;

        @BindView(R.id.rowSeldaLixTop_textView_sellAmount)
        TextView textView_sellAmount;

        @BindView(R.id.rowSeldaLixTop_textView_sellPrice)
        TextView textView_sellPrice;

        @BindView(R.id.rowSeldaLixTop_textView_sellOrderCount)
        TextView textView_sellOrderCount;

        SymbolLevelViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for transaction rows; it is bound and reused the same way as the level holder.
     */
    static class SymbolTransactionViewHolder {

        @BindView(R.id.rowSeldaLixBottom_textView_amount)
        TextView textView_amount;

        @BindView(R.id.rowSeldaLixBottom_textView_price)
        TextView textView_price;

        @BindView(R.id.rowSeldaLixBottom_textView_time)
        TextView textView_time;

        SymbolTransactionViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
