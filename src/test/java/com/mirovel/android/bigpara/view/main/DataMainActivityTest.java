package com.mirovel.android.bigpara.view.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mirovel.android.bigpara.R;
import com.mirovel.android.bigpara.base.BaseActivity;
import com.mirovel.android.bigpara.login.LoginCallback;
import com.mirovel.android.bigpara.license.LicenseStatus;
import com.mirovel.android.bigpara.model.hurpass.model.LoginCredentials;
import com.mirovel.android.bigpara.view.main.marketsymbollist.MarketSymbolListActivity;
import com.mirovel.android.bigpara.view.main.ralrira.RalriRaActivity;
import com.mirovel.android.bigpara.view.navigation.NavigationItemType;
import com.mirovel.android.bigpara.view.others.AboutActivity;
import com.mirovel.android.bigpara.view.splash.SplashScreenActivity;
import com.mirovel.android.core.configuration.model.Market;
import com.mirovel.android.core.utilities.request.RequestResult;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import core.CoreSdk;
import stubserver.ScreenTest;
import stubserver.StubSdk;
import stubserver.Ui;

/** The home screen's jobs against the stand-in server: summary, markets, My Page and the drawer. */
public class DataMainActivityTest extends ScreenTest<Activity> {

    @Before
    public void setUp() throws Exception {
        Ui.waitFor(null, "main summary", () -> CoreSdk.getQuoteService().getMainSummary().getDefaultSymbols() != null);
    }

    @Test
    public void summaryShowsTheServedPrices() throws Exception {
        Activity activity = open(DataMainFragmentType.SUMMARY);
        // symbols.json: USD las 38.4512 (clo 38.3920), AKBNK 67.15 (66.00), the first of the risers' list
        Ui.waitFor(activity, "the served prices", () -> Ui.findText(activity, "38,4512") != null && Ui.findText(activity, "67,15") != null);
        assertNotNull(Ui.findText(activity, "0,15"));
        assertNotNull(Ui.findText(activity, "1,74"));
        assertNotNull(Ui.findText(activity, "43,8710"));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void aPhonesScreenShowsTheRisersRows() throws Exception {
        Activity activity = open(DataMainFragmentType.SUMMARY);
        // the risers' list comes after the currencies: its rows fit on the screen, one line each
        Ui.waitFor(activity, "the risers on screen", () -> onScreen(activity.getWindow().getDecorView(), "AKBNK")
                && onScreen(activity.getWindow().getDecorView(), "THYAO"));
    }

    @Test
    public void aMarketOpensItsTable() throws Exception {
        Activity activity = open(DataMainFragmentType.MARKETS);
        Ui.waitFor(activity, "the market list", () -> Ui.findText(activity, "BIST Yükselenler") != null);
        Ui.click(Ui.findText(activity, "BIST Yükselenler"));

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(MarketSymbolListActivity.class.getName(), intent.getComponent().getClassName());
        Market market = Parcels.unwrap(intent.getParcelableExtra("EXTRAS_MARKET"));
        assertEquals("01", market.getId());

        controller.pause().stop().destroy();
        controller = Robolectric.buildActivity(MarketSymbolListActivity.class, intent).setup();
        Activity table = controller.get();
        // the risers of the data: THYAO and AKBNK rose, GARAN fell, ASELS stayed
        Ui.waitFor(table, "the risers' table", () -> Ui.findText(table, "THYAO") != null && Ui.findText(table, "AKBNK") != null);
        assertNull(Ui.findText(table, "GARAN"));
        assertNotNull(Ui.findText(table, "312,50"));
    }

    @Test
    public void myPageShowsTheServedPricesOfItsRowsAndOpensTheirDetail() throws Exception {
        StubSdk.login("demo@bigpara.test", "demo1234");
        // the start-up (NotificationHelper) gives My Page's symbols their cloud codes, which the page asks the prices by
        Activity splash = start(SplashScreenActivity.class, new Intent(CoreSdk.getModule().getContext(), SplashScreenActivity.class));
        Ui.waitFor(splash, "the start-up", () -> shadowOf(splash).peekNextStartedActivity() != null);

        Activity activity = open(DataMainFragmentType.MY_PAGE);
        View rows = activity.findViewById(R.id.fragmentMarketSymbolList_recyclerView);
        // settings.json's mypageDefaults with users.json's watchlist: XU100 10245.67, USD 38.4512, EUR 43.8710, GLDGR 4125.80, ASELS 152.30
        Ui.waitFor(activity, "the served prices", () -> Ui.findText(activity, "ASELS") != null
                && Stream.of("10.245,67", "38,4512", "43,8710", "4.125,80", "152,30").allMatch(Ui.texts(rows)::contains));
        // the watchlist's sync keeps the page's own order (THYAO first) and adds what only the server has (ASELS) last
        String shown = Ui.texts(rows);
        assertTrue(shown.indexOf("THYAO") < shown.indexOf("XU100") && shown.indexOf("GLDGR") < shown.indexOf("ASELS"));

        Ui.click(Ui.findText(activity, "GLDGR"));
        Activity detail = start(RalriRaActivity.class, shadowOf(activity).getNextStartedActivity());
        // its served detail: previous close 4098.35
        Ui.waitFor(detail, "GLDGR's detail", () -> Ui.findText(detail, "Gram Altın") != null && Ui.findText(detail, "4.098,35") != null);
    }

    @Test
    public void aDrawerItemOpensItsScreen() throws Exception {
        Activity activity = open(DataMainFragmentType.SUMMARY);
        View about = activity.findViewById(NavigationItemType.HAKKIMIZDA.getTextViewResourceId());
        assertNotNull(about);
        about.performClick();
        Ui.idle();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        while (intent != null && !AboutActivity.class.getName().equals(intent.getComponent().getClassName())) {
            intent = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull("the drawer did not open AboutActivity", intent);
        assertEquals(NavigationItemType.HAKKIMIZDA.getIndex(), intent.getIntExtra("navigationPageIndex", -1));
    }

    @Test
    public void theSummarysLicenceBannerFollowsTheServersStatus() throws Exception {
        Activity activity = open(DataMainFragmentType.SUMMARY);
        View banner = activity.findViewById(R.id.fragmentSummary_layout_licenseWarning);
        // settings.json infolist: the BIST data of this user are delayed
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals("BIST verileri en az 15 dakika gecikmeli gösteriliyor.",
                ((TextView) banner.findViewById(R.id.layoutLicenseWarning_textView_licenseWarning)).getText().toString());

        // the server's next status check carries no licence description: the banner goes
        Path settings = sdk.getDataFile("settings.json");
        JSONObject data = new JSONObject(new String(Files.readAllBytes(settings), StandardCharsets.UTF_8));
        data.getJSONObject("infolist").put("licenseDesc", "");
        Files.write(settings, data.toString().getBytes(StandardCharsets.UTF_8));
        ((BaseActivity) activity).getCheckStatusService().triggerCheck();
        Ui.waitFor(activity, "the banner hidden", () -> banner.getVisibility() == View.GONE);
    }

    // a shown text inside the screen as the window lays it out
    private static boolean onScreen(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view.isShown() && view.getGlobalVisibleRect(new Rect());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (onScreen(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    // as SplashScreenActivity opens the home screen: tab index and navigation index as extras
    private Activity open(DataMainFragmentType tab) {
        Intent intent = new Intent(CoreSdk.getModule().getContext(), DataMainActivity.class);
        intent.putExtra("tab_page_index", tab.getIndex());
        intent.putExtra("navigationPageIndex", NavigationItemType.BIGPARAM.getIndex());
        controller = Robolectric.buildActivity(DataMainActivity.class, intent).setup();
        return controller.get();
    }
}
