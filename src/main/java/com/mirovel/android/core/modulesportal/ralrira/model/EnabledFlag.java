/*
 * A mutable on/off flag that starts enabled; its setter returns the instance, so calls can be
 * chained straight after create().
 */
package com.mirovel.android.core.modulesportal.ralrira.model;

public class EnabledFlag {
    private boolean enabled = true;

    public static EnabledFlag create() {
        return new EnabledFlag();
    }

    protected EnabledFlag() {
    }

    public boolean isEnabled() {
        return enabled;
    }

    public EnabledFlag setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    /**
     * Ignores the flag and returns this instance.
     */
    public EnabledFlag ignoreFlag(boolean flag) {
        return this;
    }

}
