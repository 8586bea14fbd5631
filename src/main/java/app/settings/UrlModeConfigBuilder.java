/*
 * Collects URL-mode settings, starting from defaults, and turns them into a UrlModeConfig in
 * build(). The constructor receives the mode, both maps, the selection, platform, SSL type and
 * flags. The remaining values are applied through the setters afterwards. Each builder setter
 * returns the builder for chaining.
 */
package app.settings;

import com.mirovel.android.core.configuration.model.StringProperties;
import com.mirovel.android.core.configuration.model.URLMode;
import com.mirovel.android.core.utilities.request.SSLVerifyType;

import java.util.HashMap;
import java.util.Map;

public class UrlModeConfigBuilder {

    private String selectedMode;
    private URLMode storedMode;
    /**
     * customUrls holds broker property sets per mode and becomes UrlModeConfig's brokerConfigs;
     * urlMap holds settings URLs and becomes its customUrls.
     */
    private Map<URLMode, StringProperties> customUrls;
    private Map<URLMode, String> urlMap;
    private boolean enabled = false;

    private boolean debugEnabled = false;

    private int versionMajor = 60;
    private int versionMinor = 15;
    private int versionPatch = 15;
    private boolean ready;
    private boolean fullscreen;
    private String extra;
    private String selectedModeName;
    private String appTitle = "Sayfam";
    private String brandName = "";
    /**
     * VERIFY stays the SSL type unless loadSavedMode switches it on a debuggable build.
     */
    private SSLVerifyType sslVerifyType = SSLVerifyType.VERIFY;

    private String platform = "ANDROID";

    public UrlModeConfigBuilder() {
        customUrls = new HashMap<>();
        urlMap = new HashMap<>();
    }

    public UrlModeConfigBuilder setSelectedMode(String selectedMode) {
        this.selectedMode = selectedMode;
        return this;
    }

    public UrlModeConfig build() {

        // selectedMode is passed in the apiCode position, so UrlModeConfig.getApiCode returns it.
        // getSelectedMode returns selectedModeName, which is set a few lines below. storedMode
        // becomes currentMode.
        UrlModeConfig urlModeConfig = new UrlModeConfig(storedMode, urlMap, customUrls, selectedMode, platform, sslVerifyType, enabled, debugEnabled);
        urlModeConfig.setVersionMajor(versionMajor);
        urlModeConfig.setVersionMinor(versionMinor);
        urlModeConfig.setVersionPatch(versionPatch);
        urlModeConfig.setReady(ready);
        urlModeConfig.setFullscreen(fullscreen);
        urlModeConfig.setSelectedMode(selectedModeName);
        urlModeConfig.setExtra(extra);
        urlModeConfig.setAppTitle(appTitle);
        urlModeConfig.setBrandName(brandName);
        return urlModeConfig;
    }

    /**
     * A second call for the same mode replaces the earlier property set.
     */
    public UrlModeConfigBuilder putCustomUrl(URLMode urlMode, StringProperties stringProperties) {
        customUrls.put(urlMode, stringProperties);
        return this;
    }

    public UrlModeConfigBuilder setVersionMajor(int major) {
        versionMajor = major;
        return this;
    }

    public UrlModeConfigBuilder setExtra(String extra) {
        this.extra = extra;
        return this;
    }

    /**
     * Replaces the builder's own map. The given map is handed to UrlModeConfig as is, and
     * loadSavedMode may add a CUSTOM entry to it.
     */
    public UrlModeConfigBuilder setUrlMap(Map<URLMode, String> urlMap) {
        this.urlMap = urlMap;
        return this;
    }

    public UrlModeConfigBuilder setCurrentMode(URLMode selectedMode) {
        this.storedMode = selectedMode;
        return this;
    }

}
