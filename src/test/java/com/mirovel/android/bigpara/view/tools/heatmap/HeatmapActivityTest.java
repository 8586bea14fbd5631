package com.mirovel.android.bigpara.view.tools.heatmap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.mirovel.android.bigpara.R;
import com.mirovel.android.bigpara.view.main.ralrira.RalriRaActivity;
import com.mirovel.android.bigpara.view.tools.ToolsActivity;
import com.mirovel.android.bigpara.view.tools.ToolsFragmentType;

import org.junit.Test;
import org.robolectric.Robolectric;

import core.CoreSdk;
import stubserver.ScreenTest;
import stubserver.Ui;

/** The heat map against the stand-in server: the tree of heatmap.json with the prices of symbols.json. */
public class HeatmapActivityTest extends ScreenTest<HeatmapActivity> {

    @Test
    public void listDrillsIntoANodeGoesUpAndOpensALeaf() throws Exception {
        // this test's account holds the heat map's licence: the Analizler tab opens it, with no licence banner
        sdk.permit("heatMap");
        // the app takes the permissions of its start-up's status check: the next start has it
        restartApp();
        Activity tools = start(ToolsActivity.class, new Intent(CoreSdk.getModule().getContext(), ToolsActivity.class)
                .putExtra("tab_page_index", ToolsFragmentType.ANALIZLER.getIndex()));
        Ui.waitFor(tools, "the tools", () -> Ui.findText(tools, "Sıcaklık Haritası") != null);
        Ui.clickItem(Ui.findText(tools, "Sıcaklık Haritası"));
        controller = Robolectric.buildActivity(HeatmapActivity.class, shadowOf(tools).getNextStartedActivity()).setup();
        HeatmapActivity activity = controller.get();
        assertEquals(View.GONE, activity.view_licenseContainer.getVisibility());
        // XU100 las 10245.67 over clo 10180.12
        Ui.waitFor(activity, "the root", () -> "BIST 100 +%0,64".contentEquals(activity.textView_code.getText()));
        // at the root there is no level up to go to
        assertNull(Ui.findText(activity, "ÜST SEVİYE"));

        ((ViewPager) activity.findViewById(R.id.activityHeatmap_viewPager_pager)).setCurrentItem(2);
        Ui.waitFor(activity, "the list page", () -> Ui.findText(activity, "XU030") != null);
        // weights: XU030 = 312.50 + 128.40 + 67.15 = 508.05 and ASELS 152.30 of 660.35
        assertNotNull(Ui.findText(activity, "%76,94"));
        assertNotNull(Ui.findText(activity, "%23,06"));
        assertNotNull(Ui.findText(activity, " -%0,80"));

        Ui.clickItem(Ui.findText(activity, "XU030"));
        Ui.waitFor(activity, "XU030's shares", () -> Ui.findText(activity, "THYAO") != null);
        assertNotNull(Ui.findText(activity, "312,50"));
        assertNull(Ui.findText(activity, "ASELS"));

        Ui.click(Ui.findText(activity, "ÜST SEVİYE"));
        Ui.waitFor(activity, "the root again", () -> Ui.findText(activity, "ASELS") != null);

        Ui.clickItem(Ui.findText(activity, "ASELS"));
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(RalriRaActivity.class.getName(), detail.getComponent().getClassName());
    }
}
