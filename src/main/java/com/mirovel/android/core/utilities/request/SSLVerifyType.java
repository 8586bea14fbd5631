package com.mirovel.android.core.utilities.request;

/**
 * Chooses between default and pinned certificate checking.
 */
public enum SSLVerifyType {
	/**
	 * Usual SSL VERIFICATION for Url Connection
	 */
	VERIFY,
	/**
	 * PINNED SSL VERIFICATION for Url Connection
	 */
	PINNED
}
