package com.mirovel.android.bigpara.view.others;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.mirovel.android.bigpara.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import core.CoreSdk;
import host.Screens;
import stubserver.ScreenTest;
import stubserver.StubSdk;
import stubserver.Ui;

/** Sign-up on SignUpActivity: RegisterRequest POST user on the stand-in server, then the app's own login. */
public class SignUpActivityTest extends ScreenTest<SignUpActivity> {

    @Test
    public void aNewUserIsCreatedAndCanThenLogIn() throws Exception {
        SignUpActivity activity = signUp("Ayşe Demir", "ayse@bigpara.test", "sifre123");

        Ui.waitFor(activity, "sign-up and login", activity::isFinishing);
        // SignUpFragment logs the new user in itself, then the screen hands on to LoginActivity
        assertNotNull(activity.getSession().getUser());
        assertEquals("ayse@bigpara.test", activity.getSession().getUser().getEmail());
        assertEquals("Ayşe Demir", activity.getSession().getUser().getFullName());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // and on a later start the stored password holds
        activity.getSession().logout();
        StubSdk.login("ayse@bigpara.test", "sifre123");
        assertEquals("ayse@bigpara.test", activity.getSession().getUser().getEmail());
    }

    @Test
    public void aTakenEmailIsRefusedWithTheServersMessage() throws Exception {
        SignUpActivity activity = signUp("Deniz Yılmaz", "demo@bigpara.test", "sifre123");

        // account.json results.emailTaken, in BaseActivity.showErrorWithRetry's dialog
        Ui.waitFor(activity, "the refusal", () -> Screens.shownDialog() instanceof MaterialDialog
                && "Bu e-posta adresi ile kayıtlı bir üyelik bulunmaktadır.".equals(
                        ((MaterialDialog) Screens.shownDialog()).getContentView().getText().toString()));
        assertFalse(activity.isFinishing());
        assertNull(activity.getSession().getUser());
    }

    @Test
    public void theClarificationLinkOpensTheServedPageInACustomTab() throws Exception {
        controller = Robolectric.buildActivity(SignUpActivity.class,
                new Intent(CoreSdk.getModule().getContext(), SignUpActivity.class)).setup();
        SignUpActivity activity = controller.get();
        TextView clarification = activity.findViewById(R.id.fragmentSignUp_textView_clarification);

        // the "Aydınlatma Metni" words of the text are the link to informationBigparaURL
        ((Spanned) clarification.getText()).getSpans(0, clarification.length(), ClickableSpan.class)[0].onClick(clarification);

        Intent tab = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        assertEquals(sdk.getServer().getBaseUrl() + "pages/information", tab.getDataString());
    }

    // as LoginActivity.openSignUp opens it
    private SignUpActivity signUp(String name, String email, String password) {
        controller = Robolectric.buildActivity(SignUpActivity.class,
                new Intent(CoreSdk.getModule().getContext(), SignUpActivity.class)).setup();
        SignUpActivity activity = controller.get();
        ((EditText) activity.findViewById(R.id.fragmentSignUp_editText_nameSurname)).setText(name);
        ((EditText) activity.findViewById(R.id.fragmentSignUp_editText_email)).setText(email);
        ((EditText) activity.findViewById(R.id.fragmentSignUp_editText_password)).setText(password);
        ((RadioButton) activity.findViewById(R.id.fragmentSignUp_radioButton_userAgreementAccept)).setChecked(true);
        Ui.click(activity.findViewById(R.id.fragmentSignUp_typefaceTextView_continueButton));
        return activity;
    }
}
