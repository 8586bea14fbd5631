package com.mirovel.android.bigpara.view.tools.analysis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;

import com.mirovel.android.bigpara.permission.PermissionChecker;
import com.mirovel.android.bigpara.view.navigation.NavigationItemType;
import com.mirovel.android.bigpara.view.tools.ToolsActivity;
import com.mirovel.android.bigpara.view.tools.ToolsFragmentType;
import com.mirovel.android.bigpara.view.tools.analysis.pivotanalysis.PivotAnalysisActivity;
import com.mirovel.android.core.configuration.model.ModulePermissionType;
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
import org.robolectric.shadows.ShadowDialog;

import core.CoreSdk;
import stubserver.StubSdk;
import stubserver.Ui;

/** The Analizler tab: the tools the server's permissions show; a tool they don't permit tells to buy its licence. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AnalysisFragmentTest {

    private StubSdk sdk;
    private ActivityController<ToolsActivity> controller;
    private ServiceController<CheckStatusService> statusService;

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
