package com.mirovel.android.bigpara.view.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mirovel.android.bigpara.login.LoginCallback;
import com.mirovel.android.bigpara.login.LoginHelper;
import com.mirovel.android.bigpara.license.LicenseStatus;
import com.mirovel.android.bigpara.model.hurpass.model.LoginCredentials;
import com.mirovel.android.bigpara.view.main.marketsymbollist.MarketSymbolListActivity;
import com.mirovel.android.bigpara.view.navigation.NavigationItemType;
import com.mirovel.android.bigpara.view.others.AboutActivity;
import com.mirovel.android.core.configuration.model.Market;
import com.mirovel.android.core.modulesportal.checkstatus.service.CheckStatusService;
import com.mirovel.android.core.utilities.request.RequestResult;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import core.CoreSdk;
import stubserver.StubSdk;

/** The home screen's jobs against the stand-in server: summary, markets, My Page and the drawer. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataMainActivityTest {

    private StubSdk sdk;
    private ActivityController<? extends Activity> controller;
    private ServiceController<CheckStatusService> statusService;

    @Before
    public void setUp() throws Exception {
        sdk = new StubSdk();
        statusService = sdk.startScreens();
        waitFor("main summary", () -> CoreSdk.getQuoteService().getMainSummary().getDefaultSymbols() != null);
    }

    @After
    public void tearDown() throws Exception {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        statusService.destroy();
        sdk.stop();
    }

    @Test
    public void summaryShowsTheServedPrices() throws Exception {
        Activity activity = open(DataMainFragmentType.SUMMARY);
        // symbols.json: USD las 38.4512 (clo 38.3920), AKBNK 67.15 (66.00), the first of the risers' list
        waitFor("the served prices", () -> findText(activity, "38,4512") != null && findText(activity, "67,15") != null);
        assertNotNull(findText(activity, "0,15"));
        assertNotNull(findText(activity, "1,74"));
        assertNotNull(findText(activity, "43,8710"));
    }

    @Test
    public void aMarketOpensItsTable() throws Exception {
        Activity activity = open(DataMainFragmentType.MARKETS);
        waitFor("the market list", () -> findText(activity, "BIST Yükselenler") != null);
        click(findText(activity, "BIST Yükselenler"));

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(MarketSymbolListActivity.class.getName(), intent.getComponent().getClassName());
        Market market = Parcels.unwrap(intent.getParcelableExtra("EXTRAS_MARKET"));
        assertEquals("01", market.getId());

        controller.pause().stop().destroy();
        controller = Robolectric.buildActivity(MarketSymbolListActivity.class, intent).setup();
        Activity table = controller.get();
        // the risers of the data: THYAO and AKBNK rose, GARAN fell, ASELS stayed
        waitFor("the risers' table", () -> findText(table, "THYAO") != null && findText(table, "AKBNK") != null);
        assertNull(findText(table, "GARAN"));
        assertNotNull(findText(table, "312,50"));
    }

    @Test
    public void myPageListsTheStoredUsersSymbols() throws Exception {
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
        loginHelper.login(LoginCredentials.of("demo@bigpara.test", "demo1234"), false);
        assertTrue("login did not finish", StubSdk.await(loggedIn, 20));
        assertNull(failure.get());
        assertTrue(loginHelper.isLoggedIn());

        Activity activity = open(DataMainFragmentType.MY_PAGE);
        // users.json: THYAO, ASELS, USD, GLDGR
        waitFor("the watchlist", () -> findText(activity, "ASELS") != null && findText(activity, "GLDGR") != null);
        // and their prices: GLDGR las 4125.80
        waitFor("the watchlist's prices", () -> findText(activity, "4.125,80") != null);
    }

    @Test
    public void aDrawerItemOpensItsScreen() throws Exception {
        Activity activity = open(DataMainFragmentType.SUMMARY);
        View about = activity.findViewById(NavigationItemType.HAKKIMIZDA.getTextViewResourceId());
        assertNotNull(about);
        about.performClick();
        idle();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        while (intent != null && !AboutActivity.class.getName().equals(intent.getComponent().getClassName())) {
            intent = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull("the drawer did not open AboutActivity", intent);
        assertEquals(NavigationItemType.HAKKIMIZDA.getIndex(), intent.getIntExtra("navigationPageIndex", -1));
    }

    // as SplashScreenActivity opens the home screen: tab index and navigation index as extras
    private Activity open(DataMainFragmentType tab) {
        Intent intent = new Intent(CoreSdk.getModule().getContext(), DataMainActivity.class);
        intent.putExtra("tab_page_index", tab.getIndex());
        intent.putExtra("navigationPageIndex", NavigationItemType.BIGPARAM.getIndex());
        controller = Robolectric.buildActivity(DataMainActivity.class, intent).setup();
        return controller.get();
    }

    /** Runs the main looper (and the screens' 1 s polling) in small steps until the condition holds, at most 20 s. */
    private static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("timed out waiting for " + what + "; shown: " + texts(lastRoot));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** A shown TextView with the text, after a layout pass (lists make their rows on layout). */
    private static View lastRoot;

    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "|";
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    private static TextView findText(Activity activity, String text) {
        View root = activity.getWindow().getDecorView();
        lastRoot = root;
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
        return findText(root, text);
    }

    /** Taps the row that holds the view. */
    private static void click(View view) {
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
