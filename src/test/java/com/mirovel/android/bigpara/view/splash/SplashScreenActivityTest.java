package com.mirovel.android.bigpara.view.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.mirovel.android.bigpara.R;
import com.mirovel.android.bigpara.view.intro.ApplicationIntroFragment;
import com.mirovel.android.bigpara.view.intro.IntroActivity;

import java.util.List;

import host.AppProcess;
import host.AppRunner;
import host.Screens;
import stubserver.StubSdk;

/** The program start: BigParaApplication, the launcher SplashScreenActivity and its start-up, against the stand-in server. */
@RunWith(AppRunner.class)
public class SplashScreenActivityTest {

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

    /** The launcher activity of the manifest, started the way the launcher starts it. */
    private SplashScreenActivity launch() {
        Intent launcher = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        assertEquals(SplashScreenActivity.class.getName(), launcher.getComponent().getClassName());
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class, launcher).setup().get();
        assertNotNull(splash.findViewById(android.R.id.content));
        return splash;
    }

    private static boolean awaitNextScreenOrDialog(SplashScreenActivity splash) throws InterruptedException {
        return Screens.await(() -> Screens.nextStarted(splash) != null || Screens.shownDialog() != null, 30);
    }

    private void assertIntroReached(SplashScreenActivity splash) throws Exception {
        Intent next = Screens.nextStarted(splash);
        assertNotNull("start-up opened no screen", next);
        assertEquals(IntroActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        IntroActivity intro = (IntroActivity) AppProcess.startScreen(next);
        assertTrue(intro.getSupportFragmentManager().findFragmentById(R.id.activityIntro_frameLayout_introContainer)
                instanceof ApplicationIntroFragment);
        View content = intro.findViewById(android.R.id.content);
        List<String> texts = Screens.visibleTexts(content);
        assertTrue(texts.toString(), texts.contains(application.getString(R.string.Alarmlarim)));
        assertTrue(texts.toString(), texts.contains(application.getString(R.string.Misafir_Olarak_Devam_Et)));
    }

    @Test
    public void serverUpFirstRunOpensTheIntro() throws Exception {
        SplashScreenActivity splash = launch();

        assertTrue("no next screen", awaitNextScreenOrDialog(splash));
        assertNull("unexpected dialog", Screens.shownDialog());
        assertIntroReached(splash);
    }

    @Test
    public void serverDownShowsTheRetryDialogWithTheConnectionWarning() throws Exception {
        stub.getServer().stop();

        SplashScreenActivity splash = launch();

        assertTrue("no dialog", awaitNextScreenOrDialog(splash));
        assertNull(Screens.nextStarted(splash));
        MaterialDialog dialog = (MaterialDialog) Screens.shownDialog();
        assertNotNull(dialog);
        assertEquals(application.getString(R.string.warning_internet_connection), dialog.getContentView().getText().toString());
        assertEquals(application.getString(R.string.Tekrar_Dene), dialog.getActionButton(DialogAction.POSITIVE).getText().toString());
        assertEquals(application.getString(R.string.Kapat), dialog.getActionButton(DialogAction.NEGATIVE).getText().toString());
        assertTrue(Screens.visibleTexts(dialog.getWindow().getDecorView()).contains(application.getString(R.string.warning_internet_connection)));
    }

    @Test
    public void forcedUpdateShowsTheUpdateDialogAndContinueGoesOn() throws Exception {
        // a notice for builds below version code 2 (this build is 1) that lets the user go on
        stub.getServer().setForceUpdate(2, true, "Yeni sürüm yayınlandı.", "https://example.invalid/bigpara");

        SplashScreenActivity splash = launch();

        assertTrue("no dialog", awaitNextScreenOrDialog(splash));
        assertNull(Screens.nextStarted(splash));
        MaterialDialog dialog = (MaterialDialog) Screens.shownDialog();
        assertNotNull(dialog);
        assertEquals("Yeni sürüm yayınlandı.", dialog.getContentView().getText().toString());
        assertEquals("Güncelle", dialog.getActionButton(DialogAction.POSITIVE).getText().toString());
        assertEquals("Tamam", dialog.getActionButton(DialogAction.NEGATIVE).getText().toString());

        dialog.getActionButton(DialogAction.NEGATIVE).performClick();
        assertTrue("start-up did not go on", Screens.await(() -> Screens.nextStarted(splash) != null, 30));
        assertIntroReached(splash);
    }
}
