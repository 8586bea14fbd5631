package com.mirovel.android.bigpara.view.symbolselection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.mirovel.android.bigpara.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import core.CoreSdk;
import stubserver.ScreenTest;
import stubserver.Ui;

/** The symbol pickers search the cached symbol list (getAllSymbolNames.jsp of the stand-in server). */
public class SymbolSearchActivityTest extends ScreenTest<InvestmentSearchActivity> {

    @Test
    public void aLowerCaseTurkishQueryFindsTheSymbol() throws Exception {
        InvestmentSearchActivity activity = open();
        type(activity, "türk hava");
        // symbols.json: THYAO is "TÜRK HAVA YOLLARI"
        Ui.waitFor(activity, "THYAO", () -> Ui.findText(activity, "THYAO") != null);
        assertNull(Ui.findText(activity, "GARAN"));
    }

    @Test
    public void anEmptyQueryListsNothing() throws Exception {
        InvestmentSearchActivity activity = open();
        type(activity, "garanti");
        Ui.waitFor(activity, "GARAN", () -> Ui.findText(activity, "GARAN") != null);
        type(activity, "");
        Ui.waitFor(activity, "an empty list", () -> list(activity).getAdapter().getItemCount() == 0);
        Ui.idle();
        assertEquals(0, list(activity).getAdapter().getItemCount());
    }

    // as InvestmentEditActivity opens its picker
    private InvestmentSearchActivity open() {
        Intent intent = new Intent(CoreSdk.getModule().getContext(), InvestmentSearchActivity.class);
        controller = Robolectric.buildActivity(InvestmentSearchActivity.class, intent).setup();
        return controller.get();
    }

    private static void type(InvestmentSearchActivity activity, String text) {
        ((EditText) activity.findViewById(R.id.activitySymbolSearch_editText_search)).setText(text);
        Ui.idle();
    }

    private static RecyclerView list(InvestmentSearchActivity activity) {
        return activity.findViewById(R.id.activitySymbolSearch_recyclerView_list);
    }
}
