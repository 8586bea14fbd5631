package com.mirovel.android.bigpara.view.tools.analysis.teltezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;

import core.CoreSdk;
import stubserver.ScreenTest;
import stubserver.Ui;

/** The smart-signal scan of the stand-in server: BIST shares with their buy and sell signals, and one share's signals. */
public class TelteZoListActivityTest extends ScreenTest<Activity> {

    @Test
    public void listsTheScannedSharesAndOpensOnesSignals() throws Exception {
        // the analysis list opens it for a licence holder only: this test's account holds it
        sdk.permit("telteZo");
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
