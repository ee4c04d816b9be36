/*
 * Binds the fragment_dialog layout, whose FrameLayout root has no children exposed, so the binding
 * only hands back that root through getRoot.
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

public final class FragmentDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentDialogBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching is done by hand with addView, and a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogBinding bind(@NonNull View rootView) {
    // This explicit check makes a null root fail with a NullPointerException naming rootView
    // before the cast. With no child lookups, that cast is the only other way bind can fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentDialogBinding((FrameLayout) rootView);
  }
}
