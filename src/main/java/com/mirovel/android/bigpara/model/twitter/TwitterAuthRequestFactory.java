/*
 * Supplies TwitterAuthRequest instances, which TwitterAuthRequestFactoryImpl returns with their
 * dependencies already injected.
 */
package com.mirovel.android.bigpara.model.twitter;

public interface TwitterAuthRequestFactory {
    TwitterAuthRequest create();
}
