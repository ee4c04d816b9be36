/*
 * Wraps an inflated origin selector layout whose root is a RelativeLayout, holding typed
 * references to a favorite button, a search image and a direction text view. Callers either use an
 * inflate overload or pass an already inflated view to bind, and both routes end in bind. bind
 * looks up each child by id and builds the holder only when all three are found, so the final
 * fields always point at views that existed at bind time.
 */
package com.fenroLix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenroLix.R;

public final class OriginSelectorLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton favoriteOriginnButton;

  @NonNull
  public final ImageView imgSearchOrigin;

  @NonNull
  public final TextView originDirecctionTextView;

  private OriginSelectorLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton favoriteOriginnButton, @NonNull ImageView imgSearchOrigin,
      @NonNull TextView originDirecctionTextView) {
    this.rootView = rootView;
    this.favoriteOriginnButton = favoriteOriginnButton;
    this.imgSearchOrigin = imgSearchOrigin;
    this.originDirecctionTextView = originDirecctionTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OriginSelectorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OriginSelectorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the inflated view itself rather than the parent, which is
    // what bind needs; the parent still supplies layout params, and attaching happens by hand
    // below.
    View root = inflater.inflate(R.layout.origin_selector_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OriginSelectorLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block with id still holding that lookup's id, so
    // the exception below names the first missing view in lookup order.
    missingId: {
      id = com.libercab.ontime.customer.R.id.favoriteOriginnButton;
      ImageButton favoriteOriginnButton = ViewBindings.findChildViewById(rootView, id);
      if (favoriteOriginnButton == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.imgSearchOrigin;
      ImageView imgSearchOrigin = ViewBindings.findChildViewById(rootView, id);
      if (imgSearchOrigin == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.originDirecctionTextView;
      TextView originDirecctionTextView = ViewBindings.findChildViewById(rootView, id);
      if (originDirecctionTextView == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout; any other root type
      // throws ClassCastException here.
      return new OriginSelectorLayoutBinding((RelativeLayout) rootView, favoriteOriginnButton,
          imgSearchOrigin, originDirecctionTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
