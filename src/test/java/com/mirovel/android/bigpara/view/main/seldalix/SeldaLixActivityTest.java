package com.mirovel.android.bigpara.view.main.seldalix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.afollestad.materialdialogs.MaterialDialog;
import com.mirovel.android.bigpara.R;
import com.mirovel.android.bigpara.view.main.ralrira.RalriRaActivity;
import com.mirovel.android.core.modulesportal.seldalix.model.SeldaLixLevel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import core.CoreSdk;
import stubserver.ScreenTest;
import stubserver.StubSdk;
import stubserver.Ui;

/** Order book and trades (Düzey 1+) as the symbol detail's depth button opens them, against the stand-in server. */
public class SeldaLixActivityTest extends ScreenTest<SeldaLixActivity> {

    @Test
    public void depthShowsTheServedOrderBook() throws Exception {
        // the server's account holds the depth licence (permissions depth1P)
        sdk.permit("depth1P");

        Activity shown = openDetail();
        Ui.click(shown.findViewById(R.id.fragmentRalriRa_textView_duzey1plus));
        Intent opened = shadowOf(shown).getNextStartedActivity();
        assertEquals(SeldaLixActivity.class.getName(), opened.getComponent().getClassName());

        controller = Robolectric.buildActivity(SeldaLixActivity.class, opened).setup();
        SeldaLixActivity activity = controller.get();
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
        // the broker list had never been loaded (expired): it is loaded and stored with its date (its 7 active brokers can
        // be overwritten by the default that the trades' parser stores when it reads first: a race of the app's own store)
        Ui.waitFor(activity, "the broker list stored", () -> !CoreSdk.getQuoteService().isCloudTraderListExpired());
    }

    @Test
    public void withoutTheDepthLicenceTheDetailShowsTheWarningInstead() throws Exception {
        Activity shown = openDetail();
        Ui.click(shown.findViewById(R.id.fragmentRalriRa_textView_duzey1plus));

        assertNull(shadowOf(shown).getNextStartedActivity());
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(shown.getString(R.string.Hata), dialog.getTitleView().getText().toString());
        assertEquals("Derinlik hizmeti alabileceğiniz bir lisansınız bulunmamaktadır.", dialog.getContentView().getText().toString());
    }

    private Activity openDetail() throws InterruptedException {
        Activity activity = start(RalriRaActivity.class, StubSdk.symbolDetail("THYAO"));
        Ui.waitFor(activity, "THYAO's last price", () -> Ui.findText(activity, "312,50") != null);
        return activity;
    }
}
