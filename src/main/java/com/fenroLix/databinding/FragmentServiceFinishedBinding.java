/*
 * Holds direct references to the views of the inflated service-finished layout: two buttons, a
 * progress bar, two text views and the root constraint layout. Callers either use an inflate
 * overload, which creates the layout and passes its root to bind, or call bind on a view they
 * already have. bind looks up each required child in turn and builds the binding only when every
 * one is found. Otherwise it throws, naming the first missing id.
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

public final class FragmentServiceFinishedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonFinishService;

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

  /**
   * Private, so instances come only from bind, which has already checked that each view is
   * present.
   */
  private FragmentServiceFinishedBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonFinishService, @NonNull Button buttonPay,
      @NonNull ConstraintLayout frameLayoutServiceFinished,
      @NonNull ProgressBar progressBarPayment, @NonNull TextView textPaymentService,
      @NonNull TextView titleServiceState) {
    this.rootView = rootView;
    this.buttonFinishService = buttonFinishService;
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
  public static FragmentServiceFinishedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServiceFinishedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the call return the layout root rather than the
    // parent, so bind always receives the layout root; attaching is then done separately below.
    View root = inflater.inflate(R.layout.fragment_service_finished, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServiceFinishedBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw below, with id still holding
    // the failing id; success returns from inside the block.
    missingId: {
      id = com.libercab.ontime.customer.R.id.buttonFinishService;
      Button buttonFinishService = ViewBindings.findChildViewById(rootView, id);
      if (buttonFinishService == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.buttonPay;
      Button buttonPay = ViewBindings.findChildViewById(rootView, id);
      if (buttonPay == null) {
        break missingId;
      }

      // The frame layout is the root view itself, so it needs no lookup and cannot be missing;
      // this field and rootView refer to the same view.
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

      return new FragmentServiceFinishedBinding((ConstraintLayout) rootView, buttonFinishService,
          buttonPay, frameLayoutServiceFinished, progressBarPayment, textPaymentService,
          titleServiceState);
    }
    // Turns the numeric id into its resource name so the exception message says which view was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
