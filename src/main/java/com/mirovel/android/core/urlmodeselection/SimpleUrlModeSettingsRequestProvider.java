/*
 * Abstraction that hands out SimpleUrlModeSettingsRequest instances to its callers.
 */
package com.mirovel.android.core.urlmodeselection;

public interface SimpleUrlModeSettingsRequestProvider {
    SimpleUrlModeSettingsRequest createRequest();
}
