package com.mirovel.android.bigpara.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.multidex.MultiDex;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.facebook.FacebookSdk;
import com.mirovel.android.bigpara.AppSettings;
import com.mirovel.android.bigpara.R;
import com.mirovel.android.bigpara.core.CoreHolder;
import com.mirovel.android.bigpara.utils.AdManager;
import com.mirovel.android.bigpara.utils.BigparaFontHelper;
import com.mirovel.android.bigpara.utils.iab.IabUtil;
import com.mirovel.android.core.base.AppLogger;
import com.mirovel.android.core.configuration.model.StringProperties;
import com.mirovel.android.core.configuration.model.URLMode;
import com.mirovel.android.core.notifications.fcm.PushNotifications;
import com.mirovel.android.core.notifications.fcm.NotificationPreferences;
import com.mirovel.android.core.view.customfont.CustomFontHelper;
import com.google.firebase.messaging.FirebaseMessaging;
import com.localytics.android.Localytics;
import com.localytics.android.LocalyticsActivityLifecycleCallbacks;

import core.CoreSdk;
import core.CoreSdkModule;
import app.analytics.AnalyticsConfig;
import app.analytics.AnalyticsFacade;
import app.settings.UrlModeConfig;
import app.settings.UrlModeConfigBuilder;

import java.util.HashMap;
import java.util.Map;

public class BigParaApplication extends Application {

    private NotificationPreferences buildFcmConfig() {
        NotificationPreferences config = NotificationPreferences.create(this);
        config.setLargeIconRes(R.mipmap.icon_status);
        config.setSmallIconRes(R.mipmap.icon_status);
        config.setTitle(getString(R.string.app_name));
        config.setSenderId("YOUR_FCM_SENDER_ID");

        return config;
    }

    private UrlModeConfig buildAdjustConfig() {
        UrlModeConfigBuilder builder = new UrlModeConfigBuilder();

        builder.setCurrentMode(AppSettings.URL_MODE);
        builder.setSelectedMode("bigparaANDROIDFCM");
        builder.setExtra("bigPara");
        builder.setUrlMap(getServiceUrlsByMode());
        builder.setVersionMajor(60);

        URLMode releaseMode = URLMode.RELEASE;
        StringProperties customUrlsRelease = StringProperties.create();
        customUrlsRelease.put(
                "dataURL",
                "https://mobile-api.example/mobilAPI/v1.0/MobileApp/ANDROID/"
        );

        builder.putCustomUrl(releaseMode, customUrlsRelease);

        return builder.build();
    }

    private Map<URLMode, String> getServiceUrlsByMode() {
        final String BASE_URL = "https://cdn.example/launch-configs/ms-service-module/{0}/mobile-app/settings.json";

        Map<URLMode, String> map = new HashMap<>();
        map.put(URLMode.DEV, BASE_URL.replace("{0}", "dev"));
        map.put(URLMode.TEST, BASE_URL.replace("{0}", "test"));
        map.put(URLMode.PROD, BASE_URL.replace("{0}", "prod"));
        map.put(URLMode.RELEASE, BASE_URL.replace("{0}", "prod"));

        return map;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Set up the custom font helper
        CustomFontHelper.setFontHelper(BigparaFontHelper.create());

        // Init CoreSdk Module and CoreHolder
        CoreSdkModule mirovelCoreModule = CoreSdkModule.create(
                getApplicationContext(),
                buildAdjustConfig()
        );

        CoreSdk.init(mirovelCoreModule);
        CoreHolder.init();

        // Init MirovelNotification Module
        NotificationPreferences notificationPreferences = buildFcmConfig();
        PushNotifications.init(
                getApplicationContext(),
                notificationPreferences
        );

        // Init AnalyticsFacade Module
        AnalyticsConfig analyticsConfig = AnalyticsConfig.create(getApplicationContext());
        AnalyticsFacade.init(
                getApplicationContext(),
                analyticsConfig
        );

        // Init the Facebook SDK
        FacebookSdk.sdkInitialize(getApplicationContext());

        IabUtil.init(this, getString(R.string.INAPP_KEY), CoreSdk.getBillingConfig());

        // Placeholder Adjust credentials
        AdjustConfig config = new AdjustConfig(this, "YOUR_ADJUST_APP_TOKEN", AdjustConfig.ENVIRONMENT_PRODUCTION);
        config.setAppSecret(0L, 0L, 0L, 0L, 0L);
        Adjust.onCreate(config);

        AppLogger.setLogger(new BigParaTracker());
        FirebaseMessaging.getInstance().subscribeToTopic("all_android");
        registerActivityLifecycleCallbacks(new AdjustLifecycleCallbacks(this));
        Localytics.setLoggingEnabled(false);
        AdManager.setAdsDisabled(false);
    }

    private class AdjustLifecycleCallbacks extends LocalyticsActivityLifecycleCallbacks {

        public AdjustLifecycleCallbacks(Context localyticsContext) {
            super(localyticsContext);
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {

            super.onActivityCreated(activity, bundle);
        }

        @Override
        public void onActivityDestroyed(Activity activity) {

            super.onActivityDestroyed(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
            super.onActivityPaused(activity);
            Adjust.onPause();
        }

        @Override
        public void onActivityResumed(Activity activity) {

            super.onActivityResumed(activity);
            Adjust.onResume();
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            super.onActivitySaveInstanceState(activity, outState);
        }

        @Override
        public void onActivityStarted(Activity activity) {
            super.onActivityStarted(activity);
        }

        @Override
        public void onActivityStopped(Activity activity) {
            super.onActivityStopped(activity);
        }
    }
}
