package stubserver;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import com.mirovel.android.core.modulesportal.checkstatus.service.CheckStatusService;

import java.util.ArrayList;
import java.util.List;

/**
 * A screen test against the stand-in server: the server and the status service the screens bind run for each test;
 * the screen in {@code controller} and those opened with {@link #start} are closed after it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public abstract class ScreenTest<A extends Activity> {

    protected StubSdk sdk;
    protected ServiceController<CheckStatusService> statusService;
    protected ActivityController<? extends A> controller;
    private final List<ActivityController<? extends Activity>> started = new ArrayList<>();

    @Before
    public void startStandIns() throws Exception {
        sdk = new StubSdk();
        statusService = sdk.startScreens();
    }

    @After
    public void stopStandIns() throws Exception {
        for (ActivityController<? extends Activity> each : started) {
            each.pause().stop().destroy();
        }
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        statusService.destroy();
        sdk.stop();
    }

    /** Opens one more screen, closed after the test. */
    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> each = Robolectric.buildActivity(type, intent).setup();
        started.add(each);
        return each.get();
    }
}
