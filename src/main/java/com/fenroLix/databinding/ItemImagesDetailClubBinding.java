/*
 * Binds the item_images_detail_club layout, whose CardView root wraps one required ImageView,
 * image_promo_detail. inflate creates the view tree and forwards the root to bind. bind resolves
 * that image or throws with the missing resource name.
 */
package com.fenroLix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenroLix.R;

public final class ItemImagesDetailClubBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imagePromoDetail;

  private ItemImagesDetailClubBinding(@NonNull CardView rootView,
      @NonNull ImageView imagePromoDetail) {
    this.rootView = rootView;
    this.imagePromoDetail = imagePromoDetail;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImagesDetailClubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImagesDetailClubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the card the parent's layout params
    // while returning the card itself.
    View root = inflater.inflate(R.layout.item_images_detail_club, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Whether or not the view was attached, bind works on the card root, never on the parent.
    return bind(root);
  }

  @NonNull
  public static ItemImagesDetailClubBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_promo_detail;
      ImageView imagePromoDetail = ViewBindings.findChildViewById(rootView, id);
      if (imagePromoDetail == null) {
        break missingId;
      }

      // The root must be a CardView; otherwise this cast throws ClassCastException.
      return new ItemImagesDetailClubBinding((CardView) rootView, imagePromoDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException, although the cause is a missing view id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
