package com.mirovel.android.bigpara.view.tools.analysis.priceanalysis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.mirovel.android.bigpara.R;
import com.mirovel.android.bigpara.view.symbolselection.PriceAnalysisSearchActivity;
import com.mirovel.android.core.configuration.model.Symbol;

import org.junit.Test;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import core.CoreSdk;
import stubserver.ScreenTest;
import stubserver.Ui;

/** Price steps of the chosen symbol, once its detail (getRalriRa.jsp) permits the price analysis. */
public class PriceAnalysisActivityTest extends ScreenTest<PriceAnalysisActivity> {

    @Test
    public void showsThePriceStepsOfTheChosenSymbol() throws Exception {
        // the shared permissions forbid the tool: this test's account holds its licence
        sdk.permit("priceAnalysis");
        // the app takes the permissions of its start-up's status check: the next start has it
        restartApp();
        PriceAnalysisActivity activity = openWith("THYAO");

        // today's bar of THYAO: 307.19 to 314.06, last 312.50; five steps, the most traded next to the last price
        Ui.waitFor(activity, "the price steps", () -> Ui.findText(activity, "312,340") != null);
        assertEquals(View.GONE, activity.view_licenseContainer.getVisibility());
        assertNotNull(Ui.findText(activity, "9.767"));
        // all steps: 31819 lots at 311.48 on average
        assertNotNull(Ui.findText(activity, "31.819"));
        assertNotNull(Ui.findText(activity, "311,480"));
    }

    @Test
    public void aSymbolWithoutTheLicenceShowsTheWarningInstead() throws Exception {
        // permissions.json as shared: priceAnalysis permitted false; getRalriRa.jsp hands it on with the symbol
        PriceAnalysisActivity activity = openWith("THYAO");
        Ui.waitFor(activity, "the warning", () -> ShadowDialog.getLatestDialog() != null);
        String shown = Ui.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // the permission's warning: the text the server sent
        assertTrue(shown, shown.contains("|Bu özelliği kullanmak için lisans satın almalısınız.|"));
        assertNull(Ui.findText(activity, "THYAO"));
        assertNull(Ui.findText(activity, "312,340"));
    }

    /** Opens the screen as AnalysisFragment does and hands it the symbol as PriceAnalysisSearchActivity does. */
    private PriceAnalysisActivity openWith(String code) throws Exception {
        controller = Robolectric.buildActivity(PriceAnalysisActivity.class,
                new Intent(CoreSdk.getModule().getContext(), PriceAnalysisActivity.class)).setup();
        PriceAnalysisActivity activity = controller.get();

        Ui.click(activity.findViewById(R.id.activityPriceAnalysis_relativeLayout_topButton));
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(PriceAnalysisSearchActivity.class.getName(), picker.getComponent().getClassName());
        Intent picked = new Intent().putExtra("EXTRAS_CLICKED_SYMBOL",
                Parcels.wrap(Symbol.class, CoreSdk.getWatchlistService().getSymbol(code)));
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, picked);
        return activity;
    }
}
