/*
 * Binds the promo spinner item layout to typed fields. Its RelativeLayout root holds a clickable
 * RelativeLayout, an icon and a text view. Both inflate overloads end in bind, which checks the
 * three children in order and builds the binding only when all are found. Otherwise it throws a
 * NullPointerException carrying the missing resource name.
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

public final class ItemSpinnerPromoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout clickItemOrderPromo;

  @NonNull
  public final ImageView iconItemOrderPromo;

  @NonNull
  public final TextView textItemOrderPromo;

  private ItemSpinnerPromoBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout clickItemOrderPromo, @NonNull ImageView iconItemOrderPromo,
      @NonNull TextView textItemOrderPromo) {
    this.rootView = rootView;
    this.clickItemOrderPromo = clickItemOrderPromo;
    this.iconItemOrderPromo = iconItemOrderPromo;
    this.textItemOrderPromo = textItemOrderPromo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpinnerPromoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true requires a non-null parent, because addView is called on it after
   * inflation; inflation itself never attaches.
   */
  @NonNull
  public static ItemSpinnerPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_spinner_promo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * click_item_order_promo is found by a child lookup, so it must be a RelativeLayout nested below
   * the root; the root carrying that ID would not satisfy the search.
   */
  @NonNull
  public static ItemSpinnerPromoBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.click_item_order_promo;
      RelativeLayout clickItemOrderPromo = ViewBindings.findChildViewById(rootView, id);
      if (clickItemOrderPromo == null) {
        break missingId;
      }

      id = R.id.icon_item_order_promo;
      ImageView iconItemOrderPromo = ViewBindings.findChildViewById(rootView, id);
      if (iconItemOrderPromo == null) {
        break missingId;
      }

      id = R.id.text_item_order_promo;
      TextView textItemOrderPromo = ViewBindings.findChildViewById(rootView, id);
      if (textItemOrderPromo == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout or this cast throws ClassCastException after all
      // three lookups have passed.
      return new ItemSpinnerPromoBinding((RelativeLayout) rootView, clickItemOrderPromo,
          iconItemOrderPromo, textItemOrderPromo);
    }
    // id holds whichever of the three IDs failed, and getResourceName expands it to its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
