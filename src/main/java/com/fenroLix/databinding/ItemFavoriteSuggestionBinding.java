/*
 * Binds item_favorite_suggestion, a ConstraintLayout root with an alias text, an address text and
 * an image. It exposes the same five fields as the favorite-item binding, filled the same way:
 * three lookups by id in a fixed order, then the root reused as linearLayout3. A missing child
 * stops bind with a NullPointerException that names it.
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

public final class ItemFavoriteSuggestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView aliasFavorite;

  @NonNull
  public final TextView completeDireccion;

  @NonNull
  public final ImageView imgMyFavorite;

  /**
   * Set to the root view in bind, so it is the same object getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout linearLayout3;

  /**
   * Reached only from bind, once every lookup has returned a view.
   */
  private ItemFavoriteSuggestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView aliasFavorite, @NonNull TextView completeDireccion,
      @NonNull ImageView imgMyFavorite, @NonNull ConstraintLayout linearLayout3) {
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
  public static ItemFavoriteSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFavoriteSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so inflate returns the suggestion row itself; attaching
    // happens below only when asked for.
    View root = inflater.inflate(R.layout.item_favorite_suggestion, parent, false);
    // Callers passing true must pass a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFavoriteSuggestionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = com.libercab.ontime.customer.R.id.aliasFavorite;
      // A view with this id that is not a TextView fails with ClassCastException at this
      // assignment, not with the missing-view exception.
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

      // The root doubles as this field, so this step cannot make bind fail unless the root is not
      // a ConstraintLayout.
      ConstraintLayout linearLayout3 = (ConstraintLayout) rootView;

      return new ItemFavoriteSuggestionBinding((ConstraintLayout) rootView, aliasFavorite,
          completeDireccion, imgMyFavorite, linearLayout3);
    }
    // Because the lookups run alias, address, image, a layout missing both the address and the
    // image reports only completeDireccion.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
