package com.mirovel.android.bigpara.view.tools.analysis.teltezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.mirovel.android.core.modulesportal.checkstatus.service.CheckStatusService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import core.CoreSdk;
import stubserver.StubSdk;
import stubserver.Ui;

/** The smart-signal scan of the stand-in server: BIST shares with their buy and sell signals, and one share's signals. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TelteZoListActivityTest {

    private StubSdk sdk;
    private ActivityController<? extends Activity> controller;
    private ServiceController<CheckStatusService> statusService;

    @Before
    public void setUp() throws Exception {
        sdk = new StubSdk();
        statusService = sdk.startScreens();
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
    public void listsTheScannedSharesAndOpensOnesSignals() throws Exception {
        controller = Robolectric.buildActivity(TelteZoListActivity.class,
                new Intent(CoreSdk.getModule().getContext(), TelteZoListActivity.class)).setup();
        Activity activity = controller.get();
        Ui.waitFor(activity, "the scanned shares", () -> Ui.findText(activity, "ASELS") != null);
        // from the daily bars: THYAO rose on the day, over its 5- and 20-day averages, and fell over 10 days
        assertEquals("THYAO|TÜRK HAVA YOLLARI|3|1|", Ui.texts(row(Ui.findText(activity, "THYAO"))));
        assertEquals("GARAN|GARANTİ BANKASI|0|4|", Ui.texts(row(Ui.findText(activity, "GARAN"))));

        Ui.clickItem(Ui.findText(activity, "ASELS"));
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(TelteZoDetailActivity.class.getName(), detail.getComponent().getClassName());

        controller.pause().stop().destroy();
        controller = Robolectric.buildActivity(TelteZoDetailActivity.class, detail).setup();
        Activity detailActivity = controller.get();
        Ui.waitFor(detailActivity, "ASELS's signals", () -> Ui.findText(detailActivity, "Momentum 10") != null);
        assertNotNull(Ui.findText(detailActivity, "ASELSAN"));
        assertNotNull(Ui.findText(detailActivity, "HO 20"));
        // ASELS closed where it opened: the day's change gives no signal and is not listed
        assertNull(Ui.findText(detailActivity, "Günlük Değişim"));
    }

    private static View row(View view) {
        while (!(view.getParent() instanceof ListView)) {
            view = (View) view.getParent();
        }
        return view;
    }
}
