/*
 * Turns Firebase Cloud Messaging callbacks into Intents that PushNotifications.dispatch hands to
 * the configured NotificationReceiver. A new token goes through ThreadPools and is announced
 * twice, as FROM_TOKEN_REFRESH and then FROM_TOKEN_READY. A message is first passed raw to the
 * optional MessageListener, then sorted by sender and payload keys into a FROM_MIROVEL_SHOW or
 * FROM_OTHER_DATA intent. Both paths read the static config in PushNotifications, so
 * PushNotifications.init must run first.
 */
package com.mirovel.android.core.notifications.fcm;

import android.content.Intent;
import android.os.Bundle;

import com.mirovel.android.core.base.AppLogger;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import app.threading.ThreadPools;

import java.util.Map;
import java.util.Set;

public class FCMMessagingService extends FirebaseMessagingService {

  static final String TAG = "FCMMessagingService";

  /**
   * Copies each data-payload pair into a Bundle as a String extra, so the payload can travel
   * inside an Intent under EXTRAS_ADDITIONAL_BUNDLE.
   */
  private Bundle toBundle(Set<Map.Entry<String, String>> entrySet) {
    Bundle bundle = new Bundle();
    for (Map.Entry<String, String> entry : entrySet) {
      bundle.putString(entry.getKey(), entry.getValue());
    }
    return bundle;
  }

  private void handleTokenRefresh() {
    // Get updated InstanceID token.
    String refreshedToken = FirebaseInstanceId.getInstance().getToken();
    AppLogger.debug(TAG, "Refreshed token: " + refreshedToken);

    // Both intents carry the token FirebaseInstanceId reports now, not the one passed to
    // onNewToken. Without a config holding a receiver, nothing is dispatched and the refresh is
    // only logged as an error.
    if (PushNotifications.getConfig() != null && PushNotifications.getConfig().getReceiver() != null) {
      Intent onTokenIntent = new Intent();
      onTokenIntent.putExtra(NotificationReceiver.EXTRAS_FROM, NotificationReceiver.FROM_TOKEN_REFRESH);
      onTokenIntent.putExtra(NotificationReceiver.EXTRAS_TOKEN, refreshedToken);

      PushNotifications.dispatch(this, onTokenIntent);

      Intent onTokenReadyIntent = new Intent();
      onTokenReadyIntent.putExtra(NotificationReceiver.EXTRAS_FROM, NotificationReceiver.FROM_TOKEN_READY);
      onTokenReadyIntent.putExtra(NotificationReceiver.EXTRAS_TOKEN, refreshedToken);

      PushNotifications.dispatch(this, onTokenReadyIntent);
    } else {
      AppLogger.error(TAG,
          "Firebase token refreshed but NotificationReceiver onToken() not called. Please call MirovelNotifications.init()");
    }
  }

  @Override public void onMessageReceived(RemoteMessage remoteMessage) {

    if (PushNotifications.getConfig() == null) {
      AppLogger.error(TAG, "Push message received but config is not set. Please call MirovelNotifications.init()");
      return;
    }

    // The listener sees the message before any routing, including messages that the sender check
    // below then drops.
    if (PushNotifications.getConfig().getListener() != null) {
      PushNotifications.getConfig().getListener().onMessageReceived(remoteMessage);
    }

    AppLogger.debug(TAG, "From: " + remoteMessage.getFrom());

    // Check if message contains a data payload.
    if (remoteMessage.getData().size() > 0) {
      AppLogger.debug(TAG, "Message data payload: " + remoteMessage.getData());
    }

    // Check if message contains a notification payload.
    if (remoteMessage.getNotification() != null) {
      AppLogger.debug(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
    }

    String from = remoteMessage.getFrom();

    RemoteMessage.Notification m = remoteMessage.getNotification();
    String body = "";
    // The title falls back to an empty string when there is no notification part or it has no
    // title. The empty body is used only when the notification part is missing.
    String title = m != null && remoteMessage.getNotification().getTitle() != null ? remoteMessage.getNotification().getTitle() : "";

    // A message with a null or empty sender reaches only the listener; no intent is built for it.
    if (from != null && from.length() > 0) {

      // Web alert: a data payload with a fromWebAlert key and a non-empty body, from the
      // configured sender id, is shown with the data body as its message and no extras. For
      // example, data fromWebAlert=x, body=Hi yields FROM_MIROVEL_SHOW with EXTRAS_MESSAGE Hi.
      if (remoteMessage.getData().size() > 0 && remoteMessage.getData().get("fromWebAlert") != null && remoteMessage.getData().get("body") != null && remoteMessage.getData()
          .get("body")
          .length() > 0 && from.equals(PushNotifications.getConfig().getSenderId())) {

        String message = remoteMessage.getData().get("body");

        Intent mirovelIntent = NotificationReceiver.createIntent(NotificationReceiver.FROM_MIROVEL_SHOW, title, "", message, "");
        PushNotifications.dispatch(this, mirovelIntent);
      } else if ((remoteMessage.getNotification() != null && remoteMessage.getNotification().getBody() != null && remoteMessage.getNotification().getBody().length() > 0) && from.equals(PushNotifications.getConfig().getSenderId())

          && remoteMessage.getData().get("fromConsole") != null) {

        if (remoteMessage.getData().size() > 0) {
          Bundle extras = toBundle(remoteMessage.getData().entrySet());

          Intent mirovelIntent =
              NotificationReceiver.createIntentWithBundle(NotificationReceiver.FROM_MIROVEL_SHOW, title, "", remoteMessage.getNotification().getBody(), "", extras);
          PushNotifications.dispatch(this, mirovelIntent);
        } else {
          Intent mirovelIntent = NotificationReceiver.createIntent(NotificationReceiver.FROM_MIROVEL_SHOW, title, "", remoteMessage.getNotification().getBody(), "");
          PushNotifications.dispatch(this, mirovelIntent);
        }
      } else if (from.equals(PushNotifications.getConfig().getSenderId())) {
        Bundle extras = remoteMessage.getData().size() > 0 ? toBundle(remoteMessage.getData().entrySet()) : null;
        Intent onDataIntent = NotificationReceiver.createIntentWithBundle(NotificationReceiver.FROM_OTHER_DATA, title, "",
            remoteMessage.getNotification() != null ? remoteMessage.getNotification().getBody() : body, "", extras);
        PushNotifications.dispatch(this, onDataIntent);
      } else {
        // For a different sender the bundle always exists, because remoteMessageFrom is added so
        // the receiver can tell where the message came from.
        Bundle extras = remoteMessage.getData().size() > 0 ? toBundle(remoteMessage.getData().entrySet()) : new Bundle();
        extras.putString("remoteMessageFrom", remoteMessage.getFrom());

        Intent onDataIntent = NotificationReceiver.createIntentWithBundle(NotificationReceiver.FROM_OTHER_DATA, title, "",
            remoteMessage.getNotification() != null ? remoteMessage.getNotification().getBody() : body, "", extras);

        PushNotifications.dispatch(this, onDataIntent);
      }
    }
  }

  @Override public void onNewToken(String s) {
    super.onNewToken(s);

    // The token work is handed to ThreadPools.execute rather than run inline.
    ThreadPools.execute(() -> handleTokenRefresh());
  }
}
