/*
 * Binds the progress-bar layout: a LinearLayout root, exposed both as rootView and as lyProgress,
 * with one ProgressBar inside. inflate passes the inflated root to bind. bind casts the root,
 * finds the ProgressBar and throws a NullPointerException naming its ID if it is absent.
 */
package com.fenroLix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenroLix.R;

public final class LayoutProgressBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because the layout root has this name.
   */
  @NonNull
  public final LinearLayout lyProgress;

  @NonNull
  public final ProgressBar progressBar;

  private LayoutProgressBarBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lyProgress, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.lyProgress = lyProgress;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root for bind; attaching later
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProgressBarBinding bind(@NonNull View rootView) {
    // The cast runs before the lookup, so a root of the wrong type throws ClassCastException even
    // when the ProgressBar exists.
    LinearLayout lyProgress = (LinearLayout) rootView;

    // With a single lookup, no labeled block is needed and the failure is handled inline.
    int id = R.id.progressBar;
    ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
    if (progressBar == null) {
      // getResourceName gives progressBar's full package:type/entry name for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new LayoutProgressBarBinding((LinearLayout) rootView, lyProgress, progressBar);
  }
}
