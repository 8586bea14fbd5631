/*
 * A single shared IndexProvider instance with no behaviour of its own; the private constructor
 * stops other code from creating more instances with new.
 */
package com.mirovel.android.core.configuration.trademodel;

import com.mirovel.android.core.utilities.collections.IndexProvider;

import java.io.Serializable;

public final class EmptyIndexProvider implements IndexProvider, Serializable {

	public static final EmptyIndexProvider EMPTY = new EmptyIndexProvider();

	private EmptyIndexProvider() {
	}

}
