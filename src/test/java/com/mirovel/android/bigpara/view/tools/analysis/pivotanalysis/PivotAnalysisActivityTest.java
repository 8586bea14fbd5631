package com.mirovel.android.bigpara.view.tools.analysis.pivotanalysis;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.mirovel.android.bigpara.R;
import com.mirovel.android.bigpara.view.symbolselection.PivotSearchActivity;
import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.modulesportal.pivotanalysis.model.PivotIndicatorType;
import com.mirovel.android.core.modulesportal.pivotanalysis.model.PivotRequest;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.parceler.Parcels;
import org.robolectric.Robolectric;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Locale;

import core.CoreSdk;
import d.a.a.a.x.pivot.request.PivotAnalysisRequest;
import stubserver.ScreenTest;
import stubserver.Ui;

/** Pivot levels of the symbol the picker returns, computed by the stand-in server from the day before the shown bar. */
public class PivotAnalysisActivityTest extends ScreenTest<PivotAnalysisActivity> {

    @Test
    public void showsTheLevelsOfTheChosenSymbolFromThePreviousBar() throws Exception {
        PivotAnalysisActivity activity = open();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(PivotSearchActivity.class.getName(), picker.getComponent().getClassName());
        Symbol symbol = CoreSdk.getWatchlistService().getSymbol("THYAO");
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putExtra("EXTRAS_CLICKED_SYMBOL", Parcels.wrap(Symbol.class, symbol)));
        Ui.waitFor(activity, "the levels", () -> Ui.findText(activity, "Pivot") != null);

        // the screen shows the last of the two served daily bars; its levels come from the bar before it
        PivotAnalysisRequest request = PivotAnalysisRequest.create();
        request.setPivotModel(PivotRequest.create(symbol.getCloudCode(), 1440, 0, Arrays.asList(PivotIndicatorType.values())));
        HttpURLConnection connection = (HttpURLConnection) new URL(request.getRequestUrl() + "?" + request.getParameters()).openConnection();
        JSONObject settings = new JSONObject(new String(Files.readAllBytes(sdk.getDataFile("settings.json")), StandardCharsets.UTF_8));
        connection.setRequestProperty("Authorization", settings.getJSONObject("connectionurls").getString("cloudAuth"));
        JSONObject before;
        try (InputStream in = connection.getInputStream()) {
            before = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONObject(0).getJSONObject("e");
        }
        double h = before.getDouble("h");
        double l = before.getDouble("l");
        double c = before.getDouble("c");

        // columns classic, Woodie, Fibonacci, Camarilla
        double pivot = (h + l + c) / 3;
        double woodie = (h + l + 2 * c) / 4;
        assertEquals("Pivot|" + shown(pivot) + "|" + shown(woodie) + "|" + shown(pivot) + "|" + shown(pivot) + "|", row(activity, "Pivot"));
        assertEquals("R1|" + shown(2 * pivot - l) + "|" + shown(2 * woodie - l) + "|" + shown(pivot + 0.382 * (h - l))
                + "|" + shown(c + (h - l) * 1.1 / 12) + "|", row(activity, "R1"));
    }

    @Test
    public void aFailedRequestSaysSo() throws Exception {
        PivotAnalysisActivity activity = open();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        Files.delete(sdk.getDataFile("symbols.json"));
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("EXTRAS_CLICKED_SYMBOL",
                Parcels.wrap(Symbol.class, CoreSdk.getWatchlistService().getSymbol("THYAO"))));
        Ui.waitFor(activity, "the error", () -> Ui.findText(activity, "Beklenmedik bir hata oluştu") != null);
    }

    // the screen with its symbol field tapped
    private PivotAnalysisActivity open() throws Exception {
        // the analysis list opens it for a licence holder only: this test's account holds it
        sdk.permit("pivotAnalysis");
        controller = Robolectric.buildActivity(PivotAnalysisActivity.class,
                new Intent(CoreSdk.getModule().getContext(), PivotAnalysisActivity.class)).setup();
        PivotAnalysisActivity activity = controller.get();
        Ui.click(activity.findViewById(R.id.activityPivotAnalysis_relativeLayout_symbolLayout));
        return activity;
    }

    private static String row(Activity activity, String label) {
        return Ui.texts((View) Ui.findText(activity, label).getParent());
    }

    /** As the screen shows a level: four decimals, Turkish. */
    private static String shown(double value) {
        return String.format(new Locale("tr", "TR"), "%.4f", value);
    }
}
