/*
 * Binds the activity_reload layout, whose only required child is an included toolbar under a
 * CoordinatorLayout root. bind checks that one id, wraps the found view in a ToolbarWhiteBinding,
 * and otherwise throws with the missing id's resource name.
 */
package com.fenroLix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenroLix.R;

public final class ActivityReloadBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ToolbarWhiteBinding toolbarReload;

  /**
   * Private, so bind is the only way to obtain an instance, and the toolbar binding passed in has
   * already been built.
   */
  private ActivityReloadBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ToolbarWhiteBinding toolbarReload) {
    this.rootView = rootView;
    this.toolbarReload = toolbarReload;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent gives LayoutParams; if attachToParent is true it must not be null, or addView
   * throws.
   */
  @NonNull
  public static ActivityReloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_reload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReloadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Resolved against com.libercab.ontime.customer.R rather than com.fenroLix.R.
      id = com.libercab.ontime.customer.R.id.toolbarReload;
      View toolbarReload = ViewBindings.findChildViewById(rootView, id);
      if (toolbarReload == null) {
        break missingId;
      }
      ToolbarWhiteBinding binding_toolbarReload = ToolbarWhiteBinding.bind(toolbarReload);

      // A root that is not a CoordinatorLayout makes this cast throw ClassCastException.
      return new ActivityReloadBinding((CoordinatorLayout) rootView, binding_toolbarReload);
    }
    // With a single lookup, this path can only ever name toolbarReload.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
