package com.mirovel.android.bigpara.model.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.mirovel.android.bigpara.view.main.ralrira.RalriRaActivity;
import com.mirovel.android.bigpara.view.main.ralrira.RalriRaFragment;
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

import java.util.List;

import stubserver.StubSdk;
import stubserver.Ui;

/** Push messages of the alert server as the registered FCM service shows them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FCMMessagingServiceTest {

    private StubSdk sdk;
    private ServiceController<CheckStatusService> statusService;
    private ActivityController<RalriRaActivity> detail;

    @Before
    public void setUp() throws Exception {
        sdk = new StubSdk();
        statusService = sdk.startScreens();
    }

    @After
    public void tearDown() throws Exception {
        if (detail != null) {
            detail.pause().stop().destroy();
        }
        statusService.destroy();
        sdk.stop();
    }

    @Test
    public void aWebAlertOpensItsSymbolsDetail() throws Exception {
        // a fired price alarm: the data message of the web alert server, from the app's sender id
        Bundle message = new Bundle();
        message.putString("from", "YOUR_FCM_SENDER_ID");
        message.putString("fromWebAlert", "true");
        message.putString("symbol", "THYAO.E.BIST");
        message.putString("body", "THYAO son fiyatı 310,00 değerinden büyük veya eşit oldu.");
        FCMMessagingService service = Robolectric.buildService(FCMMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage(message));

        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        Notification notification = shown.get(0);
        assertEquals("THYAO son fiyatı 310,00 değerinden büyük veya eşit oldu.",
                notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        Intent intent = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(RalriRaActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("THYAO.E.BIST", intent.getStringExtra(RalriRaFragment.SYMBOL_CODE_ARG_KEY));

        // a tap opens the symbol's detail with its served price
        detail = Robolectric.buildActivity(RalriRaActivity.class, intent).setup();
        Activity activity = detail.get();
        Ui.waitFor(activity, "THYAO's last price", () -> Ui.findText(activity, "312,50") != null);
        assertNotNull(Ui.findText(activity, "TÜRK HAVA YOLLARI"));
    }
}
