/*
 * Gives typed access to the destination_selector_layout views: the destination text view, the
 * favourite image button and the search image. bind looks up all three by id before building the
 * holder, so a caller never gets a partly filled binding. The root has to be a RelativeLayout,
 * which getRoot returns for the caller to place.
 */
package com.fenroLix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenroLix.R;

public final class DestinationSelectorLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView destinationDirecctionTextView;

  @NonNull
  public final ImageButton favoriteDestinationButton;

  @NonNull
  public final ImageView imgSearchDestination;

  private DestinationSelectorLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView destinationDirecctionTextView,
      @NonNull ImageButton favoriteDestinationButton, @NonNull ImageView imgSearchDestination) {
    this.rootView = rootView;
    this.destinationDirecctionTextView = destinationDirecctionTextView;
    this.favoriteDestinationButton = favoriteDestinationButton;
    this.imgSearchDestination = imgSearchDestination;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DestinationSelectorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DestinationSelectorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets the root use RelativeLayout params suited to that
    // parent. The addView below runs only when attachToParent is true and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.destination_selector_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DestinationSelectorLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the error.
    int id;
    // Each null result jumps past the return to the throw, with id holding the view just tried;
    // later lookups are not tried.
    missingId: {
      id = com.libercab.ontime.customer.R.id.destinationDirecctionTextView;
      TextView destinationDirecctionTextView = ViewBindings.findChildViewById(rootView, id);
      if (destinationDirecctionTextView == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.favoriteDestinationButton;
      ImageButton favoriteDestinationButton = ViewBindings.findChildViewById(rootView, id);
      if (favoriteDestinationButton == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.imgSearchDestination;
      ImageView imgSearchDestination = ViewBindings.findChildViewById(rootView, id);
      if (imgSearchDestination == null) {
        break missingId;
      }

      // The cast is safe only if the view given to bind is a RelativeLayout, otherwise a
      // ClassCastException is thrown instead of the missing-view error.
      return new DestinationSelectorLayoutBinding((RelativeLayout) rootView,
          destinationDirecctionTextView, favoriteDestinationButton, imgSearchDestination);
    }
    // Turns the numeric id into its readable resource name so the message can point to, for
    // example, favoriteDestinationButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
