/*
 * Binds item_favorite: a ConstraintLayout root holding an alias text, a full-address text and an
 * image. bind looks up the three children in that order, then reuses the root as linearLayout3, so
 * that field and getRoot() refer to one object. A failed lookup ends in a NullPointerException
 * naming the missing id.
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

public final class ItemFavoriteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView aliasFavorite;

  @NonNull
  public final TextView completeDireccion;

  @NonNull
  public final ImageView imgMyFavorite;

  /**
   * Not a child view: bind assigns the root itself here.
   */
  @NonNull
  public final ConstraintLayout linearLayout3;

  /**
   * Private, so every instance passes through the null checks in bind.
   */
  private ItemFavoriteBinding(@NonNull ConstraintLayout rootView, @NonNull TextView aliasFavorite,
      @NonNull TextView completeDireccion, @NonNull ImageView imgMyFavorite,
      @NonNull ConstraintLayout linearLayout3) {
    this.rootView = rootView;
    this.aliasFavorite = aliasFavorite;
    this.completeDireccion = completeDireccion;
    this.imgMyFavorite = imgMyFavorite;
    this.linearLayout3 = linearLayout3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the call return the item root; a non-null parent still provides
    // its layout parameters.
    View root = inflater.inflate(R.layout.item_favorite, parent, false);
    // True requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFavoriteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = com.libercab.ontime.customer.R.id.aliasFavorite;
      TextView aliasFavorite = ViewBindings.findChildViewById(rootView, id);
      if (aliasFavorite == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.completeDireccion;
      TextView completeDireccion = ViewBindings.findChildViewById(rootView, id);
      if (completeDireccion == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.imgMyFavorite;
      ImageView imgMyFavorite = ViewBindings.findChildViewById(rootView, id);
      if (imgMyFavorite == null) {
        break missingId;
      }

      // No lookup is needed, so this step cannot fail with the missing-view exception, only with
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout linearLayout3 = (ConstraintLayout) rootView;

      return new ItemFavoriteBinding((ConstraintLayout) rootView, aliasFavorite, completeDireccion,
          imgMyFavorite, linearLayout3);
    }
    // For example, if the alias and address lookups succeed but the image lookup returns null, id
    // still holds imgMyFavorite, and the message ends with that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
