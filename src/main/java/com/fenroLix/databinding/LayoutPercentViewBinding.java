/*
 * Binds the percent layout: a less and a more image button, two images and a tip-amount text, all
 * under a ConstraintLayout root. inflate passes the inflated root to bind, which checks the five
 * views in a fixed order. bind creates the binding only when every view is found; otherwise it
 * throws a NullPointerException naming the first absent ID. The binding holds only view
 * references; any click handling on the buttons is set up by callers.
 */
package com.fenroLix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenroLix.R;

public final class LayoutPercentViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton buttonLess;

  @NonNull
  public final ImageButton buttonMore;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final TextView tipAmountText;

  /**
   * Private so that instances come only from bind with all five views present.
   */
  private LayoutPercentViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton buttonLess, @NonNull ImageButton buttonMore,
      @NonNull ImageView imageView11, @NonNull ImageView imageView12,
      @NonNull TextView tipAmountText) {
    this.rootView = rootView;
    this.buttonLess = buttonLess;
    this.buttonMore = buttonMore;
    this.imageView11 = imageView11;
    this.imageView12 = imageView12;
    this.tipAmountText = tipAmountText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPercentViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPercentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the inflated root that bind expects; the
    // parent only lends layout params.
    View root = inflater.inflate(R.layout.layout_percent_view, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPercentViewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out with id still holding its value, so later lookups are skipped
    // and only that view is reported.
    missingId: {
      // buttonLess, imageView11 and imageView12 use com.fenroLix.R IDs, while buttonMore and
      // tipAmountText use com.libercab.ontime.customer.R. Each lookup needs the inflated layout to
      // carry that exact ID value.
      id = R.id.buttonLess;
      // The generic lookup is cast to ImageButton on assignment, so a different view class under
      // this ID throws ClassCastException instead of reaching the error message.
      ImageButton buttonLess = ViewBindings.findChildViewById(rootView, id);
      if (buttonLess == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.buttonMore;
      ImageButton buttonMore = ViewBindings.findChildViewById(rootView, id);
      if (buttonMore == null) {
        break missingId;
      }

      id = R.id.imageView11;
      ImageView imageView11 = ViewBindings.findChildViewById(rootView, id);
      if (imageView11 == null) {
        break missingId;
      }

      id = R.id.imageView12;
      ImageView imageView12 = ViewBindings.findChildViewById(rootView, id);
      if (imageView12 == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.tipAmountText;
      TextView tipAmountText = ViewBindings.findChildViewById(rootView, id);
      if (tipAmountText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new LayoutPercentViewBinding((ConstraintLayout) rootView, buttonLess, buttonMore,
          imageView11, imageView12, tipAmountText);
    }
    // Example: if buttonLess and buttonMore are found but imageView11 is missing, the message
    // names imageView11, and imageView12 and tipAmountText are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
