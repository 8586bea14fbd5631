package com.mirovel.android.bigpara.view.others;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.mirovel.android.bigpara.R;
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
import org.robolectric.shadows.ShadowActivity;

import core.CoreSdk;
import host.Screens;
import stubserver.StubSdk;
import stubserver.Ui;

/** "Bize yazın": the form, with the message written on ContactUsContentActivity, goes to sendMailURL. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ContactUsActivityTest {

    private StubSdk sdk;
    private ActivityController<ContactUsActivity> controller;
    private ActivityController<ContactUsContentActivity> content;
    private ServiceController<CheckStatusService> statusService;

    @Before
    public void setUp() throws Exception {
        sdk = new StubSdk();
        statusService = sdk.startScreens();
    }

    @After
    public void tearDown() throws Exception {
        if (content != null) {
            content.pause().stop().destroy();
        }
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        statusService.destroy();
        sdk.stop();
    }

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
        content = Robolectric.buildActivity(ContactUsContentActivity.class, request.intent).setup();
        ((EditText) content.get().findViewById(R.id.activityContactUsContent_editText_content)).setText("Uygulama çok güzel");
        content.get().onBackPressed();
        Ui.idle();
        shadowOf(activity).receiveResult(request.intent, shadowOf(content.get()).getResultCode(),
                shadowOf(content.get()).getResultIntent());
        assertEquals(Activity.RESULT_OK, shadowOf(content.get()).getResultCode());
        assertEquals("Uygulama çok güzel",
                ((TextView) activity.findViewById(R.id.activityContactUs_textView_message)).getText().toString());

        Ui.click(activity.findViewById(R.id.activityContactUs_button_send));
        // the stand-in mail relay answers with the fields it got (account.json results.mailSent)
        String expected = "Sayın Ali Veli, \"Uygulama çok güzel\" mesajınız alındı. Size ali@example.test veya 05321234567 üzerinden dönüş yapacağız.";
        Ui.waitFor(activity, "the relay's answer", () -> Screens.shownDialog() instanceof MaterialDialog
                && expected.equals(((MaterialDialog) Screens.shownDialog()).getContentView().getText().toString()));
    }
}
