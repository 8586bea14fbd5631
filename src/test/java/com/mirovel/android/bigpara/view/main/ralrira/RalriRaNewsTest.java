package com.mirovel.android.bigpara.view.main.ralrira;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.mirovel.android.bigpara.R;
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

/** The symbol detail's news tab against the stand-in server: the feed's items tagged with the symbol. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RalriRaNewsTest {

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
    public void theNewsTabListsTheSymbolsNews() throws Exception {
        Symbol symbol = CoreSdk.getWatchlistService().getSymbol("THYAO");
        Intent intent = new Intent(CoreSdk.getModule().getContext(), RalriRaActivity.class);
        intent.putExtra(RalriRaFragment.SYMBOL_ARG_KEY, Parcels.wrap(Symbol.class, symbol));
        controller = Robolectric.buildActivity(RalriRaActivity.class, intent).setup();
        Activity activity = controller.get();
        View newsTab = activity.findViewById(R.id.fragmentRalriRa_textView_menuNews);
        // the BIST group's news property (markets.json) names the sources
        Ui.waitFor(activity, "the news tab", () -> newsTab.getVisibility() == View.VISIBLE);
        Ui.click(newsTab);

        // news.json: the KAP and FRKS items related to THYAO, the newest half of them
        Ui.waitFor(activity, "THYAO's news", () -> Ui.findText(activity, "THYAO - THYAO özel durum açıklaması") != null);
        assertNotNull(Ui.findText(activity, "THYAO - THYAO finansal rapor"));
        assertNull(Ui.findText(activity, "GARAN - GARAN sermaye piyasası aracı ihracı"));
    }
}
