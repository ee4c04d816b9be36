/*
 * Binds the activity_register_external layout, exposing a FrameLayout container, a ProgressBar and
 * an included toolbar under a CoordinatorLayout root. inflate builds the layout and calls bind,
 * which checks the three ids in order and throws on the first missing one.
 */
package com.fenroLix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenroLix.R;

public final class ActivityRegisterExternalBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ProgressBar progressBar7;

  /**
   * A nested ToolbarWhiteBinding for the included toolbar; its own views are reached through it.
   */
  @NonNull
  public final ToolbarWhiteBinding toolbarRegisterExternal;

  private ActivityRegisterExternalBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout container, @NonNull ProgressBar progressBar7,
      @NonNull ToolbarWhiteBinding toolbarRegisterExternal) {
    this.rootView = rootView;
    this.container = container;
    this.progressBar7 = progressBar7;
    this.toolbarRegisterExternal = toolbarRegisterExternal;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterExternalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the parent must not be null, since addView is called on it directly.
   */
  @NonNull
  public static ActivityRegisterExternalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_register_external, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterExternalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.progressBar7;
      ProgressBar progressBar7 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar7 == null) {
        break missingId;
      }

      // Unlike the toolbar ids bound in the other layouts here, this one resolves against
      // com.fenroLix.R.
      id = R.id.toolbar_register_external;
      View toolbarRegisterExternal = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRegisterExternal == null) {
        break missingId;
      }
      // Wrapped only after the null check, so ToolbarWhiteBinding.bind always receives a found
      // view.
      ToolbarWhiteBinding binding_toolbarRegisterExternal = ToolbarWhiteBinding.bind(toolbarRegisterExternal);

      // Throws ClassCastException if the given root is not a CoordinatorLayout.
      return new ActivityRegisterExternalBinding((CoordinatorLayout) rootView, container,
          progressBar7, binding_toolbarRegisterExternal);
    }
    // id names the first missing view. If container is absent, progressBar7 and the toolbar are
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
