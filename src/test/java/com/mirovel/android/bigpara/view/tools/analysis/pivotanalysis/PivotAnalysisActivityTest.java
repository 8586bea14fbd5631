package com.mirovel.android.bigpara.view.tools.analysis.pivotanalysis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.mirovel.android.bigpara.R;
import com.mirovel.android.bigpara.view.symbolselection.PivotSearchActivity;
import com.mirovel.android.core.configuration.model.Symbol;

import org.junit.Test;
import org.parceler.Parcels;
import org.robolectric.Robolectric;

import core.CoreSdk;
import stubserver.ScreenTest;
import stubserver.Ui;

/** Pivot levels of the symbol the picker returns, computed by the stand-in server from its daily bars. */
public class PivotAnalysisActivityTest extends ScreenTest<PivotAnalysisActivity> {

    @Test
    public void showsTheLevelsOfTheChosenSymbol() throws Exception {
        controller = Robolectric.buildActivity(PivotAnalysisActivity.class,
                new Intent(CoreSdk.getModule().getContext(), PivotAnalysisActivity.class)).setup();
        PivotAnalysisActivity activity = controller.get();

        Ui.click(activity.findViewById(R.id.activityPivotAnalysis_relativeLayout_symbolLayout));
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(PivotSearchActivity.class.getName(), picker.getComponent().getClassName());
        Intent picked = new Intent().putExtra("EXTRAS_CLICKED_SYMBOL",
                Parcels.wrap(Symbol.class, CoreSdk.getWatchlistService().getSymbol("THYAO")));
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, picked);

        // today's bar: opens at clo 308.75, closes at las 312.50, ranges 1.56 (0.5%) past both: high 314.06, low 307.19
        Ui.waitFor(activity, "the levels", () -> Ui.findText(activity, "Pivot") != null);
        assertNotNull(Ui.findText(activity, "314,0600"));
        assertNotNull(Ui.findText(activity, "307,1900"));
        // classic and Fibonacci pivot (H + L + C) / 3 = 311.25, Woodie's (H + L + 2C) / 4 = 311.56
        assertNotNull(Ui.findText(activity, "311,5600"));
        // classic R1 = 2 * 311.25 - 307.19, Camarilla R1 = C + (H - L) * 1.1 / 12
        assertNotNull(Ui.findText(activity, "315,3100"));
        assertNotNull(Ui.findText(activity, "313,1300"));
    }
}
