/*
 * Binds the item_payment_reload layout, whose ConstraintLayout root doubles as the linearLayout3
 * field, so getRoot and linearLayout3 return the same view. The inflate overloads inflate the
 * layout and hand the root to bind. bind needs only one child lookup, textNamePayment, and throws
 * a NullPointerException naming that id when it is absent.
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

public final class ItemPaymentReloadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout linearLayout3;

  @NonNull
  public final TextView textNamePayment;

  private ItemPaymentReloadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout linearLayout3, @NonNull TextView textNamePayment) {
    this.rootView = rootView;
    this.linearLayout3 = linearLayout3;
    this.textNamePayment = textNamePayment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentReloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentReloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_payment_reload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentReloadBinding bind(@NonNull View rootView) {
    // The root view itself is the linearLayout3 view.
    ConstraintLayout linearLayout3 = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = com.libercab.ontime.customer.R.id.textNamePayment;
      TextView textNamePayment = ViewBindings.findChildViewById(rootView, id);
      if (textNamePayment == null) {
        break missingId;
      }

      return new ItemPaymentReloadBinding((ConstraintLayout) rootView, linearLayout3, textNamePayment
      );
    }
    // Only reached when the break fires, so id still holds the textNamePayment id, and
    // getResourceName turns it into the package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
