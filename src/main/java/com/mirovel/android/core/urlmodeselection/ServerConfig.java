package com.mirovel.android.core.urlmodeselection;

// The connection urls a settings.json answers for one url mode.
public interface ServerConfig {
    String getDataUrl();

    String getTradeUrl();

    String getTradeServerKey();

    String getBrokerId();

    String getWebLoginUrl();
}
