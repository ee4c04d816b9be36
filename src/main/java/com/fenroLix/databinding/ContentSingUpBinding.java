/*
 * Keeps the root view of the content_sing_up layout and nothing else, so no child ids are checked.
 * inflate creates the tree, and bind only rejects null before wrapping it.
 */
package com.fenroLix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenroLix.R;

public final class ContentSingUpBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ContentSingUpBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentSingUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentSingUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends its layout-param type, and it is attached only when attachToParent is true,
    // in which case it must not be null.
    View root = inflater.inflate(R.layout.content_sing_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentSingUpBinding bind(@NonNull View rootView) {
    // A null root throws here, because @NonNull gives no run-time guarantee.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ContentSingUpBinding(rootView);
  }
}
