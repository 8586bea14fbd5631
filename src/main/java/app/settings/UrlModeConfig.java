/*
 * Holds the settings that decide which server mode the app talks to: the current mode, a settings
 * URL per mode, a property set per mode, the API code, platform string, SSL verification type, and
 * display and version fields. The constructor seeds these from the caller. loadSavedMode can then
 * override them from a JSON blob in shared preferences, but only on debuggable builds. In CUSTOM
 * mode it writes into the very maps passed to the constructor. The getters hand out those same map
 * references, so loadSavedMode should run before callers read the mode, URLs or properties.
 */
package app.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;

import com.mirovel.android.core.configuration.model.StringProperties;
import com.mirovel.android.core.configuration.model.URLMode;
import com.mirovel.android.core.urlmodeselection.UrlModeSettings;
import com.mirovel.android.core.utilities.request.SSLVerifyType;

import d.a.a.a.y.text.StringUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class UrlModeConfig {
    private boolean ready;
    private URLMode currentMode;
    private String selectedMode;
    private Map<URLMode, StringProperties> brokerConfigs;
    private String appTitle;
    private String brandName;
    private int versionMajor;
    private int versionMinor;
    private int versionPatch;

    private SSLVerifyType sslVerifyType;
    private String platform;

    private String apiCode;

    private Map<URLMode, String> customUrls;

    private boolean enabled;

    private boolean fullscreen;

    private String extra;

    /**
     * Key of the JSON entry inside the preferences file; it is public, static and not final, so
     * any code can change which entry is read.
     */
    public static String urlModeSelectionPreferencesKey = "SP_URL_MODE_SELECTION_PREFERENCES";

    /**
     * The platform parameter immediately replaces the "ANDROID" literal, even when it is null. The
     * maps are stored by reference, not copied. ready starts true, and the version numbers start
     * at zero until their setters run.
     */
    protected UrlModeConfig(URLMode currentMode, Map<URLMode, String> customUrls, Map<URLMode, StringProperties> brokerConfigs, String apiCode, String platform, SSLVerifyType sslVerifyType, boolean enabled, boolean debug) {

        this.appTitle = "Sayfam";
        this.brandName = "";
        this.currentMode = currentMode;
        this.customUrls = customUrls;
        this.brokerConfigs = brokerConfigs;

        this.apiCode = apiCode;
        this.platform = "ANDROID";
        this.platform = platform;
        this.sslVerifyType = sslVerifyType;
        this.enabled = enabled;
        this.ready = true;
        this.fullscreen =  false;
        this.extra = "";
    }

    public void loadSavedMode(Context context) {
        // Tests the FLAG_DEBUGGABLE bit of the installed application, so release builds skip every
        // override below.
        boolean isDebuggable = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;

            if(isDebuggable) {
                // The preferences file name is the package name plus a fixed suffix; mode 0 is
                // MODE_PRIVATE.
                SharedPreferences prefs = context.getSharedPreferences(context.getPackageName() + "URLModeSelectionPreferences", 0);
                try {
                    UrlModeSettings modeSettings = new UrlModeSettings();

                    // When the key is absent the default "" is parsed, which makes JSONObject
                    // throw; the catch below then leaves every field unchanged.
                    JSONObject jsonObject = new JSONObject(prefs.getString(urlModeSelectionPreferencesKey, ""));
                    modeSettings.fromJSON(jsonObject);

                    // Empty or "Default" keeps the constructor's SSL type. Only the exact names
                    // VERIFY and PINNED change it; any other stored value is ignored.
                    if(StringUtils.isNotEmpty(modeSettings.getTradeSslVerifyType()) && !"Default".equals(modeSettings.getTradeSslVerifyType())) {
                        if(modeSettings.getTradeSslVerifyType().equals(SSLVerifyType.VERIFY.name())){
                            this.sslVerifyType = SSLVerifyType.VERIFY;
                        }else if(modeSettings.getTradeSslVerifyType().equals(SSLVerifyType.PINNED.name())){
                            this.sslVerifyType = SSLVerifyType.PINNED;
                        }
                    }

                    // An empty value or "Default" keeps the mode given to the constructor.
                    if(StringUtils.isEmptyOrNullLiteral(modeSettings.getUrlMode())  || "Default".equals(modeSettings.getUrlMode())) {
                        // default url mode
                    } else {
                        // valueOf throws for an unknown name. The exception is caught below, but
                        // an SSL override already applied above stays in place.
                        URLMode savedURLMode = URLMode.valueOf(modeSettings.getUrlMode());
                        // The base URL comes from the customUrls entry for the saved mode. If
                        // customUrls is null, the resulting exception is caught and the mode is
                        // not switched.
                        String settingsUrl = customUrls.get(savedURLMode);
                        if (savedURLMode == URLMode.CUSTOM) {
                            if (!StringUtils.isEmptyOrNullLiteral(modeSettings.getSettingsUrl()) && !"Default".equals(modeSettings.getSettingsUrl())) {
                                settingsUrl = modeSettings.getSettingsUrl();
                            }
                        }
                        // Without a non-empty URL the mode is not switched. For example, saved
                        // mode CUSTOM with no saved settings URL and no CUSTOM entry in customUrls
                        // leaves currentMode unchanged.
                        if (StringUtils.isNotEmpty(settingsUrl)) {
                            if (savedURLMode == URLMode.CUSTOM) {
                                if(brokerConfigs == null) {
                                    brokerConfigs = new HashMap<>();
                                }

                                StringProperties brokerConfig;
                                // Reuses an existing CUSTOM property set, so keys that have no
                                // saved override keep their earlier values.
                                if (brokerConfigs.get(URLMode.CUSTOM) != null) {
                                    brokerConfig = brokerConfigs.get(URLMode.CUSTOM);
                                } else {
                                    brokerConfig = StringProperties.create();
                                }


                                // Each saved field is copied only when it is non-empty and not
                                // "Default"; the property keys are the names other code reads from
                                // this set.
                                if (!StringUtils.isEmptyOrNullLiteral(modeSettings.getDataUrl()) && !"Default".equals(modeSettings.getDataUrl())) {
                                    brokerConfig.put("dataURL", modeSettings.getDataUrl());
                                }

                                if (!StringUtils.isEmptyOrNullLiteral(modeSettings.getTradeUrl()) && !"Default".equals(modeSettings.getTradeUrl())) {
                                    brokerConfig.put("tradeURL", modeSettings.getTradeUrl());
                                }

                                if (!StringUtils.isEmptyOrNullLiteral(modeSettings.getTradeKey()) && !"Default".equals(modeSettings.getTradeKey())) {
                                    brokerConfig.put("tradeServerKey", modeSettings.getTradeKey());
                                }

                                if (!StringUtils.isEmptyOrNullLiteral(modeSettings.getTraderId()) && !"Default".equals(modeSettings.getTraderId())) {
                                    brokerConfig.put("debugFirstBrokerId", modeSettings.getTraderId());
                                }

                                if (!StringUtils.isEmptyOrNullLiteral(modeSettings.getTraderWebLoginUrl()) && !"Default".equals(modeSettings.getTraderWebLoginUrl())) {
                                    brokerConfig.put("debugFirstBrokerWebLoginUrl", modeSettings.getTraderWebLoginUrl());
                                }

                                // Storing the set back is required when it was newly created; for
                                // a reused set it is a harmless re-put.
                                brokerConfigs.put(URLMode.CUSTOM, brokerConfig);

                                // customUrls must be a mutable map, because CUSTOM's URL is
                                // written into it here.
                                customUrls.put(URLMode.CUSTOM, settingsUrl);

                            }
                            // Even with a valid URL, only modes that allow debug selection become
                            // current; for CUSTOM, the maps above are updated either way.
                            if (savedURLMode.isDebugAllowed()) {
                                currentMode = savedURLMode;
                            }
                        }
                    }

                } catch (Exception e) {
                    // Any failure is only printed. Changes made before the failure are kept, and
                    // the rest are skipped.
                    e.printStackTrace();
                }
        }
    }

    public boolean isReady() {
        return ready;
    }

    public String getApiCode() {
        return apiCode;
    }


    public String getSelectedMode() {
        return selectedMode;
    }

    /**
     * Returns the live map, which loadSavedMode may have created or filled; it can still be null
     * if none was given and CUSTOM was never loaded.
     */
    public Map<URLMode, StringProperties> getClientProperties() {
        return brokerConfigs;
    }

    public String getAppTitle() {
        return appTitle;
    }


    public int getVersionPatch() {
        return versionPatch;
    }

    public int getVersionMinor() {
        return versionMinor;
    }

    public int getVersionMajor() {
        return versionMajor;
    }


    public String getPlatform() {
        return platform;
    }

    public String getExtra() {
        return extra;
    }

    /**
     * Returns the live customUrls map, including any CUSTOM entry written by loadSavedMode.
     */
    public Map<URLMode, String> getSettingsUrls() {
        return customUrls;
    }

    public String getBrandName() {
        return brandName;
    }

    public SSLVerifyType getSslVerifyType() {
        return sslVerifyType;
    }

    public URLMode getCurrentMode() {
        return currentMode;
    }

    public boolean isFullscreen() {
        return fullscreen;
    }

    public boolean isEnabled(){
        return enabled;
    }

    /**
     * Returns this so calls can be chained, as with setSelectedMode and setExtra; the other
     * setters return nothing.
     */
    public UrlModeConfig setFullscreen(boolean fullscreen) {
        this.fullscreen = fullscreen;
        return this;
    }

    public UrlModeConfig setSelectedMode(String selectedMode) {
        this.selectedMode = selectedMode;
        return this;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public void setAppTitle(String appTitle) {
        this.appTitle = appTitle;
    }

    public void setVersionMajor(int versionMajor) {
        this.versionMajor = versionMajor;
    }

    public void setVersionMinor(int versionMinor) {
        this.versionMinor = versionMinor;
    }

    public void setVersionPatch(int versionPatch) {
        this.versionPatch = versionPatch;
    }

    public UrlModeConfig setExtra(String extra) {
        this.extra = extra;
        return this;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }


}
