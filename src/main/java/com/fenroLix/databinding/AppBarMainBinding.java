/*
 * Gives the app_bar_main layout typed references to its app bar, a frame container, a toolbar and
 * one included layout, with the root view itself filling coordinatorLayout. Inflation and binding
 * share one path through bind, which throws an exception naming the first required id it cannot
 * find.
 */
package com.fenroLix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenroLix.R;
import com.google.android.material.appbar.AppBarLayout;

public final class AppBarMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout containerSelector;

  /**
   * The same object as rootView. bind assigns it from the root instead of finding it by id.
   */
  @NonNull
  public final ConstraintLayout coordinatorLayout;

  @NonNull
  public final ContentMainBinding include;

  @NonNull
  public final Toolbar toolbarM;

  private AppBarMainBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull FrameLayout containerSelector, @NonNull ConstraintLayout coordinatorLayout,
      @NonNull ContentMainBinding include, @NonNull Toolbar toolbarM) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.containerSelector = containerSelector;
    this.coordinatorLayout = coordinatorLayout;
    this.include = include;
    this.toolbarM = toolbarM;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is not attached during inflation, so the returned view is the layout root. Any
    // requested attach happens just after and needs a non-null parent.
    View root = inflater.inflate(R.layout.app_bar_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout. Its cast runs after the first two lookups, so a root of
   * another type throws ClassCastException there, unless one of those two ids is missing and is
   * reported first.
   */
  @NonNull
  public static AppBarMainBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error below.
    int id;
    missingId: {
      id = com.libercab.ontime.customer.R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.container_selector;
      FrameLayout containerSelector = ViewBindings.findChildViewById(rootView, id);
      if (containerSelector == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because the lookup helper only looks through
      // the children of rootView.
      ConstraintLayout coordinatorLayout = (ConstraintLayout) rootView;

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Wraps the found include so its views are reached through ContentMainBinding.
      ContentMainBinding binding_include = ContentMainBinding.bind(include);

      id = R.id.toolbar_m;
      Toolbar toolbarM = ViewBindings.findChildViewById(rootView, id);
      if (toolbarM == null) {
        break missingId;
      }

      return new AppBarMainBinding((ConstraintLayout) rootView, appBarLayout, containerSelector,
          coordinatorLayout, binding_include, toolbarM);
    }
    // Reached only through a break, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
