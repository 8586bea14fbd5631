package com.mirovel.android.bigpara.view.main.ralrira;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.mirovel.android.bigpara.R;
import com.mirovel.android.bigpara.view.main.DataMainActivity;
import com.mirovel.android.bigpara.view.main.DataMainFragmentType;
import com.mirovel.android.bigpara.view.navigation.NavigationItemType;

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

/** Symbol detail against the stand-in server: getRalriRa.jsp's fields of the symbol on the data tab, add to My Page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RalriRaActivityTest {

    private StubSdk sdk;
    private ActivityController<RalriRaActivity> controller;
    private ActivityController<DataMainActivity> myPage;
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
        if (myPage != null) {
            myPage.pause().stop().destroy();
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

    @Test
    public void addToMyPageStoresItAndMyPageThenListsIt() throws Exception {
        StubSdk.login("demo@bigpara.test", "demo1234");
        // AKBNK is neither in the user's stored list (users.json) nor among the default symbols
        Activity activity = open("AKBNK");
        Ui.waitFor(activity, "AKBNK's last price", () -> Ui.findText(activity, "67,15") != null);
        View add = activity.findViewById(R.id.fragmentRalriRa_linearLayout_footerAddToMyPage);
        View remove = activity.findViewById(R.id.fragmentRalriRa_linearLayout_footerRemoveFromMyPage);
        assertEquals(View.VISIBLE, add.getVisibility());

        Ui.click(add);
        Ui.waitFor(activity, "the remove button", () -> remove.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, add.getVisibility());
        controller.pause().stop().destroy();
        controller = null;

        // as the drawer opens the home screen on My Page
        Intent intent = new Intent(CoreSdk.getModule().getContext(), DataMainActivity.class);
        intent.putExtra("tab_page_index", DataMainFragmentType.MY_PAGE.getIndex());
        intent.putExtra("navigationPageIndex", NavigationItemType.BIGPARAM.getIndex());
        myPage = Robolectric.buildActivity(DataMainActivity.class, intent).setup();
        Activity home = myPage.get();
        Ui.waitFor(home, "AKBNK on My Page", () -> Ui.findText(home, "AKBNK") != null && Ui.findText(home, "ASELS") != null);
    }

    // as SummaryFragment opens it: the symbol as a parcel
    private Activity open(String code) {
        Symbol symbol = CoreSdk.getWatchlistService().getSymbol(code);
        Intent intent = new Intent(CoreSdk.getModule().getContext(), RalriRaActivity.class);
        intent.putExtra(RalriRaFragment.SYMBOL_ARG_KEY, Parcels.wrap(Symbol.class, symbol));
        controller = Robolectric.buildActivity(RalriRaActivity.class, intent).setup();
        return controller.get();
    }
}
