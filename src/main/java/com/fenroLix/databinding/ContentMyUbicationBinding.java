/*
 * Binds the content_my_ubication layout, giving typed access to a nested ConstraintLayout, an
 * ImageView and two TextViews. bind looks up each one by ID below the root in declaration order.
 * The first null stops the search and raises NullPointerException naming that ID. Only a complete
 * set reaches the private constructor.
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

public final class ContentMyUbicationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ConstraintLayout, not Button; bind assigns the lookup result to that type, so another
   * view class under this ID makes bind throw ClassCastException.
   */
  @NonNull
  public final ConstraintLayout buttonMyLocation;

  @NonNull
  public final ImageView imageView25;

  @NonNull
  public final TextView textAcuracy;

  @NonNull
  public final TextView textView35;

  private ContentMyUbicationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout buttonMyLocation, @NonNull ImageView imageView25,
      @NonNull TextView textAcuracy, @NonNull TextView textView35) {
    this.rootView = rootView;
    this.buttonMyLocation = buttonMyLocation;
    this.imageView25 = imageView25;
    this.textAcuracy = textAcuracy;
    this.textView35 = textView35;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMyUbicationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMyUbicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout root, not the parent, is what bind receives;
    // attachment happens just below when requested.
    View root = inflater.inflate(R.layout.content_my_ubication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMyUbicationBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Four checks, each breaking out with id set to the view just tried; if textAcuracy is absent,
    // for example, id holds its ID and imageView25 has already been found.
    missingId: {
      id = com.libercab.ontime.customer.R.id.buttonMyLocation;
      ConstraintLayout buttonMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (buttonMyLocation == null) {
        break missingId;
      }

      id = R.id.imageView25;
      ImageView imageView25 = ViewBindings.findChildViewById(rootView, id);
      if (imageView25 == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.textAcuracy;
      TextView textAcuracy = ViewBindings.findChildViewById(rootView, id);
      if (textAcuracy == null) {
        break missingId;
      }

      id = R.id.textView35;
      TextView textView35 = ViewBindings.findChildViewById(rootView, id);
      if (textView35 == null) {
        break missingId;
      }

      return new ContentMyUbicationBinding((ConstraintLayout) rootView, buttonMyLocation,
          imageView25, textAcuracy, textView35);
    }
    // Converts the stored ID into a resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
