/*
 * Lets callers obtain a ready, injected Config without knowing how the component wires it.
 */
package com.mirovel.android.bigpara.config;

public interface ConfigSupplier {

    Config getConfig();

}
