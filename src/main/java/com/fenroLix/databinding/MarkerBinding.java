/*
 * Gives typed access to the four required children of the marker layout, three ImageViews and a
 * TextView, under a ConstraintLayout root. inflate builds the tree without letting the inflater
 * attach it, adds it to the parent only on request, and passes the root to bind. bind searches
 * below the root for each ID in a fixed order. It either returns a binding holding all four views
 * in final fields or throws for the first ID missing.
 */
package com.fenroLix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenroLix.R;

public final class MarkerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundMarker;

  @NonNull
  public final ImageView imagePerson;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final TextView textMarker;

  private MarkerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backgroundMarker,
      @NonNull ImageView imagePerson, @NonNull ImageView imageView9,
      @NonNull TextView textMarker) {
    this.rootView = rootView;
    this.backgroundMarker = backgroundMarker;
    this.imagePerson = imagePerson;
    this.imageView9 = imageView9;
    this.textMarker = textMarker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the parent's layout params apply, while the check
    // below decides whether the view is actually added.
    View root = inflater.inflate(R.layout.marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first failure, so for a layout lacking several views only the first in
    // this order is named in the error.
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

      id = com.libercab.ontime.customer.R.id.textMarker;
      TextView textMarker = ViewBindings.findChildViewById(rootView, id);
      if (textMarker == null) {
        break missingId;
      }

      return new MarkerBinding((ConstraintLayout) rootView, backgroundMarker, imagePerson,
          imageView9, textMarker);
    }
    // getResourceName turns the numeric ID into its resource name, so the message says which view
    // is missing rather than showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
