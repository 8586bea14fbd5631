package com.mirovel.android.bigpara.view.main.ralrira;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;

import com.mirovel.android.bigpara.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubserver.ScreenTest;
import stubserver.StubSdk;
import stubserver.Ui;

/** The symbol detail's news tab against the stand-in server: the feed's items tagged with the symbol. */
public class RalriRaNewsTest extends ScreenTest<RalriRaActivity> {

    @Test
    public void theNewsTabListsTheSymbolsNews() throws Exception {
        controller = Robolectric.buildActivity(RalriRaActivity.class, StubSdk.symbolDetail("THYAO")).setup();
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

    @Test
    public void aSymbolWithoutNewsHasNoNewsTab() throws Exception {
        controller = Robolectric.buildActivity(RalriRaActivity.class, StubSdk.symbolDetail("EUR")).setup();
        Activity activity = controller.get();
        // symbols.json: EUR las 43.8710; its group (Serbest Piyasa, markets.json) names no news sources
        Ui.waitFor(activity, "EUR's last price", () -> Ui.findText(activity, "43,8710") != null);
        assertNotNull(Ui.findText(activity, "VERİLER"));
        assertEquals(View.GONE, activity.findViewById(R.id.fragmentRalriRa_textView_menuNews).getVisibility());
    }
}
