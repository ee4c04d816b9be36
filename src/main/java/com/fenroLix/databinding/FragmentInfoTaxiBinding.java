/*
 * Gives typed access to the views of the fragment_info_taxi layout. inflate builds the view tree
 * and then calls bind, which looks up each required child by id and passes it to the private
 * constructor for storage in a final field beside the root. Callers either go through inflate,
 * which ends in bind, or call bind directly on a tree they inflated themselves. Every lookup must
 * succeed: the first absent id stops binding with an exception that names it, so a finished
 * instance holds no null view.
 */
package com.fenroLix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenroLix.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The object keeps references into the inflated tree and no other state, so reading a field twice
 * returns the same view instance.
 */
public final class FragmentInfoTaxiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton buttonCloseTaxi;

  @NonNull
  public final Button buttonSelecTaxi;

  /**
   * frameLayout4 is not a separate child: bind assigns it from rootView, so it is the same object
   * that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout frameLayout4;

  @NonNull
  public final CircleImageView imageAvatarDriver2;

  @NonNull
  public final ImageView ratingStar2;

  @NonNull
  public final TextView taxiCarRegistrationTextV2;

  @NonNull
  public final TextView taxiCarTextV2;

  @NonNull
  public final TextView taxiLicenseTextV2;

  @NonNull
  public final TextView taxiNameTextV2;

  @NonNull
  public final TextView taxiRatingTExtV2;

  @NonNull
  public final TextView textExtraOptions;

  @NonNull
  public final TextView textView31;

  @NonNull
  public final TextView textView32;

  @NonNull
  public final TextView textView33;

  @NonNull
  public final TextView textView34;

  /**
   * Private, so instances come only from bind, after every argument has been found.
   */
  private FragmentInfoTaxiBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton buttonCloseTaxi, @NonNull Button buttonSelecTaxi,
      @NonNull ConstraintLayout frameLayout4, @NonNull CircleImageView imageAvatarDriver2,
      @NonNull ImageView ratingStar2, @NonNull TextView taxiCarRegistrationTextV2,
      @NonNull TextView taxiCarTextV2, @NonNull TextView taxiLicenseTextV2,
      @NonNull TextView taxiNameTextV2, @NonNull TextView taxiRatingTExtV2,
      @NonNull TextView textExtraOptions, @NonNull TextView textView31, @NonNull TextView textView32,
      @NonNull TextView textView33, @NonNull TextView textView34) {
    this.rootView = rootView;
    this.buttonCloseTaxi = buttonCloseTaxi;
    this.buttonSelecTaxi = buttonSelecTaxi;
    this.frameLayout4 = frameLayout4;
    this.imageAvatarDriver2 = imageAvatarDriver2;
    this.ratingStar2 = ratingStar2;
    this.taxiCarRegistrationTextV2 = taxiCarRegistrationTextV2;
    this.taxiCarTextV2 = taxiCarTextV2;
    this.taxiLicenseTextV2 = taxiLicenseTextV2;
    this.taxiNameTextV2 = taxiNameTextV2;
    this.taxiRatingTExtV2 = taxiRatingTExtV2;
    this.textExtraOptions = textExtraOptions;
    this.textView31 = textView31;
    this.textView32 = textView32;
    this.textView33 = textView33;
    this.textView34 = textView34;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInfoTaxiBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInfoTaxiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the parent supply layout params for the
    // root, while attaching is left to the check below.
    View root = inflater.inflate(R.layout.fragment_info_taxi, parent, false);
    // Attaching calls addView on parent, so attachToParent true with a null parent throws
    // NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInfoTaxiBinding bind(@NonNull View rootView) {
    // id keeps the last id that was looked up, so after a failed lookup the code after the
    // labelled block knows which view was missing.
    int id;
    // Any null lookup breaks out of this block, and reaching its end means every view was found.
    // Lookups run in field order, so if both buttonCloseTaxi and ratingStar2 are absent, only
    // buttonCloseTaxi is reported.
    missingId: {
      id = com.libercab.ontime.customer.R.id.buttonCloseTaxi;
      // findChildViewById skips rootView itself and searches only the views beneath it.
      ImageButton buttonCloseTaxi = ViewBindings.findChildViewById(rootView, id);
      if (buttonCloseTaxi == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.buttonSelecTaxi;
      Button buttonSelecTaxi = ViewBindings.findChildViewById(rootView, id);
      if (buttonSelecTaxi == null) {
        break missingId;
      }

      // No lookup here: the root is cast directly, so a layout whose root is not a
      // ConstraintLayout fails with ClassCastException.
      ConstraintLayout frameLayout4 = (ConstraintLayout) rootView;

      id = com.libercab.ontime.customer.R.id.imageAvatarDriver2;
      CircleImageView imageAvatarDriver2 = ViewBindings.findChildViewById(rootView, id);
      if (imageAvatarDriver2 == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.ratingStar2;
      ImageView ratingStar2 = ViewBindings.findChildViewById(rootView, id);
      if (ratingStar2 == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.taxiCarRegistrationTextV2;
      TextView taxiCarRegistrationTextV2 = ViewBindings.findChildViewById(rootView, id);
      if (taxiCarRegistrationTextV2 == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.taxiCarTextV2;
      TextView taxiCarTextV2 = ViewBindings.findChildViewById(rootView, id);
      if (taxiCarTextV2 == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.taxiLicenseTextV2;
      TextView taxiLicenseTextV2 = ViewBindings.findChildViewById(rootView, id);
      if (taxiLicenseTextV2 == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.taxiNameTextV2;
      TextView taxiNameTextV2 = ViewBindings.findChildViewById(rootView, id);
      if (taxiNameTextV2 == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.taxiRatingTExtV2;
      TextView taxiRatingTExtV2 = ViewBindings.findChildViewById(rootView, id);
      if (taxiRatingTExtV2 == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.textExtraOptions;
      TextView textExtraOptions = ViewBindings.findChildViewById(rootView, id);
      if (textExtraOptions == null) {
        break missingId;
      }

      id = R.id.textView31;
      TextView textView31 = ViewBindings.findChildViewById(rootView, id);
      if (textView31 == null) {
        break missingId;
      }

      id = R.id.textView32;
      TextView textView32 = ViewBindings.findChildViewById(rootView, id);
      if (textView32 == null) {
        break missingId;
      }

      id = R.id.textView33;
      TextView textView33 = ViewBindings.findChildViewById(rootView, id);
      if (textView33 == null) {
        break missingId;
      }

      id = R.id.textView34;
      TextView textView34 = ViewBindings.findChildViewById(rootView, id);
      if (textView34 == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the root is cast again for the rootView field.
      return new FragmentInfoTaxiBinding((ConstraintLayout) rootView, buttonCloseTaxi,
          buttonSelecTaxi, frameLayout4, imageAvatarDriver2, ratingStar2,
          taxiCarRegistrationTextV2, taxiCarTextV2, taxiLicenseTextV2, taxiNameTextV2,
          taxiRatingTExtV2, textExtraOptions, textView31, textView32, textView33, textView34);
    }
    // Converts the numeric id into its full resource name, in the form package:id/entry, so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The layout mismatch surfaces at bind time as NullPointerException instead of a null field
    // being hit later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
