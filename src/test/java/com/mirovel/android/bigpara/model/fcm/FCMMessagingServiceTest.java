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
import com.mirovel.android.bigpara.view.main.DataMainActivity;
import com.mirovel.android.bigpara.view.main.ralrira.RalriRaActivity;
import com.mirovel.android.bigpara.view.main.ralrira.RalriRaFragment;
import com.mirovel.android.bigpara.view.news.bigpara.detail.BigparaNewsDetailActivity;
import com.mirovel.android.bigpara.view.news.expertcomments.detail.ExpertCommentDetailActivity;
import com.mirovel.android.bigpara.view.splash.SplashScreenActivity;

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

        // a second alert, for another symbol, opens that symbol
        message.putString("symbol", "GARAN.E.BIST");
        message.putString("body", "GARAN son fiyatı 120,00 değerinden büyük veya eşit oldu.");
        service.onMessageReceived(new RemoteMessage(message));
        for (Notification second : shadowOf(manager).getAllNotifications()) {
            if (second != notification) {
                assertEquals("GARAN.E.BIST", shadowOf(second.contentIntent).getSavedIntent().getStringExtra(RalriRaFragment.SYMBOL_CODE_ARG_KEY));
            }
        }
        assertEquals(2, shadowOf(manager).getAllNotifications().size());
    }

    @Test
    public void eachMessageShapeOpensTheScreenItNames() throws Exception {
        FCMMessagingService service = Robolectric.buildService(FCMMessagingService.class).create().get();

        // from the console: a symbol, a news item, an expert comment, Ak Yatırım, or just a text
        Intent symbol = post(service, "YOUR_FCM_SENDER_ID", "GARAN bugün %3 yükseldi", "fromConsole", "1", "symbol", "garan");
        assertEquals(RalriRaActivity.class.getName(), symbol.getComponent().getClassName());
        assertEquals("GARAN", symbol.getStringExtra(RalriRaFragment.SYMBOL_CODE_ARG_KEY));
        assertEquals(true, symbol.getBooleanExtra("EXTRAS_FROM_NOTIFICATION", false));

        Intent news = post(service, "YOUR_FCM_SENDER_ID", "Piyasalarda son durum", "fromConsole", "1", "news", "1201");
        assertEquals(BigparaNewsDetailActivity.class.getName(),
                news.getComponent().getClassName());
        assertEquals(1201, news.getIntExtra("currentNewsDetailID", 0));
        assertEquals(List.of(1201), news.getIntegerArrayListExtra("newslist"));
        assertEquals("BIGPARA", news.getStringExtra("TITLE"));

        Intent comment = post(service, "YOUR_FCM_SENDER_ID", "Günün uzman yorumu", "fromConsole", "1", "expert_comment", "77");
        assertEquals(ExpertCommentDetailActivity.class.getName(),
                comment.getComponent().getClassName());
        assertEquals(77, comment.getIntExtra("article_id", 0));
        assertEquals(List.of(77), comment.getIntegerArrayListExtra("expert_comment_list"));
        assertEquals("UZMAN YORUMLARI", comment.getStringExtra("BUNDLE_TITLE"));

        Intent akYatirim = post(service, "YOUR_FCM_SENDER_ID", "Ak Yatırım bülteni", "fromConsole", "1", "ak_yatirim", "1");
        assertEquals(DataMainActivity.class.getName(),
                akYatirim.getComponent().getClassName());
        assertEquals(true, akYatirim.getBooleanExtra("EXTRAS_FROM_NOTIFICATION", false));

        Intent general = post(service, "YOUR_FCM_SENDER_ID", "BigPara yenilendi", "fromConsole", "1");
        assertEquals(SplashScreenActivity.class.getName(),
                general.getComponent().getClassName());

        // a message of the sender without "fromConsole": its first word is the symbol
        Intent plain = post(service, "YOUR_FCM_SENDER_ID", "ASELS 5 TL üzerine çıktı");
        assertEquals(RalriRaActivity.class.getName(), plain.getComponent().getClassName());
        assertEquals("ASELS", plain.getStringExtra(RalriRaFragment.SYMBOL_CODE_ARG_KEY));
        Intent bare = post(service, "YOUR_FCM_SENDER_ID", "THYAO");
        assertEquals("THYAO", bare.getStringExtra(RalriRaFragment.SYMBOL_CODE_ARG_KEY));

        // from another sender, with no message: the "alert" of the "data" JSON opens the app
        Intent data = post(service, "parse", null, "data", "{\"alert\":\"Borsa güne yükselişle başladı\"}");
        assertEquals(SplashScreenActivity.class.getName(),
                data.getComponent().getClassName());
        assertEquals(Intent.ACTION_MAIN, data.getAction());
    }

    // posts a data message and returns the intent of the notification that shows its text
    private static Intent post(FCMMessagingService service, String from, String text, String... data) {
        Bundle message = new Bundle();
        message.putString("from", from);
        if (text != null) {
            message.putString("message", text);
        }
        for (int i = 0; i < data.length; i += 2) {
            message.putString(data[i], data[i + 1]);
        }
        service.onMessageReceived(new RemoteMessage(message));

        String shown = text != null ? text : "Borsa güne yükselişle başladı";
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification notification : shadowOf(manager).getAllNotifications()) {
            if (shown.equals(String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TEXT)))) {
                return shadowOf(notification.contentIntent).getSavedIntent();
            }
        }
        throw new AssertionError("no notification shows " + shown);
    }
}
