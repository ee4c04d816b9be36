/*
 * Holds the views of one payment method row: a delete button, an expiry date text, a type image, a
 * name text, a progress bar and a switch, under a root ConstraintLayout. inflate builds the row
 * from item_payment_available, adds it to parent only when attachToParent is true, and hands the
 * root to bind. bind looks up all six children in order and constructs the binding only if each
 * one is found; otherwise it throws naming the first missing id. Every field is final and set
 * once, so the binding always points at the views it was created from.
 */
package com.fenroLix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenroLix.R;

public final class ItemPaymentAvailableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton deleteButton;

  @NonNull
  public final TextView expirateDateMethod;

  @NonNull
  public final ImageView imageTypeMethod;

  @NonNull
  public final TextView nameMethod;

  @NonNull
  public final ProgressBar progressBarPayment;

  @NonNull
  public final Switch switchMethod;

  private ItemPaymentAvailableBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton deleteButton, @NonNull TextView expirateDateMethod,
      @NonNull ImageView imageTypeMethod, @NonNull TextView nameMethod,
      @NonNull ProgressBar progressBarPayment, @NonNull Switch switchMethod) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.expirateDateMethod = expirateDateMethod;
    this.imageTypeMethod = imageTypeMethod;
    this.nameMethod = nameMethod;
    this.progressBarPayment = progressBarPayment;
    this.switchMethod = switchMethod;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentAvailableBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's XML layout params are not applied; the three-argument overload
    // keeps them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentAvailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps root as the row view itself, which bind expects.
    View root = inflater.inflate(R.layout.item_payment_available, parent, false);
    if (attachToParent) {
      // parent is used here, so passing null with attachToParent true fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentAvailableBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by ID.
    int id;
    // break leaves the block with id still holding the failed lookup and skips construction.
    missingId: {
      id = com.libercab.ontime.customer.R.id.deleteButton;
      ImageButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.expirateDateMethod;
      TextView expirateDateMethod = ViewBindings.findChildViewById(rootView, id);
      if (expirateDateMethod == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.imageTypeMethod;
      ImageView imageTypeMethod = ViewBindings.findChildViewById(rootView, id);
      if (imageTypeMethod == null) {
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

      id = com.libercab.ontime.customer.R.id.switchMethod;
      Switch switchMethod = ViewBindings.findChildViewById(rootView, id);
      if (switchMethod == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a root of another type throws ClassCastException.
      return new ItemPaymentAvailableBinding((ConstraintLayout) rootView, deleteButton,
          expirateDateMethod, imageTypeMethod, nameMethod, progressBarPayment, switchMethod);
    }
    // The failed id is turned into its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
