/*
 * Shows a list of symbols in a ListView, one row per symbol with its code and description. Row
 * views are reused: each new row gets a holder bound by ButterKnife and stored in the view's tag,
 * and later calls read the holder back from the tag before filling in the texts.
 */
package com.mirovel.android.bigpara.view.search;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirovel.android.bigpara.R;
import com.mirovel.android.core.configuration.model.Symbol;

import java.util.List;

public class SymbolSearchResultAdapter extends BaseAdapter {
    private Context context;
    /**
     * The list passed in is kept as given; count and item lookups read it on every call.
     */
    private List<Symbol> symbols;

    public SymbolSearchResultAdapter(Context context, List<Symbol> items) {
        this.context = context;
        this.symbols = items;
    }

    @Override
    public int getCount() {
        return symbols.size();
    }

    @Override
    public Object getItem(int position) {
        return symbols.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the row position, so an id stays with its position, not with its symbol, when
        // the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        SymbolSearchResultListViewHolder holder;

        // A null convertView means no view is free for reuse, so a row is inflated and its holder
        // is bound once; recycled rows skip the view lookups.
        if (convertView == null) {
            // Inflating with a null parent ignores the row root's layout parameters; the list view
            // supplies its own.
            convertView = View.inflate(context, R.layout.row_symbol_search_result, null);
            holder = new SymbolSearchResultListViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (SymbolSearchResultListViewHolder) convertView.getTag();
        }

        // getItem returns Object, so the cast recovers the Symbol at this position.
        Symbol item = (Symbol) getItem(position);
        holder.textView_code.setText(item.getCode());
        holder.textView_description.setText(item.getDescription());
        return convertView;
    }

    /**
     * Holds the two text views of one row so getView can set them without searching the row each
     * time.
     */
    static class SymbolSearchResultListViewHolder {
        @BindView(R.id.rowSymbolSearchResult_textView_symbolCode)
        TextView textView_code;
        @BindView(R.id.rowSymbolSearchResult_textView_symbolDesc)
        TextView textView_description;

        SymbolSearchResultListViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
