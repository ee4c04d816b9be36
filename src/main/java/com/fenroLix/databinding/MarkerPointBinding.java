/*
 * Binds the marker_point layout, which needs three ImageViews below a ConstraintLayout root and
 * has no text view. inflate creates the tree, optionally attaches it, and delegates to bind. bind
 * looks up the three IDs in order and throws a NullPointerException naming the first ID it cannot
 * find.
 */
package com.fenroLix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenroLix.R;

public final class MarkerPointBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundMarker;

  @NonNull
  public final ImageView imagePerson;

  @NonNull
  public final ImageView imageView9;

  private MarkerPointBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundMarker, @NonNull ImageView imagePerson,
      @NonNull ImageView imageView9) {
    this.rootView = rootView;
    this.backgroundMarker = backgroundMarker;
    this.imagePerson = imagePerson;
    this.imageView9 = imageView9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkerPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkerPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView, so callers that attach must supply
    // a parent.
    View root = inflater.inflate(R.layout.marker_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkerPointBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID to id before searching, which lets the code after the block name
    // the view that broke out.
    missingId: {
      id = com.libercab.ontime.customer.R.id.backgroundMarker;
      ImageView backgroundMarker = ViewBindings.findChildViewById(rootView, id);
      if (backgroundMarker == null) {
        break missingId;
      }

      id = R.id.image_person;
      ImageView imagePerson = ViewBindings.findChildViewById(rootView, id);
      if (imagePerson == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      // With all three images found, the root is cast and stored, and getRoot later returns it as
      // a ConstraintLayout.
      return new MarkerPointBinding((ConstraintLayout) rootView, backgroundMarker, imagePerson,
          imageView9);
    }
    // Example: if imageView9 is absent after the first two images are found, id still holds its ID
    // and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
