// Stand-in for Google Sign-In's options: the stand-in client asks for nothing.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInOptions {
  public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions();

  public static class Builder {
    public Builder(GoogleSignInOptions options) {}

    public Builder requestEmail() { return this; }

    public Builder requestProfile() { return this; }

    public Builder requestId() { return this; }

    public GoogleSignInOptions build() { return new GoogleSignInOptions(); }
  }
}
