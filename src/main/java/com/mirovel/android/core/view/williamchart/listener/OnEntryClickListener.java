package com.mirovel.android.core.view.williamchart.listener;

import android.graphics.Rect;

/**
 * Reports a click on one chart entry, given by set and entry index.
 */
public interface OnEntryClickListener {
    /**
     * Fired when the tooltip is clicked
     *
     * @param setIndex The index of the set
     * @param entryIndex The index of the entry
     * @param viewBounds The bounds of the view
     * */
    void onClick(final int setIndex, final int entryIndex, final Rect viewBounds);
}
