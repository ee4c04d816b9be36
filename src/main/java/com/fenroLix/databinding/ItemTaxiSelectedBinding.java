/*
 * Binds the row for a chosen taxi: a cancel ImageButton, a round avatar drawn by CircleImageView,
 * one plain image and a license TextView, all under a ConstraintLayout root. inflate builds the
 * layout and hands its root to bind, which looks up the four children in field order and either
 * builds the binding or throws naming the first id it could not find. The fields are final, so one
 * binding stays tied to the views it was built from.
 */
package com.fenroLix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ItemTaxiSelectedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton buttonCancelTaxi;

  /**
   * CircleImageView is a view type from a library, so the layout must declare this id with that
   * class for the lookup to return it.
   */
  @NonNull
  public final CircleImageView imageAvatarDriverSelected;

  @NonNull
  public final ImageView imageView23;

  @NonNull
  public final TextView textLicenseSelected;

  private ItemTaxiSelectedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton buttonCancelTaxi, @NonNull CircleImageView imageAvatarDriverSelected,
      @NonNull ImageView imageView23, @NonNull TextView textLicenseSelected) {
    this.rootView = rootView;
    this.buttonCancelTaxi = buttonCancelTaxi;
    this.imageAvatarDriverSelected = imageAvatarDriverSelected;
    this.imageView23 = imageView23;
    this.textLicenseSelected = textLicenseSelected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaxiSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container layout params and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaxiSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the parent's layout params while the flag below decides attachment;
    // attachToParent true with a null parent is not allowed.
    View root = inflater.inflate(R.layout.item_taxi_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaxiSelectedBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its id.
    int id;
    // Lookups run in field order, so if both buttonCancelTaxi and textLicenseSelected are missing,
    // the error names buttonCancelTaxi.
    missingId: {
      id = com.libercab.ontime.customer.R.id.buttonCancelTaxi;
      ImageButton buttonCancelTaxi = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancelTaxi == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.imageAvatarDriverSelected;
      CircleImageView imageAvatarDriverSelected = ViewBindings.findChildViewById(rootView, id);
      if (imageAvatarDriverSelected == null) {
        break missingId;
      }

      id = R.id.imageView23;
      ImageView imageView23 = ViewBindings.findChildViewById(rootView, id);
      if (imageView23 == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.textLicenseSelected;
      TextView textLicenseSelected = ViewBindings.findChildViewById(rootView, id);
      if (textLicenseSelected == null) {
        break missingId;
      }

      // The root is not one of the four looked-up children; it is only cast, and that throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemTaxiSelectedBinding((ConstraintLayout) rootView, buttonCancelTaxi,
          imageAvatarDriverSelected, imageView23, textLicenseSelected);
    }
    // id still holds whichever lookup broke out, so its resource name goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
