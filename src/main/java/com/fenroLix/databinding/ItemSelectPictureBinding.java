/*
 * Binds the item_select_picture layout, a ConstraintLayout root holding an ImageView and a
 * TextView. The root is also exposed as linearLayout3, so getRoot and that field return the same
 * object. inflate always delegates to bind, which looks up imgPicture and textPicture in that
 * order and throws a NullPointerException naming the first missing id.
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

public final class ItemSelectPictureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgPicture;

  @NonNull
  public final ConstraintLayout linearLayout3;

  @NonNull
  public final TextView textPicture;

  private ItemSelectPictureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgPicture, @NonNull ConstraintLayout linearLayout3,
      @NonNull TextView textPicture) {
    this.rootView = rootView;
    this.imgPicture = imgPicture;
    this.linearLayout3 = linearLayout3;
    this.textPicture = textPicture;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_select_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectPictureBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = com.libercab.ontime.customer.R.id.imgPicture;
      ImageView imgPicture = ViewBindings.findChildViewById(rootView, id);
      if (imgPicture == null) {
        break missingId;
      }

      // Unlike the two lookups around it, this step cannot fail with a missing id. It reuses the
      // root, and only a wrong root type throws, as ClassCastException.
      ConstraintLayout linearLayout3 = (ConstraintLayout) rootView;

      id = com.libercab.ontime.customer.R.id.textPicture;
      TextView textPicture = ViewBindings.findChildViewById(rootView, id);
      if (textPicture == null) {
        break missingId;
      }

      // rootView and linearLayout3 are passed as the same view under two parameters.
      return new ItemSelectPictureBinding((ConstraintLayout) rootView, imgPicture, linearLayout3,
          textPicture);
    }
    // Reached only through a break, so id is the id of imgPicture or textPicture, whichever lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
