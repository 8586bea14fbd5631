/*
 * Abstract sink for push events, plus the static factory that packs an event into an Intent. Each
 * event names its kind under EXTRAS_FROM with one of the FROM_* values. PushNotifications.dispatch
 * calls onReceive with intents built here or, for token events, built directly with EXTRAS_TOKEN.
 */
package com.mirovel.android.core.notifications.fcm;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import d.a.a.a.y.text.StringUtils;

public abstract class NotificationReceiver {

  public static final String EXTRAS_FROM = "EXTRAS_FROM";
  public static final String EXTRAS_TOKEN = "EXTRAS_TOKEN";
  public static final String EXTRAS_SYMBOL_CODE = "EXTRAS_SYMBOL_CODE";
  public static final String EXTRAS_TITLE = "EXTRAS_TITLE";
  public static final String EXTRAS_MESSAGE = "EXTRAS_MESSAGE";
  public static final String EXTRAS_ADDITIONAL_DATA = "EXTRAS_ADDITIONAL_DATA";
  public static final String EXTRAS_ADDITIONAL_BUNDLE = "EXTRAS_ADDITIONAL_BUNDLE";
  public static final String FROM_TOKEN_REFRESH = "FROM_TOKEN_REFRESH_FCM";
  public static final String FROM_TOKEN_READY = "FROM_TOKEN_READY_FCM";
  public static final String FROM_MIROVEL_SHOW = "FROM_MIROVEL_SHOW";
  public static final String FROM_OTHER_DATA = "FROM_OTHER_DATA";

  public static Intent createIntent(String from, String title, String symbolCode, String message, String data) {


    return createIntentWithBundle(from, title, symbolCode, message, data, null);
  }

  /**
   * Title and from are always put. Symbol code, message and data are put only when
   * StringUtils.isNotEmpty accepts them, so the empty strings that FCMMessagingService passes
   * leave those keys out. A null or empty extras bundle is not attached.
   */
  public static Intent createIntentWithBundle(String from, String title, String symbolCode, String message, String data, Bundle extras) {
    Intent intent = new Intent();
    // Reads the action from the static config, so PushNotifications.init must have run before any
    // intent is built.
    intent.setAction(PushNotifications.getConfig().getActionName());

    intent.putExtra(EXTRAS_TITLE, title);
    intent.putExtra(EXTRAS_FROM, from);

    if (StringUtils.isNotEmpty(symbolCode)) {
      intent.putExtra(EXTRAS_SYMBOL_CODE, symbolCode);
    }
    if (StringUtils.isNotEmpty(message)) {
      intent.putExtra(EXTRAS_MESSAGE, message);
    }

    if (StringUtils.isNotEmpty(data)) {
      intent.putExtra(EXTRAS_ADDITIONAL_DATA, data);
    }

    if (extras != null && extras.size() > 0) {
      intent.putExtra(EXTRAS_ADDITIONAL_BUNDLE, extras);
    }

    return intent;
  }

  /**
   * Called by PushNotifications.dispatch while it holds the class lock, so calls made through
   * dispatch never overlap.
   */
  public abstract void onReceive(Context ctx, Intent intent);

}
