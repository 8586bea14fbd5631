/*
 * Supplies sectioned data and views to LinearListView: the section count, the item count of each
 * section, and the header and item views for each row.
 */
package com.mirovel.android.core.view.linearlist;

import android.view.View;
import android.view.ViewGroup;

/**
 * Interface defining the adapter
 */
public interface LinearListSectionAdapter<K, V> {

    int getSectionCount();

    int getItemCount(int section);

    V getItem(int section, int position);

    K getSection(int section);

    /**
     * When convertView is non-null, LinearListView ignores the returned view, so the adapter must
     * rebind convertView in place.
     */
    View getItemView(int section, int position, View convertView, ViewGroup parent);

    View getSectionView(int section, View convertView, ViewGroup parent);

}
