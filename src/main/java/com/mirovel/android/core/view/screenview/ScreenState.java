/*
 * Screen lifecycle states, each carrying a priority from 1 for CREATED up to 4 for DESTROYED.
 */
package com.mirovel.android.core.view.screenview;

public enum ScreenState {
    CREATED(1), RESUME(2), PAUSE(3), DESTROYED(4);
    int priority;
    ScreenState(int priority) {
        this.priority = priority;
    }

    public int getPriority() {
        return priority;
    }
}
