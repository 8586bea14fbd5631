/*
 * Pairs an ordered list of field definitions with a map from integer keys to chosen definitions,
 * so a caller can read a chosen definition and find where it sits in the full list.
 */
package com.mirovel.android.core.configuration.model;

import com.mirovel.android.core.utilities.collections.DefaultHashMap;
import com.mirovel.android.core.utilities.collections.IndexedParcelableList;

import java.util.List;

public class ColumnList {

    private IndexedParcelableList<FieldDefinition> columns;
    private DefaultHashMap<Integer, FieldDefinition> selectedColumns;

    private ColumnList(IndexedParcelableList<FieldDefinition> list, DefaultHashMap<Integer, FieldDefinition> mapping) {
        this.columns = list;
        this.selectedColumns = mapping;
    }

    public static ColumnList of(IndexedParcelableList<FieldDefinition> col, DefaultHashMap<Integer, FieldDefinition> selCol) {
        return new ColumnList(col, selCol);
    }

    public List<FieldDefinition> getColumns() {
        return this.columns.getList();
    }

    public FieldDefinition getSelectedColumn(int index) {
        return selectedColumns.get(index);
    }

    /**
     * Returns the position in the column list of the definition stored under the given key,
     * matched by equals; with columns A, B, C and C stored under key 5, indexOf(5) gives 2. An
     * empty selection, or one not found in the list, also gives 0, which looks the same as a match
     * at the first position.
     */
    public int indexOf(int index) {
        FieldDefinition selectedFieldDefinition = selectedColumns.get(index);
        if (FieldDefinition.isEmpty(selectedFieldDefinition)) {
            return 0;
        }
        for (int i = 0; i < columns.size(); i++) {
            if (columns.getAt(i).equals(selectedFieldDefinition)) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public String toString() {
        return "ColumnList{" +
                "columnList=" + columns +
                ", selectedColumnList=" + selectedColumns +
                '}';
    }


}
