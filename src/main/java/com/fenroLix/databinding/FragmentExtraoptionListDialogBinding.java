/*
 * Binds the fragment_extraoption_list_dialog layout, whose root is a LinearLayout. It exposes
 * cancel and confirm buttons, a button container, a RecyclerView, a CardView and two text views.
 * Both inflate overloads inflate the layout unattached and route its root to bind. bind looks up
 * the seven children in a fixed order and builds the binding only when all are present. The first
 * missing ID ends bind with a NullPointerException naming it.
 */
package com.fenroLix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenroLix.R;

public final class FragmentExtraoptionListDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonCancelExtras;

  @NonNull
  public final Button buttonConfirmationExtras;

  @NonNull
  public final LinearLayout linearbtn;

  @NonNull
  public final RecyclerView recyclerExtraOptions;

  /**
   * Typed CardView; bind assigns its lookup to this type, so the view with ID recyclerPayments
   * must be a CardView or bind throws a ClassCastException.
   */
  @NonNull
  public final CardView recyclerPayments;

  @NonNull
  public final TextView textOptions;

  @NonNull
  public final TextView titleOptions;

  /**
   * Private, so instances are built only by bind once all seven views have been found.
   */
  private FragmentExtraoptionListDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonCancelExtras, @NonNull Button buttonConfirmationExtras,
      @NonNull LinearLayout linearbtn, @NonNull RecyclerView recyclerExtraOptions,
      @NonNull CardView recyclerPayments, @NonNull TextView textOptions,
      @NonNull TextView titleOptions) {
    this.rootView = rootView;
    this.buttonCancelExtras = buttonCancelExtras;
    this.buttonConfirmationExtras = buttonConfirmationExtras;
    this.linearbtn = linearbtn;
    this.recyclerExtraOptions = recyclerExtraOptions;
    this.recyclerPayments = recyclerPayments;
    this.textOptions = textOptions;
    this.titleOptions = titleOptions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExtraoptionListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExtraoptionListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater, so root stays the LinearLayout that bind casts. A true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_extraoption_list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExtraoptionListDialogBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds exactly the ID that was not found.
    int id;
    // Each failed lookup breaks out of this block. Reaching its end means every view was found,
    // and it returns there.
    missingId: {
      id = com.libercab.ontime.customer.R.id.buttonCancelExtras;
      Button buttonCancelExtras = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancelExtras == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.buttonConfirmationExtras;
      Button buttonConfirmationExtras = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirmationExtras == null) {
        break missingId;
      }

      // linearbtn and the two text views use the imported R; the buttons, recycler and card read a
      // fully qualified R.
      id = R.id.linearbtn;
      LinearLayout linearbtn = ViewBindings.findChildViewById(rootView, id);
      if (linearbtn == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.recyclerExtraOptions;
      RecyclerView recyclerExtraOptions = ViewBindings.findChildViewById(rootView, id);
      if (recyclerExtraOptions == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.recyclerPayments;
      CardView recyclerPayments = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPayments == null) {
        break missingId;
      }

      id = R.id.textOptions;
      TextView textOptions = ViewBindings.findChildViewById(rootView, id);
      if (textOptions == null) {
        break missingId;
      }

      id = R.id.titleOptions;
      TextView titleOptions = ViewBindings.findChildViewById(rootView, id);
      if (titleOptions == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout.
      return new FragmentExtraoptionListDialogBinding((LinearLayout) rootView, buttonCancelExtras,
          buttonConfirmationExtras, linearbtn, recyclerExtraOptions, recyclerPayments, textOptions,
          titleOptions);
    }
    // Turns the failing int ID into its package:type/entry resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
