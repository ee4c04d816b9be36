/*
 * Holds ten child view references for the item_promo_plus layout under a RelativeLayout root. Both
 * inflate overloads inflate the layout without attaching, optionally add it to the parent, then
 * pass the root to bind. bind resolves the ten children in a fixed order, from cardButtom through
 * text_title_promo_plus, and stops at the first one absent. In that case it throws a
 * NullPointerException whose message names that id, so it never returns a binding with a missing
 * field.
 */
package com.fenroLix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenroLix.R;

/**
 * Fields are final and set once in the private constructor, so a binding's view references never
 * change after bind returns.
 */
public final class ItemPromoPlusBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardButtom;

  @NonNull
  public final CardView cardTop;

  @NonNull
  public final RelativeLayout clickPromo;

  @NonNull
  public final LinearLayout itemEditPromoPlus;

  @NonNull
  public final TextView itemEndsPromoPlus;

  @NonNull
  public final ImageView itemImagePromoPlus;

  @NonNull
  public final TextView itemStatePromoPlus;

  @NonNull
  public final TextView textLocationPromoPlus;

  @NonNull
  public final TextView textPercentPromoPlus;

  @NonNull
  public final TextView textTitlePromoPlus;

  /**
   * Private, so bind is the only way to build an instance, which means each argument came from a
   * successful lookup.
   */
  private ItemPromoPlusBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardButtom,
      @NonNull CardView cardTop, @NonNull RelativeLayout clickPromo,
      @NonNull LinearLayout itemEditPromoPlus, @NonNull TextView itemEndsPromoPlus,
      @NonNull ImageView itemImagePromoPlus, @NonNull TextView itemStatePromoPlus,
      @NonNull TextView textLocationPromoPlus, @NonNull TextView textPercentPromoPlus,
      @NonNull TextView textTitlePromoPlus) {
    this.rootView = rootView;
    this.cardButtom = cardButtom;
    this.cardTop = cardTop;
    this.clickPromo = clickPromo;
    this.itemEditPromoPlus = itemEditPromoPlus;
    this.itemEndsPromoPlus = itemEndsPromoPlus;
    this.itemImagePromoPlus = itemImagePromoPlus;
    this.itemStatePromoPlus = itemStatePromoPlus;
    this.textLocationPromoPlus = textLocationPromoPlus;
    this.textPercentPromoPlus = textPercentPromoPlus;
    this.textTitlePromoPlus = textTitlePromoPlus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPromoPlusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with parent so layout_* attributes on the root resolve against it, but with
   * attachToParent false so the root can be added explicitly below. Passing true with a null
   * parent makes addView throw NullPointerException.
   */
  @NonNull
  public static ItemPromoPlusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_promo_plus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPromoPlusBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in this order. If several views are absent, only the first in this sequence is
      // reported, for example cardButtom before cardTop.
      id = R.id.cardButtom;
      CardView cardButtom = ViewBindings.findChildViewById(rootView, id);
      if (cardButtom == null) {
        break missingId;
      }

      id = R.id.cardTop;
      CardView cardTop = ViewBindings.findChildViewById(rootView, id);
      if (cardTop == null) {
        break missingId;
      }

      // Resource ids use underscores from here on while the fields use camelCase, so the field
      // clickPromo corresponds to the id click_promo.
      id = R.id.click_promo;
      RelativeLayout clickPromo = ViewBindings.findChildViewById(rootView, id);
      if (clickPromo == null) {
        break missingId;
      }

      id = R.id.item_edit_promo_plus;
      LinearLayout itemEditPromoPlus = ViewBindings.findChildViewById(rootView, id);
      if (itemEditPromoPlus == null) {
        break missingId;
      }

      id = R.id.item_ends_promo_plus;
      TextView itemEndsPromoPlus = ViewBindings.findChildViewById(rootView, id);
      if (itemEndsPromoPlus == null) {
        break missingId;
      }

      id = R.id.item_image_promo_plus;
      ImageView itemImagePromoPlus = ViewBindings.findChildViewById(rootView, id);
      if (itemImagePromoPlus == null) {
        break missingId;
      }

      id = R.id.item_state_promo_plus;
      TextView itemStatePromoPlus = ViewBindings.findChildViewById(rootView, id);
      if (itemStatePromoPlus == null) {
        break missingId;
      }

      id = R.id.text_location_promo_plus;
      TextView textLocationPromoPlus = ViewBindings.findChildViewById(rootView, id);
      if (textLocationPromoPlus == null) {
        break missingId;
      }

      id = R.id.text_percent_promo_plus;
      TextView textPercentPromoPlus = ViewBindings.findChildViewById(rootView, id);
      if (textPercentPromoPlus == null) {
        break missingId;
      }

      id = R.id.text_title_promo_plus;
      TextView textTitlePromoPlus = ViewBindings.findChildViewById(rootView, id);
      if (textTitlePromoPlus == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type fails this cast with
      // ClassCastException, but only after all ten lookups succeed.
      return new ItemPromoPlusBinding((RelativeLayout) rootView, cardButtom, cardTop, clickPromo,
          itemEditPromoPlus, itemEndsPromoPlus, itemImagePromoPlus, itemStatePromoPlus,
          textLocationPromoPlus, textPercentPromoPlus, textTitlePromoPlus);
    }
    // id still holds the last id assigned before the break, which is the missing view's id, and
    // getResourceName returns it as package:type/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
