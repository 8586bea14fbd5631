package com.mirovel.android.bigpara.view.tools.analysis.investments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.mirovel.android.bigpara.R;
import com.mirovel.android.bigpara.model.tools.investments.Investment;
import com.mirovel.android.bigpara.model.tools.investments.InvestmentPresenter;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import core.CoreSdk;
import stubserver.ScreenTest;
import stubserver.Ui;

/** Editing the list of my investments: a removed holding leaves the device's store. */
public class InvestmentListEditActivityTest extends ScreenTest<InvestmentListEditActivity> {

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

        // the row's remove icon, on screen with a size, as a person taps it
        View remove = ((View) Ui.findText(activity, "THYAO").getParent().getParent())
                .findViewById(R.id.rowInvestmentEditList_imageView_remove);
        assertTrue(remove.isShown() && remove.getWidth() > 0 && remove.getHeight() > 0);
        Ui.click(remove);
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
