/*
 * get() yields an AppCore; AppCoreFactory builds a new one per call.
 */
package com.mirovel.android.bigpara.core;

public interface AppCoreProvider {

    AppCore get();

}
