/*
 * Binds the item_helpitem_movement layout, a ConstraintLayout root with an image, a name text and
 * an explanation text. The inflate overloads create the tree and pass the root to bind. bind looks
 * up the image, name and explanation by id and throws on the first one it cannot find. The field
 * text is filled from the root rather than from a lookup, so it can never be the missing view.
 */
package com.fenroLix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenroLix.R;

public final class ItemHelpitemMovementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageHelpMovement;

  /**
   * Refers to the same ConstraintLayout instance as rootView, so changes made through text also
   * affect what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout text;

  @NonNull
  public final TextView textExplanationHelp;

  @NonNull
  public final TextView textNameHelpMovement;

  private ItemHelpitemMovementBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageHelpMovement, @NonNull ConstraintLayout text,
      @NonNull TextView textExplanationHelp, @NonNull TextView textNameHelpMovement) {
    this.rootView = rootView;
    this.imageHelpMovement = imageHelpMovement;
    this.text = text;
    this.textExplanationHelp = textExplanationHelp;
    this.textNameHelpMovement = textNameHelpMovement;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHelpitemMovementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHelpitemMovementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps the parent's layout params while
    // returning this item's root.
    View root = inflater.inflate(R.layout.item_helpitem_movement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHelpitemMovementBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The image is checked first, so if it is missing the two text views are never searched.
      id = com.libercab.ontime.customer.R.id.imageHelpMovement;
      ImageView imageHelpMovement = ViewBindings.findChildViewById(rootView, id);
      if (imageHelpMovement == null) {
        break missingId;
      }

      // The "text" view is the root layout itself.
      ConstraintLayout text = (ConstraintLayout) rootView;

      id = com.libercab.ontime.customer.R.id.textExplanationHelp;
      TextView textExplanationHelp = ViewBindings.findChildViewById(rootView, id);
      if (textExplanationHelp == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.textNameHelpMovement;
      TextView textNameHelpMovement = ViewBindings.findChildViewById(rootView, id);
      if (textNameHelpMovement == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as text, each cast to ConstraintLayout.
      return new ItemHelpitemMovementBinding((ConstraintLayout) rootView, imageHelpMovement, text,
          textExplanationHelp, textNameHelpMovement);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of whichever of the three looked-up ids was
    // absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
