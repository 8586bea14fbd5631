/*
 * Resolves service URLs and tokens for the current URL mode. Most lookups go through
 * getConfigValue, which combines connection values saved in storage with the per-mode defaults
 * passed in; which source wins depends on whether the mode is RELEASE. Some getters add fallbacks
 * on top: the alert URL prefers its FCM entry, and the vertx URL falls back to the data URL. Debug
 * broker values are blank unless the environment is debuggable, and auth tokens pass through
 * StringCodec.xorMask before being returned.
 */
package app.settings;

import com.mirovel.android.core.configuration.model.StringProperties;
import com.mirovel.android.core.configuration.model.URLMode;
import com.mirovel.android.core.utilities.request.SSLVerifyType;
import com.mirovel.android.core.utilities.storage.Storage;

import java.util.Map;

import d.a.a.a.y.codec.StringCodec;
import d.a.a.a.y.text.StringUtils;

public class UrlConfig {

    private URLMode urlMode;
    private Map<URLMode, String> urlsByMode;
    private Map<URLMode, StringProperties> connectionsByMode;
    private Storage storage;
    private AppInfo environment;

    public UrlConfig(Storage storage,
                     URLMode urlMode,
                     Map<URLMode, String> urls,
                     Map<URLMode, StringProperties> connections,
                     SSLVerifyType sslVerifyType,
                     AppInfo environment) {
        this.urlMode = urlMode;
        this.urlsByMode = urls;
        this.connectionsByMode = connections;
        this.storage = storage;
        this.environment = environment;
    }

    public static UrlConfig create(Storage storage,
                                   URLMode urlMode,
                                   Map<URLMode, String> urls,
                                   Map<URLMode, StringProperties> connections,
                                   SSLVerifyType sslVerifyType,
                                   AppInfo environment) {
        return new UrlConfig(storage, urlMode, urls, connections, sslVerifyType, environment);
    }

    public String getAlertApiCode() {
        return getConfigValue("alertApicode");
    }

    public String getAlertAuthToken() {
        // The configured value is passed through StringCodec.xorMask before it is returned;
        // getCloudAuthToken and getVirtualPortfolioAuthToken do the same.
        return StringCodec.xorMask(getConfigValue("alertAuth"));
    }

    public String getCloudAuthToken() {
        return StringCodec.xorMask(getConfigValue("cloudAuth"));
    }

    /**
     * @return cloud url
     */
    public String getCloudUrl() {
        return getConfigValue("cloudURL");
    }

    public String getDataUrl() {
        return getConfigValue("dataURL");
    }

    public String getDebugFirstBrokerId() {
        // Outside a debuggable environment, the config is not consulted and an empty string is
        // returned.
        return environment.isDebuggable() ? getConfigValue("debugFirstBrokerId") : "";
    }

    public String getDebugFirstBrokerWebLoginUrl() {
        return environment.isDebuggable() ? getConfigValue("debugFirstBrokerWebLoginUrl") : "";
    }

    public String getAlertUrl() {
        String alertFcm = getConfigValue("alertURLFCM");
        // Uses alertURLFCM when it is non-null and non-empty, otherwise alertURL.
        return !(alertFcm == null || alertFcm.isEmpty()) ? alertFcm : getConfigValue("alertURL");
    }

    public String getBaseUrl() {
        // Null when the map has no URL for the current mode.
        return urlsByMode.get(urlMode);
    }

    public StringProperties getConnectionUrls() {
        StringProperties sp1 = storage.get(StringProperties.class, "SP_CONNECTION_URLS");
        // A missing stored set yields a new empty StringProperties that is not saved, so each call
        // reads storage again.
        return sp1 == null ? StringProperties.create() : sp1;
    }

    // release: stored urls first, then the mode's defaults; other modes: the reverse
    public String getConfigValue(String key) {
        String val = "";
        // In RELEASE, a value saved in storage overrides the mode's default. In other modes the
        // default wins, and storage is consulted only when StringUtils.isEmptyOrNullLiteral is
        // true for the default.
        if (urlMode == URLMode.RELEASE) {
            val = getConnectionUrls().getValue(key);
            if (StringUtils.isEmptyOrNullLiteral(val)) {
                // If the map has no entry for the mode, the result is an empty string rather than
                // a call on null.
                val = (connectionsByMode.get(urlMode) != null) ? connectionsByMode.get(urlMode).getValue(key) : "";
            }
        } else {
            val = (connectionsByMode.get(urlMode) == null) ? "" : connectionsByMode.get(urlMode).getValue(key);
            if (StringUtils.isEmptyOrNullLiteral(val)) {
                val = getConnectionUrls().getValue(key);
            }
        }
        return val;
    }

    public String getVertxUrl() {
        // Falls back to the data URL when vertxURL is null, empty, or the text "null" in any
        // letter case. Each check repeats the getConfigValue lookup.
        return getConfigValue("vertxURL") != null && !getConfigValue("vertxURL").isEmpty() && !getConfigValue("vertxURL").equalsIgnoreCase("null") ? getConfigValue("vertxURL") : getDataUrl();
    }

    public String getVirtualPortfolioAuthToken() {
        return StringCodec.xorMask(getConfigValue("virtualPortfolioAuth"));
    }

    public String getVirtualPortfolioUrl() {
        return getConfigValue("virtualPortfolioURL");
    }
}
