/*
 * Keeps the push config and the application context in static fields for the whole process. init
 * stores them and, when FirebaseInstanceId already has a token and a receiver is set, sends
 * FROM_TOKEN_READY at once. FCMMessagingService and NotificationReceiver read the config
 * afterwards, and events reach the receiver through dispatch.
 */
package com.mirovel.android.core.notifications.fcm;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;

import com.mirovel.android.core.base.AppLogger;
import com.google.firebase.iid.FirebaseInstanceId;

public class PushNotifications {

  private static NotificationPreferences config;
  private static Context appContext = null;

  public static NotificationPreferences getConfig() {
    return config;
  }

  public static void init(Context context, NotificationPreferences preferences) {

    appContext = context;
    // Assigned before the token check, so getConfig() below sees these preferences.
    config = preferences;

    boolean isDebuggable = (0 != (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE));
    String assetName = appContext.getApplicationInfo().packageName;
    String releaseName = appContext.getApplicationInfo().name != null ? appContext.getApplicationInfo().name : appContext.getApplicationInfo().loadLabel(appContext.getPackageManager()).toString();

    try {
      String token = FirebaseInstanceId.getInstance().getToken();
      if (token != null && getConfig() != null && getConfig().getReceiver() != null) {
        Intent onReadyIntent = new Intent();
        onReadyIntent.putExtra(NotificationReceiver.EXTRAS_FROM, NotificationReceiver.FROM_TOKEN_READY);
        onReadyIntent.putExtra(NotificationReceiver.EXTRAS_TOKEN, token);
        dispatch(appContext, onReadyIntent);
      }
    } catch (Exception e) {
      // A failure while getting the token is printed and ignored; the config stays stored, so
      // later dispatches still work.
      e.printStackTrace();
    }
  }

  /**
   * Synchronized on the class, so receiver calls do not run at once. getConfig() is not
   * null-checked here, so init must come first.
   */
  public synchronized static void dispatch(Context context, Intent onReadyIntent) {
    if (getConfig().getReceiver() != null) {
      getConfig().getReceiver().onReceive(context, onReadyIntent);
    } else {
      AppLogger.debug("MirovelNotifications", "NotificationReceiver is null");
    }
  }
}
