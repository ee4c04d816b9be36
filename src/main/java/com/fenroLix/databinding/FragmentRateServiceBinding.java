/*
 * Gives typed access to the views of the fragment_rate_service layout: two buttons, a comment
 * EditText, a CircleImageView for the driver, a ProgressBar, a RatingBar and four text views.
 * inflate inflates the layout without attaching it and passes the root to bind, which can also be
 * called directly. bind checks all ten children by ID in declaration order and throws on the first
 * missing one, so a returned instance holds no null field.
 */
package com.fenroLix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenroLix.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Unlike the profile and dialog bindings, no field here is the root itself; rootView is reachable
 * only through getRoot.
 */
public final class FragmentRateServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonContinueRate;

  @NonNull
  public final Button buttonSendRate;

  @NonNull
  public final EditText editText;

  @NonNull
  public final CircleImageView imageDriver;

  /**
   * Required like the other views: bind fails if it is absent from the layout, whether or not it
   * is ever shown.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView taxiDriverName;

  @NonNull
  public final TextView textTitleRate;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView titleTaxiServiceFinished;

  /**
   * Private and called only from bind, which passes the views in field-declaration order.
   */
  private FragmentRateServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonContinueRate, @NonNull Button buttonSendRate,
      @NonNull EditText editText, @NonNull CircleImageView imageDriver,
      @NonNull ProgressBar progress, @NonNull RatingBar ratingBar,
      @NonNull TextView taxiDriverName, @NonNull TextView textTitleRate,
      @NonNull TextView textView16, @NonNull TextView titleTaxiServiceFinished) {
    this.rootView = rootView;
    this.buttonContinueRate = buttonContinueRate;
    this.buttonSendRate = buttonSendRate;
    this.editText = editText;
    this.imageDriver = imageDriver;
    this.progress = progress;
    this.ratingBar = ratingBar;
    this.taxiDriverName = taxiDriverName;
    this.textTitleRate = textTitleRate;
    this.textView16 = textView16;
    this.titleTaxiServiceFinished = titleTaxiServiceFinished;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRateServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRateServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root; a given parent only shapes the
    // root's layout params.
    View root = inflater.inflate(R.layout.fragment_rate_service, parent, false);
    if (attachToParent) {
      // When attachToParent is true, a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRateServiceBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first one missing is reported by ID.
    int id;
    missingId: {
      // id is reassigned before every lookup so that a break leaves the missing view's ID in it;
      // for example, with ratingBar absent, the first five lookups succeed, id holds the ratingBar
      // ID, and that name goes into the message.
      id = com.libercab.ontime.customer.R.id.buttonContinueRate;
      Button buttonContinueRate = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinueRate == null) {
        break missingId;
      }

      id = R.id.buttonSendRate;
      Button buttonSendRate = ViewBindings.findChildViewById(rootView, id);
      if (buttonSendRate == null) {
        break missingId;
      }

      // The field is a plain EditText; a view under this ID whose class is not an EditText fails
      // the generic assignment with ClassCastException.
      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.imageDriver;
      CircleImageView imageDriver = ViewBindings.findChildViewById(rootView, id);
      if (imageDriver == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.taxiDriverName;
      TextView taxiDriverName = ViewBindings.findChildViewById(rootView, id);
      if (taxiDriverName == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.textTitleRate;
      TextView textTitleRate = ViewBindings.findChildViewById(rootView, id);
      if (textTitleRate == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.titleTaxiServiceFinished;
      TextView titleTaxiServiceFinished = ViewBindings.findChildViewById(rootView, id);
      if (titleTaxiServiceFinished == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a root of another type throws ClassCastException
      // rather than the missing-view exception.
      return new FragmentRateServiceBinding((ConstraintLayout) rootView, buttonContinueRate,
          buttonSendRate, editText, imageDriver, progress, ratingBar, taxiDriverName, textTitleRate,
          textView16, titleTaxiServiceFinished);
    }
    // getResourceName turns the numeric id into its package:type/entry form, which is appended to
    // the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
