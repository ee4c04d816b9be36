/*
 * Wraps the root of the content_services_history layout with no named children, so callers only
 * get the inflated view back from getRoot. bind needs nothing but a non-null view.
 */
package com.fenroLix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenroLix.R;

public final class ContentServicesHistoryBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ContentServicesHistoryBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentServicesHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentServicesHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; it is attached below only on request and must then
    // be non-null.
    View root = inflater.inflate(R.layout.content_services_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentServicesHistoryBinding bind(@NonNull View rootView) {
    // This check stands in for the unenforced @NonNull, so a null view fails at once instead of
    // producing a holder with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ContentServicesHistoryBinding(rootView);
  }
}
