/*
 * Binds the item_footer_payments layout, whose ConstraintLayout root holds one required TextView,
 * textViewPaymentInfo. inflate creates the tree and hands its root to bind. bind looks up that
 * single child and either returns the binding or throws if it is absent.
 */
package com.fenroLix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenroLix.R;

public final class ItemFooterPaymentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textViewPaymentInfo;

  private ItemFooterPaymentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textViewPaymentInfo) {
    this.rootView = rootView;
    this.textViewPaymentInfo = textViewPaymentInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFooterPaymentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFooterPaymentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching happens below so that the returned
    // view is this layout's root.
    View root = inflater.inflate(R.layout.item_footer_payments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFooterPaymentsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the lookup so the failure path can report which resource was missing.
      id = com.libercab.ontime.customer.R.id.textViewPaymentInfo;
      TextView textViewPaymentInfo = ViewBindings.findChildViewById(rootView, id);
      if (textViewPaymentInfo == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type raises
      // ClassCastException here.
      return new ItemFooterPaymentsBinding((ConstraintLayout) rootView, textViewPaymentInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException naming the resource, for example a message ending in the
    // textViewPaymentInfo entry name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
