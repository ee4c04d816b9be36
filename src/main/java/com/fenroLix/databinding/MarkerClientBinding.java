/*
 * Binds the marker_client layout, whose required children carry the same four IDs that the marker
 * layout uses: a background image, a person image, a third image and a text. The inflate path
 * inflates unattached, optionally adds the root to the parent, then calls bind. bind resolves each
 * ID beneath the root in turn and builds the binding only when none is missing. Fields are final,
 * so a binding keeps pointing at the views found during bind.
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

public final class MarkerClientBinding implements ViewBinding {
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

  private MarkerClientBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundMarker, @NonNull ImageView imagePerson,
      @NonNull ImageView imageView9, @NonNull TextView textMarker) {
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
  public static MarkerClientBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attach, which leaves placement of the root
    // to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkerClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.marker_client, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkerClientBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.libercab.ontime.customer.R.id.backgroundMarker;
      // findChildViewById returns null when no view below rootView has the ID, which here triggers
      // the labeled break rather than an immediate exception.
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

      // The root is cast last, so a missing child is reported before any problem with the root's
      // type.
      return new MarkerClientBinding((ConstraintLayout) rootView, backgroundMarker, imagePerson,
          imageView9, textMarker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
