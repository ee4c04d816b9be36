/*
 * Binds the empty-favorites layout, whose ConstraintLayout root holds an image and a text view.
 * inflate passes the inflated root to bind. bind finds the image, reuses the root itself as
 * linearLayout5, then finds the text view. The binding is built only if both lookups succeed;
 * otherwise a NullPointerException names the missing ID.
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

public final class LayoutEmptyFavoritesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView4;

  /**
   * Same object as rootView: the layout's root carries this name, so it is taken from the root
   * rather than looked up.
   */
  @NonNull
  public final ConstraintLayout linearLayout5;

  @NonNull
  public final TextView textViewLegacy;

  private LayoutEmptyFavoritesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView4, @NonNull ConstraintLayout linearLayout5,
      @NonNull TextView textViewLegacy) {
    this.rootView = rootView;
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
  public static LayoutEmptyFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root, not the parent. Attaching,
    // which needs a non-null parent, happens below.
    View root = inflater.inflate(R.layout.layout_empty_favorites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyFavoritesBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be reported by name.
    int id;
    // On a break, id holds the failing lookup. For example, if imageView4 is found but
    // textViewLegacy is not, the message names textViewLegacy.
    missingId: {
      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      // The root itself is this view, so it is cast rather than searched for. A root that is not a
      // ConstraintLayout throws ClassCastException here, before the second lookup runs.
      ConstraintLayout linearLayout5 = (ConstraintLayout) rootView;

      // This ID comes from com.libercab.ontime.customer.R while imageView4 uses com.fenroLix.R. The
      // lookup only succeeds if the layout carries this exact ID value.
      id = com.libercab.ontime.customer.R.id.textViewLegacy;
      TextView textViewLegacy = ViewBindings.findChildViewById(rootView, id);
      if (textViewLegacy == null) {
        break missingId;
      }

      // rootView and linearLayout5 are passed as the same object, so getRoot and the field return
      // one view.
      return new LayoutEmptyFavoritesBinding((ConstraintLayout) rootView, imageView4, linearLayout5,
          textViewLegacy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
