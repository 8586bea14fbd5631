package com.mirovel.android.bigpara.view.tools.analysis.financialstatement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.mirovel.android.bigpara.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.stream.Collectors;

import stubserver.ScreenTest;
import stubserver.Ui;

/** The financial statements against the stand-in server's multisnapshot and historical-service statements. */
public class FinancialStatementActivityTest extends ScreenTest<FinancialStatementActivity> {

    @Test
    public void theBalanceSheetShowsTheServedItems() throws Exception {
        // the analysis list opens it for a licence holder only: this test's account holds it
        sdk.permit("balanceSheetIncomeStatement");
        // as the analysis list opens it: no extras; the symbol is typed into the symbol dialog
        controller = Robolectric.buildActivity(FinancialStatementActivity.class).setup();
        Activity activity = controller.get();
        chooseSymbol(activity, "THYAO");

        // statements.json: THYAO's last period is 2025-9, consolidated (the box starts checked) as in the data
        Ui.waitFor(activity, "the last period", () -> Ui.findText(activity, "2025-9") != null);
        Ui.waitFor(activity, "the balance sheet", () -> Ui.findText(activity, "Dönen Varlıklar") != null
                && Ui.findText(activity, "412.500.000") != null && Ui.findText(activity, "706.100.000") != null);
        // the other tabs hold their own statements
        Ui.waitFor(activity, "the income statement and the cash flows", () -> Ui.findText(activity, "Hasılat") != null
                && Ui.findText(activity, "İşletme Faaliyetlerinden Nakit Akışları") != null);
        assertEquals("Dönen Varlıklar", firstRow(activity, BalanceSheetFragment.class));
        assertEquals("Hasılat", firstRow(activity, IncomeStatementFragment.class));
        assertEquals("İşletme Faaliyetlerinden Nakit Akışları", firstRow(activity, CashFlowStatementFragment.class));
        // a request that succeeds warns of nothing
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            TextView content = ((MaterialDialog) shown).getContentView();
            assertFalse(content != null && "İnternet bağlantınızı kontrol ediniz.".contentEquals(content.getText()));
        }
    }

    @Test
    public void aSoloStatementOfAnEarlierPeriod() throws Exception {
        sdk.permit("balanceSheetIncomeStatement");
        controller = Robolectric.buildActivity(FinancialStatementActivity.class).setup();
        Activity activity = controller.get();
        chooseSymbol(activity, "THYAO");
        Ui.waitFor(activity, "the balance sheet", () -> Ui.findText(activity, "412.500.000") != null);

        ((CheckBox) activity.findViewById(R.id.activityFinancialStatement_checkBox_consolidated)).setChecked(false);
        // solo is 0.85 of consolidated; its answer is awaited, so that it can't arrive after the next period's
        Ui.waitFor(activity, "the solo balance sheet", () -> Ui.findText(activity, "350.625.000") != null);
        Ui.click(activity.findViewById(R.id.activityFinancialStatement_typefaceTextView_period));
        MaterialDialog periods = (MaterialDialog) ShadowDialog.getLatestDialog();
        // periods back from the last one, a quarter each
        assertEquals(Arrays.asList("2025-9", "2025-6", "2025-3", "2024-12"), periods.getItems().subList(0, 4).stream().map(CharSequence::toString).collect(Collectors.toList()));
        View list = periods.getWindow().getDecorView();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        Ui.click(periods.getRecyclerView().getChildAt(1));

        // a quarter back takes quarterlyGrowth 0.03 off, solo is 0.85: 412500000 * 0.97 * 0.85
        Ui.waitFor(activity, "the solo balance sheet of 2025-6", () -> Ui.findText(activity, "340.106.250") != null);
        assertNull(Ui.findText(activity, "412.500.000"));
    }

    private static void chooseSymbol(Activity activity, String code) {
        Ui.click(activity.findViewById(R.id.activityFinancialStatement_typefaceTextView_symbol));
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getInputEditText().setText(code);
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
    }

    /** The name in the first row of the page's list. */
    private static String firstRow(Activity activity, Class<? extends Fragment> page) {
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (page.isInstance(fragment)) {
                TextView name = fragment.getView().findViewById(R.id.rowFinancialStatement_textView_name);
                return name == null ? null : name.getText().toString();
            }
        }
        return null;
    }
}
