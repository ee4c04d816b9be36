/*
 * Binds the profile layout, rooted at a CoordinatorLayout, to an object that exposes its included
 * toolbar as a nested ToolbarWhiteBinding. inflate creates the tree without attaching it, adds it
 * to the parent on request, and passes the root to bind. bind finds the toolbar by ID, or throws
 * an exception naming the missing ID.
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

public final class ActivityProfileBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Wraps the included toolbar view; it is built by ToolbarWhiteBinding.bind while this class's
   * bind runs.
   */
  @NonNull
  public final ToolbarWhiteBinding toolbarProfile;

  private ActivityProfileBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ToolbarWhiteBinding toolbarProfile) {
    this.rootView = rootView;
    this.toolbarProfile = toolbarProfile;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument makes inflate return the layout's root, so bind receives the
    // CoordinatorLayout itself.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.libercab.ontime.customer.R.id.toolbarProfile;
      View toolbarProfile = ViewBindings.findChildViewById(rootView, id);
      if (toolbarProfile == null) {
        break missingId;
      }
      ToolbarWhiteBinding binding_toolbarProfile = ToolbarWhiteBinding.bind(toolbarProfile);

      // The root is cast directly; a layout whose root is not a CoordinatorLayout would fail here
      // with ClassCastException.
      return new ActivityProfileBinding((CoordinatorLayout) rootView, binding_toolbarProfile);
    }
    // Only the break path reaches here, so id names the missing toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
