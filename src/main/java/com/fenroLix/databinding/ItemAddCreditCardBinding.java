/*
 * Binds the item_add_credit_card layout, rooted at a RelativeLayout, to five child views: a
 * button, two images, a text view and a progress bar. inflate creates the view tree and calls
 * bind, which looks up each id in turn and throws NullPointerException naming the first missing
 * one, so a returned binding never holds a null field.
 */
package com.fenroLix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenroLix.R;

public final class ItemAddCreditCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAddCreditCard;

  @NonNull
  public final ImageView iconAddCreditCard;

  @NonNull
  public final ImageView iconCreditCard;

  @NonNull
  public final TextView nameMethod;

  @NonNull
  public final ProgressBar progressBarPayment;

  private ItemAddCreditCardBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAddCreditCard, @NonNull ImageView iconAddCreditCard,
      @NonNull ImageView iconCreditCard, @NonNull TextView nameMethod,
      @NonNull ProgressBar progressBarPayment) {
    this.rootView = rootView;
    this.btnAddCreditCard = btnAddCreditCard;
    this.iconAddCreditCard = iconAddCreditCard;
    this.iconCreditCard = iconCreditCard;
    this.nameMethod = nameMethod;
    this.progressBarPayment = progressBarPayment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddCreditCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is left detached and has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; when attachToParent is true the root is added to parent
    // afterwards, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.item_add_credit_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddCreditCardBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id naming it.
    int id;
    missingId: {
      // Lookups run in declaration order; if two ids are missing, only the first one checked is
      // reported.
      id = com.libercab.ontime.customer.R.id.btn_add_credit_card;
      Button btnAddCreditCard = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCreditCard == null) {
        break missingId;
      }

      id = R.id.icon_add_credit_card;
      ImageView iconAddCreditCard = ViewBindings.findChildViewById(rootView, id);
      if (iconAddCreditCard == null) {
        break missingId;
      }

      id = R.id.icon_credit_card;
      ImageView iconCreditCard = ViewBindings.findChildViewById(rootView, id);
      if (iconCreditCard == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.nameMethod;
      TextView nameMethod = ViewBindings.findChildViewById(rootView, id);
      if (nameMethod == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.progressBarPayment;
      ProgressBar progressBarPayment = ViewBindings.findChildViewById(rootView, id);
      if (progressBarPayment == null) {
        break missingId;
      }

      // Reached only after all five lookups found their views; the root is cast, so a root of
      // another type throws ClassCastException.
      return new ItemAddCreditCardBinding((RelativeLayout) rootView, btnAddCreditCard,
          iconAddCreditCard, iconCreditCard, nameMethod, progressBarPayment);
    }
    // id still holds the value set just before the failing lookup, so the message names exactly
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
