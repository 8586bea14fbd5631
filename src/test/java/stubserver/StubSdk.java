package stubserver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Looper;

import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import com.facebook.FacebookSdk;
import com.mirovel.android.bigpara.base.BigParaApplication;
import com.mirovel.android.bigpara.core.CoreHolder;
import com.mirovel.android.bigpara.license.LicenseStatus;
import com.mirovel.android.bigpara.login.LoginCallback;
import com.mirovel.android.bigpara.login.LoginHelper;
import com.mirovel.android.bigpara.model.hurpass.model.LoginCredentials;
import com.mirovel.android.bigpara.utils.BigparaFontHelper;
import com.mirovel.android.bigpara.view.main.ralrira.RalriRaActivity;
import com.mirovel.android.bigpara.view.main.ralrira.RalriRaFragment;
import com.mirovel.android.core.modulesportal.checkstatus.service.CheckStatusService;
import com.mirovel.android.core.view.customfont.CustomFontHelper;
import com.mirovel.android.core.configuration.model.AppUpdateNotice;
import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.utilities.request.RequestResult;
import com.mirovel.android.core.utilities.request.response.RequestResponse;
import com.mirovel.android.core.utilities.storage.StorageManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Stream;

import app.request.settings.ConfigurationSink;
import app.request.settings.ConfigurationUpdateTask;
import app.request.settings.SymbolListCallback;
import app.request.settings.SymbolListRequest;
import app.settings.UrlModeConfig;
import core.CoreSdk;
import core.CoreSdkModule;

/**
 * Starts the stand-in server on a copy of its data and the SDK the way BigParaApplication does, pointed at the
 * server only through the URL-mode preferences that UrlModeConfig.loadSavedMode reads in a debuggable build.
 */
public class StubSdk {

    private final Context context;
    private final Path dataDir;
    private final StubServer server;

    public StubSdk() throws IOException {
        context = RuntimeEnvironment.getApplication();
        dataDir = Files.createTempDirectory("stubdata");
        try (Stream<Path> files = Files.list(StubServer.findDataDir())) {
            for (Path file : (Iterable<Path>) files::iterator) {
                Files.copy(file, dataDir.resolve(file.getFileName()));
            }
        }
        server = new StubServer(dataDir);
    }

    /**
     * What the app has when its screens open: CoreHolder, fonts and the Facebook SDK as BigParaApplication.onCreate
     * makes them, the settings and the symbol list as AppInitializer loads them, and the CheckStatusService binder
     * that every BaseActivity binds (Robolectric binds a service only to a binder a test hands it).
     */
    public ServiceController<CheckStatusService> startScreens() throws Exception {
        start();
        Field holder = CoreHolder.class.getDeclaredField("instance");
        holder.setAccessible(true);
        holder.set(null, null);
        CoreHolder.init();
        CustomFontHelper.setFontHelper(BigparaFontHelper.create());
        FacebookSdk.setApplicationId("0000000000");
        FacebookSdk.sdkInitialize(context);
        loadSettings();
        loadSymbolList();
        Application app = RuntimeEnvironment.getApplication();
        Intent bind = new Intent(app, CheckStatusService.class);
        ServiceController<CheckStatusService> statusService = Robolectric.buildService(CheckStatusService.class, bind).create();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, CheckStatusService.class),
                statusService.get().onBind(bind));
        return statusService;
    }

    /** Runs the app's symbol list request (getAllSymbolNames.jsp, as AppInitializer does) and fails on an error. */
    public void loadSymbolList() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<RequestResponse> error = new AtomicReference<>();
        SymbolListRequest request = SymbolListRequest.create();
        request.setCallback(new SymbolListCallback() {
            @Override
            public void onComplete() {
                done.countDown();
            }

            @Override
            public void onError(RequestResponse response) {
                error.set(response);
                done.countDown();
            }
        });
        CoreSdk.getModule().getLogger().executeSingleRequest(request);
        if (!await(done, 20) || error.get() != null) {
            throw new AssertionError("symbol list request failed");
        }
    }

    public StubSdk start() throws Exception {
        resetSingletons();
        server.start(0);
        context.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        context.getSharedPreferences(context.getPackageName() + "URLModeSelectionPreferences", 0)
                .edit()
                .putString(UrlModeConfig.urlModeSelectionPreferencesKey, server.getUrlModePreferences())
                .commit();
        CoreSdk.init(CoreSdkModule.create(context, buildAdjustConfig()));
        return this;
    }

    public void stop() throws Exception {
        server.stop();
        resetSingletons();
    }

    public StubServer getServer() {
        return server;
    }

    /** A file of the server's data, which a test may take away to make the endpoints that read it fail. */
    public Path getDataFile(String name) {
        return dataDir.resolve(name);
    }

    /** The server's account holds the licence of a permission of permissions.json from the next answer on. */
    public void permit(String permission) throws IOException, JSONException {
        Path permissions = getDataFile("permissions.json");
        JSONObject all = new JSONObject(new String(Files.readAllBytes(permissions), StandardCharsets.UTF_8));
        all.getJSONObject(permission).put("permitted", "true").put("warning", "");
        Files.write(permissions, all.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** Runs the app's settings request (as AppInitializer does) and returns the update notice it applied. */
    public AppUpdateNotice loadSettings() throws InterruptedException {
        return loadSettings(ConfigurationUpdateTask.createDefault());
    }

    /** Runs the given settings request, e.g. the app's own Config (which SplashScreenActivity runs) and returns its notice. */
    public AppUpdateNotice loadSettings(ConfigurationUpdateTask task) throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<AppUpdateNotice> applied = new AtomicReference<>();
        AtomicReference<RequestResponse> error = new AtomicReference<>();
        task.setHandler(new ConfigurationSink() {
            @Override
            public void applyConfiguration(AppUpdateNotice appUpdateNotice) {
                applied.set(appUpdateNotice);
                done.countDown();
            }

            @Override
            public void onFailure() {
            }

            @Override
            public void onError(RequestResponse response) {
                error.set(response);
                done.countDown();
            }
        });
        CoreSdk.getModule().getLogger().executeSingleRequest(task);

        if (!await(done, 20)) {
            throw new AssertionError("settings request did not finish");
        }
        if (error.get() != null) {
            throw new AssertionError("settings request failed: " + error.get());
        }
        return applied.get();
    }

    /** Logs the stored user in through LoginHelper, as LoginFragment does, and fails on any error. */
    public static LoginHelper login(String email, String password) throws InterruptedException {
        CountDownLatch loggedIn = new CountDownLatch(1);
        AtomicReference<String> failure = new AtomicReference<>();
        LoginHelper loginHelper = LoginHelper.create(new LoginCallback() {
            @Override
            public void onRequestError(RequestResult requestResult) {
                failure.set(String.valueOf(requestResult));
                loggedIn.countDown();
            }

            @Override
            public void onErrorMessage(String message) {
                failure.set(message);
                loggedIn.countDown();
            }

            @Override
            public void onCancel() {
                // LoginRequest reports its start as onCancel
            }

            @Override
            public void onSuccess(LicenseStatus licenseStatus) {
                loggedIn.countDown();
            }
        });
        loginHelper.login(LoginCredentials.of(email, password), false);
        if (!await(loggedIn, 20) || failure.get() != null) {
            throw new AssertionError("login failed: " + failure.get());
        }
        return loginHelper;
    }

    /** The symbol detail's intent as SummaryFragment makes it: the symbol as a parcel. */
    public static Intent symbolDetail(String code) {
        Symbol symbol = CoreSdk.getWatchlistService().getSymbol(code);
        Intent intent = new Intent(CoreSdk.getModule().getContext(), RalriRaActivity.class);
        intent.putExtra(RalriRaFragment.SYMBOL_ARG_KEY, Parcels.wrap(Symbol.class, symbol));
        return intent;
    }

    /** Waits for a callback that may arrive on a request thread or be posted to the main looper. */
    public static boolean await(CountDownLatch latch, long seconds) throws InterruptedException {
        long end = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(seconds);
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (latch.await(50, TimeUnit.MILLISECONDS)) {
                shadowOf(Looper.getMainLooper()).idle();
                return true;
            }
        }
        return false;
    }

    // the app's own configuration (BigParaApplication.buildAdjustConfig needs no context of the application)
    private static UrlModeConfig buildAdjustConfig() throws Exception {
        Method build = BigParaApplication.class.getDeclaredMethod("buildAdjustConfig");
        build.setAccessible(true);
        return (UrlModeConfig) build.invoke(new BigParaApplication());
    }

    // CoreSdk, StorageManager and CoreHolder are process-wide, as in the app; each test starts them anew as a launch does
    private static void resetSingletons() throws Exception {
        for (String name : new String[] {"module", "component", "requestManager", "requestConfig", "appContext"}) {
            Field field = CoreSdk.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
        Field instance = StorageManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        Field holder = CoreHolder.class.getDeclaredField("instance");
        holder.setAccessible(true);
        holder.set(null, null);
    }
}
