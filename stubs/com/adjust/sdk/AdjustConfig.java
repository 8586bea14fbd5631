// Stands in for com.adjust.sdk.AdjustConfig of the Adjust SDK (adjust-android), which no registry serves here.
package com.adjust.sdk;

import android.content.Context;

public class AdjustConfig {

    public static final String ENVIRONMENT_SANDBOX = "sandbox";
    public static final String ENVIRONMENT_PRODUCTION = "production";

    private Context context;
    private String appToken;
    private String environment;
    private long secretId;
    private long[] appSecret;

    public AdjustConfig(Context context, String appToken, String environment) {
        this.context = context;
        this.appToken = appToken;
        this.environment = environment;
    }

    public void setAppSecret(long secretId, long info1, long info2, long info3, long info4) {
        this.secretId = secretId;
        this.appSecret = new long[]{info1, info2, info3, info4};
    }
}
