/*
 * Binds the activity_favorites layout to two fields: a FrameLayout container and the included
 * toolbar, held as a ToolbarWhiteBinding. inflate builds the layout and passes its root to bind.
 * bind looks up the container, then the toolbar, and stops at the first that is absent. The root
 * must be a ConstraintLayout, because bind casts it.
 */
package com.fenroLix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenroLix.R;

public final class ActivityFavoritesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout containerFavorite;

  @NonNull
  public final ToolbarWhiteBinding toolbarFavorites;

  private ActivityFavoritesBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout containerFavorite, @NonNull ToolbarWhiteBinding toolbarFavorites) {
    this.rootView = rootView;
    this.containerFavorite = containerFavorite;
    this.toolbarFavorites = toolbarFavorites;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only lends layout params here, so the returned root is the layout's own
    // top view and not the parent.
    View root = inflater.inflate(R.layout.activity_favorites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFavoritesBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A missing container breaks out before the toolbar is looked up, so the error names the
    // container even when both views are absent.
    missingId: {
      id = R.id.containerFavorite;
      FrameLayout containerFavorite = ViewBindings.findChildViewById(rootView, id);
      if (containerFavorite == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.toolbarFavorites;
      View toolbarFavorites = ViewBindings.findChildViewById(rootView, id);
      if (toolbarFavorites == null) {
        break missingId;
      }
      // toolbarFavorites is the root of an included layout; ToolbarWhiteBinding.bind wraps it and
      // checks that layout's own views.
      ToolbarWhiteBinding binding_toolbarFavorites = ToolbarWhiteBinding.bind(toolbarFavorites);

      return new ActivityFavoritesBinding((ConstraintLayout) rootView, containerFavorite,
          binding_toolbarFavorites);
    }
    // The id kept from the failed lookup becomes a name of the form package:id/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
