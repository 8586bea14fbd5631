/*
 * Supplies symbol data rows to a header/footer recycler adapter and builds list or grid row
 * holders depending on the current appearance. The caller's item list is held by reference, not
 * copied. A shared column map, filled through putColumnValue, is handed to each holder before it
 * binds its item.
 */
package com.mirovel.android.bigpara.view.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mirovel.android.bigpara.R;
import com.mirovel.android.bigpara.utils.views.recyclerview.HeaderFooterAdapter;
import com.mirovel.android.bigpara.view.main.marketsymbollist.SymbolDataBaseViewHolder;
import com.mirovel.android.bigpara.view.main.marketsymbollist.SymbolDataGridViewHolder;
import com.mirovel.android.bigpara.view.main.marketsymbollist.SymbolDataListViewHolder;
import com.mirovel.android.core.modulesportal.marketandmypage.model.SymbolDataItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SymbolDataAdapter extends HeaderFooterAdapter<SymbolDataBaseViewHolder> {

    public enum Appearance {
        LIST, GRID
    }

    private Context context;
    private List<SymbolDataItem> items;
    private Appearance appearance = Appearance.LIST;
    private Map<String, String> columnValues;

    public SymbolDataAdapter(Context context, List<SymbolDataItem> items) {
        this.context = context;
        this.items = items;
        this.columnValues = new HashMap<>();
        // Stable ids come from getDataItemId, so a row keeps its identity by cloud code even when
        // items move within the list.
        this.setHasStableIds(true);
    }

    @Override
    public int getDataItemCount() {
        return items.size();
    }

    @Override
    public long getDataItemId(int dataPosition) {
        return items.get(dataPosition).getCloudCode().hashCode();
    }

    public void clearItems() {
        items = null;
    }

    @Override
    public void bindDataViewHolder(SymbolDataBaseViewHolder dataViewHolder, final int position) {
        // Every holder gets the same map object, so values put before a bind apply to that row the
        // next time it is bound.
        dataViewHolder.setColumnKeys(columnValues);
        dataViewHolder.bindItem(items.get(position));
    }

    @Override
    public SymbolDataBaseViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        // Only the appearance at creation time matters: holders created earlier keep their layout
        // after setAppearance, and viewType is not consulted.
        if (appearance == Appearance.LIST) {
            View view = LayoutInflater.from(context).inflate(R.layout.row_symbol_item, null, false);
            return new SymbolDataListViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.row_symbol_grid_item, null, false);
            return new SymbolDataGridViewHolder(view);
        }
    }

    public void setAppearance(Appearance appearance) {
        this.appearance = appearance;
    }

    public void putColumnValue(int column, String value) {
        // The column number becomes a string key, e.g. putColumnValue(3, v) stores v under "3";
        // putting the same column again replaces the earlier value.
        columnValues.put(String.valueOf(column), value);
    }

}
