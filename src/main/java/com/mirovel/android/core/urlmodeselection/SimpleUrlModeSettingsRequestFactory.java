/*
 * Creates a fresh SimpleUrlModeSettingsRequest with none of its dependencies set.
 */
package com.mirovel.android.core.urlmodeselection;

public final class SimpleUrlModeSettingsRequestFactory {
  public static SimpleUrlModeSettingsRequest create() {
    return new SimpleUrlModeSettingsRequest();
  }
}
