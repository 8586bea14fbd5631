/*
 * Optional hook that gets each push message as received, before FCMMessagingService routes it.
 */
package com.mirovel.android.core.notifications.fcm;

import com.google.firebase.messaging.RemoteMessage;

public interface MessageListener {
  void onMessageReceived(RemoteMessage remoteMessage);
}
