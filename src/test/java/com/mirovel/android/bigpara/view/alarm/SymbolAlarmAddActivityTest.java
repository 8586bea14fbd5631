package com.mirovel.android.bigpara.view.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.mirovel.android.bigpara.R;
import com.mirovel.android.core.configuration.model.Symbol;

import org.junit.Before;
import org.junit.Test;
import org.parceler.Parcels;

import core.CoreSdk;
import host.Screens;
import stubserver.ScreenTest;
import stubserver.StubSdk;
import stubserver.Ui;

/** The price-alarm form against the stand-in alert server: a saved alarm is listed, an empty price is refused. */
public class SymbolAlarmAddActivityTest extends ScreenTest<Activity> {

    @Before
    public void setUp() throws Exception {
        StubSdk.login("demo@bigpara.test", "demo1234");
        // the symbol detail opens the form for a licence holder only: this test's account holds it
        sdk.permit("alarm");
    }

    @Test
    public void anAlarmAddedOnTheFormAppearsInTheList() throws Exception {
        SymbolAlarmAddActivity activity = openForm("THYAO");
        // the first condition: greater than or equal
        ((EditText) activity.findViewById(R.id.activitySymbolAlarmAdd_editText_price)).setText("320,50");
        Ui.click(activity.findViewById(R.id.activitySymbolAlarmAdd_button_save));

        MaterialDialog added = dialog("the alarm's confirmation");
        assertEquals("Alarmınız başarılı bir şekilde eklenmiştir", added.getContentView().getText().toString());
        added.getActionButton(DialogAction.POSITIVE).performClick();
        Ui.idle();
        assertTrue(activity.isFinishing());

        Activity shown = start(AlarmListActivity.class, new Intent(CoreSdk.getModule().getContext(), AlarmListActivity.class));
        Ui.waitFor(shown, "the new alarm", () -> Ui.findText(shown, "THYAO") != null);
        assertNotNull(Ui.findText(shown, "Sembolün son fiyatı 320.5 değerinden büyük veya eşit ise uyar"));
    }

    @Test
    public void aFormWithAnEmptyPriceIsRefused() throws Exception {
        SymbolAlarmAddActivity activity = openForm("THYAO");
        Ui.click(activity.findViewById(R.id.activitySymbolAlarmAdd_button_save));

        MaterialDialog refused = dialog("the validation message");
        assertEquals("Alarm eklenirken hata oluştu: \n - Geçerli bir fiyat girilmedi",
                refused.getContentView().getText().toString());
        assertFalse(activity.isFinishing());
    }

    // as RalriRaFragment.openAlarmAddScreen opens it: the symbol parcel and the shown last price
    private SymbolAlarmAddActivity openForm(String code) {
        Symbol symbol = CoreSdk.getWatchlistService().getSymbol(code);
        Intent intent = new Intent(CoreSdk.getModule().getContext(), SymbolAlarmAddActivity.class);
        intent.putExtra("EXTRA_SYMBOL", Parcels.wrap(Symbol.class, symbol));
        intent.putExtra("EXTRAS_SYMBOL_LAST_PRICE", "312,50");
        return start(SymbolAlarmAddActivity.class, intent);
    }

    private static MaterialDialog dialog(String what) throws InterruptedException {
        Ui.waitFor(null, what, () -> Screens.shownDialog() instanceof MaterialDialog);
        return (MaterialDialog) Screens.shownDialog();
    }
}
