package com.mirovel.android.bigpara.config;

import com.mirovel.android.bigpara.core.ConfigCache;

public final class ConfigFactory implements f.a.a {

    public static Config create(ConfigCache cache) {
        return new Config(cache);
    }
}
