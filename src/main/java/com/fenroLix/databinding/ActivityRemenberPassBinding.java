/*
 * Binds the activity_remenber_pass layout: a CoordinatorLayout root and one included toolbar
 * wrapped in a ToolbarWhiteBinding. inflate creates the view tree and passes it to bind, which
 * throws if the toolbar id is not found beneath the root.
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

public final class ActivityRemenberPassBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * A nested binding whose views come from the included toolbar layout, reached as toolbarRemember
   * rather than as a View.
   */
  @NonNull
  public final ToolbarWhiteBinding toolbarRemember;

  private ActivityRemenberPassBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ToolbarWhiteBinding toolbarRemember) {
    this.rootView = rootView;
    this.toolbarRemember = toolbarRemember;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRemenberPassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching happens through addView below, so a true flag with a null parent throws a
   * NullPointerException.
   */
  @NonNull
  public static ActivityRemenberPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_remenber_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRemenberPassBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This id comes from com.libercab.ontime.customer.R, not com.fenroLix.R.
      id = com.libercab.ontime.customer.R.id.toolbar_remember;
      View toolbarRemember = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRemember == null) {
        break missingId;
      }
      ToolbarWhiteBinding binding_toolbarRemember = ToolbarWhiteBinding.bind(toolbarRemember);

      // Throws ClassCastException when the root given to bind is not a CoordinatorLayout.
      return new ActivityRemenberPassBinding((CoordinatorLayout) rootView,
          binding_toolbarRemember);
    }
    // Reached only when toolbar_remember is absent, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
