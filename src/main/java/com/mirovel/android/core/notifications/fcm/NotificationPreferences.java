/*
 * Holds the push settings that PushNotifications.init stores: the sender id that
 * FCMMessagingService compares with each message's sender, the receiver and listener it delivers
 * to, and the Intent action used by NotificationReceiver.createIntentWithBundle. Setters return
 * this, so they can be chained after create().
 */
package com.mirovel.android.core.notifications.fcm;

import android.content.Context;
import android.util.Log;

public class NotificationPreferences {
  private String title;
  private String senderId;
  /**
   * When null, PushNotifications.dispatch logs instead of delivering, and token intents are not
   * built.
   */
  private NotificationReceiver receiver;

  private MessageListener listener;

  private String actionName;

  //region constructor
  public NotificationPreferences(Context context) {
    // Defaults come from the app. The title is its label, and the action is the package name plus
    // ".NOTIFICATION_RECEIVER"; for example, package p.q gives p.q.NOTIFICATION_RECEIVER.
    this.title = String.valueOf(context.getPackageManager().getApplicationLabel(context.getApplicationInfo()));
    this.actionName = context.getPackageName() + ".NOTIFICATION_RECEIVER";

    Log.i("MirovelNotificationPreferences", "NotificationTitle: " + this.title);
    Log.i("MirovelNotificationPreferences", "NotificationReceiverActionName: " + this.actionName);
  }

  //endregion

  public static NotificationPreferences create(Context context) {
    return new NotificationPreferences(context);
  }

  public String getSenderId() {
    return senderId;
  }

  public MessageListener getListener() {
    return listener;
  }

  public NotificationReceiver getReceiver() {
    return receiver;
  }

  public String getActionName() {
    return actionName;
  }

  //region setters
  public NotificationPreferences setSenderId(String senderId) {
    this.senderId = senderId;
    return this;
  }

  public NotificationPreferences setTitle(String title) {
    this.title = title;
    return this;
  }

  public NotificationPreferences setSmallIconRes(int iconRes) {
    return this;
  }

  public NotificationPreferences setLargeIconRes(int iconRes) {
    return this;
  }
  //endregion
}
