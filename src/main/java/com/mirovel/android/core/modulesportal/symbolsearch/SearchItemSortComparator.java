/*
 * Sorts search items alphabetically with a TurkishStringComparator, on the display code for sort
 * types 2, 3 and 4 and on the code for any other type. setSortType must be called before compare,
 * because setSortType is what assigns the string comparator.
 */
package com.mirovel.android.core.modulesportal.symbolsearch;

import d.a.a.a.y.text.TurkishStringComparator;

import java.util.Comparator;

public class SearchItemSortComparator implements Comparator<SymbolSearchItem> {
    private int sortType;
    private TurkishStringComparator<String> stringComparator;

    @Override
    public int compare(SymbolSearchItem lhs, SymbolSearchItem rhs) {
        if (sortType == 2) {
            return stringComparator.compare(lhs.getDisplayCode(), rhs.getDisplayCode());

        } else if (sortType == 3) {
            return stringComparator.compare(lhs.getDisplayCode(), rhs.getDisplayCode());

        } else if (sortType == 4) {
            return stringComparator.compare(lhs.getDisplayCode(), rhs.getDisplayCode());

        } else {
            return stringComparator.compare(lhs.getCode(), rhs.getCode());
        }

    }

    public SearchItemSortComparator setSortType(int sortType) {
        this.sortType = sortType;
        // Types 3 and 4 use a comparator built with SymbolStringAdapter; every other type uses
        // TurkishStringComparator.DEFAULT.
        if (this.sortType == 3 || this.sortType == 4) {
            this.stringComparator = TurkishStringComparator.of(SymbolStringAdapter.INSTANCE, true);
        } else {
            this.stringComparator = TurkishStringComparator.DEFAULT;
        }
        return this;
    }
}
