package com.mirovel.android.bigpara.view.main.ralrira;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.modulesportal.checkstatus.service.CheckStatusService;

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

import core.CoreSdk;
import stubserver.StubSdk;
import stubserver.Ui;

/** Symbol detail against the stand-in server: getRalriRa.jsp's fields of the symbol on the data tab. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RalriRaActivityTest {

    private StubSdk sdk;
    private ActivityController<RalriRaActivity> controller;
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
    public void detailShowsTheServedFieldsOfASymbol() throws Exception {
        // as SummaryFragment opens it: the symbol as a parcel
        Symbol symbol = CoreSdk.getWatchlistService().getSymbol("THYAO");
        Intent intent = new Intent(CoreSdk.getModule().getContext(), RalriRaActivity.class);
        intent.putExtra(RalriRaFragment.SYMBOL_ARG_KEY, Parcels.wrap(Symbol.class, symbol));
        controller = Robolectric.buildActivity(RalriRaActivity.class, intent).setup();
        Activity activity = controller.get();
        // symbols.json: THYAO las 312.50, clo 308.75 → ddi 3,75, pdd 1,21
        Ui.waitFor(activity, "THYAO's last price", () -> Ui.findText(activity, "312,50") != null);
        assertNotNull(Ui.findText(activity, "3,75"));
        assertNotNull(Ui.findText(activity, "+1,21%"));
        assertNotNull(Ui.findText(activity, "TÜRK HAVA YOLLARI"));
    }
}
