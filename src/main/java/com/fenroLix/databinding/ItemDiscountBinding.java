/*
 * Wraps the item_discount layout, a LinearLayout root with a single button, so the button is
 * reached through the public btnItemDiscount field after one lookup in bind.
 */
package com.fenroLix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenroLix.R;

public final class ItemDiscountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnItemDiscount;

  /**
   * Only bind calls this, after confirming the button exists, so neither field is ever null.
   */
  private ItemDiscountBinding(@NonNull LinearLayout rootView, @NonNull Button btnItemDiscount) {
    this.rootView = rootView;
    this.btnItemDiscount = btnItemDiscount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the return value the item root; when attachToParent is true the
    // root is added to a parent that must be non-null.
    View root = inflater.inflate(R.layout.item_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiscountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The button is the only lookup, so it is the only id that can appear in the exception
      // message.
      id = R.id.btn_item_discount;
      Button btnItemDiscount = ViewBindings.findChildViewById(rootView, id);
      if (btnItemDiscount == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ItemDiscountBinding((LinearLayout) rootView, btnItemDiscount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
