package com.mirovel.android.bigpara.view.main.technicalanalysis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mirovel.android.bigpara.R;
import com.mirovel.android.bigpara.view.main.ralrira.RalriRaActivity;
import com.mirovel.android.bigpara.view.main.ralrira.RalriRaFragment;
import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.view.stockchart.core.Area;
import com.mirovel.android.core.view.stockchart.series.SeriesBase;
import com.mirovel.android.core.view.stockchart.series.StockSeries;
import com.mirovel.android.core.view.stockchart.stickers.AbstractSticker;
import com.mirovel.android.core.view.stockchart.stickers.SimpleGuideSticker;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.junit.After;
import org.junit.Test;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.ZoneId;

import core.CoreSdk;
import stubserver.ScreenTest;
import stubserver.Ui;

/** The technical-analysis chart as the symbol detail opens it, drawn from historical-service/indicator. */
public class TechnicalAnaylsisActivityTest extends ScreenTest<Activity> {

    private static final long HOUR = 3600000L;

    private ActivityController<RalriRaActivity> detail;
    private ActivityController<TechnicalAnaylsisActivity> chart;

    @After
    public void tearDown() throws Exception {
        if (chart != null) {
            chart.pause().stop().destroy();
        }
        if (detail != null) {
            detail.pause().stop().destroy();
        }
    }

    @Test
    public void theChartHoldsOnePointPerServedBarAndAPeriodChangeRequestsTheNewRange() throws Exception {
        TechnicalAnaylsisActivity activity = openChart("THYAO");

        // the default request: 100 daily bars, the last closing at the last price (symbols.json THYAO 312.50)
        Ui.waitFor(activity, "the daily bars", () -> stockSeries(activity) != null && stockSeries(activity).getPointCount() == 100);
        StockSeries daily = stockSeries(activity);
        assertEquals(24 * HOUR, daily.getPointAt(1).getDate() - daily.getPointAt(0).getDate());
        assertEquals(312.50, daily.getPointAt(99).getValueAt(3), 0.001);
        // and draws them, with the indicators the server computed
        Ui.findText(activity, "");
        assertTrue(activity.stockChartView.getWidth() > 0 && activity.stockChartView.getHeight() > 0);
        activity.stockChartView.draw(new Canvas(Bitmap.createBitmap(1080, 1600, Bitmap.Config.ARGB_8888)));

        // a finger on "1 Gün", which sits on the screen under the chart
        View window = activity.getWindow().getDecorView();
        window.requestLayout();
        Ui.idle();
        int[] at = new int[2];
        activity.textView_periodSelect.getLocationInWindow(at);
        assertTrue(at[1] + activity.textView_periodSelect.getHeight() <= window.getHeight());
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            window.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + 1, at[1] + 1, 0));
        }
        Ui.idle();
        choose("60 Dakika");

        Ui.waitFor(activity, "the hourly bars", () -> stockSeries(activity) != null && stockSeries(activity).getPointCount() == 100
                && stockSeries(activity).getPointAt(1).getDate() - stockSeries(activity).getPointAt(0).getDate() == HOUR);
        assertEquals("60 Dakika", activity.textView_periodSelect.getText().toString());
        StockSeries hourly = stockSeries(activity);
        assertEquals(99 * HOUR, hourly.getPointAt(99).getDate() - hourly.getPointAt(0).getDate());
    }

    @Test
    public void aComparisonSymbolAddsASeriesLinedUpWithTheBarsOfTheChosenRangeFromItsServedTicks() throws Exception {
        TechnicalAnaylsisActivity activity = openChart("THYAO");
        Ui.waitFor(activity, "the daily bars", () -> stockSeries(activity) != null && stockSeries(activity).getPointCount() == 100);

        Ui.click(activity.textView_addSymbol);
        choose("Hisse");
        choose("GARAN");
        Ui.waitFor(activity, "the GARAN series", () -> series(activity, 0, "GARAN") != null && series(activity, 0, "GARAN").getPointCount() == 100);

        // a date range, 40 to 10 days back: historical-service/indicator and /intraday from/{t}/to/{t}
        LocalDate today = LocalDate.now(ZoneId.of("Europe/Istanbul"));
        Ui.click(activity.imageButton_dateSelectOpen);
        pickDate(activity, activity.textView_startDateSelect, today.minusDays(40));
        pickDate(activity, activity.textView_endDateSelect, today.minusDays(10));
        Ui.click(activity.findViewById(R.id.activityTechnicalAnalysis_textView_dateApprove));

        Ui.waitFor(activity, "the range's bars", () -> stockSeries(activity).getPointCount() < 100 && series(activity, 0, "GARAN") != null);
        StockSeries bars = stockSeries(activity);
        SeriesBase<?> garan = series(activity, 0, "GARAN");
        assertTrue(bars.getPointCount() >= 29 && bars.getPointCount() <= 31);
        assertEquals(bars.getPointCount(), garan.getPointCount());
        for (int i = 0; i < bars.getPointCount(); i++) {
            assertEquals(bars.getPointAt(i).getDate(), garan.getPointAt(i).getDate());
            assertTrue("no tick for bar " + i, garan.getPointAt(i).isVisible());
        }
        // its ticks over the range: from its previous close (129.90) to its last price (128.40)
        assertEquals(129.90, garan.getPointAt(0).getValueAt(0), 0.001);
        assertEquals(128.40, garan.getPointAt(garan.getPointCount() - 1).getValueAt(0), 0.001);
        Ui.findText(activity, "");
        activity.stockChartView.draw(new Canvas(Bitmap.createBitmap(1080, 1600, Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void anIndicatorChoiceDrawsItsServedSeriesAndATrendLineIsGluedWhereDrawn() throws Exception {
        TechnicalAnaylsisActivity activity = openChart("THYAO");
        Ui.waitFor(activity, "the daily bars", () -> stockSeries(activity) != null && stockSeries(activity).getPointCount() == 100);
        assertNotNull(series(activity, 0, "EMA"));

        // the upper part's next indicator after EMA (5): Bollinger (20,2,2), its middle line the 20-bar average
        Ui.click(activity.textView_indicatorSwitchChartPart);
        Ui.click(activity.imageButton_indicatorPrevious);
        assertEquals("Bollinger (20,2,2)", activity.textView_indicatorSwitchName.getText().toString());
        assertNull(series(activity, 0, "EMA"));
        SeriesBase<?> middle = series(activity, 0, "BB Middle");
        StockSeries bars = stockSeries(activity);
        double sum = 0;
        for (int i = 80; i < 100; i++) {
            sum += bars.getPointAt(i).getValueAt(3);
        }
        assertEquals(sum / 20, middle.getPointAt(99).getValueAt(0), 0.001);
        assertTrue(series(activity, 0, "BB Upper").getPointAt(99).getValueAt(0) > middle.getPointAt(99).getValueAt(0));

        // a trend line: chosen, then drawn by a touch on the chart
        Ui.click(activity.textView_addTrend);
        choose("Çizgi");
        Ui.findText(activity, "");
        Canvas canvas = new Canvas(Bitmap.createBitmap(1080, 1600, Bitmap.Config.ARGB_8888));
        activity.stockChartView.draw(canvas);
        Area main = activity.stockChartView.getAreas().get(0);
        RectF plot = main.getPlot().getBounds();
        touch(activity, MotionEvent.ACTION_DOWN, plot.left + plot.width() / 4, plot.bottom - plot.height() / 4);
        touch(activity, MotionEvent.ACTION_MOVE, plot.right - plot.width() / 4, plot.top + plot.height() / 4);
        touch(activity, MotionEvent.ACTION_UP, plot.right - plot.width() / 4, plot.top + plot.height() / 4);
        assertEquals(1, main.getStickers().size());
        AbstractSticker line = main.getStickers().get(0);
        assertTrue(line instanceof SimpleGuideSticker);
        assertTrue(line.getX2() > line.getX1() && line.getY2() > line.getY1());
        activity.stockChartView.draw(canvas);
    }

    private TechnicalAnaylsisActivity openChart(String code) throws Exception {
        // the technical analysis needs a licence: this test's account holds it
        sdk.permit("technicalAnalysis");
        Symbol symbol = CoreSdk.getWatchlistService().getSymbol(code);
        Intent intent = new Intent(CoreSdk.getModule().getContext(), RalriRaActivity.class);
        intent.putExtra(RalriRaFragment.SYMBOL_ARG_KEY, Parcels.wrap(Symbol.class, symbol));
        detail = Robolectric.buildActivity(RalriRaActivity.class, intent).setup();
        Activity shown = detail.get();
        Ui.waitFor(shown, "the detail", () -> Ui.findText(shown, "312,50") != null);

        // RalriRaFragment_ViewBinding binds onClickTechnicalAnalysis to the detail's chart (its rotate container)
        Ui.click(shown.findViewById(R.id.fragmentRalriRa_linearLayout_rotateContainer));
        Intent opened = shadowOf(shown).getNextStartedActivity();
        assertEquals(TechnicalAnaylsisActivity.class.getName(), opened.getComponent().getClassName());
        chart = Robolectric.buildActivity(TechnicalAnaylsisActivity.class, opened).setup();
        return chart.get();
    }

    private static StockSeries stockSeries(TechnicalAnaylsisActivity activity) {
        for (Area area : activity.stockChartView.getAreas()) {
            for (SeriesBase<?> series : area.getSeries()) {
                if (series instanceof StockSeries) {
                    return (StockSeries) series;
                }
            }
        }
        return null;
    }

    /** The series of that name in the chart's area (0 upper, 1 lower). */
    private static SeriesBase<?> series(TechnicalAnaylsisActivity activity, int area, String name) {
        for (SeriesBase<?> series : activity.stockChartView.getAreas().get(area).getSeries()) {
            if (name.equals(series.getName())) {
                return series;
            }
        }
        return null;
    }

    private static void touch(TechnicalAnaylsisActivity activity, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        activity.stockChartView.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Opens the date picker of the field and sets the day, as its OK button does. */
    private static void pickDate(TechnicalAnaylsisActivity activity, TextView field, LocalDate day) {
        Ui.click(field);
        DatePickerDialog picker = (DatePickerDialog) activity.getSupportFragmentManager().findFragmentByTag("DatePickerDialogStart");
        picker.onDayOfMonthSelected(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        picker.notifyOnDateListener();
        picker.dismiss();
        Ui.idle();
    }

    /** Taps the item of the dialog that is showing. */
    private static void choose(String item) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        TextView found = find(root, item);
        assertNotNull("no item " + item, found);
        Ui.click(found);
    }

    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
