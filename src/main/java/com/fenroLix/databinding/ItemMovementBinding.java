/*
 * Holds the views of a movement row: a button, an image, three movement text views and a concept
 * text view, under a root ConstraintLayout. inflate builds the row from item_movement, adds it to
 * parent only when asked, and passes the root to bind. bind looks up six children in order and
 * throws, naming the first missing one, if any lookup fails. linearLayout3 is not looked up at all
 * but is the root itself, so it and getRoot() are the same view object.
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

public final class ItemMovementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton imageButton2;

  @NonNull
  public final ImageView imgMovement;

  @NonNull
  public final ConstraintLayout linearLayout3;

  @NonNull
  public final TextView textMovementAmount;

  @NonNull
  public final TextView textMovementConcept;

  @NonNull
  public final TextView textMovementData;

  @NonNull
  public final TextView textViewConcept;

  private ItemMovementBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton imageButton2, @NonNull ImageView imgMovement,
      @NonNull ConstraintLayout linearLayout3, @NonNull TextView textMovementAmount,
      @NonNull TextView textMovementConcept, @NonNull TextView textMovementData,
      @NonNull TextView textViewConcept) {
    this.rootView = rootView;
    this.imageButton2 = imageButton2;
    this.imgMovement = imgMovement;
    this.linearLayout3 = linearLayout3;
    this.textMovementAmount = textMovementAmount;
    this.textMovementConcept = textMovementConcept;
    this.textMovementData = textMovementData;
    this.textViewConcept = textViewConcept;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMovementBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's XML layout params are dropped; callers that need them should use
    // the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMovementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps root pointing at the row rather than at parent, which bind relies
    // on.
    View root = inflater.inflate(R.layout.item_movement, parent, false);
    if (attachToParent) {
      // parent is used here, so it must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMovementBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by ID.
    int id;
    // break exits the block with id set to the failed resource and skips building the binding.
    missingId: {
      id = com.libercab.ontime.customer.R.id.imageButton2;
      ImageButton imageButton2 = ViewBindings.findChildViewById(rootView, id);
      if (imageButton2 == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.imgMovement;
      ImageView imgMovement = ViewBindings.findChildViewById(rootView, id);
      if (imgMovement == null) {
        break missingId;
      }

      // The root doubles as linearLayout3, so this step has no id and cannot fail apart from the
      // cast; a root that is not a ConstraintLayout throws ClassCastException.
      ConstraintLayout linearLayout3 = (ConstraintLayout) rootView;

      id = com.libercab.ontime.customer.R.id.textMovementAmount;
      TextView textMovementAmount = ViewBindings.findChildViewById(rootView, id);
      if (textMovementAmount == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.textMovementConcept;
      TextView textMovementConcept = ViewBindings.findChildViewById(rootView, id);
      if (textMovementConcept == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.textMovementData;
      TextView textMovementData = ViewBindings.findChildViewById(rootView, id);
      if (textMovementData == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.textViewConcept;
      TextView textViewConcept = ViewBindings.findChildViewById(rootView, id);
      if (textViewConcept == null) {
        break missingId;
      }

      // rootView appears twice, once as the root and once as linearLayout3, so both fields refer
      // to one object.
      return new ItemMovementBinding((ConstraintLayout) rootView, imageButton2, imgMovement,
          linearLayout3, textMovementAmount, textMovementConcept, textMovementData,
          textViewConcept);
    }
    // id holds the lookup that failed, so the message names exactly that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
