/*
 * Wraps the services-history layout in typed fields: its CoordinatorLayout root, a FrameLayout
 * container and the included white toolbar, which is held as its own ToolbarWhiteBinding. Both
 * inflate overloads inflate the layout and then call bind, so bind is the only place that builds
 * an instance. bind looks up the required children in a fixed order and stops at the first one it
 * cannot find, so any object it returns has every field set.
 */
package com.fenroLix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenroLix.R;

public final class ActivityServicesHistoryBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ToolbarWhiteBinding toolBarHistory;

  private ActivityServicesHistoryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout container, @NonNull ToolbarWhiteBinding toolBarHistory) {
    this.rootView = rootView;
    this.container = container;
    this.toolBarHistory = toolBarHistory;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServicesHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServicesHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the inflater still takes layout params from parent, while
    // adding the view is done below. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_services_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServicesHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks to one shared error path, and id still holds the ID that failed,
    // so the exception can name that ID.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.toolBarHistory;
      View toolBarHistory = ViewBindings.findChildViewById(rootView, id);
      if (toolBarHistory == null) {
        break missingId;
      }
      // The toolbar is bound through its own binding class, which checks the toolbar's inner views
      // the same way.
      ToolbarWhiteBinding binding_toolBarHistory = ToolbarWhiteBinding.bind(toolBarHistory);

      return new ActivityServicesHistoryBinding((CoordinatorLayout) rootView, container,
          binding_toolBarHistory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
