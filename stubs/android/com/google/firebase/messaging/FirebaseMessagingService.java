// Stand-in for Firebase Cloud Messaging's service: FCM delivery needs Google Play services, absent here.
// The host (a run or a test) delivers a push by calling onMessageReceived with a RemoteMessage.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {
  public void onMessageReceived(RemoteMessage remoteMessage) {}

  public void onNewToken(String token) {}

  @Override public IBinder onBind(Intent intent) { return null; }
}
