package com.mirovel.android.bigpara.view.tools.analysis.profitlosscalculation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.mirovel.android.bigpara.R;
import com.mirovel.android.bigpara.view.symbolselection.ProfitLossSearchActivity;
import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.modulesportal.profitlosscalculation.model.ChangeType;

import org.junit.Test;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import core.CoreSdk;
import stubserver.ScreenTest;
import stubserver.Ui;

/** "1000 TL ne oldu?" and "Param ne olurdu?" against the stand-in server's multisnapshot. */
public class ProfitLossCalculationTest extends ScreenTest<Activity> {

    @Test
    public void thousandLiraOverAPeriodGivesTheServedChange() throws Exception {
        controller = Robolectric.buildActivity(SingleProfitLossCalculationActivity.class).setup();
        Activity activity = controller.get();

        // the symbol button opens the picker; its answer is THYAO
        Ui.click(activity.findViewById(R.id.activitySingleProfitLossCalculation_linearLayout_symbol));
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProfitLossSearchActivity.class.getName(), picker.getComponent().getClassName());
        Symbol thyao = CoreSdk.getWatchlistService().getSymbolByCode("THYAO");
        Intent result = new Intent().putExtra("EXTRAS_CLICKED_SYMBOL", Parcels.wrap(Symbol.class, thyao));
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, result);

        // symbols.json: THYAO las 312.50, clo 308.75 → daily change 1,21 % → 1000 TL became 1012,10 TL
        // (the chart writes it with DecimalFormat of the default locale, en-US here)
        View chart = activity.findViewById(R.id.activitySingleProfitLossCalculation_cubeBarChartView_chart);
        List<String> drawn = new ArrayList<>();
        Ui.waitFor(activity, "the chart", () -> drawTexts(activity, chart, drawn).contains("THYAO"));
        assertTrue(drawn.toString(), drawn.contains("1,012.10 TL"));
        // beside it the defaults: XU100 10245.67 / 10180.12 → 0,64 %
        assertTrue(drawn.toString(), drawn.contains("XU100") && drawn.contains("1,006.40 TL"));

        // over a month: the served monthly change of THYAO, 1,21 % times the root of 30 = 6,65 %
        Ui.click(activity.findViewById(R.id.activitySingleProfitLossCalculation_linearLayout_period));
        MaterialDialog periods = (MaterialDialog) ShadowDialog.getLatestDialog();
        View list = periods.getWindow().getDecorView();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        Ui.click(periods.getRecyclerView().getChildAt(ChangeType.MONTHLY.ordinal()));
        assertEquals(ChangeType.MONTHLY.getDisplayName(activity), ((TextView) activity.findViewById(R.id.activitySingleProfitLossCalculation_typefaceTextView_period)).getText().toString());
        assertTrue(drawTexts(activity, chart, drawn).toString(), drawn.contains("1,066.50 TL"));
    }

    @Test
    public void anEnteredAmountShowsWhatItWouldBeAndItsChart() throws Exception {
        controller = Robolectric.buildActivity(ProfitLossCalculationActivity.class).setup();
        Activity activity = controller.get();
        View chart = activity.findViewById(R.id.activityProfitLossCalculation_profitLossChartView_chart);
        List<String> drawn = new ArrayList<>();
        Ui.waitFor(activity, "the default amount's rows", () -> drawTexts(activity, chart, drawn).contains("SUSD"));

        ((EditText) activity.findViewById(R.id.activityProfitLossCalculation_editText_amount)).setText("2000");
        Ui.click(activity.findViewById(R.id.activityProfitLossCalculation_typefaceTextView_calculate));
        // symbols.json: SUSD 38.52 / 38.41 → %0,29 → 2.005 TL; SEUR 43.91 / 44.06 → %-0,34 → 1.993 TL;
        // SGCEYREK 6780 / 6745 → %0,52 → 2.010 TL
        Ui.waitFor(activity, "the rows for 2000 TL", () -> drawTexts(activity, chart, drawn).contains("2.000 TL")
                && drawn.contains("2.005 TL") && drawn.contains("1.993 TL") && drawn.contains("2.010 TL"));
        assertTrue(drawn.toString(), drawn.contains("%0,29") && drawn.contains("%-0,34") && drawn.contains("SGCEYREK"));
    }

    @Test
    public void anEmptyAmountIsNotCalculated() throws Exception {
        controller = Robolectric.buildActivity(ProfitLossCalculationActivity.class).setup();
        Activity activity = controller.get();
        View chart = activity.findViewById(R.id.activityProfitLossCalculation_profitLossChartView_chart);
        List<String> drawn = new ArrayList<>();
        Ui.waitFor(activity, "the default amount's rows", () -> drawTexts(activity, chart, drawn).contains("1.000 TL"));

        ((EditText) activity.findViewById(R.id.activityProfitLossCalculation_editText_amount)).setText("");
        Ui.click(activity.findViewById(R.id.activityProfitLossCalculation_typefaceTextView_calculate));
        // asked for an amount; the rows of 1000 TL stay
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.profitLossCalculation_enterAmount), dialog.getContentView().getText().toString());
        assertTrue(drawTexts(activity, chart, drawn).toString(), drawn.contains("1.000 TL"));
    }

    /** The texts the chart draws, after a layout pass. */
    private static List<String> drawTexts(Activity activity, View chart, List<String> drawn) {
        Ui.findText(activity, "");
        drawn.clear();
        Canvas canvas = new Canvas(Bitmap.createBitmap(1080, Math.max(chart.getHeight(), 1), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                drawn.add(text);
            }
        };
        chart.draw(canvas);
        return drawn;
    }
}
