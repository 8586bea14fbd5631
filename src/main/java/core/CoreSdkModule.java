/*
 * Builds and holds one shared set of app services from a Context and a UrlModeConfig: initServices
 * loads the saved URL mode, detects a debuggable build and creates file and in-memory stores. It
 * then constructs each service from those stores and from services made earlier. Getters return
 * these fields, while getLogger and getMainHandler create a new object per call. If either
 * constructor argument is null, initServices is skipped and every field except context and
 * settings stays null or false.
 */
package core;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Handler;
import android.os.Looper;

import app.settings.AdPreferences;
import app.settings.AppCache;
import app.settings.AppInfo;
import app.settings.LastModifiedStore;
import app.settings.PortalPropertyStore;
import app.settings.SymbolStore;
import app.settings.TradeDefinitions;
import app.settings.TradeSession;
import app.settings.UrlConfig;
import app.settings.UrlModeConfig;

import com.mirovel.android.core.base.AppLogger;
import com.mirovel.android.core.configuration.model.URLMode;
import com.mirovel.android.core.utilities.request.OkHttpClientFactory;
import com.mirovel.android.core.utilities.request.RequestExecutor;
import com.mirovel.android.core.utilities.request.RequestManager;
import com.mirovel.android.core.utilities.storage.MemoryObjectStore;
import com.mirovel.android.core.utilities.storage.ObjectStore;
import com.mirovel.android.core.utilities.storage.Storage;
import com.mirovel.android.core.utilities.storage.StorageManager;

public class CoreSdkModule {

    protected UrlModeConfig settings;
    protected ObjectStore keyValueStore;
    protected AppInfo sessionManager;
    protected URLMode urlMode;
    protected UrlConfig marketService;
    protected PortalPropertyStore quoteService;
    protected Storage fileStorage;
    protected SymbolStore watchlistService;
    protected boolean ready;
    protected Context context;
    protected TradeDefinitions tradeService;
    protected TradeSession portfolioService;
    protected AppCache alertService;
    protected boolean debuggable;
    protected OkHttpClientFactory requestFactory;
    protected LastModifiedStore streamService;
    protected AdPreferences analytics;

    /**
     * Calls initServices from the constructor, so a subclass override runs before the subclass's
     * own field initializers have run.
     */
    protected CoreSdkModule(Context context,
                            UrlModeConfig settings) {
        this.context = context;
        this.settings = settings;

        if (context != null && settings != null) {
            initServices();
        }
    }

    /**
     * Order matters: each create call receives services made on earlier lines. For example,
     * sessionManager feeds marketService, alertService and streamService, and quoteService feeds
     * alertService and streamService; moving a line up would pass null.
     */
    protected void initServices() {
        // Loads the saved mode first, so getCurrentMode on the next line is read after it.
        settings.loadSavedMode(context);
        this.urlMode = settings.getCurrentMode();
        // Bitwise test of FLAG_DEBUGGABLE in the application flags: a debug build has that bit
        // set, so the AND is nonzero and debuggable is true.
        debuggable = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        ready = false;
        // The file storage, keyed by the package name, and the in-memory store are created before
        // everything else, since most services below take them.
        fileStorage = StorageManager.getInstance(context, context.getPackageName());
        keyValueStore = MemoryObjectStore.create();
        this.sessionManager = AppInfo.create(context,
                fileStorage, settings.getApiCode(),
                settings.getPlatform(), settings.isFullscreen(),
                settings.getSelectedMode(), settings.getExtra(), settings.getAppTitle(), settings.getBrandName());
        this.marketService = UrlConfig.create(fileStorage,
                urlMode, settings.getSettingsUrls(),
                settings.getClientProperties(), settings.getSslVerifyType(), sessionManager);
        this.quoteService = PortalPropertyStore.create(fileStorage, keyValueStore, settings.getVersionPatch(), settings.getVersionMinor());
        this.tradeService = TradeDefinitions.create(fileStorage, keyValueStore, settings.isEnabled());
        this.alertService = AppCache.create(sessionManager, context, fileStorage, quoteService, keyValueStore);
        this.portfolioService = TradeSession.create(tradeService, fileStorage, keyValueStore, settings.getVersionMajor());
        this.watchlistService = SymbolStore.create(fileStorage, keyValueStore);
        this.streamService = LastModifiedStore.create(sessionManager, quoteService, watchlistService, fileStorage, keyValueStore);
        this.analytics = AdPreferences.create(fileStorage);
        requestFactory = new OkHttpClientFactory();
        // Counts one run per module whose services were initialized, after sessionManager exists.
        this.sessionManager.incrementRunCount();
        // Logging is enabled only for debuggable builds, tagged with the app label.
        AppLogger.setEnabled(debuggable, sessionManager.getAppLabel());
    }

    public static CoreSdkModule create(Context context,
                                       UrlModeConfig settings) {
        return new CoreSdkModule(context, settings);
    }

    public Context getContext() {
        return context;
    }

    /**
     * Returns a new RequestManager named by a fixed string on every call; nothing is cached.
     */
    public RequestExecutor getLogger() {
        return RequestManager.create("MirovelCore");
    }

    /**
     * Each call makes a new Handler bound to the main looper.
     */
    public Handler getMainHandler() {
        return new Handler(Looper.getMainLooper());
    }

    public ObjectStore getKeyValueStore() {
        return keyValueStore;
    }

    public Storage getFileStorage() {
        return fileStorage;
    }

    public URLMode getUrlMode() {
        return urlMode;
    }

    public UrlModeConfig getSettings() {
        return settings;
    }

    public UrlConfig getMarketService() {
        return marketService;
    }

    public PortalPropertyStore getQuoteService() {
        return quoteService;
    }

    public SymbolStore getWatchlistService() {
        return watchlistService;
    }

    public boolean isReady() {
        return ready;
    }

    public boolean isDebuggable() {
        return debuggable;
    }

    public AppCache getAlertService() {
        return alertService;
    }

    public AppInfo getSessionManager() {
        return sessionManager;
    }

    public TradeSession getPortfolioService() {
        return portfolioService;
    }

    public TradeDefinitions getTradeService() {
        return tradeService;
    }

    public OkHttpClientFactory getRequestFactory() {
        return requestFactory;
    }

    public LastModifiedStore getStreamService() {
        return streamService;
    }

    public AdPreferences getAnalytics() {
        return analytics;
    }
}
