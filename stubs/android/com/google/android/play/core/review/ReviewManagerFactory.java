// Stand-in for Play in-app review, an app-store service these machines lack.
package com.google.android.play.core.review;

import android.content.Context;

public class ReviewManagerFactory {
  public static ReviewManager create(Context context) { return new ReviewManager(); }
}
