/*
 * Binds the item_info layout, a LinearLayout root with one required TextView, item_text_info.
 * inflate creates the tree and passes the root to bind. bind finds the text view and returns the
 * binding, or throws naming the missing id.
 */
package com.fenroLix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenroLix.R;

public final class ItemInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemTextInfo;

  private ItemInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView itemTextInfo) {
    this.rootView = rootView;
    this.itemTextInfo = itemTextInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but not attaching keeps the parent's layout params and returns
    // this item's root.
    View root = inflater.inflate(R.layout.item_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before the search so the failure path below can resolve its resource name.
      id = com.libercab.ontime.customer.R.id.item_text_info;
      TextView itemTextInfo = ViewBindings.findChildViewById(rootView, id);
      if (itemTextInfo == null) {
        break missingId;
      }

      // A root that is not a LinearLayout causes ClassCastException here, even when the text view
      // was found.
      return new ItemInfoBinding((LinearLayout) rootView, itemTextInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
