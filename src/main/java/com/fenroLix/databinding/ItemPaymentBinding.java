/*
 * Holds typed references to the views of the item_payment layout, a LinearLayout root with a
 * CheckBox and a TextView inside it. Both inflate overloads end in bind, and callers may also pass
 * an already inflated view to bind directly. bind looks up each child by id and throws a
 * NullPointerException naming the first id it cannot find, so a returned binding always has every
 * field set.
 */
package com.fenroLix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenroLix.R;

public final class ItemPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox imgPaymentSelected;

  @NonNull
  public final TextView paymentName;

  private ItemPaymentBinding(@NonNull LinearLayout rootView, @NonNull CheckBox imgPaymentSelected,
      @NonNull TextView paymentName) {
    this.rootView = rootView;
    this.imgPaymentSelected = imgPaymentSelected;
    this.paymentName = paymentName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the root gets layout params from parent while
    // attaching is done separately below. With attachToParent true, parent must not be null or
    // addView throws.
    View root = inflater.inflate(R.layout.item_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = com.libercab.ontime.customer.R.id.imgPaymentSelected;
      CheckBox imgPaymentSelected = ViewBindings.findChildViewById(rootView, id);
      if (imgPaymentSelected == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.paymentName;
      TextView paymentName = ViewBindings.findChildViewById(rootView, id);
      if (paymentName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root is another type fails here with
      // ClassCastException.
      return new ItemPaymentBinding((LinearLayout) rootView, imgPaymentSelected, paymentName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
