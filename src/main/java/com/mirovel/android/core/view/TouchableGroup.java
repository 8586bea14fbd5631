/*
 * Lets callers set visibility, touchability and content-enabled state on an implementing group.
 */
package com.mirovel.android.core.view;

public interface TouchableGroup {
    void setVisibility(int visibility);

    void setIsTouchable(boolean isTouchable);

    void setContentEnabled(boolean enabled);
}
