// Stand-in for Play in-app review: the flow is granted and ends at once, showing nothing.
package com.google.android.play.core.review;

import android.app.Activity;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class ReviewManager {
  public Task<ReviewInfo> requestReviewFlow() { return Tasks.forResult(new ReviewInfo()); }

  public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) { return Tasks.forResult(null); }
}
