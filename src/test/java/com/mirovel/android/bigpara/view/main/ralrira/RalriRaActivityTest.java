package com.mirovel.android.bigpara.view.main.ralrira;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.mirovel.android.bigpara.R;
import com.mirovel.android.bigpara.view.main.DataMainActivity;
import com.mirovel.android.bigpara.view.main.DataMainFragmentType;
import com.mirovel.android.bigpara.view.main.technicalanalysis.TechnicalAnaylsisActivity;
import com.mirovel.android.bigpara.view.navigation.NavigationItemType;
import com.mirovel.android.core.configuration.model.Symbol;

import org.junit.Test;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import core.CoreSdk;
import stubserver.ScreenTest;
import stubserver.StubSdk;
import stubserver.Ui;

/** Symbol detail against the stand-in server: getRalriRa.jsp's fields of the symbol on the data tab, add to My Page. */
public class RalriRaActivityTest extends ScreenTest<RalriRaActivity> {

    @Test
    public void detailShowsTheServedFieldsOfASymbol() throws Exception {
        // as SummaryFragment opens it: the symbol as a parcel
        controller = Robolectric.buildActivity(RalriRaActivity.class, StubSdk.symbolDetail("THYAO")).setup();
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

        Ui.click(Ui.findText(activity, "SAYFAMA EKLE"));
        Ui.waitFor(activity, "the remove button", () -> remove.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, add.getVisibility());
        controller.pause().stop().destroy();
        controller = null;

        // as the drawer opens the home screen on My Page
        Intent intent = new Intent(CoreSdk.getModule().getContext(), DataMainActivity.class);
        intent.putExtra("tab_page_index", DataMainFragmentType.MY_PAGE.getIndex());
        intent.putExtra("navigationPageIndex", NavigationItemType.BIGPARAM.getIndex());
        Activity home = start(DataMainActivity.class, intent);
        Ui.waitFor(home, "AKBNK on My Page", () -> Ui.findText(home, "AKBNK") != null && Ui.findText(home, "ASELS") != null);
    }

    @Test
    public void theFootersTechnicalAnalysisOpensTheSymbolsChart() throws Exception {
        Activity activity = open("AKBNK");
        // a tap before the detail has arrived opens nothing
        Ui.click(Ui.findText(activity, "TEKNİK ANALİZ"));
        assertNull(shadowOf(activity).getNextStartedActivity());
        Ui.waitFor(activity, "AKBNK's last price", () -> Ui.findText(activity, "67,15") != null);
        Ui.click(Ui.findText(activity, "TEKNİK ANALİZ"));

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(TechnicalAnaylsisActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("AKBNK", Parcels.<Symbol>unwrap(intent.getParcelableExtra("EXTRAS_SYMBOL")).getCode());
    }

    @Test
    public void theAlarmNeedsItsLicenceAndThenOffersTheNewsAlarm() throws Exception {
        // permissions.json: alarm permitted false, with the text to show
        Activity refused = open("THYAO");
        Ui.waitFor(refused, "THYAO's last price", () -> Ui.findText(refused, "312,50") != null);
        Ui.click(refused.findViewById(R.id.fragmentRalriRa_linearLayout_footerAddAlarm));
        assertTrue(Ui.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains("|Bu özelliği kullanmak için lisans satın almalısınız.|"));
        assertNull(shadowOf(refused).getNextStartedActivity());
        controller.pause().stop().destroy();

        // this test's account holds the alarm licence; newsAlarmEnable "true" offers the news alarm beside the price alarm
        sdk.permit("alarm");
        Activity activity = open("THYAO");
        Ui.waitFor(activity, "THYAO's last price", () -> Ui.findText(activity, "312,50") != null);
        Ui.click(activity.findViewById(R.id.fragmentRalriRa_linearLayout_footerAddAlarm));
        assertTrue(Ui.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("|Haber Alarmı Ekle|"));
    }

    // as SummaryFragment opens it: the symbol as a parcel
    private Activity open(String code) {
        controller = Robolectric.buildActivity(RalriRaActivity.class, StubSdk.symbolDetail(code)).setup();
        return controller.get();
    }
}
