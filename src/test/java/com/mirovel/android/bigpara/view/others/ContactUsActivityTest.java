package com.mirovel.android.bigpara.view.others;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.mirovel.android.bigpara.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import core.CoreSdk;
import host.Screens;
import stubserver.ScreenTest;
import stubserver.Ui;

/** "Bize yazın": the form, with the message written on ContactUsContentActivity, goes to sendMailURL. */
public class ContactUsActivityTest extends ScreenTest<ContactUsActivity> {

    @Test
    public void theContactFormSendsItsFields() throws Exception {
        // as AboutFragment opens it
        controller = Robolectric.buildActivity(ContactUsActivity.class,
                new Intent(CoreSdk.getModule().getContext(), ContactUsActivity.class)).setup();
        ContactUsActivity activity = controller.get();
        ((EditText) activity.findViewById(R.id.activityContactUs_editText_nameSurname)).setText("Ali Veli");
        ((EditText) activity.findViewById(R.id.activityContactUs_editText_email)).setText("ali@example.test");
        ((EditText) activity.findViewById(R.id.activityContactUs_editText_phone)).setText("05321234567");

        // the message is written on its own screen and comes back as its result
        Ui.click(activity.findViewById(R.id.activityContactUs_textView_message));
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ContactUsContentActivity.class.getName(), request.intent.getComponent().getClassName());
        ContactUsContentActivity content = start(ContactUsContentActivity.class, request.intent);
        ((EditText) content.findViewById(R.id.activityContactUsContent_editText_content)).setText("Uygulama çok güzel");
        content.onBackPressed();
        Ui.idle();
        shadowOf(activity).receiveResult(request.intent, shadowOf(content).getResultCode(),
                shadowOf(content).getResultIntent());
        assertEquals(Activity.RESULT_OK, shadowOf(content).getResultCode());
        assertEquals("Uygulama çok güzel",
                ((TextView) activity.findViewById(R.id.activityContactUs_textView_message)).getText().toString());

        Ui.click(activity.findViewById(R.id.activityContactUs_button_send));
        // the stand-in mail relay answers with the fields it got (account.json results.mailSent)
        String expected = "Sayın Ali Veli, \"Uygulama çok güzel\" mesajınız alındı. Size ali@example.test veya 05321234567 üzerinden dönüş yapacağız.";
        Ui.waitFor(activity, "the relay's answer", () -> Screens.shownDialog() instanceof MaterialDialog
                && expected.equals(((MaterialDialog) Screens.shownDialog()).getContentView().getText().toString()));
    }
}
