package com.mirovel.android.bigpara.view.tools.analysis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.mirovel.android.bigpara.permission.PermissionChecker;
import com.mirovel.android.bigpara.view.navigation.NavigationItemType;
import com.mirovel.android.bigpara.view.tools.ToolsActivity;
import com.mirovel.android.bigpara.view.tools.ToolsFragmentType;
import com.mirovel.android.bigpara.view.tools.analysis.pivotanalysis.PivotAnalysisActivity;
import com.mirovel.android.core.configuration.model.ModulePermissionType;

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
        // as the drawer's ANALIZLER item opens it
        Intent intent = new Intent(CoreSdk.getModule().getContext(), ToolsActivity.class)
                .putExtra("tab_page_index", ToolsFragmentType.ANALIZLER.getIndex())
                .putExtra("navigationPageIndex", NavigationItemType.ANALIZLER.getIndex());
        controller = Robolectric.buildActivity(ToolsActivity.class, intent).setup();
        Activity activity = controller.get();
        Ui.waitFor(activity, "the tools", () -> Ui.findText(activity, "Akıllı Sinyaller") != null);

        // permissions.json: telteZo show true, permitted false; the dialog shows the permission's warning as served
        Ui.clickItem(Ui.findText(activity, "Akıllı Sinyaller"));
        assertNull(shadowOf(activity).getNextStartedActivity());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        String warning = PermissionChecker.create().getPermission(ModulePermissionType.SMART_SIGNALS).getWarning();
        assertEquals("permission_warning_license", warning);
        assertTrue(Ui.texts(dialog.getWindow().getDecorView()).contains("|" + warning + "|"));

        // a permitted tool opens
        Ui.clickItem(Ui.findText(activity, "Pivot Analizi"));
        assertEquals(PivotAnalysisActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
