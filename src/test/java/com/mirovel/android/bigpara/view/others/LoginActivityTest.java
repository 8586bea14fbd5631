package com.mirovel.android.bigpara.view.others;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.RadioButton;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.facebook.FacebookActivity;
import com.mirovel.android.bigpara.R;
import com.mirovel.android.bigpara.base.BaseActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import core.CoreSdk;
import host.Screens;
import stubserver.ScreenTest;
import stubserver.Ui;

/** E-mail login on LoginActivity against the stand-in server's stored user (users.json). */
public class LoginActivityTest extends ScreenTest<LoginActivity> {

    @Test
    public void theStoredUserLogsInAndIsRememberedAtStartUp() throws Exception {
        LoginActivity activity = open();
        type(activity, "demo@bigpara.test", "demo1234");
        Ui.click(Ui.findText(activity, "Beni hatırla"));
        // ButterKnife takes the next click only after the looper has run
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((RadioButton) activity.findViewById(R.id.activityLogin_radioButton_rememberMe)).isChecked());
        activity.findViewById(R.id.activityLogin_typefaceTextView_loginButton).performClick();

        assertTrue("login did not finish", Screens.await(activity::isFinishing, 20));
        assertNull(Screens.shownDialog());
        assertEquals("demo@bigpara.test", activity.getSession().getUser().getEmail());
        // opened from the drawer (no EXTRAS_RETURN_LAST): on to the account screen
        Intent next = Screens.nextStarted(activity);
        assertNotNull(next);
        assertEquals(HurpassAccountActivity.class.getName(), next.getComponent().getClassName());

        // a new start: the launcher's start-up (initUser) logs in again with the remembered credentials
        Intent first = restartApp();
        BaseActivity screen = (BaseActivity) start(Class.forName(first.getComponent().getClassName()).asSubclass(Activity.class), first);
        assertEquals("demo@bigpara.test", screen.getModule().getUser().getEmail());
    }

    @Test
    public void aWrongPasswordShowsTheServersMessage() throws Exception {
        LoginActivity activity = open();
        type(activity, "demo@bigpara.test", "wrong-password");
        activity.findViewById(R.id.activityLogin_typefaceTextView_loginButton).performClick();

        assertTrue("no error dialog", Screens.await(() -> Screens.shownDialog() != null, 20));
        MaterialDialog dialog = (MaterialDialog) Screens.shownDialog();
        // users.json results.wrongCredentials, in BaseActivity.showErrorWithRetry's dialog
        assertEquals("E-posta adresiniz veya şifreniz hatalı.", dialog.getContentView().getText().toString());
        assertEquals(activity.getString(R.string.Hata), dialog.getTitleView().getText().toString());
        // the title reads on the dialog
        assertNotEquals(activity.getColor(R.color.dialog_background), dialog.getTitleView().getCurrentTextColor());
        assertFalse(activity.isFinishing());
        assertNull(activity.getSession().getUser());
        assertNull(Screens.nextStarted(activity));
    }

    @Test
    public void anEmptyEmailIsRefusedBeforeAnyRequest() throws Exception {
        LoginActivity activity = open();
        ((EditText) activity.findViewById(R.id.activityLogin_editText_password)).setText("demo1234");
        // the field watchers keep the button off while the e-mail is empty; its handler checks again
        assertFalse(activity.findViewById(R.id.activityLogin_typefaceTextView_loginButton).isEnabled());
        activity.findViewById(R.id.activityLogin_typefaceTextView_loginButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        MaterialDialog dialog = (MaterialDialog) Screens.shownDialog();
        assertNotNull(dialog);
        assertEquals("E-Mail alanı boş bırakılamaz", dialog.getContentView().getText().toString());
        assertNull(activity.getSession().getUser());
        assertNull(Screens.nextStarted(activity));
    }

    @Test
    public void forgotPasswordSendsTheResetMailToAStoredAddress() throws Exception {
        LoginActivity activity = open();
        activity.findViewById(R.id.activityLogin_typefaceTextView_forgotPassword).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MaterialDialog input = (MaterialDialog) Screens.shownDialog();
        assertNotNull(input);
        input.getInputEditText().setText("demo@bigpara.test");
        input.getActionButton(DialogAction.POSITIVE).performClick();

        assertTrue("no answer dialog", Screens.await(() -> Screens.shownDialog() != null && Screens.shownDialog() != input, 20));
        // account.json results.passwordSent, for the address typed
        assertEquals("Şifre yenileme bağlantısı demo@bigpara.test adresine gönderildi.",
                ((MaterialDialog) Screens.shownDialog()).getContentView().getText().toString());
    }

    @Test
    public void theFacebookButtonStartsFacebooksLoginScreen() throws Exception {
        LoginActivity activity = open();
        Ui.click(activity.findViewById(R.id.activityLogin_linearLayout_facebookButton));

        Intent facebook = Screens.takeNextStarted(activity);
        assertEquals(FacebookActivity.class.getName(), facebook.getComponent().getClassName());
        // started for a result, as the SDK starts it: it goes on to the Facebook app's login, which this host lacks
        ActivityController<FacebookActivity> login = Robolectric.buildActivity(FacebookActivity.class, facebook);
        shadowOf(login.get()).setCallingActivity(activity.getComponentName());
        login.setup();
        Ui.idle();
        assertFalse(login.get().isFinishing());
        assertEquals("com.facebook.katana", Screens.nextStarted(login.get()).getComponent().getPackageName());
        login.pause().stop().destroy();
    }

    // as the drawer's HESABIM item opens it when nobody is logged in: no extras
    private LoginActivity open() {
        controller = Robolectric.buildActivity(LoginActivity.class,
                new Intent(CoreSdk.getModule().getContext(), LoginActivity.class)).setup();
        return controller.get();
    }

    private static void type(LoginActivity activity, String email, String password) {
        ((EditText) activity.findViewById(R.id.activityLogin_editText_eMail)).setText(email);
        ((EditText) activity.findViewById(R.id.activityLogin_editText_password)).setText(password);
        assertTrue(activity.findViewById(R.id.activityLogin_typefaceTextView_loginButton).isEnabled());
    }
}
