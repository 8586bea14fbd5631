/*
 * Width buckets that ScreenHelper.getScreenType picks from the screen width in density-independent
 * pixels.
 */
package com.mirovel.android.core.utilities.screen;

public enum DeviceScreenType {
	PHONE_320,
	PHONE_360,
	TABLET_600,
	TABLET_800,
}
