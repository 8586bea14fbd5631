package com.mirovel.android.bigpara.view.tools.analysis.elliot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.mirovel.android.bigpara.R;
import com.mirovel.android.bigpara.elliot.model.ElliotResponse;
import com.mirovel.android.bigpara.view.symbolselection.ElliotAnalysisSymbolSearchActivity;
import com.mirovel.android.core.configuration.model.Symbol;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileTime;
import java.time.LocalDate;
import java.time.ZoneId;

import org.json.JSONObject;
import org.junit.Test;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import core.CoreSdk;
import stubserver.ScreenTest;
import stubserver.Ui;

/** The Elliott form asks the server for the chart of the chosen symbol in the chosen currency, and the detail shows it. */
public class ElliottAnalysisActivityTest extends ScreenTest<Activity> {

    @Test
    public void approveOpensTheChartOfTheChosenSymbol() throws Exception {
        // the analysis list opens it for a licence holder only: this test's account holds it
        sdk.permit("elliot");
        controller = Robolectric.buildActivity(ElliottAnalysisActivity.class,
                new Intent(CoreSdk.getModule().getContext(), ElliottAnalysisActivity.class)).setup();
        ElliottAnalysisActivity activity = (ElliottAnalysisActivity) controller.get();
        // settings.json extras.elliotParams: the currencies TL, USD
        Ui.waitFor(activity, "the currencies", () -> Ui.findText(activity, "TL") != null);
        // the symbol field starts at "Seçiniz", so approve asks for a symbol and sends nothing
        Ui.click(activity.findViewById(R.id.activityElliotAnalysis_textView_approve));
        MaterialDialog ask = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("Lütfen sembol seçiniz.", ask.getContentView().getText().toString());
        ask.dismiss();

        Ui.click(activity.findViewById(R.id.activityElliotAnalysis_textView_symbol_value));
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(ElliotAnalysisSymbolSearchActivity.class.getName(), picker.getComponent().getClassName());
        Intent picked = new Intent().putExtra("EXTRAS_CLICKED_SYMBOL",
                Parcels.wrap(Symbol.class, CoreSdk.getWatchlistService().getSymbol("THYAO")));
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, picked);
        Ui.click(activity.findViewById(R.id.activityElliotAnalysis_textView_approve));

        Intent[] detail = new Intent[1];
        Ui.waitFor(activity, "the detail", () -> (detail[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(ElliottAnalysisDetailActivity.class.getName(), detail[0].getComponent().getClassName());
        ElliotResponse response = detail[0].getParcelableExtra("BUNDLE_ELLIOTT");
        assertEquals(sdk.getServer().getBaseUrl() + "elliot-charts/THYAO_TL_" + LocalDate.now(ZoneId.of("Europe/Istanbul")) + ".png",
                response.getElliot());

        controller.pause().stop().destroy();
        controller = Robolectric.buildActivity(ElliottAnalysisDetailActivity.class, detail[0]).setup();
        Activity detailActivity = controller.get();
        View description = detailActivity.findViewById(R.id.activityElliotAnalysis_textView_descriptionContent);
        assertEquals(View.GONE, description.getVisibility());
        Ui.click(detailActivity.findViewById(R.id.activityElliotAnalysisDetail_linearLayout_footerContainer));
        assertEquals(View.VISIBLE, description.getVisibility());
        assertTrue(((TextView) description).getText().toString().startsWith("Elliott Dalga Teorisi"));
        // the chart is the picture at the address the server gave
        ImageView chart = detailActivity.findViewById(R.id.activityElliottAnalysisDetail_imageView_analysis);
        Ui.waitFor(detailActivity, "the chart", () -> chart.getDrawable() != null || Ui.findText(detailActivity, "Tekrar Dene") != null);
        assertNotNull(chart.getDrawable());
    }

    @Test
    public void withoutTheServedParametersTheFormSaysSoAndCloses() throws Exception {
        Path settings = sdk.getDataFile("settings.json");
        JSONObject served = new JSONObject(new String(Files.readAllBytes(settings), StandardCharsets.UTF_8));
        served.getJSONObject("extras").remove("elliotParams");
        Files.write(settings, served.toString().getBytes(StandardCharsets.UTF_8));
        // a later Last-Modified than the answer of the first start, so the next start stores the new extras
        Files.setLastModifiedTime(settings, FileTime.fromMillis(System.currentTimeMillis() + 2000));
        restartApp();

        controller = Robolectric.buildActivity(ElliottAnalysisActivity.class,
                new Intent(CoreSdk.getModule().getContext(), ElliottAnalysisActivity.class)).setup();
        assertTrue(controller.get().isFinishing());
        assertEquals("Beklenmedik bir hata oluştu", ShadowToast.getTextOfLatestToast());
    }
}
