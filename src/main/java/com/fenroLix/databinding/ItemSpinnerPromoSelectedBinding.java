/*
 * Binds the selected-state promo spinner layout to typed fields for its clickable container, icon,
 * arrow image and text. Its root is a RelativeLayout and also serves as the clickable container.
 * Both inflate overloads delegate to bind, which finds the three child views in order. bind builds
 * the binding only when all three are present; otherwise it throws a NullPointerException naming
 * the first missing ID.
 */
package com.fenroLix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenroLix.R;

public final class ItemSpinnerPromoSelectedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout clickSelectedSpinnerPromo;

  @NonNull
  public final ImageView iconItemOrderPromoSelected;

  @NonNull
  public final ImageView imageArrowOrderPromoSelected;

  @NonNull
  public final TextView textItemOrderPromoSelected;

  private ItemSpinnerPromoSelectedBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout clickSelectedSpinnerPromo,
      @NonNull ImageView iconItemOrderPromoSelected,
      @NonNull ImageView imageArrowOrderPromoSelected,
      @NonNull TextView textItemOrderPromoSelected) {
    this.rootView = rootView;
    this.clickSelectedSpinnerPromo = clickSelectedSpinnerPromo;
    this.iconItemOrderPromoSelected = iconItemOrderPromoSelected;
    this.imageArrowOrderPromoSelected = imageArrowOrderPromoSelected;
    this.textItemOrderPromoSelected = textItemOrderPromoSelected;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpinnerPromoSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, since addView is then called on it directly
   * after inflation.
   */
  @NonNull
  public static ItemSpinnerPromoSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_spinner_promo_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpinnerPromoSelectedBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      // The clickable container is the root itself, so it is taken by a cast rather than a lookup;
      // findChildViewById searches only below the root and would not find it.
      // clickSelectedSpinnerPromo and getRoot therefore return the same view. A root that is not a
      // RelativeLayout fails here with ClassCastException before any lookup runs.
      RelativeLayout clickSelectedSpinnerPromo = (RelativeLayout) rootView;

      id = R.id.icon_item_order_promo_selected;
      // Only these three views are searched for by ID; a miss at any of them leaves the block and
      // reports that ID.
      ImageView iconItemOrderPromoSelected = ViewBindings.findChildViewById(rootView, id);
      if (iconItemOrderPromoSelected == null) {
        break missingId;
      }

      id = R.id.image_arrow_order_promo_selected;
      ImageView imageArrowOrderPromoSelected = ViewBindings.findChildViewById(rootView, id);
      if (imageArrowOrderPromoSelected == null) {
        break missingId;
      }

      id = R.id.text_item_order_promo_selected;
      TextView textItemOrderPromoSelected = ViewBindings.findChildViewById(rootView, id);
      if (textItemOrderPromoSelected == null) {
        break missingId;
      }

      return new ItemSpinnerPromoSelectedBinding((RelativeLayout) rootView,
          clickSelectedSpinnerPromo, iconItemOrderPromoSelected, imageArrowOrderPromoSelected,
          textItemOrderPromoSelected);
    }
    // id is never read unassigned here, because every break follows an assignment; the cast above
    // has no break and no ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
