/*
 * Binds the waiting-for-a-taxi screen: a SlideToActView cancel control, an AVLoadingIndicatorView,
 * and a status title inside a ConstraintLayout root, which is also exposed as frameLayout5.
 * inflate passes the tree to bind. bind checks the three child lookups in order and throws with
 * the first missing name, so a returned binding always has every field set.
 */
package com.fenroLix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenroLix.R;
import com.ncorti.slidetoact.SlideToActView;
import com.wang.avi.AVLoadingIndicatorView;

public final class FragmentSearchingTaxiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SlideToActView buttonCancelService;

  /**
   * This is the same object as rootView, assigned by casting the root in bind.
   */
  @NonNull
  public final ConstraintLayout frameLayout5;

  @NonNull
  public final AVLoadingIndicatorView loadingService;

  @NonNull
  public final TextView titleServiceState;

  private FragmentSearchingTaxiBinding(@NonNull ConstraintLayout rootView,
      @NonNull SlideToActView buttonCancelService, @NonNull ConstraintLayout frameLayout5,
      @NonNull AVLoadingIndicatorView loadingService, @NonNull TextView titleServiceState) {
    this.rootView = rootView;
    this.buttonCancelService = buttonCancelService;
    this.frameLayout5 = frameLayout5;
    this.loadingService = loadingService;
    this.titleServiceState = titleServiceState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchingTaxiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchingTaxiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment off keeps the returned view as the layout root. If attachment is
    // requested, it is done by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_searching_taxi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchingTaxiBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = com.libercab.ontime.customer.R.id.buttonCancelService;
      SlideToActView buttonCancelService = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancelService == null) {
        break missingId;
      }

      // The root cannot be found as its own child, so it is cast instead of looked up. A root that
      // is not a ConstraintLayout fails here with ClassCastException.
      ConstraintLayout frameLayout5 = (ConstraintLayout) rootView;

      id = R.id.loadingService;
      AVLoadingIndicatorView loadingService = ViewBindings.findChildViewById(rootView, id);
      if (loadingService == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.titleServiceState;
      TextView titleServiceState = ViewBindings.findChildViewById(rootView, id);
      if (titleServiceState == null) {
        break missingId;
      }

      return new FragmentSearchingTaxiBinding((ConstraintLayout) rootView, buttonCancelService,
          frameLayout5, loadingService, titleServiceState);
    }
    // The message carries the resource name of the failed id. For example, a missing loading
    // indicator gives a name ending in id/loadingService.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
