// Stand-in for Firebase Cloud Messaging's client: the real token needs Google Play services, absent here.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.UUID;

public class FirebaseMessaging {
  private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();
  private final String token = UUID.randomUUID().toString();

  public static FirebaseMessaging getInstance() { return INSTANCE; }

  /** This device's registration token, the same for the whole process. */
  public Task<String> getToken() { return Tasks.forResult(token); }
}
