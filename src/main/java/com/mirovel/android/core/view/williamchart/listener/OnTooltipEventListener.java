package com.mirovel.android.core.view.williamchart.listener;

import android.view.View;

/**
 * Receives pointer enter and exit events for the view that shows a chart tooltip.
 */
public interface OnTooltipEventListener {
    /**
     * Fired when the mouse pointer enters the tooltip
     *
     * @param view The view which is supposed to show the tooltip
     */
    void onEnter(final View view);

    /**
     * Fired when the mouse pointer exits the tooltip
     *
     * @param view The view which is supposed to show the tooltip
     */
    void onExit(final View view);
}
