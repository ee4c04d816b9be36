/*
 * Gives the badge_item layout, a RelativeLayout root with one required TextView, a typed reference
 * to that view, so callers reach num_badge directly. Both inflate methods hand the inflated root
 * to bind.
 */
package com.fenroLix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenroLix.R;

public final class BadgeItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView numBadge;

  private BadgeItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView numBadge) {
    this.rootView = rootView;
    this.numBadge = numBadge;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BadgeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BadgeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent but attached separately, so bind receives the layout root and not
    // the parent.
    View root = inflater.inflate(R.layout.badge_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must hold a num_badge child and must itself be a RelativeLayout. If the child is
   * absent, the method throws an exception naming that id. If the root has another type, the cast
   * in the return statement throws ClassCastException.
   */
  @NonNull
  public static BadgeItemBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.num_badge;
      TextView numBadge = ViewBindings.findChildViewById(rootView, id);
      if (numBadge == null) {
        break missingId;
      }

      return new BadgeItemBinding((RelativeLayout) rootView, numBadge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
