package com.mirovel.android.bigpara.view.tools.credit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import com.mirovel.android.bigpara.R;
import com.mirovel.android.bigpara.view.navigation.NavigationItemType;
import com.mirovel.android.bigpara.view.tools.ToolsActivity;
import com.mirovel.android.bigpara.view.tools.ToolsFragmentType;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Locale;

import core.CoreSdk;
import stubserver.ScreenTest;
import stubserver.Ui;

/** The loan calculator against the stand-in server: the drawer's form, its offers (credits) and a payment plan (credits/payments). */
public class CreditCalculationActivityTest extends ScreenTest<Activity> {

    @Test
    public void aLoanFormGivesTheServedOffersAndAPaymentPlanOpens() throws Exception {
        // the drawer's KREDI HESAPLAMA opens the form
        Intent tools = new Intent(CoreSdk.getModule().getContext(), ToolsActivity.class);
        tools.putExtra("tab_page_index", ToolsFragmentType.ANALIZLER.getIndex());
        tools.putExtra("navigationPageIndex", NavigationItemType.ARACLAR.getIndex());
        Activity toolsActivity = start(ToolsActivity.class, tools);
        Ui.click(toolsActivity.findViewById(NavigationItemType.KREDI_HESAPLAMA.getTextViewResourceId()));
        Activity form = start(CreditCalculationActivity.class, next(toolsActivity, CreditCalculationActivity.class));

        // settings.json extras.creditTypes: İhtiyaç Kredisi first, its fields amount and maturity
        Ui.waitFor(form, "the credit type's fields", () -> Ui.findText(form, "Vade (Ay)") != null);
        LinearLayout fields = form.findViewById(R.id.activityCreditCalculation_linearLayout_fields);
        ((EditText) fields.getChildAt(1)).setText("50000");
        ((EditText) fields.getChildAt(3)).setText("12");
        Ui.click(Ui.findText(form, "HESAPLA"));
        Activity results = start(CreditResultActivity.class, next(form, CreditResultActivity.class));

        // credits.json: three personal loans lend 50000 TL for 12 months; Akbank at 3.49% a month, with KKDF and BSMV 15% each
        Ui.waitFor(results, "the offers", () -> Ui.findText(results, "Akbank İhtiyaç Kredisi") != null);
        assertNotNull(Ui.findText(results, "Garanti BBVA İhtiyaç Kredisi"));
        assertNotNull(Ui.findText(results, "Ziraat İhtiyaç Kredisi"));
        assertNull(Ui.findText(results, "Akbank Taşıt Kredisi"));
        // the annuity 50000 · i / (1 − (1 + i)^−12), served in kuruş
        double i = 0.0349 * 1.30;
        double instalment = Math.round(50000 * i / (1 - Math.pow(1 + i, -12)) * 100) / 100.0;
        assertNotNull(Ui.findText(results, String.format(new Locale("tr", "TR"), "%,.3f TL", instalment)));

        // the payment plan of the first offer: the offers with a bank link come first
        Ui.click(Ui.findText(results, "Ödeme Planı"));
        Activity plan = start(CreditPaymentActivity.class, next(results, CreditPaymentActivity.class));
        Ui.waitFor(plan, "the payment plan", () -> Ui.findText(plan, "1. Yıl") != null);
        assertNotNull(Ui.findText(plan, "Akbank İhtiyaç Kredisi"));
        assertNotNull(Ui.findText(plan, "12"));
        // the last instalment leaves nothing to pay
        assertNotNull(Ui.findText(plan, "0,00"));
    }

    @Test
    public void aFormNoOfferFitsEndsInTheNoResultMessage() throws Exception {
        // credits.json lends at least 1000 TL: no offer for 500
        Intent intent = new Intent(CoreSdk.getModule().getContext(), CreditCalculationActivity.class);
        intent.putExtra("navigationPageIndex", NavigationItemType.KREDI_HESAPLAMA.getIndex());
        Activity form = start(CreditCalculationActivity.class, intent);
        Ui.waitFor(form, "the credit type's fields", () -> Ui.findText(form, "Vade (Ay)") != null);
        LinearLayout fields = form.findViewById(R.id.activityCreditCalculation_linearLayout_fields);
        ((EditText) fields.getChildAt(1)).setText("500");
        ((EditText) fields.getChildAt(3)).setText("12");
        Ui.click(Ui.findText(form, "HESAPLA"));
        Activity results = start(CreditResultActivity.class, next(form, CreditResultActivity.class));

        // an empty offer list is FAIL_RESPONSE_EMPTY: a message whose button closes the results
        Ui.waitFor(results, "the no-result message", () -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("Aradığınız kriterlere uygun sonuç bulunamamıştır.", ((TextView) dialog.getContentView()).getText().toString());
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        Ui.idle();
        assertTrue(results.isFinishing());
    }

    private static Intent next(Activity from, Class<? extends Activity> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        while (intent != null && !type.getName().equals(intent.getComponent().getClassName())) {
            intent = shadowOf(from).getNextStartedActivity();
        }
        assertNotNull(type.getSimpleName() + " was not started", intent);
        return intent;
    }
}
