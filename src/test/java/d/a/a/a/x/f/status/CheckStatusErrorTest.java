package d.a.a.a.x.f.status;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.mirovel.android.core.utilities.request.RequestResult;
import com.mirovel.android.core.utilities.request.response.RequestResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

import app.labels.LabelRequestController;
import app.labels.LabelRequestControllerCallback;
import core.CoreSdk;
import stubserver.StubSdk;

/**
 * The status check the splash screen runs after the settings: its errors reach CheckStatusListener.onError with the
 * RequestResult that SplashScreenActivity turns into its warning text (FAIL_SERVER: warning_server_error,
 * FAIL_CONNECTION / FAIL_NOT_CONNECTED: warning_internet_connection), and with the served label as message.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CheckStatusErrorTest {

    private StubSdk sdk;

    @Before
    public void setUp() throws Exception {
        sdk = new StubSdk().start();
        assertNotNull(sdk.loadSettings());
        loadLabels();
    }

    @After
    public void tearDown() throws Exception {
        sdk.stop();
    }

    @Test
    public void serverErrorThenUnreachableServerGiveTheirResults() throws Exception {
        CheckStatusRequest request = CheckStatusRequest.create();

        Outcome ok = run(request);
        assertNull(ok.error);
        assertTrue(ok.timestamp > 0);

        // the server answers 500 once the data the endpoint reads is gone
        Files.delete(sdk.getDataFile("permissions.json"));
        Outcome serverError = run(request);
        assertNotNull(serverError.error);
        assertEquals(RequestResult.FAIL_SERVER, serverError.error.getResult());
        assertEquals(500, serverError.error.getStatusCode());
        assertEquals("Sunucu hatası.", serverError.error.getResultMessage());

        // the same request again, now that nothing listens on the port
        sdk.getServer().stop();
        Outcome unreachable = run(request);
        assertNotNull(unreachable.error);
        assertEquals(RequestResult.FAIL_CONNECTION, unreachable.error.getResult());
        assertEquals("Bağlantı hatası.", unreachable.error.getResultMessage());
    }

    private static final class Outcome {
        RequestResponse error;
        long timestamp;
    }

    private Outcome run(CheckStatusRequest request) throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        Outcome outcome = new Outcome();
        request.setListener(new CheckStatusListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onError(RequestResponse requestResponse) {
                outcome.error = requestResponse;
                done.countDown();
            }

            @Override
            public void onTimestamp(long timestamp) {
                outcome.timestamp = timestamp;
                done.countDown();
            }
        });
        CoreSdk.getModule().getLogger().executeSingleRequest(request);
        assertTrue("status check did not finish", StubSdk.await(done, 20));
        return outcome;
    }

    private void loadLabels() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<RequestResult> error = new AtomicReference<>();
        LabelRequestController labels = LabelRequestController.create();
        labels.setCallback(new LabelRequestControllerCallback() {
            @Override
            public void onError(RequestResult errorReason) {
                error.set(errorReason);
                done.countDown();
            }

            @Override
            public void onLoaded() {
                done.countDown();
            }
        });
        labels.execute();
        assertTrue("labels did not load", StubSdk.await(done, 20));
        assertNull(error.get());
    }
}
