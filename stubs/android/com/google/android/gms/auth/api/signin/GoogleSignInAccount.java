// Stand-in for Google Sign-In's account.
package com.google.android.gms.auth.api.signin;

import android.net.Uri;

/**
 * Unlike the SDK's account, this holds no ID token.
 */
public class GoogleSignInAccount {
  private final String id, email, displayName, photoUrl;

  GoogleSignInAccount(String id, String email, String displayName, String photoUrl) {
    this.id = id;
    this.email = email;
    this.displayName = displayName;
    this.photoUrl = photoUrl;
  }

  public String getId() { return id; }

  public String getEmail() { return email; }

  public String getDisplayName() { return displayName; }

  public Uri getPhotoUrl() { return photoUrl == null ? null : Uri.parse(photoUrl); }
}
