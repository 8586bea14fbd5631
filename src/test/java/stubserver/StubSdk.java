package stubserver;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.parceler.Parcels;

import com.mirovel.android.bigpara.license.LicenseStatus;
import com.mirovel.android.bigpara.login.LoginCallback;
import com.mirovel.android.bigpara.login.LoginHelper;
import com.mirovel.android.bigpara.model.hurpass.model.LoginCredentials;
import com.mirovel.android.bigpara.view.main.ralrira.RalriRaActivity;
import com.mirovel.android.bigpara.view.main.ralrira.RalriRaFragment;
import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.utilities.request.RequestResult;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Stream;

import core.CoreSdk;

/**
 * The stand-in server on a copy of its data, and what a test does by its own call: a licence of the server's account,
 * a stored user's login, the symbol detail's intent, a wait for a callback.
 */
public class StubSdk {

    private final Path dataDir;
    private final StubServer server;

    public StubSdk() throws IOException {
        dataDir = Files.createTempDirectory("stubdata");
        try (Stream<Path> files = Files.list(StubServer.findDataDir())) {
            for (Path file : (Iterable<Path>) files::iterator) {
                Files.copy(file, dataDir.resolve(file.getFileName()));
            }
        }
        server = new StubServer(dataDir);
    }

    public void stop() throws Exception {
        server.stop();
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
}
