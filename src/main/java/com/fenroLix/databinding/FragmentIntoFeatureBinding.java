/*
 * Binds the fragment_into_feature layout, whose only exposed view is its root, cast to
 * FrameLayout. inflate creates the tree and delegates to bind, which only checks for null and
 * wraps the root.
 */
package com.fenroLix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenroLix.R;

public final class FragmentIntoFeatureBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentIntoFeatureBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntoFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntoFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False lets the parent supply layout params without attaching. Attaching happens below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_into_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntoFeatureBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check is the only validation. A root of another class fails
    // at the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentIntoFeatureBinding((FrameLayout) rootView);
  }
}
