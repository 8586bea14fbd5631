package d.a.a.a.x.f.status;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.mirovel.android.core.utilities.request.RequestResult;
import com.mirovel.android.core.utilities.request.response.RequestResponse;

import android.app.Activity;

import org.junit.Test;

import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;

import core.CoreSdk;
import stubserver.ScreenTest;
import stubserver.StubSdk;

/**
 * The status check the splash screen runs after the settings (here after the app's start-up): its errors reach CheckStatusListener.onError with the
 * RequestResult that SplashScreenActivity turns into its warning text (FAIL_SERVER: warning_server_error,
 * FAIL_CONNECTION / FAIL_NOT_CONNECTED: warning_internet_connection), and with the served label as message.
 */
public class CheckStatusErrorTest extends ScreenTest<Activity> {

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
}
