package stubserver;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import host.AppProcess;
import host.AppRunner;
import host.Screens;

/**
 * A screen test against the stand-in server, started as the program starts: BigParaApplication pointed at the server
 * through the URL-mode preferences, the launcher SplashScreenActivity's start-up until it names its first screen,
 * the status service the screens bind; the screen in {@code controller} and those opened with {@link #start} are
 * closed after it.
 */
@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // drawn as a device draws, fonts read
public abstract class ScreenTest<A extends Activity> {

    protected StubSdk sdk;
    protected ActivityController<? extends A> controller;
    private final List<ActivityController<? extends Activity>> started = new ArrayList<>();
    private Application application;

    @Before
    public void startStandIns() throws Exception {
        sdk = new StubSdk();
        sdk.getServer().start(0);
        application = AppProcess.restartPointedAt(sdk.getServer());
        startUp();
    }

    /** Starts the app's process anew (the same stored preferences) and returns the first screen its start-up names. */
    protected Intent restartApp() throws Exception {
        closeScreens();
        AppProcess.restart(application);
        return startUp();
    }

    private void closeScreens() {
        for (ActivityController<? extends Activity> each : started) {
            each.pause().stop().destroy();
        }
        started.clear();
        if (controller != null) {
            controller.pause().stop().destroy();
            controller = null;
        }
    }

    private Intent startUp() throws Exception {
        Activity splash = AppProcess.launch(application.getPackageManager().getLaunchIntentForPackage(application.getPackageName()));
        Intent first = Screens.await(() -> Screens.nextStarted(splash) != null || Screens.shownDialog() != null, 30)
                ? Screens.takeNextStarted(splash) : null;
        if (first == null) {
            throw new AssertionError("the start-up opened no screen");
        }
        AppProcess.bindScreenServices();
        return first;
    }

    @After
    public void stopStandIns() throws Exception {
        closeScreens();
        AppProcess.clearProcessState(application);
        sdk.stop();
    }

    /** Opens one more screen, closed after the test. */
    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> each = Robolectric.buildActivity(type, intent).setup();
        started.add(each);
        return each.get();
    }
}
