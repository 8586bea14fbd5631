package com.mirovel.android.bigpara.view.tools.analysis.investments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import com.mirovel.android.bigpara.R;
import com.mirovel.android.bigpara.model.tools.investments.Investment;
import com.mirovel.android.bigpara.model.tools.investments.InvestmentPresenter;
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

import java.util.ArrayList;
import java.util.List;

import core.CoreSdk;
import stubserver.StubSdk;
import stubserver.Ui;

/** Editing the list of my investments: a removed holding leaves the device's store. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InvestmentListEditActivityTest {

    private StubSdk sdk;
    private ServiceController<CheckStatusService> statusService;
    private ActivityController<InvestmentListEditActivity> controller;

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
    public void aRemovedHoldingLeavesOnlyTheOther() throws Exception {
        // two holdings saved as InvestmentEditActivity saves them
        InvestmentPresenter store = InvestmentPresenter.create(investments -> { });
        store.addInvestment(CoreSdk.getWatchlistService().getSymbol("THYAO"), 10, 300);
        store.addInvestment(CoreSdk.getWatchlistService().getSymbol("GARAN"), 5, 100);

        // as InvestmentActivity's "edit" menu item opens it
        controller = Robolectric.buildActivity(InvestmentListEditActivity.class).setup();
        InvestmentListEditActivity activity = controller.get();
        Ui.waitFor(activity, "both holdings", () -> Ui.findText(activity, "THYAO") != null
                && Ui.findText(activity, "GARAN") != null);

        TextView row = Ui.findText(activity, "THYAO");
        Ui.click(((View) row.getParent()).findViewById(R.id.rowInvestmentEditList_imageView_remove));
        Ui.waitFor(activity, "THYAO off the list", () -> Ui.findText(activity, "THYAO") == null);
        assertNotNull(Ui.findText(activity, "GARAN"));

        List<String> stored = new ArrayList<>();
        InvestmentPresenter.create(investments -> {
            for (Investment investment : investments) {
                stored.add(investment.getSymbol().getDisplayCode());
            }
        }).refresh();
        Ui.waitFor(activity, "the stored holdings", () -> !stored.isEmpty());
        assertEquals(List.of("GARAN"), stored);
    }
}
