/*
 * Names the two device categories: phone and tablet.
 */
package com.mirovel.android.core.utilities.screen;

public enum DeviceType {
	PHONE,
	TABLET,
}
