// Stand-in for Google Sign-In's client: its sign-in intent already holds the account that the
// sign-in screen would return, so the host returns that intent as the result.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {
  public Intent getSignInIntent() {
    return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN")
        .putExtra("id", "104857600000000000001")
        .putExtra("email", "google.user@example.com")
        .putExtra("displayName", "Google User")
        .putExtra("photoUrl", "http://127.0.0.1/avatar.png");
  }

  public Task<Void> signOut() { return Tasks.forResult(null); }

  public Task<Void> revokeAccess() { return Tasks.forResult(null); }
}
