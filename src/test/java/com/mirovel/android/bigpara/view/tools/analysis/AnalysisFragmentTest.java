package com.mirovel.android.bigpara.view.tools.analysis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.mirovel.android.bigpara.view.navigation.NavigationItemType;
import com.mirovel.android.bigpara.view.tools.ToolsActivity;
import com.mirovel.android.bigpara.view.tools.ToolsFragmentType;
import com.mirovel.android.bigpara.view.tools.analysis.pivotanalysis.PivotAnalysisActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import core.CoreSdk;
import stubserver.ScreenTest;
import stubserver.Ui;

/** The Analizler tab: the tools the server's permissions show; a tool they don't permit tells to buy its licence. */
public class AnalysisFragmentTest extends ScreenTest<ToolsActivity> {

    @Test
    public void aForbiddenToolShowsTheLicenceWarning() throws Exception {
        // the tools need a licence (permissions.json); this test's account holds the pivot analysis's
        sdk.permit("pivotAnalysis");
        // the app takes the permissions of its start-up's status check: the next start has it
        restartApp();
        // as the drawer's ANALIZLER item opens it
        Intent intent = new Intent(CoreSdk.getModule().getContext(), ToolsActivity.class)
                .putExtra("tab_page_index", ToolsFragmentType.ANALIZLER.getIndex())
                .putExtra("navigationPageIndex", NavigationItemType.ANALIZLER.getIndex());
        controller = Robolectric.buildActivity(ToolsActivity.class, intent).setup();
        Activity activity = controller.get();
        Ui.waitFor(activity, "the tools", () -> Ui.findText(activity, "Akıllı Sinyaller") != null);

        // telteZo: permitted false; the dialog shows the text the server sent
        Ui.clickItem(Ui.findText(activity, "Akıllı Sinyaller"));
        assertNull(shadowOf(activity).getNextStartedActivity());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(Ui.texts(dialog.getWindow().getDecorView()).contains("|Bu özelliği kullanmak için lisans satın almalısınız.|"));

        // a permitted tool opens
        Ui.clickItem(Ui.findText(activity, "Pivot Analizi"));
        assertEquals(PivotAnalysisActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
