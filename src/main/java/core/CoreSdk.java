/*
 * Keeps static SDK state: initWithOptions validates the module's URL mode and base URL, stores the
 * module, an optional request module and the application context, then builds the AppComponent.
 * Every service getter goes through getComponent, which throws IllegalStateException until then,
 * so init must run before any of them.
 */
package core;

import android.content.Context;

import app.alarm.view.AppComponent;
import app.settings.AppCache;
import app.settings.AppInfo;
import app.settings.PortalPropertyStore;
import app.settings.SymbolStore;
import app.settings.TradeSession;
import app.settings.UrlConfig;
import app.settings.UrlModeConfig;

import com.mirovel.android.core.configuration.model.OwnerEntry;
import com.mirovel.android.core.configuration.model.URLMode;
import com.mirovel.android.core.utilities.request.RequestModule;
import com.mirovel.android.core.utilities.request.RequestStatusListener;
import com.mirovel.android.core.utilities.storage.ObjectStore;
import com.mirovel.android.core.utilities.storage.Storage;

public class CoreSdk {

    /**
     * The module context's application context, kept so this static field holds the
     * application-wide context; null until init.
     */
    private static Context appContext;
    private static CoreSdkModule module;
    private static AppComponent component;
    private static RequestModule requestManager;
    private static RequestStatusListener requestConfig;

    /**
     * Rejects a debuggable build when the mode does not allow debug, and rejects a null base URL.
     * It runs before any field is assigned, so a failure here leaves the SDK uninitialized and
     * init may be retried.
     */
    private static void validateUrl(URLMode mode, boolean debuggable, String marketServiceUrl) {

        if (!mode.isDebugAllowed() && debuggable) {
            throw new IllegalStateException("URLMode " + mode.name() + " is not allowed debuggable");
        }

        if (marketServiceUrl == null) {
            throw new IllegalStateException("Settings url is not provided for current url mode: " + mode);
        }
    }

    public static void init(CoreSdkModule coreSdkModule) {
        initWithOptions(coreSdkModule, null, null);
    }

    /**
     * Precondition: coreSdkModule must have been built with non-null context and settings, since
     * urlMode, debuggable and marketService are only set by its initServices. requestManager and
     * requestConfig may be null; a null requestManager is created lazily in getRequestManager.
     */
    public static void initWithOptions(CoreSdkModule coreSdkModule, RequestModule requestManager, RequestStatusListener requestConfig) {

        validateUrl(coreSdkModule.urlMode, coreSdkModule.debuggable, coreSdkModule.marketService.getBaseUrl());

        // module doubles as the initialized flag, so any second call throws here after validation
        // has passed.
        if (module == null) {
            module = coreSdkModule;
            CoreSdk.requestManager = requestManager;
        } else {
            throw new IllegalStateException("MirovelCore already initialized");
        }

        CoreSdk.appContext = coreSdkModule.getContext()
                .getApplicationContext();

        CoreSdk.component = AppComponent.create();
        CoreSdk.requestConfig = requestConfig;
    }

    /**
     * Both must be set; module alone is not enough, because component is assigned last in
     * initWithOptions.
     */
    public static boolean isInitialized() {
        return module != null && component != null;
    }

    public static Context getContext() {
        return appContext;
    }

    public static Storage getFileStorage() {
        return getComponent().getStorage();
    }

    public static ObjectStore getKeyValueStore() {
        return getComponent().getStorageHelper();
    }

    /**
     * Lazily builds a RequestModule from requestConfig on the first call when none was passed in;
     * before initWithOptions, or after init(), that config is null.
     */
    public static RequestModule getRequestManager() {
        if (requestManager == null) {
            requestManager = new RequestModule(requestConfig);
        }
        return requestManager;
    }

    public static UrlModeConfig getSettings() {
        return getComponent().getRepository();
    }

    public static UrlConfig getMarketService() {
        return getComponent().getClientConfig();
    }

    public static PortalPropertyStore getQuoteService() {
        return getComponent().getPreferences();
    }

    public static SymbolStore getWatchlistService() {
        return getComponent().getRequestDispatcher();
    }

    public static TradeSession getPortfolioService() {
        return getComponent().getResourceProvider();
    }

    public static AppCache getAlertService() {
        return getComponent().getAppState();
    }

    public static AppInfo getSessionManager() {
        return getComponent().getSettings();
    }

    public static URLMode getUrlMode() {
        return getComponent().getUrlMode();
    }

    /**
     * @return the app info the billing helper is set up with (debug logging, app label)
     */
    public static AppInfo getBillingConfig() {
        return getSessionManager();
    }

    /**
     * @return the user's "Sayfam" symbol list
     */
    public static OwnerEntry getMyPage() {
        // Reads through getAlertService, so it throws the same IllegalStateException before init.
        return getAlertService().getMyPages();
    }

    public static AppComponent getComponent() {
        if (component == null) {
            throw new IllegalStateException("MirovelCore is not initialized. Use, 'MirovelCore.init(mirovelCoreModule)'");
        }
        return component;
    }

    public static CoreSdkModule getModule() {
        if (module == null) {
            throw new IllegalStateException("MirovelCore is not initialized. Use, 'MirovelCore.init(mirovelCoreModule)'");
        }
        return module;
    }

}
