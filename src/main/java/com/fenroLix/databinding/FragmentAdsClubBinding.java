/*
 * Binds a tree inflated from the fragment_ads_club layout. Its ConstraintLayout root holds a
 * Button, a TextView, an ImageView, a RelativeLayout and a LinearLayout, exposed as final fields.
 * inflate builds the tree, optionally adds it to a parent, and always finishes in bind. bind looks
 * up each child by id and constructs the holder only when all five are present. The first absent
 * id ends the lookup with a NullPointerException carrying its resource name.
 */
package com.fenroLix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenroLix.R;

public final class FragmentAdsClubBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button continueAds;

  @NonNull
  public final TextView counterAds;

  @NonNull
  public final ImageView imageAds;

  /**
   * This field is a RelativeLayout despite its name; the lookup in bind is typed the same way.
   */
  @NonNull
  public final RelativeLayout linear;

  @NonNull
  public final LinearLayout linearCountAds;

  private FragmentAdsClubBinding(@NonNull ConstraintLayout rootView, @NonNull Button continueAds,
      @NonNull TextView counterAds, @NonNull ImageView imageAds, @NonNull RelativeLayout linear,
      @NonNull LinearLayout linearCountAds) {
    this.rootView = rootView;
    this.continueAds = continueAds;
    this.counterAds = counterAds;
    this.imageAds = imageAds;
    this.linear = linear;
    this.linearCountAds = linearCountAds;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdsClubBinding inflate(@NonNull LayoutInflater inflater) {
    // This is equivalent to calling the three-argument inflate with a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdsClubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here; the addView below is what
    // attaches it.
    View root = inflater.inflate(R.layout.fragment_ads_club, parent, false);
    if (attachToParent) {
      // This runs only when attachToParent is true, and requires parent to be non-null then.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdsClubBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Each lookup stores its id before searching. Example: with continue_ads and counter_ads found
    // but image_ads absent, the break leaves id as image_ads, and linear and linear_count_ads are
    // never searched.
    missingId: {
      id = R.id.continue_ads;
      Button continueAds = ViewBindings.findChildViewById(rootView, id);
      if (continueAds == null) {
        break missingId;
      }

      id = R.id.counter_ads;
      TextView counterAds = ViewBindings.findChildViewById(rootView, id);
      if (counterAds == null) {
        break missingId;
      }

      id = R.id.image_ads;
      ImageView imageAds = ViewBindings.findChildViewById(rootView, id);
      if (imageAds == null) {
        break missingId;
      }

      id = R.id.linear;
      RelativeLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.linear_count_ads;
      LinearLayout linearCountAds = ViewBindings.findChildViewById(rootView, id);
      if (linearCountAds == null) {
        break missingId;
      }

      // The ConstraintLayout cast assumes the layout's root type; any other root throws
      // ClassCastException.
      return new FragmentAdsClubBinding((ConstraintLayout) rootView, continueAds, counterAds,
          imageAds, linear, linearCountAds);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
