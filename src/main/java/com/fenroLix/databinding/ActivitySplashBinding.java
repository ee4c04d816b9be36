/*
 * Wraps the splash layout, whose ConstraintLayout root has one required child, the fenrolix_img
 * ImageView. Both inflate overloads inflate the layout and delegate to bind, and bind either
 * returns an instance with that image set or throws a NullPointerException.
 */
package com.fenroLix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenroLix.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView fenrolixImg;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView fenrolixImg) {
    this.rootView = rootView;
    this.fenrolixImg = fenrolixImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, so the layout params still come from parent. It is added only
    // if attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.libercab.ontime.customer.R.id.fenrolix_img;
      ImageView fenrolixImg = ViewBindings.findChildViewById(rootView, id);
      if (fenrolixImg == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout.
      return new ActivitySplashBinding((ConstraintLayout) rootView, fenrolixImg);
    }
    // Reached only when fenrolix_img is not found. The message names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
