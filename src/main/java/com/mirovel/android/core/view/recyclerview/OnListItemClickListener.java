package com.mirovel.android.core.view.recyclerview;

/**
 * One item click listener
 *
 * @param <T> Adapter data model type
 */
public interface OnListItemClickListener<T> {
    /**
     * On item click
     *
     * @param position item position
     * @param item selected item
     */
    void onItemClick(int position, T item);
}
