package com.mirovel.android.bigpara.view.others;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.afollestad.materialdialogs.MaterialDialog;
import com.mirovel.android.bigpara.R;
import com.mirovel.android.bigpara.base.BaseActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import core.CoreSdk;
import host.Screens;
import stubserver.ScreenTest;
import stubserver.StubSdk;
import stubserver.Ui;

/** "Hesabım": a profile change goes to the stand-in server (PUT user) and holds for the next login. */
public class HurpassAccountActivityTest extends ScreenTest<HurpassAccountActivity> {

    @Test
    public void aProfileChangeIsSavedOnTheServer() throws Exception {
        StubSdk.login("demo@bigpara.test", "demo1234");
        // as LoginActivity.onLoginSucceeded opens it
        controller = Robolectric.buildActivity(HurpassAccountActivity.class,
                new Intent(CoreSdk.getModule().getContext(), HurpassAccountActivity.class)).setup();
        HurpassAccountActivity activity = controller.get();
        EditText name = activity.findViewById(R.id.activityHurpassAccount_editText_nameSurname);
        assertEquals("Deniz Yılmaz", name.getText().toString());
        assertFalse(activity.findViewById(R.id.activityHurpassAccount_textView_update).isEnabled());

        name.setText("Deniz Kaya");
        ((EditText) activity.findViewById(R.id.activityHurpassAccount_editText_password)).setText("yeni5678");
        assertTrue(activity.findViewById(R.id.activityHurpassAccount_textView_update).isEnabled());
        Ui.click(activity.findViewById(R.id.activityHurpassAccount_textView_update));

        Ui.waitFor(activity, "the update answer", () -> Screens.shownDialog() instanceof MaterialDialog
                && "Bilgileriniz güncellendi.".equals(((MaterialDialog) Screens.shownDialog()).getContentView().getText().toString()));
        assertFalse(activity.findViewById(R.id.activityHurpassAccount_textView_update).isEnabled());
        assertEquals("Deniz Kaya", activity.getSession().getUser().getFullName());

        // the server keeps it: the next login takes the new password and brings the new name
        activity.getSession().logout();
        StubSdk.login("demo@bigpara.test", "yeni5678");
        assertEquals("Deniz Kaya", activity.getSession().getUser().getFullName());
    }

    @Test
    public void aRememberedUserWhoChangesOnlyTheNameIsStillLoggedInAfterARestart() throws Exception {
        // "Beni hatırla" on the login screen, which then opens the account screen
        LoginActivity login = start(LoginActivity.class, new Intent(CoreSdk.getModule().getContext(), LoginActivity.class));
        ((EditText) login.findViewById(R.id.activityLogin_editText_eMail)).setText("demo@bigpara.test");
        ((EditText) login.findViewById(R.id.activityLogin_editText_password)).setText("demo1234");
        Ui.click(login.findViewById(R.id.activityLogin_linearLayout_rememberMe));
        Ui.click(login.findViewById(R.id.activityLogin_typefaceTextView_loginButton));
        Ui.waitFor(login, "the login", () -> Screens.nextStarted(login) != null);
        HurpassAccountActivity activity = start(HurpassAccountActivity.class, Screens.takeNextStarted(login));

        // only the name changes; the password field stays empty ("Değişmedi")
        ((EditText) activity.findViewById(R.id.activityHurpassAccount_editText_nameSurname)).setText("Deniz Kaya");
        Ui.click(activity.findViewById(R.id.activityHurpassAccount_textView_update));
        Ui.waitFor(activity, "the update answer", () -> "Deniz Kaya".equals(activity.getSession().getUser().getFullName()));

        // the next start: a new process, and the splash logs in with the remembered credentials
        Intent next = restartApp();
        BaseActivity screen = (BaseActivity) start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
        assertEquals("Deniz Kaya", screen.getModule().getUser().getFullName());
    }
}
