/*
 * Receives Firebase Cloud Messaging pushes and turns each one into a local notification whose tap
 * opens the matching screen. onMessageReceived takes the text from the notification body or from
 * the data "message" entry, then routes on data keys to one of the send or handle methods. Each of
 * those builds an Intent for the symbol, news, expert comment, main or splash screen and passes it
 * to showNotification. showNotification makes sure the alert channel exists and posts the
 * notification. Token refreshes are passed on to the alarm token helper.
 */
package com.mirovel.android.bigpara.model.fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.mirovel.android.bigpara.R;
import com.mirovel.android.bigpara.view.main.DataMainActivity;
import com.mirovel.android.bigpara.view.main.ralrira.RalriRaActivity;
import com.mirovel.android.bigpara.view.main.ralrira.RalriRaFragment;
import com.mirovel.android.bigpara.view.news.bigpara.detail.BigparaNewsDetailActivity;
import com.mirovel.android.bigpara.view.news.expertcomments.detail.ExpertCommentDetailActivity;
import com.mirovel.android.bigpara.view.splash.SplashScreenActivity;
import com.mirovel.android.core.base.AppLogger;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import app.alarm.view.TokenRenewalHelper;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

public class FCMMessagingService extends FirebaseMessagingService {

    /**
     * Id of the single channel that ensureNotificationChannel creates and showNotification posts
     * to on Android 8.0 and later.
     */
    private String getAlertChannelId() {
        return "BigParaAlert";
    }

    private String getChannelName() {
        return "BigPara";
    }

    /**
     * Opens the expert comment detail screen for one article; a non-numeric or empty id makes
     * parseInt throw, the exception is caught, and no notification appears.
     */
    private void sendExpertCommentNotification(String messageBody, String articleID) {
        AppLogger.error("BigParaFCMMessagingService", "Localytics ExpertComment Message : " + messageBody);
        try {
            Integer currentArticleID = Integer.parseInt(articleID);
            ArrayList<Integer> expertIdList = new ArrayList<>();
            expertIdList.add(currentArticleID);

            Intent intent = new Intent(this, ExpertCommentDetailActivity.class);
            intent.putExtra("BUNDLE_TITLE", getString(R.string.UZMAN_YORUMLARI));
            intent.putExtra("article_id", currentArticleID);
            intent.putExtra("expert_comment_list", expertIdList);
            intent.putExtra("EXTRAS_FROM_NOTIFICATION", true);

            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // A new data URI on each call makes every Intent differ under Intent.filterEquals, so
            // a new PendingIntent is built instead of an earlier one being matched.
            Uri uri = Uri.parse("custom://" + System.currentTimeMillis());
            intent.setData(uri);

            int requestCodeInt = 0;
            String requestCodeStr = "";

            // Request code is the sum of the id's code points
            for (int i = 0; i < articleID.length(); i++) {
                int codePoint = articleID.codePointAt(i);
                requestCodeInt += codePoint;
                requestCodeStr = String.valueOf(requestCodeInt);
            }

            // The last running sum is parsed back from its text, so for "123" the code is 49 + 50
            // + 51 = 150; ids with the same digits in another order, such as "321", share that
            // code.
            requestCodeInt = Integer.parseInt(requestCodeStr);
            showNotification(requestCodeInt, intent, messageBody);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Follows the expert comment flow but opens the news detail screen with a one-element news
     * list; a non-numeric id is caught and nothing is shown.
     */
    private void sendNewsNotification(String messageBody, String newsID) {
        AppLogger.error("BigParaFCMMessagingService", "Localytics News Message : " + messageBody);
        try {
            Integer currentNewsID = Integer.parseInt(newsID);
            ArrayList<Integer> newsIDList = new ArrayList<>();
            newsIDList.add(currentNewsID);

            Intent intent = new Intent(this, BigparaNewsDetailActivity.class);
            intent.putExtra("newslist", newsIDList);
            intent.putExtra("currentNewsDetailID", currentNewsID);
            intent.putExtra("TITLE", getString(R.string.BIGPARA));
            intent.putExtra("EXTRAS_FROM_NOTIFICATION", true);

            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            Uri uri = Uri.parse("custom://" + System.currentTimeMillis());
            intent.setData(uri);

            int requestCodeInt = 0;
            String requestCodeStr = "";

            for (int i = 0; i < newsID.length(); i++) {
                int codePoint = newsID.codePointAt(i);
                requestCodeInt += codePoint;
                requestCodeStr = String.valueOf(requestCodeInt);
            }

            requestCodeInt = Integer.parseInt(requestCodeStr);
            showNotification(requestCodeInt, intent, messageBody);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the main data screen with request code 0, the same code used by the general, parse and
     * web alert notifications.
     */
    private void sendAkYatirimNotification(String messageBody) {
        AppLogger.error("BigParaFCMMessagingService", "Localytics ExpertComment Message : " + messageBody);
        try {
            Intent intent = new Intent(this, DataMainActivity.class);
            intent.putExtra("EXTRAS_FROM_NOTIFICATION", true);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            Uri uri = Uri.parse("custom://" + System.currentTimeMillis());
            intent.setData(uri);
            showNotification(0, intent, messageBody);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sendSymbolNotification(String messageBody, String symbol) {
        AppLogger.error("BigParaFCMMessagingService", "Localytics Symbol Message : " + messageBody);
        try {
            // Locale.ROOT keeps the uppercase mapping independent of the device locale, so under a
            // Turkish default locale "i" still becomes "I" and not a dotted capital.
            final String upperCaseSymbol = symbol.toUpperCase(Locale.ROOT);
            Intent intent = new Intent(this, RalriRaActivity.class);
            intent.putExtra(RalriRaFragment.SYMBOL_CODE_ARG_KEY, upperCaseSymbol);
            intent.putExtra("EXTRAS_FROM_NOTIFICATION", true);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            Uri uri = Uri.parse("custom://" + System.currentTimeMillis());
            intent.setData(uri);

            int requestCodeInt = 0;
            String requestCodeStr = "";

            // The request code comes from the uppercased symbol, so "thyao" and "THYAO" share one;
            // an empty symbol leaves the text empty, parseInt throws, and the exception is caught.
            for (int i = 0; i < upperCaseSymbol.length(); i++) {
                int codePoint = upperCaseSymbol.codePointAt(i);
                requestCodeInt += codePoint;
                requestCodeStr = String.valueOf(requestCodeInt);
            }

            requestCodeInt = Integer.parseInt(requestCodeStr);
            showNotification(requestCodeInt, intent, messageBody);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes each refreshed registration token on to TokenRenewalHelper.
     */
    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        AppLogger.info("BigParaFCMMessagingService", "OnNewToken received");
        TokenRenewalHelper.create().refreshToken(token);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        AppLogger.debug("BigParaFCMMessagingService", "From: " + remoteMessage.getFrom());

        if (remoteMessage.getData().size() > 0) {
            AppLogger.debug("BigParaFCMMessagingService", "Message data payload: " + remoteMessage.getData());
        }

        if (remoteMessage.getNotification() != null) {
            AppLogger.debug("BigParaFCMMessagingService", "Message Notification Body: " + remoteMessage.getNotification().getBody());
        }

        Map<String, String> data = remoteMessage.getData();
        // The notification body takes precedence over the data "message" entry; the text is
        // trimmed below when present.
        String message = remoteMessage.getNotification() != null ? remoteMessage.getNotification().getBody() : remoteMessage.getData().get("message");

        // Only the exact string "true" marks a web alert; a missing key gives false.
        boolean isFromWebAlarm = "true".equals(data.get("fromWebAlert"));

        if (message != null) {
            message = message.trim();
        }

        // Either a matching sender or any non-null message enters the routing branch; otherwise
        // the payload is read as a JSON string in the "data" entry.
        if ("YOUR_FCM_SENDER_ID".equals(remoteMessage.getFrom()) || message != null) {
            if (isFromWebAlarm) {
                // A web alert needs both symbol and body; if either is missing, nothing is shown.
                if (data.containsKey("symbol") && data.containsKey("body")) {
                    sendRalriRaNotification(data.get("symbol"), data.get("body"));
                }
            } else if (data.containsKey("fromConsole")) {
                // Keys are checked in a fixed order, so a payload that has both symbol and news
                // opens the symbol screen.
                if (data.containsKey("symbol")) {
                    sendSymbolNotification(message, data.get("symbol"));
                } else if (data.containsKey("news")) {
                    sendNewsNotification(message, data.get("news"));
                } else if (data.containsKey("expert_comment")) {
                    sendExpertCommentNotification(message, data.get("expert_comment"));
                } else if (data.containsKey("ak_yatirim")) {
                    sendAkYatirimNotification(message);
                } else {
                    sendGeneralNotification(message);
                }
            } else {
                // Any other message is read as starting with a symbol code.
                handleSymbolMessage(message);
            }
            AppLogger.info("BigParaFCMMessagingService", "send fcm notification");
        } else {
            try {
                // Any failure to read or parse the "data" entry is caught and printed, and no
                // notification is shown; a missing "alert" field gives empty text through
                // optString.
                JSONObject jsonObject = new JSONObject(data.get("data"));
                String parseMessage = jsonObject.optString("alert");
                sendParseNotification(parseMessage);
                AppLogger.info("BigParaFCMMessagingService", "send parse notification");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void sendGeneralNotification(String messageBody) {
        AppLogger.error("BigParaFCMMessagingService", "Localytics Message : " + messageBody);
        // ACTION_MAIN with CATEGORY_LAUNCHER starts the splash screen the way the home launcher
        // does; no data URI or flags are set here.
        Intent intent = new Intent(this, SplashScreenActivity.class);
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        showNotification(0, intent, messageBody);
    }

    /**
     * Builds the same launch Intent as the general path; only the log line differs.
     */
    private void sendParseNotification(String messageBody) {
        AppLogger.error("BigParaFCMMessagingService", "Parse Message : " + messageBody);
        Intent intent = new Intent(this, SplashScreenActivity.class);
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        showNotification(0, intent, messageBody);
    }

    /**
     * Uses the symbol exactly as sent, without uppercasing or CLEAR_TOP, and with request code 0.
     */
    private void sendRalriRaNotification(String symbol, String messageBody) {
        Intent intent = new Intent(this, RalriRaActivity.class);
        intent.putExtra(RalriRaFragment.SYMBOL_CODE_ARG_KEY, symbol);
        intent.setData(Uri.parse("custom://" + System.currentTimeMillis()));
        showNotification(0, intent, messageBody);
    }

    /**
     * Expects non-empty text; an empty message makes charAt(0) throw, and the exception is caught
     * and logged.
     */
    private void handleSymbolMessage(String message) {
        String requestCode = "";
        try {
            String s = "";
            // The symbol is the message text up to the first space
            if (message != null) {
                Character character = message.charAt(0);
                s = s.concat(character.toString());
                int i = 1;
                // Characters are copied up to and including the first space and then trimmed, so
                // "GARAN yükseldi" gives "GARAN"; a message with no space yields the whole text.
                while (!character.toString().equals(" ") && i < message.length()) {
                    character = message.charAt(i);
                    s = s.concat(character.toString());
                    i++;
                }
            }

            final String wantedSymbol = s.trim();

            AppLogger.info("BigParaFCMMessagingService", "wantedSymbol : " + wantedSymbol);

            Intent intent = new Intent(this, RalriRaActivity.class);

            intent.putExtra(RalriRaFragment.SYMBOL_CODE_ARG_KEY, wantedSymbol);

            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            Uri uri = Uri.parse("custom://" + System.currentTimeMillis());
            intent.setData(uri);

            int requestCodeInt = 0;
            for (int i = 0; i < wantedSymbol.length(); i++) {
                int codePoint = wantedSymbol.codePointAt(i);
                requestCodeInt += codePoint;
                requestCode = String.valueOf(requestCodeInt);
            }

            // A null message leaves the symbol and requestCode empty, so this parse throws and the
            // catch below logs it without posting anything.
            requestCodeInt = Integer.parseInt(requestCode);
            showNotification(requestCodeInt, intent, message);
        } catch (Exception e) {
            AppLogger.exception("BigParaFCMMessagingService", e);
        }
    }

    /**
     * Returns the channel id to build with; below Android 8.0 channels do not exist and an empty
     * id is returned, which NotificationCompat ignores there.
     */
    private String ensureNotificationChannel(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            String channelId = getAlertChannelId();
            // An existing channel is reused as it is; Android keeps a channel's importance and
            // sound once created, so editing the settings below does not change devices that
            // already have the channel.
            if (nm != null && nm.getNotificationChannel(channelId) != null) return channelId;
            // Without a manager no channel can be created, but the id is still returned.
            if (nm == null) return channelId;


            String channelName = getChannelName();
            NotificationChannel channel = new NotificationChannel(channelId, channelName,
                    NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription("Fiyat, haber alarmları, piyasa gelişmeleri");
            nm.createNotificationChannel(channel);
            return channelId;
        }
        return "";
    }

    private void showNotification(int requestCode, Intent intent, String message) {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        String channelId = ensureNotificationChannel(this);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // The id is the hash of the text, so a later push with identical text replaces the earlier
        // notification while different texts stack; null text uses 0.
        int notificationID = message != null ? message.hashCode() : 0;

        // FLAG_ONE_SHOT lets the tap fire only once; FLAG_IMMUTABLE is required for PendingIntents
        // from Android 12 on.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(FCMMessagingService.this, requestCode, intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(FCMMessagingService.this, channelId);
        mBuilder.setSmallIcon(R.mipmap.icon_status);
        mBuilder.setColor(Color.parseColor("#f68b24"));
        mBuilder.setContentTitle(getString(R.string.app_name));
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.bigText(message);
        mBuilder.setStyle(bigTextStyle);
        mBuilder.setContentText(message);
        // Sound, lights and vibration set on the builder apply only below Android 8.0; from then
        // on the channel's settings decide them.
        mBuilder.setSound(defaultSoundUri);
        mBuilder.setAutoCancel(true);
        mBuilder.setLights(Color.BLUE, 500, 500);
        // The pattern waits 500 ms and then vibrates for 500 ms; the lights blink blue, 500 ms on
        // and 500 ms off.
        mBuilder.setVibrate(new long[]{500, 500});
        mBuilder.setContentIntent(resultPendingIntent);
        notificationManager.notify(notificationID, mBuilder.build());
    }
}
