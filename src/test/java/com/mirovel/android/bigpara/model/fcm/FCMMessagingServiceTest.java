package com.mirovel.android.bigpara.model.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.mirovel.android.bigpara.view.main.ralrira.RalriRaActivity;
import com.mirovel.android.bigpara.view.main.ralrira.RalriRaFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import stubserver.ScreenTest;
import stubserver.Ui;

/** Push messages of the alert server as the registered FCM service shows them. */
public class FCMMessagingServiceTest extends ScreenTest<RalriRaActivity> {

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
        controller = Robolectric.buildActivity(RalriRaActivity.class, intent).setup();
        Activity activity = controller.get();
        Ui.waitFor(activity, "THYAO's last price", () -> Ui.findText(activity, "312,50") != null);
        assertNotNull(Ui.findText(activity, "TÜRK HAVA YOLLARI"));
    }
}
