/*
 * Binds a toolbar layout whose root view is itself the Toolbar, so the binding has no child fields
 * and getRoot returns that Toolbar. Both inflate overloads end in bind, which only checks for null
 * and casts.
 */
package com.fenroLix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.fenroLix.R;

public final class ToolbarRedBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  private ToolbarRedBinding(@NonNull Toolbar rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarRedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarRedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toolbar_red, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarRedBinding bind(@NonNull View rootView) {
    // Null is rejected explicitly despite the annotation, with the parameter name as the message;
    // a view that is not a Toolbar fails at the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ToolbarRedBinding((Toolbar) rootView);
  }
}
