/*
 * Binds a row for one traveling companion: a title TextView and EditTexts for name and phone,
 * inside a LinearLayout root. inflate builds the layout and passes the root to bind, which casts
 * the root, finds the three children in order, and either returns the binding or throws naming the
 * first missing id.
 */
package com.fenroLix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenroLix.R;

public final class ItemTravellerCompanyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as the root: bind fills it by casting the root view, not by
   * searching for a child.
   */
  @NonNull
  public final LinearLayout lytraveller;

  @NonNull
  public final TextView titleTraveller;

  @NonNull
  public final EditText travellerName;

  @NonNull
  public final EditText travellerPhone;

  private ItemTravellerCompanyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lytraveller, @NonNull TextView titleTraveller,
      @NonNull EditText travellerName, @NonNull EditText travellerPhone) {
    this.rootView = rootView;
    this.lytraveller = lytraveller;
    this.titleTraveller = titleTraveller;
    this.travellerName = travellerName;
    this.travellerPhone = travellerPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTravellerCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the row is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTravellerCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; it is added below when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_traveller_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTravellerCompanyBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // The cast runs before any lookup, so if the root is not a LinearLayout, ClassCastException
      // is thrown even when every child is present, and no missing-id message is built.
      LinearLayout lytraveller = (LinearLayout) rootView;

      id = R.id.titleTraveller;
      TextView titleTraveller = ViewBindings.findChildViewById(rootView, id);
      if (titleTraveller == null) {
        break missingId;
      }

      // travellerName and travellerPhone must both be EditTexts, since the lookup result is
      // assigned to that type.
      id = com.libercab.ontime.customer.R.id.travellerName;
      EditText travellerName = ViewBindings.findChildViewById(rootView, id);
      if (travellerName == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.travellerPhone;
      EditText travellerPhone = ViewBindings.findChildViewById(rootView, id);
      if (travellerPhone == null) {
        break missingId;
      }

      // The root is passed twice, once as the root and once as lytraveller, so both refer to the
      // same view.
      return new ItemTravellerCompanyBinding((LinearLayout) rootView, lytraveller, titleTraveller,
          travellerName, travellerPhone);
    }
    // Reached only through a break, so id is one of the three child ids, never the root's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
