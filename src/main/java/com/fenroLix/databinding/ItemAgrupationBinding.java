/*
 * Binds the item_agrupation layout: a ConstraintLayout root with two image buttons, an image, a
 * LinearLayout and four text views, each fetched by id, while the root itself is also exposed as
 * linearLayout10. inflate inflates and delegates to bind. bind checks the children in declaration
 * order and throws a NullPointerException naming the first one missing, so every field of a
 * returned binding is non-null.
 */
package com.fenroLix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenroLix.R;

public final class ItemAgrupationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton buttonExpand;

  @NonNull
  public final ImageButton buttonNested;

  @NonNull
  public final ImageView imagenLogo;

  @NonNull
  public final LinearLayout linearInfo;

  /**
   * Same object as rootView; the root element itself carries this id.
   */
  @NonNull
  public final ConstraintLayout linearLayout10;

  @NonNull
  public final TextView nameAgrupation;

  @NonNull
  public final TextView selectAgrupation;

  @NonNull
  public final TextView textFare;

  @NonNull
  public final TextView textFareWithoutDiscount;

  /**
   * Only bind calls this, after every argument has been checked.
   */
  private ItemAgrupationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton buttonExpand, @NonNull ImageButton buttonNested,
      @NonNull ImageView imagenLogo, @NonNull LinearLayout linearInfo,
      @NonNull ConstraintLayout linearLayout10, @NonNull TextView nameAgrupation,
      @NonNull TextView selectAgrupation, @NonNull TextView textFare,
      @NonNull TextView textFareWithoutDiscount) {
    this.rootView = rootView;
    this.buttonExpand = buttonExpand;
    this.buttonNested = buttonNested;
    this.imagenLogo = imagenLogo;
    this.linearInfo = linearInfo;
    this.linearLayout10 = linearLayout10;
    this.nameAgrupation = nameAgrupation;
    this.selectAgrupation = selectAgrupation;
    this.textFare = textFare;
    this.textFareWithoutDiscount = textFareWithoutDiscount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAgrupationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAgrupationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The given parent supplies layout params only; addView below attaches the root when asked and
    // needs parent to be non-null then.
    View root = inflater.inflate(R.layout.item_agrupation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAgrupationBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id naming it.
    int id;
    missingId: {
      // Each step assigns id before searching, which lets the code after the block report the
      // exact id that was not found.
      id = com.libercab.ontime.customer.R.id.buttonExpand;
      ImageButton buttonExpand = ViewBindings.findChildViewById(rootView, id);
      if (buttonExpand == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.buttonNested;
      ImageButton buttonNested = ViewBindings.findChildViewById(rootView, id);
      if (buttonNested == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.imagen_logo;
      ImageView imagenLogo = ViewBindings.findChildViewById(rootView, id);
      if (imagenLogo == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.linearInfo;
      LinearLayout linearInfo = ViewBindings.findChildViewById(rootView, id);
      if (linearInfo == null) {
        break missingId;
      }

      // Taken by cast instead of lookup, because the root view is this element; id still holds the
      // linearInfo id here, but no break can occur at this step.
      ConstraintLayout linearLayout10 = (ConstraintLayout) rootView;

      id = com.libercab.ontime.customer.R.id.name_agrupation;
      TextView nameAgrupation = ViewBindings.findChildViewById(rootView, id);
      if (nameAgrupation == null) {
        break missingId;
      }

      id = R.id.select_agrupation;
      TextView selectAgrupation = ViewBindings.findChildViewById(rootView, id);
      if (selectAgrupation == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.textFare;
      TextView textFare = ViewBindings.findChildViewById(rootView, id);
      if (textFare == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.textFareWithoutDiscount;
      TextView textFareWithoutDiscount = ViewBindings.findChildViewById(rootView, id);
      if (textFareWithoutDiscount == null) {
        break missingId;
      }

      // All eight child lookups succeeded; the cast of rootView throws ClassCastException for a
      // root that is not a ConstraintLayout.
      return new ItemAgrupationBinding((ConstraintLayout) rootView, buttonExpand, buttonNested,
          imagenLogo, linearInfo, linearLayout10, nameAgrupation, selectAgrupation, textFare,
          textFareWithoutDiscount);
    }
    // Maps the failing id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
