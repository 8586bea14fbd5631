/*
 * Fills a ListView with SymbolRates rows. addResults appends every item of a SymbolRatesList.
 * getView renders each item as its symbol code, its own close value, and the close values stored
 * for the first two comparison symbols given at construction. Row views are inflated once and
 * reused through a ViewHolder kept in each view's tag. Every row is disabled, so tapping does
 * nothing.
 */
package com.mirovel.android.bigpara.view.tools.analysis.performanceanalysis;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirovel.android.bigpara.R;
import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.utilities.number.FNumber;

import cv.FontTextView;

import app.rates.model.SymbolRates;
import app.rates.model.SymbolRatesList;

import java.util.List;

public class PerformanceAnalysisListAdapter extends ArrayAdapter<SymbolRates>
{
    private LayoutInflater inflater;

    /**
     * Comparison symbols, read only at indexes 0 and 1 in getView; a list with fewer than two
     * entries makes List.get throw when a row is drawn.
     */
    private List<Symbol> symbols;

    public PerformanceAnalysisListAdapter(Context context, List<Symbol> symbols)
    {
        // The layout id passed here is never used for rows, because getView inflates
        // row_activity_performance_analysis itself.
        super(context, android.R.layout.activity_list_item);
        this.inflater = LayoutInflater.from(context);
        this.symbols = symbols;
    }

    public void addResults(SymbolRatesList list)
    {
        // ArrayAdapter.add notifies the list after each item by default, so a result with many
        // items triggers a refresh per item.
        for (SymbolRates symbolRates : list.getItems()) {
            add(symbolRates);
        }
    }

    @Override
    public boolean isEnabled(int position)
    {
        // Returning false for every position keeps rows from being clicked or selected.
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder viewHolder;
        // A null convertView means there is no recycled row, so a row is inflated and its holder
        // is stored as the tag; recycled rows reuse the tag's holder and skip the view lookups.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.row_activity_performance_analysis, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder)convertView.getTag();
        }
        SymbolRates symbolRates = getItem(position);
        viewHolder.typefaceTextView_symbol.setText(symbolRates.getSymbol().getCode());
        // All three values use the row symbol's digit count, including the two comparison columns.
        FNumber changePercentage = FNumber.of(symbolRates.getRates().getClose());
        changePercentage.setDecimals(symbolRates.getSymbol().getDigitCount());
        viewHolder.typefaceTextView_changePercentage.setText(changePercentage.toString());
        // The close value for each comparison column is found by using the Symbol object from the
        // symbols list as the key in the item's getRatesBySymbol result.
        FNumber symbol1ChangePercentage = FNumber.of(symbolRates.getRatesBySymbol().get(symbols.get(0)).getClose());
        symbol1ChangePercentage.setDecimals(symbolRates.getSymbol().getDigitCount());
        viewHolder.typefaceTextView_symbol1ChangePercentage.setText(symbol1ChangePercentage.toString());
        FNumber symbol2ChangePercentage = FNumber.of(symbolRates.getRatesBySymbol().get(symbols.get(1)).getClose());
        symbol2ChangePercentage.setDecimals(symbolRates.getSymbol().getDigitCount());
        viewHolder.typefaceTextView_symbol2ChangePercentage.setText(symbol2ChangePercentage.toString());
        return convertView;
    }

    public static class ViewHolder
    {
        @BindView(R.id.rowActivityPerformanceAnalysis_typefaceTextView_symbol)
        FontTextView typefaceTextView_symbol;

        @BindView(R.id.rowActivityPerformanceAnalysis_typefaceTextView_changePercentage)
        FontTextView typefaceTextView_changePercentage;

        @BindView(R.id.rowActivityPerformanceAnalysis_typefaceTextView_symbol1ChangePercentage)
        FontTextView typefaceTextView_symbol1ChangePercentage;

        @BindView(R.id.rowActivityPerformanceAnalysis_typefaceTextView_symbol2ChangePercentage)
        FontTextView typefaceTextView_symbol2ChangePercentage;

        public ViewHolder(View view)
        {
            ButterKnife.bind(this, view);
        }
    }
}
