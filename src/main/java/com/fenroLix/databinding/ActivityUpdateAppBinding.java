/*
 * Binds the activity_update_app layout, whose root is a ConstraintLayout holding an update button,
 * an image, a text view and a guideline. inflate creates the tree and passes it to bind, which
 * looks up each child in order and then calls the private constructor. Unlike the other children,
 * linearLayout5 is not looked up: it is the root view itself, so getRoot() and linearLayout5 refer
 * to the same object. A missing child ends binding with a NullPointerException that names its id.
 */
package com.fenroLix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenroLix.R;

public final class ActivityUpdateAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonUpdate;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final ImageView imageView4;

  /**
   * This field holds the same object that getRoot() returns, so changes made through either affect
   * the one root layout.
   */
  @NonNull
  public final ConstraintLayout linearLayout5;

  @NonNull
  public final TextView textViewLegacy;

  private ActivityUpdateAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonUpdate, @NonNull Guideline guideline3, @NonNull ImageView imageView4,
      @NonNull ConstraintLayout linearLayout5, @NonNull TextView textViewLegacy) {
    this.rootView = rootView;
    this.buttonUpdate = buttonUpdate;
    this.guideline3 = guideline3;
    this.imageView4 = imageView4;
    this.linearLayout5 = linearLayout5;
    this.textViewLegacy = textViewLegacy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the root of the layout is returned. Attaching to parent is done
    // separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_update_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateAppBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The first failed lookup breaks out with id still set to it. Ids after that point are never
    // checked.
    missingId: {
      id = com.libercab.ontime.customer.R.id.buttonUpdate;
      Button buttonUpdate = ViewBindings.findChildViewById(rootView, id);
      if (buttonUpdate == null) {
        break missingId;
      }

      id = R.id.guideline3;
      // A Guideline is a real view in the tree, so a layout without this id fails binding just
      // like any visible child.
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root's own id could never be found
      // with it. The root is therefore used directly and needs no null check. If the root is not a
      // ConstraintLayout, this cast throws ClassCastException.
      ConstraintLayout linearLayout5 = (ConstraintLayout) rootView;
      id = com.libercab.ontime.customer.R.id.textViewLegacy;
      TextView textViewLegacy = ViewBindings.findChildViewById(rootView, id);
      if (textViewLegacy == null) {
        break missingId;
      }

      // rootView and linearLayout5 are passed as the same object in two parameter slots.
      return new ActivityUpdateAppBinding((ConstraintLayout) rootView, buttonUpdate, guideline3,
          imageView4, linearLayout5, textViewLegacy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the failing numeric id into its package:type/entry name for the
    // message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
