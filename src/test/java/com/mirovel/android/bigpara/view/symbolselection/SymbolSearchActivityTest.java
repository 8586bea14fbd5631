package com.mirovel.android.bigpara.view.symbolselection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.mirovel.android.bigpara.R;
import com.mirovel.android.core.modulesportal.checkstatus.service.CheckStatusService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import core.CoreSdk;
import stubserver.StubSdk;
import stubserver.Ui;

/** The symbol pickers search the cached symbol list (getAllSymbolNames.jsp of the stand-in server). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SymbolSearchActivityTest {

    private StubSdk sdk;
    private ServiceController<CheckStatusService> statusService;
    private ActivityController<InvestmentSearchActivity> controller;

    @Before
    public void setUp() throws Exception {
        sdk = new StubSdk();
        statusService = sdk.startScreens();
    }

    @After
    public void tearDown() throws Exception {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        statusService.destroy();
        sdk.stop();
    }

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
