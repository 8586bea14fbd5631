/*
 * Flattens a list of sections into one adapter list in which each section takes one header
 * position followed by its rows, and maps each flat position back to a section and a row.
 * Subclasses supply counts, views and items per section and row; getView, getItem, getItemId and
 * getItemViewType route each position to header or row callbacks. Section counts, sizes and
 * position lookups are cached in fields, and only notifyDataSetChanged or notifyDataSetInvalidated
 * clears them, so a subclass must call one of those after its data changes.
 */
package com.mirovel.android.bigpara.utils.views;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

public abstract class SectionedListAdapter extends BaseAdapter implements PinnedHeaderListView.PinnedSectionedHeaderAdapter {

    /**
     * These private static fields are never assigned in this class, so both stay 0; with one
     * header type the header view type is 1 + 0 = 1, and rows get type 0.
     */
    private static int headerViewType;
    private static int itemViewType;

    public abstract int getSectionCount();

    public abstract int getSectionItemCount(int section);

    @Override
    public abstract View getSectionView(int section, View convertView, ViewGroup parent);

    public abstract View getRowView(int section, int row, View convertView, ViewGroup parent);

    public abstract Object getRowItem(int section, int row);

    public abstract long getRowItemId(int section, int row);

    /**
     * Asks the subclass for a section's size only once until the caches are cleared, so later
     * changes in the subclass's data go unseen until a notify call.
     */
    private int getCachedSectionItemCount(int section) {
        Integer count = sectionSizeCache.get(section);
        if (count != null) {
            return count;
        }
        int sectionSize = getSectionItemCount(section);
        sectionSizeCache.put(section, sectionSize);
        return sectionSize;
    }

    private int getCachedSectionCount() {
        return cachedSectionCount >= 0 ? cachedSectionCount : (cachedSectionCount = getSectionCount());
    }

    /**
     * Maps flat position to section, flat position to row index, and section to item count; they
     * fill lazily as positions are asked for.
     */
    private SparseArray<Integer> sectionCache = new SparseArray<Integer>();
    private SparseArray<Integer> positionCache = new SparseArray<Integer>();
    private SparseArray<Integer> sectionSizeCache = new SparseArray<Integer>();

    private int cachedCount = -1;
    private int cachedSectionCount = -1;

	@Override
	public int getSectionViewType(int section) {
		return headerViewType;
	}

	/**
	 * Walks the sections and gives each a range of its item count plus one for the header; for
	 * sizes 2 and 3, section 0 spans positions 0 to 2 and section 1 spans 3 to 6, so position 5
	 * gives 1.
	 */
	@Override
	public final int getSection(int position) {
        Integer section = sectionCache.get(position);
        if (section != null) {
            return section;
        }
        int sectionStart = 0;
        for (int i = 0; i < getCachedSectionCount(); i++) {
            int sectionSize = getCachedSectionItemCount(i) + 1;
            int sectionEnd = sectionStart + sectionSize;
            if (position >= sectionStart && position < sectionEnd) {
                sectionCache.put(position, i);
                return i;
            }
            sectionStart = sectionEnd;
        }
        // A position past the last section, or a list with no sections, falls back to section 0
        // and is not cached.
        return 0;
	}

    @Override
    public final boolean isSectionHeader(int position) {
        int sectionStart = 0;
        for (int i = 0; i < getCachedSectionCount(); i++) {
            if (position == sectionStart) {
                return true;
            } else if (position < sectionStart) {
                return false;
            }
            sectionStart += getCachedSectionItemCount(i) + 1;
        }
        return false;
    }

    @Override
    public final int getCount() {
        if (cachedCount >= 0) {
            return cachedCount;
        }
        int count = 0;
        for (int i = 0; i < getCachedSectionCount(); i++) {
            count += getCachedSectionItemCount(i) + 1;
        }
        cachedCount = count;
        return count;
    }

    @Override
    public final Object getItem(int position) {
        int section = getSection(position);
        int row = getRowIndex(position);

        return getRowItem(section, row);
    }

    @Override
    public final long getItemId(int position) {
        int section = getSection(position);
        int row = getRowIndex(position);

        return getRowItemId(section, row);
    }

    /**
     * Header types are placed after the row types by adding the header type count, so the two
     * kinds never share a type number within getViewTypeCount.
     */
    @Override
    public final int getItemViewType(int position) {
        int section = getSection(position);
        if (isSectionHeader(position)) {
            return getHeaderViewTypeCount() + getSectionViewType(section);
        } else {
            int row = getRowIndex(position);
            return getRowViewType(section, row);
        }
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        int section = getSection(position);

        if (isSectionHeader(position)) {
           return getSectionView(section, convertView, parent);
        } else {
           int row = getRowIndex(position);
           return getRowView(section, row, convertView, parent);
        }
    }

    public int getRowViewType(int section, int row) {
        return itemViewType;
    }

    public int getHeaderViewTypeCount() {
        return 1;
    }

    public int getRowViewTypeCount() {
        return 1;
    }

    @Override
    public final int getViewTypeCount() {
        return getHeaderViewTypeCount() + getRowViewTypeCount();
    }

    /**
     * Subtracts the section start and one more for the header: with sizes 2 and 3, position 5
     * falls in section 1 starting at 3, so the row is 5 - 3 - 1 = 1. A header position gives -1,
     * and a position past the end gives 0.
     */
    public int getRowIndex(int position) {
        Integer index = positionCache.get(position);
        if (index != null) {
            return index;
        }
        int sectionStart = 0;
        for (int i = 0; i < getCachedSectionCount(); i++) {
            int sectionSize = getCachedSectionItemCount(i) + 1;
            int sectionEnd = sectionStart + sectionSize;
            if (position >= sectionStart && position < sectionEnd) {
                int row = position - sectionStart - 1;
                positionCache.put(position, row);
                return row;
            }
            sectionStart = sectionEnd;
        }
        return 0;
    }

    @Override
    public void notifyDataSetChanged() {
        sectionCache.clear();
        positionCache.clear();
        sectionSizeCache.clear();
        cachedCount = -1;
        cachedSectionCount = -1;
        super.notifyDataSetChanged();
    }

    @Override
    public void notifyDataSetInvalidated() {
        sectionCache.clear();
        positionCache.clear();
        sectionSizeCache.clear();
        cachedCount = -1;
        cachedSectionCount = -1;
        super.notifyDataSetInvalidated();
    }
}
