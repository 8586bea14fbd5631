/*
 * Exposes one IndexProvider instance through INSTANCE, and the private constructor blocks
 * construction from outside the class.
 */
package com.mirovel.android.core.configuration.model;

import com.mirovel.android.core.utilities.collections.IndexProvider;

import java.io.Serializable;

public final class IndexProviderSingleton implements IndexProvider, Serializable {
    public static final IndexProviderSingleton INSTANCE = new IndexProviderSingleton();

    private IndexProviderSingleton() {
    }
}
