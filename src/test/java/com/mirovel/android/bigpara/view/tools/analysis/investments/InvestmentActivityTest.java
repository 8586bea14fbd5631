package com.mirovel.android.bigpara.view.tools.analysis.investments;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.mirovel.android.bigpara.R;
import com.mirovel.android.core.configuration.model.Symbol;

import org.junit.Test;
import org.parceler.Parcels;
import org.robolectric.Robolectric;

import core.CoreSdk;
import stubserver.ScreenTest;
import stubserver.Ui;

/** My investments: holdings stored on the device, valued at the served last prices. */
public class InvestmentActivityTest extends ScreenTest<Activity> {

    @Test
    public void aHoldingShowsItsProfitAtTheServedPrice() throws Exception {
        InvestmentEditActivity edit = openEdit("THYAO");
        type(edit, "10", "300");
        Ui.click(edit.findViewById(R.id.activityInvestmentEdit_textView_save));
        assertTrue(edit.isFinishing());
        controller.pause().stop().destroy();

        controller = Robolectric.buildActivity(InvestmentActivity.class).setup();
        InvestmentActivity activity = (InvestmentActivity) controller.get();
        // symbols.json: THYAO las 312.50 -> 10 x (312,50 - 300) = 125 on a cost of 10 x 300
        Ui.waitFor(activity, "the holding", () -> Ui.findText(activity, "THYAO") != null);
        assertNotNull(Ui.findText(activity, "125,00"));
        assertNotNull(Ui.findText(activity, "3.000,00"));
        // the holding's details show when a person taps its row
        assertNull(Ui.findText(activity, "%4,17"));
        Ui.clickItem(Ui.findText(activity, "THYAO"));
        assertNotNull(Ui.findText(activity, "%4,17"));
    }

    @Test
    public void aHoldingWithAnEmptyAmountIsRefused() throws Exception {
        InvestmentEditActivity edit = openEdit("THYAO");
        type(edit, "", "300");
        // updateSaveButton keeps "save" off until amount and price are both above zero
        assertFalse(edit.findViewById(R.id.activityInvestmentEdit_textView_save).isEnabled());
        type(edit, "10", "300");
        assertTrue(edit.findViewById(R.id.activityInvestmentEdit_textView_save).isEnabled());
    }

    // as the symbol detail's "add to investments" opens it
    private InvestmentEditActivity openEdit(String code) {
        Symbol symbol = CoreSdk.getWatchlistService().getSymbol(code);
        Intent intent = new Intent(CoreSdk.getModule().getContext(), InvestmentEditActivity.class);
        intent.putExtra("BUNDLE_SYMBOL", Parcels.wrap(symbol));
        controller = Robolectric.buildActivity(InvestmentEditActivity.class, intent).setup();
        return (InvestmentEditActivity) controller.get();
    }

    private static void type(InvestmentEditActivity edit, String amount, String price) {
        ((EditText) edit.findViewById(R.id.activityInvestmentEdit_editText_amount)).setText(amount);
        ((EditText) edit.findViewById(R.id.activityInvestmentEdit_editText_buy)).setText(price);
        Ui.idle();
    }
}
