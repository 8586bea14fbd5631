/*
 * Converts the display width from pixels to density-independent units and sorts it into one of
 * four DeviceScreenType buckets; isTablet counts the two widest buckets as tablets.
 */
package com.mirovel.android.core.utilities.screen;

import android.content.Context;
import android.util.DisplayMetrics;

public class ScreenHelper {
	public static DeviceScreenType getScreenType(Context context) {
		DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();

		float screenWidth = displayMetrics.widthPixels / displayMetrics.density;

		// Example: 1080 px at density 3.0 gives 360, so PHONE_360; a width of exactly 480 also
		// lands in PHONE_360 because that branch is checked first.
		if (screenWidth < 340) {
			return DeviceScreenType.PHONE_320;
		} else if (screenWidth >= 340 && screenWidth <= 480) {
			return DeviceScreenType.PHONE_360;
		} else if (screenWidth >= 480 && screenWidth <= 768) {
			return DeviceScreenType.TABLET_600;
		} else {
			return DeviceScreenType.TABLET_800;
		}
	}

	public static boolean isTablet(Context context) {
		DeviceScreenType type = getScreenType(context);

		return (type == DeviceScreenType.TABLET_600 || type == DeviceScreenType.TABLET_800);
	}
}
