package com.mirovel.android.bigpara.view.tools.analysis.performanceanalysis;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.ListView;

import com.mirovel.android.bigpara.R;
import com.mirovel.android.bigpara.view.symbolselection.PerformanceSearchActivity;
import com.mirovel.android.core.configuration.model.Symbol;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.parceler.Parcels;
import org.robolectric.Robolectric;

import core.CoreSdk;
import stubserver.ScreenTest;
import stubserver.Ui;

/** Returns of the chosen symbols between yesterday and the day before, in TL, in dollars and against BIST 100. */
public class PerformanceAnalysisActivityTest extends ScreenTest<PerformanceAnalysisActivity> {

    private PerformanceAnalysisActivity activity;

    @Before
    public void setUp() throws Exception {
        // the analysis list opens it for a licence holder only: this test's account holds it
        sdk.permit("performanceAnalysis");
        controller = Robolectric.buildActivity(PerformanceAnalysisActivity.class,
                new Intent(CoreSdk.getModule().getContext(), PerformanceAnalysisActivity.class)).setup();
        activity = controller.get();
    }

    @Test
    public void showsTheReturnsOfTheChosenSymbols() throws Exception {
        pick("THYAO", "AKBNK");
        Ui.waitFor(activity, "the returns", () -> Ui.findText(activity, "AKBNK") != null);
        // THYAO closed at 306.16 the day before yesterday and 308.75 yesterday: +0.85% in TL, +2.83% counted in
        // dollars (USD/TRL 39.1487 to 38.3920) and -2.06% against BIST 100 (9887.26 to 10180.12)
        assertEquals("THYAO|0,85|2,83|-2,06|", Ui.texts(row(Ui.findText(activity, "THYAO"))));
        assertEquals("AKBNK|2,33|4,34|-0,62|", Ui.texts(row(Ui.findText(activity, "AKBNK"))));
    }

    @Test
    public void noSymbolChosenShowsTheLastResultWithoutARequest() throws Exception {
        ListView list = activity.findViewById(R.id.activityPerformanceAnalysis_listView_list);
        pick();
        Ui.idle();
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(View.GONE, activity.findViewById(R.id.activityPerformanceAnalysis_linearLayout_listHeader).getVisibility());

        pick("THYAO");
        Ui.waitFor(activity, "THYAO's return", () -> Ui.findText(activity, "THYAO") != null);
        // an empty choice refreshes the list from the result it has
        pick();
        Ui.idle();
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("THYAO|0,85|2,83|-2,06|", Ui.texts(row(Ui.findText(activity, "THYAO"))));
    }

    private static View row(View view) {
        while (!(view.getParent() instanceof ListView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** What PerformanceSearchActivity hands back: the checked symbols. */
    private void pick(String... codes) {
        Ui.click(activity.findViewById(R.id.activityPerformanceAnalysis_linearLayout_addSymbol));
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(PerformanceSearchActivity.class.getName(), picker.getComponent().getClassName());
        ArrayList<Parcelable> symbols = new ArrayList<>();
        for (String code : codes) {
            symbols.add(Parcels.wrap(Symbol.class, CoreSdk.getWatchlistService().getSymbol(code)));
        }
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("EXTRAS_SELECTED_SYMBOLS", symbols));
    }
}
