package com.mirovel.android.core.view.screenview;

/**
 * The interface Clear condition.
 */
public interface ClearCondition {
    /**
     * Will removed boolean.
     *
     * @param tag            the tag
     * @param screenViewType the screen view type
     *
     * @return the boolean
     */
    boolean willRemoved(String tag, Class<? extends ScreenView> screenViewType);
}
