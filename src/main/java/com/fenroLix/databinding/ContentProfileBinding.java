/*
 * Binding for content_profile that holds only the inflated root as a plain View; bind checks it
 * for null and wraps it without any child lookups.
 */
package com.fenroLix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenroLix.R;

public final class ContentProfileBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ContentProfileBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; addView below attaches the root so the binding still
    // wraps the layout's own view.
    View root = inflater.inflate(R.layout.content_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentProfileBinding bind(@NonNull View rootView) {
    // The only failure bind can report, since it looks up no child views; a null root stops here
    // and is never stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ContentProfileBinding(rootView);
  }
}
