/*
 * Holds one set of app-wide collaborators and exposes each through a getter: app info, portal
 * properties, trade session, URL configuration and mode, cache, storage and symbol store. create()
 * gets an instance from AppComponentFactory, seeded with the core module from CoreSdk. The
 * constructor copies its arguments into fields that nothing in this class reassigns, so every
 * getter returns exactly the reference that was passed in, null included.
 */
package app.alarm.view;

import core.CoreSdk;

import app.settings.AppCache;
import app.settings.AppInfo;
import app.settings.PortalPropertyStore;
import app.settings.SymbolStore;
import app.settings.TradeDefinitions;
import app.settings.TradeSession;
import app.settings.UrlConfig;
import app.settings.UrlModeConfig;

import com.mirovel.android.core.configuration.model.URLMode;
import com.mirovel.android.core.utilities.storage.ObjectStore;
import com.mirovel.android.core.utilities.storage.Storage;

public class AppComponent
{
    private PortalPropertyStore preferences;
    private AppInfo settings;
    private TradeSession resourceProvider;
    private UrlConfig clientConfig;
    private AppCache appState;
    private Storage storage;
    private ObjectStore storageHelper;
    private SymbolStore requestDispatcher;
    private URLMode urlMode;
    private UrlModeConfig repository;

    /**
     * Protected, so code outside this package and its subclasses gets an instance through create()
     * instead of calling this directly.
     */
    protected AppComponent(PortalPropertyStore preferences, AppInfo settings, TradeDefinitions tradeDefinitions, TradeSession resourceProvider, UrlConfig clientConfig, AppCache appState, Storage storage, ObjectStore storageHelper, SymbolStore requestDispatcher,
            URLMode urlMode, UrlModeConfig repository, boolean isUrlModeA, boolean isUrlModeDev) {
        this.preferences = preferences;
        this.settings = settings;
        this.resourceProvider = resourceProvider;
        this.clientConfig = clientConfig;
        this.appState = appState;
        this.storage = storage;
        this.storageHelper = storageHelper;
        this.requestDispatcher = requestDispatcher;
        this.urlMode = urlMode;
        this.repository = repository;
    }
    /**
     * Chains builder, module injection, build and get. The result is whatever the factory's get()
     * returns, so whether two calls share one instance is decided there, not here.
     */
    public static AppComponent create() {
        return AppComponentFactory.builder().appComponent(CoreSdk.getModule()).build().get();
    }

    public AppInfo getSettings()
    {
        return settings;
    }

    public UrlModeConfig getRepository()
    {
        return repository;
    }

    public PortalPropertyStore getPreferences()
    {
        return preferences;
    }

    public ObjectStore getStorageHelper()
    {
        return storageHelper;
    }

    public Storage getStorage()
    {
        return storage;
    }

    public SymbolStore getRequestDispatcher()
    {
        return requestDispatcher;
    }

    public TradeSession getResourceProvider()
    {
        return resourceProvider;
    }

    public URLMode getUrlMode()
    {
        return urlMode;
    }

    public UrlConfig getClientConfig()
    {
        return clientConfig;
    }

    public AppCache getAppState() {
        return appState;
    }
}
