package com.mirovel.android.core.urlmodeselection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import com.mirovel.android.bigpara.view.splash.SplashScreenActivity;
import com.mirovel.android.core.configuration.model.URLMode;

import java.security.Permission;
import java.util.Arrays;

import app.settings.UrlModeConfig;
import core.CoreSdk;
import host.AppProcess;
import host.AppRunner;
import host.Screens;
import lib.core.mobile.shared.ViewIds;
import stubserver.StubSdk;

/** The server-mode chooser of a debuggable build: CUSTOM with the stand-in server, applied, sends the next start there. */
@RunWith(AppRunner.class)
public class URLModeSelectionActivityTest {

    private StubSdk stub;
    private Application application;

    @Before
    public void setUp() throws Exception {
        stub = new StubSdk();
        stub.getServer().start(0);
        application = AppProcess.restartPointedAt(stub.getServer());
    }

    @After
    public void tearDown() throws Exception {
        stub.stop();
        AppProcess.clearProcessState(application);
    }

    @Test
    public void customWithTheServerAppliedSendsTheNextStartThere() throws Exception {
        String settingsUrl = stub.getServer().getSettingsUrl();
        URLModeSelectionActivity activity = Robolectric.buildActivity(URLModeSelectionActivity.class).setup().get();
        assertFalse("the screen closed itself: not a debuggable build", activity.isFinishing());

        // it asks each mode's settings.json (SimpleUrlModeSettingsRequest) behind a progress dialog
        Dialog progress = ShadowDialog.getLatestDialog();
        assertNotNull(progress);
        assertTrue("the settings of the modes did not load", Screens.await(() -> !progress.isShowing(), 30));

        choose(activity, ViewIds.buttonMode, URLMode.CUSTOM.name());
        choose(activity, ViewIds.buttonSettingsUrl, settingsUrl);
        // the data URL that the server's settings.json answers for CUSTOM
        choose(activity, ViewIds.buttonDataUrl, "CUSTOM (Server)");

        // from here on the preferences hold only what Apply writes
        preferences().edit().clear().commit();
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new NoExit());
        try {
            activity.findViewById(ViewIds.buttonApply).performClick();
            fail("Apply did not end the process");
        } catch (ExitCalled exit) {
            assertEquals(0, exit.status);
        } finally {
            System.setSecurityManager(previous);
        }
        assertTrue(activity.isFinishing());

        // restartApp: the launcher activity in a new task, then Runtime.exit(0)
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertNotNull(restart);
        assertEquals(SplashScreenActivity.class.getName(), restart.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                restart.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));

        JSONObject saved = new JSONObject(preferences().getString(UrlModeConfig.urlModeSelectionPreferencesKey, "{}"));
        assertEquals("CUSTOM", saved.getString("urlMode"));
        assertEquals(settingsUrl, saved.getString("settingsURL"));
        assertEquals(stub.getServer().getBaseUrl(), saved.getString("dataURL"));

        // the next start: BigParaApplication.onCreate of a new process reads them
        AppProcess.restart(application);
        assertEquals(URLMode.CUSTOM, CoreSdk.getUrlMode());
        assertEquals(settingsUrl, CoreSdk.getMarketService().getBaseUrl());
        assertEquals(stub.getServer().getBaseUrl(), CoreSdk.getMarketService().getDataUrl());
    }

    @Test
    public void aSavedModeOtherThanCustomIsTheNextStartsModeUnlessDebugBuildsRefuseIt() throws Exception {
        saveMode(URLMode.TEST);
        AppProcess.restart(application);
        assertEquals(URLMode.TEST, CoreSdk.getUrlMode());

        // CoreSdk refuses RELEASE in a debuggable build: the build's own mode stays
        saveMode(URLMode.RELEASE);
        AppProcess.restart(application);
        assertEquals(URLMode.PROD, CoreSdk.getUrlMode());
    }

    /** As the chooser's Apply saves a mode whose other fields are left at "Default". */
    private void saveMode(URLMode mode) throws Exception {
        UrlModeSettings settings = new UrlModeSettings(mode.name(), "Default", "Default", "Default", "Default", "Default", "Default", "Default");
        preferences().edit().putString(UrlModeConfig.urlModeSelectionPreferencesKey, settings.toJSON().toString()).commit();
    }

    private SharedPreferences preferences() {
        return application.getSharedPreferences(application.getPackageName() + "URLModeSelectionPreferences", Context.MODE_PRIVATE);
    }

    /** Opens the button's selection dialog and clicks the first item whose label contains the text. */
    private static void choose(URLModeSelectionActivity activity, int buttonId, String text) {
        View button = activity.findViewById(buttonId);
        assertTrue(button.isEnabled());
        button.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        CharSequence[] items = shadowOf(dialog).getItems();
        for (int i = 0; i < items.length; i++) {
            if (items[i].toString().contains(text)) {
                shadowOf(dialog).clickOnItem(i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        fail("no item " + text + " in " + Arrays.toString(items));
    }

    private static final class ExitCalled extends SecurityException {
        final int status;

        ExitCalled(int status) {
            this.status = status;
        }
    }

    /** Turns Runtime.exit into an exception, so that the test's JVM outlives the app's process. */
    private static final class NoExit extends SecurityManager {
        @Override
        public void checkPermission(Permission perm) {
        }

        @Override
        public void checkPermission(Permission perm, Object context) {
        }

        @Override
        public void checkExit(int status) {
            throw new ExitCalled(status);
        }
    }
}
