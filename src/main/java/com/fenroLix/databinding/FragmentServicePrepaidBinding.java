/*
 * Gives typed access to the prepaid-payment layout: inflate builds the view tree and passes its
 * root to bind. bind finds each required child by id and returns a binding with every field set,
 * or throws naming the first id it could not find. frameLayoutServiceFinished is the root itself
 * rather than a child, so it and getRoot() refer to one object.
 */
package com.fenroLix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenroLix.R;

public final class FragmentServicePrepaidBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonPay;

  @NonNull
  public final ConstraintLayout frameLayoutServiceFinished;

  @NonNull
  public final ProgressBar progressBarPayment;

  @NonNull
  public final TextView textPaymentService;

  @NonNull
  public final TextView titleServiceState;

  private FragmentServicePrepaidBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonPay, @NonNull ConstraintLayout frameLayoutServiceFinished,
      @NonNull ProgressBar progressBarPayment, @NonNull TextView textPaymentService,
      @NonNull TextView titleServiceState) {
    this.rootView = rootView;
    this.buttonPay = buttonPay;
    this.frameLayoutServiceFinished = frameLayoutServiceFinished;
    this.progressBarPayment = progressBarPayment;
    this.textPaymentService = textPaymentService;
    this.titleServiceState = titleServiceState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServicePrepaidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServicePrepaidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so bind always receives the layout's own root. parent,
    // when given, only supplies layout params, and it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_service_prepaid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServicePrepaidBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so a break lets the code below name exactly the missing
    // view. For example, if buttonPay is found but progressBarPayment is not, the message names
    // progressBarPayment.
    missingId: {
      id = com.libercab.ontime.customer.R.id.buttonPay;
      Button buttonPay = ViewBindings.findChildViewById(rootView, id);
      if (buttonPay == null) {
        break missingId;
      }

      // The root is cast rather than searched for, since findChildViewById looks only below the
      // root; a root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout frameLayoutServiceFinished = (ConstraintLayout) rootView;

      id = com.libercab.ontime.customer.R.id.progressBarPayment;
      ProgressBar progressBarPayment = ViewBindings.findChildViewById(rootView, id);
      if (progressBarPayment == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.textPaymentService;
      TextView textPaymentService = ViewBindings.findChildViewById(rootView, id);
      if (textPaymentService == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.titleServiceState;
      TextView titleServiceState = ViewBindings.findChildViewById(rootView, id);
      if (titleServiceState == null) {
        break missingId;
      }

      return new FragmentServicePrepaidBinding((ConstraintLayout) rootView, buttonPay,
          frameLayoutServiceFinished, progressBarPayment, textPaymentService, titleServiceState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so each call reports one missing view, the first in lookup
    // order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
