/*
 * Holds only the root view of the content_services_schedule layout, with no child lookups. Any
 * view works with bind, as long as it is not null, and getRoot returns that same view.
 */
package com.fenroLix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenroLix.R;

public final class ContentServicesScheduleBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ContentServicesScheduleBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentServicesScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentServicesScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the result is detached even if a parent was given, since the
    // inflater is always told not to attach.
    View root = inflater.inflate(R.layout.content_services_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentServicesScheduleBinding bind(@NonNull View rootView) {
    // The annotation alone does not stop null at run time, so this explicit check throws a
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ContentServicesScheduleBinding(rootView);
  }
}
