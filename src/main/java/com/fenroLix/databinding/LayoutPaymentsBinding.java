/*
 * Binds the payments layout: a ConstraintLayout root with a RecyclerView of payments, a TipView
 * stepper and two text views, one of them a total amount. inflate passes the inflated root to
 * bind, which looks up the four views in a fixed order. bind builds the binding only if all four
 * are found; the first missing one aborts with a NullPointerException naming its ID. Callers reach
 * the views through the public final fields and the root through getRoot.
 */
package com.fenroLix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenroLix.R;
import com.fenroLix.view.TipView;

public final class LayoutPaymentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerPayments;

  /**
   * TipView is the app's own view class from com.fenroLix.view. The lookup below casts to it, so
   * the layout must place a TipView under this ID.
   */
  @NonNull
  public final TipView stepperTip;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView totalAmount;

  /**
   * Private so that only bind, after all four lookups have passed, creates an instance.
   */
  private LayoutPaymentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerPayments, @NonNull TipView stepperTip,
      @NonNull TextView textView8, @NonNull TextView totalAmount) {
    this.rootView = rootView;
    this.recyclerPayments = recyclerPayments;
    this.stepperTip = stepperTip;
    this.textView8 = textView8;
    this.totalAmount = totalAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPaymentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPaymentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root for bind. A true
    // attachToParent then adds it, and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_payments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPaymentsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be reported by name.
    int id;
    // Breaking out keeps id at the failed lookup's value, which the code after the block turns
    // into a name.
    missingId: {
      // Every ID here comes from com.libercab.ontime.customer.R, while the layout is inflated from
      // com.fenroLix.R. The lookups succeed only if the inflated layout uses these ID values.
      id = com.libercab.ontime.customer.R.id.recyclerPayments;
      RecyclerView recyclerPayments = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPayments == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.stepperTip;
      // A view of another class under this ID throws ClassCastException on assignment rather than
      // breaking out.
      TipView stepperTip = ViewBindings.findChildViewById(rootView, id);
      if (stepperTip == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.totalAmount;
      TextView totalAmount = ViewBindings.findChildViewById(rootView, id);
      if (totalAmount == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new LayoutPaymentsBinding((ConstraintLayout) rootView, recyclerPayments, stepperTip,
          textView8, totalAmount);
    }
    // Example: if recyclerPayments and stepperTip are found but textView8 is missing, id holds
    // textView8's value, the message names it, and totalAmount is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
