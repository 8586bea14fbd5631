/*
 * A single shared IndexProvider instance reached through INSTANCE; the private constructor keeps
 * other classes from calling new on it.
 */
package com.mirovel.android.core.modulesportal.chart.model;

import com.mirovel.android.core.utilities.collections.IndexProvider;

import java.io.Serializable;

public final class IndexSingleton implements IndexProvider, Serializable {

    public static final IndexSingleton INSTANCE = new IndexSingleton();
    private IndexSingleton() {
    }
}
