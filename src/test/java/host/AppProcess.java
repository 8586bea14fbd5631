package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import com.android.vending.billing.StandInBillingService;
import com.mirovel.android.bigpara.core.CoreHolder;
import com.mirovel.android.bigpara.model.fcm.FCMMessagingService;
import com.mirovel.android.core.modulesportal.checkstatus.service.CheckStatusService;
import com.mirovel.android.core.utilities.storage.StorageManager;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import app.settings.UrlModeConfig;
import core.CoreSdk;
import stubserver.StubServer;

/**
 * The app's process under Robolectric. Robolectric creates the Application before a test can write any
 * preference, so a test points the app at the stand-in server the way a developer does on a device:
 * URLModeSelectionActivity saves the URL-mode preferences and restarts the process (restartApp), and
 * BigParaApplication.onCreate of the new process reads them. Here the restart drops what a process holds
 * (the SDK singletons that onCreate sets up once, the Application's activity callbacks) and runs the same
 * Application's onCreate again.
 */
public final class AppProcess {

    private static boolean checkStatusBound;
    /** The screens and the service this process has started, to end with the process. */
    private static final List<ActivityController<? extends Activity>> screens = new ArrayList<>();
    private static final List<ServiceController<? extends Service>> services = new ArrayList<>();

    private AppProcess() {
    }

    /** Saves the URL-mode preferences that point the app at the server and starts the process anew. */
    public static Application restartPointedAt(StubServer server) throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        // as URLModeSelectionActivity.saveSettings (a debuggable build: android:debuggable in the manifest)
        if ((application.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) == 0) {
            throw new IllegalStateException("the URL-mode preferences are read only by a debuggable build");
        }
        application.getSharedPreferences(application.getPackageName() + "URLModeSelectionPreferences", Context.MODE_PRIVATE)
                .edit()
                .putString(UrlModeConfig.urlModeSelectionPreferencesKey, server.getUrlModePreferences())
                .commit();
        restart(application);
        return application;
    }

    /**
     * A new process: the old one's screens and service end, no SDK singletons, no activity callbacks, then
     * BigParaApplication.onCreate.
     */
    public static void restart(Application application) throws Exception {
        clearProcessState(application);
        bindPlayStore(application);
        application.onCreate();
    }

    /** The device's Play Store: its billing service (the stand-in) answers the billing intent, as an installed one does. */
    private static void bindPlayStore(Application application) {
        shadowOf(application).setComponentNameAndServiceForBindServiceForIntent(StandInBillingService.bindIntent(),
                StandInBillingService.COMPONENT, StandInBillingService.createBinder(application));
    }

    /** Starts the launcher activity, as the launcher does (the intent of getLaunchIntentForPackage). */
    public static Activity launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        screens.add(controller);
        return controller.get();
    }

    /**
     * Starts a screen the app asked for (the intent it passed to startActivity), with the app's own bound
     * service ready for it.
     */
    public static Activity startScreen(Intent intent) throws ClassNotFoundException {
        bindScreenServices();
        return launch(intent);
    }

    /** The app's own service that its screens bind, bound once per process, and the install's Firebase token. */
    public static void bindScreenServices() {
        Application application = RuntimeEnvironment.getApplication();
        if (!checkStatusBound) {
            bindLocalService(application, CheckStatusService.class);
            checkStatusBound = true;
            deliverFirebaseToken(application);
        }
    }

    /**
     * Play services hand a new install its Firebase token through the app's FirebaseMessagingService (onNewToken),
     * which stores it and registers it with the alert server. The host has none and hands one over once, when the
     * first screen after the launcher opens: the launcher's start-up has loaded the settings that name the alert
     * server by then (before them the app would send the token to the code's fallback host).
     */
    private static void deliverFirebaseToken(Application application) {
        SharedPreferences firebase = application.getSharedPreferences("host.firebase", Context.MODE_PRIVATE);
        if (!firebase.contains("token")) {
            firebase.edit().putString("token", "host-" + UUID.randomUUID()).commit();
            Robolectric.buildService(FCMMessagingService.class).create().get().onNewToken(firebase.getString("token", ""));
        }
    }

    /** Ends the dialogs, the screens and the service started through this class, as the end of the process does. */
    public static void closeScreens() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
        for (ActivityController<? extends Activity> controller : screens) {
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        screens.clear();
        for (ServiceController<? extends Service> service : services) {
            service.destroy();
        }
        services.clear();
        checkStatusBound = false;
    }

    /**
     * Robolectric does not create a service on bindService (it connects with a null binder): the service the
     * app's screens bind to in its own process is created and bound here, as the system does on a bind.
     */
    public static void bindLocalService(Application application, Class<? extends Service> serviceClass) {
        Intent intent = new Intent(application, serviceClass);
        ServiceController<? extends Service> controller = Robolectric.buildService(serviceClass, intent).create();
        services.add(controller);
        Service service = controller.get();
        shadowOf(application).setComponentNameAndServiceForBindService(
                new ComponentName(application, serviceClass), service.onBind(intent));
    }

    /** Ends the process's screens and service and drops what BigParaApplication.onCreate sets up once per process. */
    public static void clearProcessState(Application application) throws Exception {
        closeScreens();
        // what the old process started and nobody opened goes with it
        shadowOf(application).clearNextStartedActivities();
        dropSingletons();
        checkStatusBound = false;
        Field callbacks = Application.class.getDeclaredField("mActivityLifecycleCallbacks");
        callbacks.setAccessible(true);
        ((List<?>) callbacks.get(application)).clear();
    }

    /** The SDK singletons that BigParaApplication.onCreate sets up once per process. */
    public static void dropSingletons() throws Exception {
        // what the old process stored lands first (StorageManager writes it 100 ms later, on its own thread)
        WeakReference<?> storage = (WeakReference<?>) getStatic(StorageManager.class, "instance");
        if (storage != null && storage.get() != null) {
            ExecutorService writes = (ExecutorService) getField(storage.get(), "executor");
            writes.shutdown();
            writes.awaitTermination(10, TimeUnit.SECONDS);
        }
        for (String name : new String[] {"module", "component", "requestManager", "requestConfig", "appContext"}) {
            setStatic(CoreSdk.class, name, null);
        }
        setStatic(StorageManager.class, "instance", null);
        setStatic(CoreHolder.class, "instance", null);
    }

    private static Object getStatic(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(null);
    }

    private static Object getField(Object object, String name) throws Exception {
        Field field = object.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(object);
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
