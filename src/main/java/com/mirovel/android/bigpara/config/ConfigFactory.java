/*
 * Creates a Config bound to the given ConfigCache, since Config's constructor is protected.
 */
package com.mirovel.android.bigpara.config;

import com.mirovel.android.bigpara.core.ConfigCache;

public final class ConfigFactory {

    public static Config create(ConfigCache cache) {
        return new Config(cache);
    }
}
