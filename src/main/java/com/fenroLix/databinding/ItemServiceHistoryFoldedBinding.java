/*
 * Binds the item_service_history_folded layout, a ConstraintLayout root holding fifteen required
 * child views, among them text views, images, a Button, a Guideline and a LinearLayout. The root
 * is exposed a second time as linearLayoutFolded. The inflate overloads inflate the layout and
 * hand it to bind. bind looks up the fifteen children in a fixed order and stops at the first one
 * missing, throwing a NullPointerException with that id's resource name. A returned binding
 * therefore has all sixteen view fields set.
 */
package com.fenroLix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenroLix.R;

/**
 * Every field is final and filled once in the private constructor, so the references stay fixed
 * for the lifetime of the binding.
 */
public final class ItemServiceHistoryFoldedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addresDestination;

  @NonNull
  public final TextView addresOrigin;

  @NonNull
  public final Button buttonPay;

  /**
   * A Guideline is a constraint anchor that ConstraintLayout uses for positioning. It is held here
   * like the other children and must exist for bind to succeed.
   */
  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final ImageView imageView14;

  @NonNull
  public final ImageView imageView15;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView imgAgrupationService;

  @NonNull
  public final LinearLayout linearItemBreakdown;

  /**
   * Same object as rootView, set from the root rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout linearLayoutFolded;

  @NonNull
  public final TextView serviceDate;

  @NonNull
  public final TextView serviceHour;

  @NonNull
  public final TextView serviceState;

  @NonNull
  public final TextView totalAmount;

  /**
   * Private, and bind is its only caller, so every argument has passed its null check. The
   * parameter order must match the argument order in bind: several parameters share a type, so a
   * swap would not be a compile error.
   */
  private ItemServiceHistoryFoldedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addresDestination, @NonNull TextView addresOrigin,
      @NonNull Button buttonPay, @NonNull Guideline guideline4, @NonNull ImageView imageView14,
      @NonNull ImageView imageView15, @NonNull ImageView imageView5, @NonNull ImageView imageView6,
      @NonNull ImageView imageView8, @NonNull ImageView imgAgrupationService,
      @NonNull LinearLayout linearItemBreakdown, @NonNull ConstraintLayout linearLayoutFolded,
      @NonNull TextView serviceDate, @NonNull TextView serviceHour, @NonNull TextView serviceState,
      @NonNull TextView totalAmount) {
    this.rootView = rootView;
    this.addresDestination = addresDestination;
    this.addresOrigin = addresOrigin;
    this.buttonPay = buttonPay;
    this.guideline4 = guideline4;
    this.imageView14 = imageView14;
    this.imageView15 = imageView15;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imageView8 = imageView8;
    this.imgAgrupationService = imgAgrupationService;
    this.linearItemBreakdown = linearItemBreakdown;
    this.linearLayoutFolded = linearLayoutFolded;
    this.serviceDate = serviceDate;
    this.serviceHour = serviceHour;
    this.serviceState = serviceState;
    this.totalAmount = totalAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceHistoryFoldedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceHistoryFoldedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false, so the root is added by addView below only when
    // requested. With true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_service_history_folded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceHistoryFoldedBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups follow the field order. When several children are absent, only the first in this
      // order is reported, for example addresDestination before serviceDate.
      id = com.libercab.ontime.customer.R.id.addresDestination;
      TextView addresDestination = ViewBindings.findChildViewById(rootView, id);
      if (addresDestination == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.addresOrigin;
      TextView addresOrigin = ViewBindings.findChildViewById(rootView, id);
      if (addresOrigin == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.buttonPay;
      // findChildViewById returns the view typed as Button here, so a view of another type under
      // this id fails with ClassCastException instead of the missing-view error.
      Button buttonPay = ViewBindings.findChildViewById(rootView, id);
      if (buttonPay == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.imageView14;
      ImageView imageView14 = ViewBindings.findChildViewById(rootView, id);
      if (imageView14 == null) {
        break missingId;
      }

      id = R.id.imageView15;
      ImageView imageView15 = ViewBindings.findChildViewById(rootView, id);
      if (imageView15 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.imgAgrupationService;
      ImageView imgAgrupationService = ViewBindings.findChildViewById(rootView, id);
      if (imgAgrupationService == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.linearItemBreakdown;
      LinearLayout linearItemBreakdown = ViewBindings.findChildViewById(rootView, id);
      if (linearItemBreakdown == null) {
        break missingId;
      }

      // This step needs no lookup and cannot break out, but it relies on rootView being a
      // ConstraintLayout. A different root type throws ClassCastException here, before serviceDate
      // is looked up.
      ConstraintLayout linearLayoutFolded = (ConstraintLayout) rootView;

      id = com.libercab.ontime.customer.R.id.serviceDate;
      TextView serviceDate = ViewBindings.findChildViewById(rootView, id);
      if (serviceDate == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.serviceHour;
      TextView serviceHour = ViewBindings.findChildViewById(rootView, id);
      if (serviceHour == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.serviceState;
      TextView serviceState = ViewBindings.findChildViewById(rootView, id);
      if (serviceState == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.totalAmount;
      TextView totalAmount = ViewBindings.findChildViewById(rootView, id);
      if (totalAmount == null) {
        break missingId;
      }

      // Arguments line up one for one with the constructor parameters, and rootView and
      // linearLayoutFolded are the same view.
      return new ItemServiceHistoryFoldedBinding((ConstraintLayout) rootView, addresDestination,
          addresOrigin, buttonPay, guideline4, imageView14, imageView15, imageView5, imageView6,
          imageView8, imgAgrupationService, linearItemBreakdown, linearLayoutFolded, serviceDate,
          serviceHour, serviceState, totalAmount);
    }
    // The break leaves id at the value of the failed lookup. For example, if serviceHour is
    // absent, id is serviceHour's id and the message becomes "Missing required view with ID: "
    // plus its package:type/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
