/*
 * Wraps the view tree of the fragment_detail_favorite layout and exposes seven of its children as
 * typed final fields. Callers either inflate the layout through one of the two inflate overloads,
 * which both end in bind, or pass an already inflated root to bind directly. bind looks up each
 * child by ID in a fixed order and builds the binding only once all seven are found. The first
 * missing ID stops it with a NullPointerException that names that ID. The root must be a
 * ConstraintLayout, because bind casts it to one.
 */
package com.fenroLix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenroLix.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentDetailFavoriteBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view object that was handed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addressFavoriteDetail;

  @NonNull
  public final EditText aliasFavoriteDetail;

  @NonNull
  public final Button buttonConfirmEdition;

  @NonNull
  public final ImageView imageButton;

  @NonNull
  public final CircleImageView imageView;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView imageView7;

  /**
   * The constructor is private, so instances come only from bind, which has already found every
   * view before this runs.
   */
  private FragmentDetailFavoriteBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addressFavoriteDetail, @NonNull EditText aliasFavoriteDetail,
      @NonNull Button buttonConfirmEdition, @NonNull ImageView imageButton,
      @NonNull CircleImageView imageView, @NonNull ImageView imageView10,
      @NonNull ImageView imageView7) {
    this.rootView = rootView;
    this.addressFavoriteDetail = addressFavoriteDetail;
    this.aliasFavoriteDetail = aliasFavoriteDetail;
    this.buttonConfirmEdition = buttonConfirmEdition;
    this.imageButton = imageButton;
    this.imageView = imageView;
    this.imageView10 = imageView10;
    this.imageView7 = imageView7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so root stays the layout's own top view, which
    // bind expects. Attaching is then done by hand below.
    View root = inflater.inflate(R.layout.fragment_detail_favorite, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailFavoriteBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names exactly the view that was
    // not found.
    int id;
    // Every lookup breaks out of this labeled block on null. The block ends in a return, so the
    // code after it runs only when a view is missing.
    missingId: {
      // The first three IDs are read from a fully qualified R class; the later four use the
      // imported R.
      id = com.libercab.ontime.customer.R.id.addressFavoriteDetail;
      TextView addressFavoriteDetail = ViewBindings.findChildViewById(rootView, id);
      if (addressFavoriteDetail == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.aliasFavoriteDetail;
      EditText aliasFavoriteDetail = ViewBindings.findChildViewById(rootView, id);
      if (aliasFavoriteDetail == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.buttonConfirmEdition;
      Button buttonConfirmEdition = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirmEdition == null) {
        break missingId;
      }

      id = R.id.imageButton;
      ImageView imageButton = ViewBindings.findChildViewById(rootView, id);
      if (imageButton == null) {
        break missingId;
      }

      id = R.id.imageView;
      // The generic lookup is typed by the variable it is assigned to, so a view with this ID that
      // is not a CircleImageView fails with a ClassCastException here rather than yielding null.
      CircleImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView10;
      ImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout.
      return new FragmentDetailFavoriteBinding((ConstraintLayout) rootView, addressFavoriteDetail,
          aliasFavoriteDetail, buttonConfirmEdition, imageButton, imageView, imageView10, imageView7);
    }
    // getResourceName turns the int ID into its package:type/entry form, so a missing alias field
    // gives a message ending in id/aliasFavoriteDetail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
