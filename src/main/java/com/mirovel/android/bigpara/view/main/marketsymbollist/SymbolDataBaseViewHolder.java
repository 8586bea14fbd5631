/*
 * Base row holder for the market symbol list. Its constructor binds the @BindView fields through
 * ButterKnife, and it stores the column-key map that subclasses read by position strings such as
 * "0" and "1". It also decides which column keys get colored by the daily change direction.
 */
package com.mirovel.android.bigpara.view.main.marketsymbollist;

import android.view.View;

import butterknife.ButterKnife;

import com.mirovel.android.bigpara.utils.views.recyclerview.HeaderFooterViewHolder;
import com.mirovel.android.core.modulesportal.marketandmypage.model.SymbolDataItem;

import java.util.Map;

public class SymbolDataBaseViewHolder extends HeaderFooterViewHolder {

    /**
     * Maps a position string to the item data key shown in that column. It must be set before
     * bindItem runs, because subclasses call get on it without a null check.
     */
    private Map<String, String> columnKeys;

    public SymbolDataBaseViewHolder(View view) {
        super(view);
        // ButterKnife binds against the runtime class, so a subclass's fields are filled by its
        // own matching _ViewBinding class.
        ButterKnife.bind(this, view);
    }

    public Map<String, String> getColumnKeys() {
        return columnKeys;
    }

    public void setColumnKeys(Map<String, String> columnKeys) {
        this.columnKeys = columnKeys;
    }

    public void bindItem(SymbolDataItem item) {

    }

    // Columns with these keys are colored by the item's daily change direction.
    public boolean isChangeColumn(String columnKey) {
        // A null or empty key returns false, so a position missing from the map leaves that column
        // uncolored.
        if (columnKey==null || columnKey.length() == 0) {
            return false;
        } else {
            return columnKey.equals("pdd") || columnKey.equals("ddi");
        }
    }


}
