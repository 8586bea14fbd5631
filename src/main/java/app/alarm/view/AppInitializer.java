/*
 * Runs the startup sequence behind the alarm view and reports each stage to the presenter.
 * startServices logs out the trade session and runs the configuration update. Its sink either
 * presents an update notice or moves on to the status check, whose timestamp callback triggers
 * setupAndLoad. That method seeds loadedMap with one flag per load (symbol list, notification
 * token, my-page defaults, labels) and starts the loads. Each completion callback sets its flag
 * and calls checkAllLoaded, which runs completeStartup once every flag is TRUE, and
 * completeStartup then picks the final presenter call from the server info.
 */
package app.alarm.view;

import com.mirovel.android.core.base.AppLogger;
import com.mirovel.android.core.base.AsyncBase;
import com.mirovel.android.core.configuration.model.AppMessage;
import com.mirovel.android.core.configuration.model.AppUpdateNotice;
import com.mirovel.android.core.configuration.model.OwnerEntry;
import com.mirovel.android.core.configuration.model.OwnerList;
import com.mirovel.android.core.utilities.model.NameValue;
import com.mirovel.android.core.utilities.request.RequestExecutor;
import com.mirovel.android.core.utilities.request.RequestResult;
import com.mirovel.android.core.utilities.request.response.RequestResponse;
import com.mirovel.android.core.utilities.screen.DeviceType;

import app.labels.LabelRequestController;
import app.labels.LabelRequestControllerCallback;
import app.request.settings.ConfigurationSink;
import app.request.settings.ConfigurationUpdateTask;
import app.request.settings.SymbolListCallback;
import app.request.settings.SymbolListRequest;
import app.settings.AppCache;
import app.settings.AppInfo;
import app.settings.PortalPropertyStore;
import app.settings.TradeSession;
import d.a.a.a.x.f.status.CheckStatusListener;
import d.a.a.a.x.f.status.CheckStatusRequest;
import core.CoreSdk;

import java.util.HashMap;
import java.util.Map;

public class AppInitializer extends AsyncBase {

    /**
     * Receives the outcome of the configuration update started by startServices. Failure and error
     * go to the presenter (onResume, onUpdate) through runOnExecutor and do not advance startup.
     */
    private class SimpleConfigurationSink extends ConfigurationSink {
        @Override
        public void onFailure() {
            runOnExecutor(() -> {
                showSplash();
            });
        }

        private void showSplash() {
            presenter.onResume();
        }

        @Override
        public void onError(RequestResponse response) {
            runOnExecutor(() -> {
                showSplashResponse(response);
            });
        }

        private void showSplashResponse(RequestResponse response) {
            presenter.onUpdate(response);
        }

        @Override
        public void applyConfiguration(AppUpdateNotice notice) {
            // A null notice, or one that shouldShow rejects for this version code and cached
            // force-update state, skips to the status check. A shown notice ends the sequence
            // here, because that branch never calls onConfigError.
            if (notice == null || !notice.shouldShow(settings.getVersionCode(), appSettings.getForceUpdateCache())) {
                onConfigError();
                return;
            }
            // The notice's state is cached before presenting, in the same cache that shouldShow
            // reads on a later check.
            appSettings.saveForceUpdateCache(notice.createState());
            presentConfigAsync(notice);
        }
    }

    /**
     * Listens to the status check request. onStart maps to presenter.onResume and onError to
     * presenter.onRefresh, both through runOnExecutor.
     */
    private class TickStatusListener implements CheckStatusListener {
        @Override
        public void onStart() {
            runOnExecutor(() -> {
                accept();
            });
        }

        private void accept() {
            presenter.onResume();
        }

        @Override
        public void onError(RequestResponse response) {
            runOnExecutor(() -> {
                acceptError(response);
            });
        }

        private void acceptError(RequestResponse response) {
            presenter.onRefresh(response);
        }

        @Override
        public void onTimestamp(long timestamp) {
            // Unlike the other callbacks, this one is not wrapped in runOnExecutor, so the loads
            // in setupAndLoad start on whichever thread delivers the timestamp.
            finishInit();
        }
    }

    /**
     * Success and error both mark SYMBOL_LIST done, so a failed symbol list does not hold startup
     * back.
     */
    private class SymbolListRequestCallback implements SymbolListCallback {

        @Override
        public void onError(RequestResponse response) {
            loadedMap.put("SYMBOL_LIST", Boolean.TRUE);
            AppLogger.info("AppInitializeHelper", "symbolListRequestCallback onError");
            checkAllLoaded();
        }

        @Override
        public void onComplete() {
            loadedMap.put("SYMBOL_LIST", Boolean.TRUE);
            AppLogger.info("AppInitializeHelper", "symbolListRequestCallback onMultiChartComplete");
            checkAllLoaded();
            // Runs after checkAllLoaded, so if this was the last pending load, the refresh follows
            // completeStartup.
            labelHelper.refresh();
        }
    }

    private class NotificationHelperCallback implements TokenRenewalListener {
        @Override
        public void onComplete() {
            onNotificationReady();
        }
    }

    /**
     * Callbacks for the label load started by startDataLoader. Error and success both mark LABELS
     * done.
     */
    private class LabelHelperCallback implements LabelRequestControllerCallback {

        @Override
        public void onError(RequestResult result) {
            loadedMap.put("LABELS", Boolean.TRUE);
            AppLogger.info("AppInitializeHelper", "labelHelperCallback onLabelError");
            checkAllLoaded();
        }

        @Override
        public void onLoaded() {
            loadedMap.put("LABELS", Boolean.TRUE);
            AppLogger.info("AppInitializeHelper", "labelHelperCallback onLabelComplete");
            checkAllLoaded();
        }
    }


    private ConfigurationSink simpleConfigurationSink = new SimpleConfigurationSink();
    protected ConfigurationUpdateTask eventBus;
    private CheckStatusListener tickListener = new TickStatusListener();
    /**
     * Guards completeStartup so it acts at most once per instance, even when checkAllLoaded sees
     * every flag TRUE more than once.
     */
    protected boolean initialized = false;
    protected TokenRenewalHelper notifier;
    private TokenRenewalListener tokenRenewalListener = new NotificationHelperCallback();
    protected AlarmViewAdapter presenter;
    protected AppInfo settings;
    protected PortalPropertyStore configProvider;
    protected CheckStatusRequest mainScreen;
    private SymbolListCallback symbolListCallback = new SymbolListRequestCallback();
    LabelRequestControllerCallback labelRequestControllerCallback = new LabelHelperCallback();
    protected LoadFlags loadFlags;
    protected SymbolListRequest symbolListLoader;
    protected LabelRequestController dataLoader;
    protected NotificationHelper labelHelper;
    /**
     * Maps each load name to a done flag. Empty until setupAndLoad seeds it, and checkAllLoaded
     * treats an empty map as complete.
     */
    protected Map<String, Boolean> loadedMap;
    protected TradeSession appState;
    protected RequestExecutor requestQueue;
    protected AppCache appSettings;

    /**
     * Attaches every listener and callback to its request object here, so each is in place before
     * startServices or finishInit executes them. The status check always carries the parameter
     * message=1.
     */
    protected AppInitializer(AppInfo appInfo, PortalPropertyStore configProvider, AppCache appSettings, TradeSession tradeSession, RequestExecutor requestQueue, ConfigurationUpdateTask eventBus, CheckStatusRequest mainScreen, SymbolListRequest symbolListLoader, TokenRenewalHelper notifier, DeviceType deviceType, AlarmViewAdapter presenter, NotificationHelper labelHelper, LabelRequestController dataLoader) {
        this.settings = appInfo;
        appInfo.setReady(true);
        this.configProvider = configProvider;
        this.appSettings = appSettings;
        this.appState = tradeSession;
        this.requestQueue = requestQueue;
        this.eventBus = eventBus;
        this.eventBus.setHandler(simpleConfigurationSink);
        this.mainScreen = mainScreen;
        this.mainScreen.setListener(tickListener);
        this.mainScreen.addParam(NameValue.c("message", "1"));
        this.symbolListLoader = symbolListLoader;
        this.symbolListLoader.setCallback(symbolListCallback);
        this.notifier = notifier;
        this.notifier.setListener(tokenRenewalListener);
        if (deviceType == null) {
            // The default is not used any further
            deviceType = DeviceType.PHONE;
        }
        this.presenter = presenter;
        this.loadFlags = new LoadFlags();
        this.dataLoader = dataLoader;
        this.labelHelper = labelHelper;
        this.dataLoader.setCallback(labelRequestControllerCallback);
        this.loadedMap = new HashMap<>();
        // On a first run, with settings not yet initialized, setupAndLoad seeds SYMBOL_LIST=false,
        // NOTIFICATION=true, MY_PAGE_DEFAULTS=false and LABELS=false. On later runs the LoadFlags
        // defaults give true, true, false, true.
        if (!this.settings.isInitialized()) {
            loadFlags.setSymbolListPending(true);
            loadFlags.setNotificationPending(false);
            loadFlags.setMyPageDefaultsPending(true);
            loadFlags.setLabelsPending(true);
        }

    }

    /**
     * Renews the push token from the cached FCM value. Completion comes back through
     * NotificationHelperCallback.
     */
    private void applyUserSettings() {
        notifier.renewToken(appSettings.getFcmToken());
    }

    /**
     * Stops at the first FALSE entry. Every put stores Boolean.TRUE or a negated primitive, so no
     * value is null and the unboxing in the test cannot fail.
     */
    private void checkAllLoaded() {
        AppLogger.info("AppInitializeHelper", "RequestMap: " + loadedMap);
        AppLogger.stackTrace("AppInitializeHelper");
        for (Map.Entry<String, Boolean> request : loadedMap.entrySet()) {
            if (!request.getValue()) {
                return;
            }
        }
        completeStartup();
    }

    private void initPresenter() {
        runOnExecutor(() -> {
            startPresenter();
        });
    }

    /**
     * Builds through AppInitializerFactory with the core module from CoreSdk and the given
     * AppModule, then returns what get() yields.
     */
    public static AppInitializer create(AppModule module) {
        return AppInitializerFactory.builder()
                .appComponent(CoreSdk.getModule())
                .serviceModule(module)
                .build().get();
    }

    private void presentConfig(AppUpdateNotice updateNotice) {
        presenter.onConfiguration(updateNotice);
    }

    private void startPresenter() {
        presenter.onShow();
    }

    private void applyServerUrl(AppMessage info) {
        presenter.showError(info.getIntroWebUrl());
    }

    private void refreshPresenter() {
        presenter.onHide();
    }

    private void onNotificationReady() {
        loadedMap.put("NOTIFICATION", Boolean.TRUE);
        AppLogger.info("AppInitializeHelper", "NotificationHelperCallback onMultiChartComplete");
        checkAllLoaded();
    }


    private void applyConfigChannels(AppMessage message) {
        presenter.showAlarm(message.getMessage(), message.getLink(), message.getMessageButtonLabel(), message.getLinkButtonLabel(), message.isContinue());
    }

    private void applyDefaultConfig(AppMessage message) {
        presenter.showMessage(message.getMessage(), message.getMessageButtonLabel(), message.isContinue());
    }

    /**
     * A non-empty intro web URL goes to presenter.showError. A null or zero-length one leads to
     * presenter.onHide, and both calls are queued through runOnExecutor.
     */
    public void loadServerConfig() {
        AppMessage message = configProvider.getServerInfo();

        if (message.getIntroWebUrl() != null && message.getIntroWebUrl().length() > 0) {
            runOnExecutor(() -> {
                applyServerUrl(message);
            });
        } else {
            runOnExecutor(() -> {
                refreshPresenter();
            });
        }
    }

    protected void finishInit() {
        setupAndLoad();
    }

    /**
     * Server info is read again here rather than cached. A non-empty message leads to an alarm or
     * message dialog via handleConfigUrl. Otherwise isContinue chooses between the intro-URL step
     * in loadServerConfig and presenter.onShow.
     */
    protected void completeStartup() {
        if (initialized) {
            return;
        }
        initialized = true;
        settings.markInitialized();
        AppMessage message = configProvider.getServerInfo();
        if (message.getMessage() != null && message.getMessage().length() > 0) {
            handleConfigUrl();
        } else if (message.isContinue()) {
            loadServerConfig();
        } else {
            initPresenter();
        }
    }

    public LoadFlags getLoadFlags() {
        return loadFlags;
    }

    /**
     * Public entry point. It logs out the trade session, then queues the configuration update
     * whose sink drives the rest of startup.
     */
    public void startServices() {
        appState.logout();
        requestQueue.executeSingleRequest(eventBus);
    }

    protected void registerMainScreen() {
        requestQueue.executeSingleRequest(mainScreen);
    }

    protected void startDataLoader() {
        dataLoader.execute();
    }

    /**
     * The map is seeded before any load starts, so a load that reports back synchronously finds
     * the other keys already present. Every load is started whatever its flag says; the flags only
     * set the starting value of each entry. The closing checkAllLoaded covers the case where
     * everything was seeded TRUE.
     */
    protected void setupAndLoad() {
        loadedMap.put("SYMBOL_LIST", !getLoadFlags().getSymbolListPending());
        loadedMap.put("NOTIFICATION", !getLoadFlags().getNotificationPending());
        loadedMap.put("MY_PAGE_DEFAULTS", !getLoadFlags().getMyPageDefaultsPending());
        loadedMap.put("LABELS", !getLoadFlags().getLabelsPending());

        loadSymbolList();
        applyUserSettings();
        startDataLoader();
        // LoadFlags returns true here in every case, so applyMyPageDefaults runs on each pass. Its
        // own checkAllLoaded may already complete startup, and the initialized guard absorbs the
        // second check below.
        if (getLoadFlags().getMyPageDefaultsPending()) {
            applyMyPageDefaults();
        }
        checkAllLoaded();
    }

    protected void loadSymbolList() {
        requestQueue.executeSingleRequest(symbolListLoader);
    }


    public void onConfigError() {
        registerMainScreen();
    }

    /**
     * A non-empty link gives presenter.showAlarm with both button labels. Otherwise
     * presenter.showMessage is called with the message button only.
     */
    protected void handleConfigUrl() {
        AppMessage message = configProvider.getServerInfo();
        if (message.getLink() != null && message.getLink().length() > 0) {
            applyFullConfig();
        } else {
            applyPartialConfig();
        }
    }

    protected void applyFullConfig() {
        AppMessage message = configProvider.getServerInfo();
        runOnExecutor(() -> {
            applyConfigChannels(message);
        });
    }

    protected void applyPartialConfig() {
        AppMessage message = configProvider.getServerInfo();
        runOnExecutor(() -> {
            applyDefaultConfig(message);
        });
    }

    /**
     * Only an entry for the app title that OwnerEntry.isValid rejects and that holds zero pages
     * receives the portal's default pages, after which the list is persisted. MY_PAGE_DEFAULTS is
     * marked done in every case, even when nothing changes.
     */
    protected void applyMyPageDefaults() {
        OwnerList ownerList = appSettings.loadMyPageList();
        if (!OwnerEntry.isValid(ownerList.findById(settings.getAppTitle()))) {
            if (ownerList.findById(settings.getAppTitle()).getPageCount() == 0) {
                ownerList.findById(settings.getAppTitle()).setPages(configProvider.getMyPageDefaults());
                appSettings.persistMyPageList();
            }
        }
        loadedMap.put("MY_PAGE_DEFAULTS", Boolean.TRUE);
        checkAllLoaded();
    }

    protected void presentConfigAsync(AppUpdateNotice updateNotice) {
        runOnExecutor(() -> {
            presentConfig(updateNotice);
        });
    }

    public interface AppInitializerProvider {
        AppInitializer get();
    }

}
