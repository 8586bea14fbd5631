package com.mirovel.android.core.urlmodeselection;

public class UrlModeConnectionSettings implements ServerConfig {
    private String urlMode;
    private String dataUrl;
    private String tradeUrl;
    private String tradeServerKey;
    private String brokerId;
    private String webLoginUrl;

    public UrlModeConnectionSettings(String urlMode, String dataUrl, String tradeUrl, String tradeServerKey, String brokerId, String webLoginUrl) {
        this.urlMode = urlMode;
        this.dataUrl = dataUrl;
        this.tradeUrl = tradeUrl;
        this.tradeServerKey = tradeServerKey;
        this.brokerId = brokerId;
        this.webLoginUrl = webLoginUrl;
    }

    public String getUrlMode() {
        return urlMode;
    }

    @Override
    public String getDataUrl() {
        return dataUrl;
    }

    @Override
    public String getTradeUrl() {
        return tradeUrl;
    }

    @Override
    public String getTradeServerKey() {
        return tradeServerKey;
    }

    @Override
    public String getBrokerId() {
        return brokerId;
    }

    @Override
    public String getWebLoginUrl() {
        return webLoginUrl;
    }
}
