/*
 * Gives typed access to the taxi-coming layout, which holds a SlideToActView, a CircleImageView,
 * image buttons, a LinearLayout and several text views. inflate builds the tree and hands its root
 * to bind, which looks up each child in field order. bind either returns a binding with every
 * field set or throws naming the first id not found. frameLayoutTaxiComing is not a child but the
 * root cast to ConstraintLayout, so it and getRoot() are one object.
 */
package com.fenroLix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenroLix.R;
import com.ncorti.slidetoact.SlideToActView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentTaxiComingBinding implements ViewBinding {
  /**
   * Root of the tree; the same object is stored again as frameLayoutTaxiComing.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SlideToActView buttonCancelServiceTaxiState;

  @NonNull
  public final ImageButton buttonChat;

  @NonNull
  public final ImageButton buttonContact;

  @NonNull
  public final ImageButton buttonShare;

  @NonNull
  public final TextView dateDepartureService;

  @NonNull
  public final ConstraintLayout frameLayoutTaxiComing;

  /**
   * CircleImageView is an ImageView subclass. If the view under this id is of another type, the
   * lookup fails with ClassCastException rather than the missing-id error.
   */
  @NonNull
  public final CircleImageView imageAvatarDriver;

  @NonNull
  public final LinearLayout linearInfo;

  @NonNull
  public final ImageView ratingStar;

  @NonNull
  public final TextView taxiCarRegistrationTextV;

  @NonNull
  public final TextView taxiCarTextV;

  @NonNull
  public final TextView taxiNameTextV;

  @NonNull
  public final TextView taxiRatingTExtV;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView titleTaxiState;

  /**
   * Stores each found view without checks; callers go through bind, since the constructor is
   * private.
   */
  private FragmentTaxiComingBinding(@NonNull ConstraintLayout rootView,
      @NonNull SlideToActView buttonCancelServiceTaxiState, @NonNull ImageButton buttonChat,
      @NonNull ImageButton buttonContact, @NonNull ImageButton buttonShare,
      @NonNull TextView dateDepartureService, @NonNull ConstraintLayout frameLayoutTaxiComing,
      @NonNull CircleImageView imageAvatarDriver, @NonNull LinearLayout linearInfo,
      @NonNull ImageView ratingStar, @NonNull TextView taxiCarRegistrationTextV,
      @NonNull TextView taxiCarTextV, @NonNull TextView taxiNameTextV,
      @NonNull TextView taxiRatingTExtV, @NonNull TextView textView10, @NonNull TextView textView15,
      @NonNull TextView textView9, @NonNull TextView titleTaxiState) {
    this.rootView = rootView;
    this.buttonCancelServiceTaxiState = buttonCancelServiceTaxiState;
    this.buttonChat = buttonChat;
    this.buttonContact = buttonContact;
    this.buttonShare = buttonShare;
    this.dateDepartureService = dateDepartureService;
    this.frameLayoutTaxiComing = frameLayoutTaxiComing;
    this.imageAvatarDriver = imageAvatarDriver;
    this.linearInfo = linearInfo;
    this.ratingStar = ratingStar;
    this.taxiCarRegistrationTextV = taxiCarRegistrationTextV;
    this.taxiCarTextV = taxiCarTextV;
    this.taxiNameTextV = taxiNameTextV;
    this.taxiRatingTExtV = taxiRatingTExtV;
    this.textView10 = textView10;
    this.textView15 = textView15;
    this.textView9 = textView9;
    this.titleTaxiState = titleTaxiState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaxiComingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is unattached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaxiComingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so bind receives the layout root itself. Attaching
    // happens afterwards only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_taxi_coming, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaxiComingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id pointing at the view that was not found, and
    // the message below names it.
    missingId: {
      id = com.libercab.ontime.customer.R.id.buttonCancelServiceTaxiState;
      SlideToActView buttonCancelServiceTaxiState = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancelServiceTaxiState == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.buttonChat;
      ImageButton buttonChat = ViewBindings.findChildViewById(rootView, id);
      if (buttonChat == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.buttonContact;
      ImageButton buttonContact = ViewBindings.findChildViewById(rootView, id);
      if (buttonContact == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.buttonShare;
      ImageButton buttonShare = ViewBindings.findChildViewById(rootView, id);
      if (buttonShare == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.dateDepartureService;
      TextView dateDepartureService = ViewBindings.findChildViewById(rootView, id);
      if (dateDepartureService == null) {
        break missingId;
      }

      // Taken from the root instead of searched for, since findChildViewById looks only below the
      // root. A root that is not a ConstraintLayout throws ClassCastException here, before the
      // later lookups run.
      ConstraintLayout frameLayoutTaxiComing = (ConstraintLayout) rootView;

      id = com.libercab.ontime.customer.R.id.imageAvatarDriver;
      CircleImageView imageAvatarDriver = ViewBindings.findChildViewById(rootView, id);
      if (imageAvatarDriver == null) {
        break missingId;
      }

      // This id comes from the R class imported at the top, unlike the ids around it, so renaming
      // or moving this resource involves that R class.
      id = R.id.linear_info;
      LinearLayout linearInfo = ViewBindings.findChildViewById(rootView, id);
      if (linearInfo == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.ratingStar;
      ImageView ratingStar = ViewBindings.findChildViewById(rootView, id);
      if (ratingStar == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.taxiCarRegistrationTextV;
      TextView taxiCarRegistrationTextV = ViewBindings.findChildViewById(rootView, id);
      if (taxiCarRegistrationTextV == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.taxiCarTextV;
      TextView taxiCarTextV = ViewBindings.findChildViewById(rootView, id);
      if (taxiCarTextV == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.taxiNameTextV;
      TextView taxiNameTextV = ViewBindings.findChildViewById(rootView, id);
      if (taxiNameTextV == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.taxiRatingTExtV;
      TextView taxiRatingTExtV = ViewBindings.findChildViewById(rootView, id);
      if (taxiRatingTExtV == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      // Also resolved through the imported R class, like linear_info.
      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.titleTaxiState;
      TextView titleTaxiState = ViewBindings.findChildViewById(rootView, id);
      if (titleTaxiState == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; the root is passed twice, once as
      // rootView and once as frameLayoutTaxiComing.
      return new FragmentTaxiComingBinding((ConstraintLayout) rootView,
          buttonCancelServiceTaxiState, buttonChat, buttonContact, buttonShare, dateDepartureService,
          frameLayoutTaxiComing, imageAvatarDriver, linearInfo, ratingStar, taxiCarRegistrationTextV,
          taxiCarTextV, taxiNameTextV, taxiRatingTExtV, textView10, textView15, textView9,
          titleTaxiState);
    }
    // Reached only through a break, so id is the first required view missing. For example, it is
    // the share button's id when chat and contact were found but share was not.
    String missingId = rootView.getResources().getResourceName(id);
    // Raising the exception with the resource name means a layout that drops or renames a view
    // fails at bind time rather than at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
