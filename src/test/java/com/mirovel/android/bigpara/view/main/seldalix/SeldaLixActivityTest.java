package com.mirovel.android.bigpara.view.main.seldalix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.afollestad.materialdialogs.MaterialDialog;
import com.mirovel.android.bigpara.R;
import com.mirovel.android.bigpara.view.main.ralrira.RalriRaActivity;
import com.mirovel.android.core.modulesportal.checkstatus.service.CheckStatusService;
import com.mirovel.android.core.modulesportal.seldalix.model.SeldaLixLevel;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import core.CoreSdk;
import stubserver.StubSdk;
import stubserver.Ui;

/** Order book and trades (Düzey 1+) as the symbol detail's depth button opens them, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SeldaLixActivityTest {

    private StubSdk sdk;
    private ActivityController<RalriRaActivity> detail;
    private ActivityController<SeldaLixActivity> depth;
    private ServiceController<CheckStatusService> statusService;

    @Before
    public void setUp() throws Exception {
        sdk = new StubSdk();
    }

    @After
    public void tearDown() throws Exception {
        if (depth != null) {
            depth.pause().stop().destroy();
        }
        if (detail != null) {
            detail.pause().stop().destroy();
        }
        if (statusService != null) {
            statusService.destroy();
        }
        sdk.stop();
    }

    @Test
    public void depthShowsTheServedOrderBook() throws Exception {
        // the server's account holds the depth licence (permissions depth1P)
        Path permissions = sdk.getDataFile("permissions.json");
        JSONObject licensed = new JSONObject(new String(Files.readAllBytes(permissions), StandardCharsets.UTF_8));
        licensed.getJSONObject("depth1P").put("permitted", "true");
        Files.write(permissions, licensed.toString().getBytes(StandardCharsets.UTF_8));
        statusService = sdk.startScreens();

        Activity shown = openDetail();
        Ui.click(shown.findViewById(R.id.fragmentRalriRa_textView_duzey1plus));
        Intent opened = shadowOf(shown).getNextStartedActivity();
        assertEquals(SeldaLixActivity.class.getName(), opened.getComponent().getClassName());

        depth = Robolectric.buildActivity(SeldaLixActivity.class, opened).setup();
        SeldaLixActivity activity = depth.get();
        // symbols.json: THYAO last 312,50, price step 0,25; bids from the last price down, asks from one step up
        Ui.waitFor(activity, "the fifth ask", () -> Ui.findText(activity, "313,75") != null);
        SeldaLixAdapter book = (SeldaLixAdapter) activity.pinnedHeaderListView.getAdapter();
        assertEquals(5, book.getSectionItemCount(0));
        SeldaLixLevel best = (SeldaLixLevel) book.getRowItem(0, 0);
        assertEquals("312,50", best.getValueBuy());
        assertEquals("312,75", best.getValueSell());
        assertNotNull(Ui.findText(activity, "311,50"));
        // the trade tape: the last 20 trades, one every 15 s
        Ui.waitFor(activity, "the trades", () -> book.getSectionItemCount(1) >= 20);
        // the broker list had never been loaded (expired): the active brokers of brokers.json are stored
        Ui.waitFor(activity, "the active brokers stored", () -> CoreSdk.getQuoteService().getCloudTraderList().size() == 7);
        assertFalse(CoreSdk.getQuoteService().isCloudTraderListExpired());
    }

    @Test
    public void withoutTheDepthLicenceTheDetailShowsTheWarningInstead() throws Exception {
        statusService = sdk.startScreens();

        Activity shown = openDetail();
        Ui.click(shown.findViewById(R.id.fragmentRalriRa_textView_duzey1plus));

        assertNull(shadowOf(shown).getNextStartedActivity());
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(shown.getString(R.string.Hata), dialog.getTitleView().getText().toString());
        assertFalse(dialog.getContentView().getText().toString().isEmpty());
    }

    private Activity openDetail() throws InterruptedException {
        detail = Robolectric.buildActivity(RalriRaActivity.class, StubSdk.symbolDetail("THYAO")).setup();
        Activity activity = detail.get();
        Ui.waitFor(activity, "THYAO's last price", () -> Ui.findText(activity, "312,50") != null);
        return activity;
    }
}
