/*
 * Binds the item_header_search layout, a RelativeLayout root holding an ImageView and a TextView
 * for a header icon and title. The inflate overloads create the tree and forward its root to bind.
 * bind resolves the icon first and the title second, stopping at the first id not found. It then
 * builds the binding through the private constructor.
 */
package com.fenroLix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenroLix.R;

public final class ItemHeaderSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconHeader;

  @NonNull
  public final TextView titleHeader;

  private ItemHeaderSearchBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iconHeader,
      @NonNull TextView titleHeader) {
    this.rootView = rootView;
    this.iconHeader = iconHeader;
    this.titleHeader = titleHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; attaching is done separately so the method
    // always binds the item's own root.
    View root = inflater.inflate(R.layout.item_header_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run icon then title, so when both are missing the exception names iconHeader.
      id = com.libercab.ontime.customer.R.id.iconHeader;
      ImageView iconHeader = ViewBindings.findChildViewById(rootView, id);
      if (iconHeader == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.titleHeader;
      TextView titleHeader = ViewBindings.findChildViewById(rootView, id);
      if (titleHeader == null) {
        break missingId;
      }

      // Both children are known non-null here; the root cast requires a RelativeLayout and throws
      // ClassCastException otherwise.
      return new ItemHeaderSearchBinding((RelativeLayout) rootView, iconHeader, titleHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name, not the raw integer, goes into the message so the failing layout entry
    // can be read directly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
