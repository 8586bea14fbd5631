package com.mirovel.android.core.view.linearlist;

import android.view.View;

/**
 * Interface definition for a callback to be invoked when a
 * LinearListView is clicked.
 */
public interface LinearListSectionOnItemClickListener {

    /**
     * Callback method to be invoked when a item in this LinearListView has
     * been clicked.
     *
     * @param linearListView The LinearListView where the click happened
     * @param view The view within the LinearListView that was clicked
     * @param sectionIndex The position of the section in the adapter
     * @param itemIndex The position of the item in the section
     */
    void onItemClick(LinearListView linearListView, View view, int sectionIndex, int itemIndex);

    /**
     * Invoked for clicks on section header views. sectionIndex is the header's section position in
     * the adapter.
     */
    void onSectionClick(LinearListView linearListView, View view, int sectionIndex);
}
