/*
 * Binds the item_agrupation_balance layout: a RelativeLayout root holding two text views. inflate
 * builds the tree and calls bind, and bind fails with a NullPointerException naming the first text
 * view it cannot find.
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

public final class ItemAgrupationBalanceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the root itself; bind fills it by casting rootView, not by a lookup.
   */
  @NonNull
  public final RelativeLayout linearLayout3;

  @NonNull
  public final TextView textAgrupationName;

  @NonNull
  public final TextView textBalance;

  private ItemAgrupationBalanceBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout linearLayout3, @NonNull TextView textAgrupationName,
      @NonNull TextView textBalance) {
    this.rootView = rootView;
    this.linearLayout3 = linearLayout3;
    this.textAgrupationName = textAgrupationName;
    this.textBalance = textBalance;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAgrupationBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent, with no container to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAgrupationBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_agrupation_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAgrupationBalanceBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id naming it.
    int id;
    missingId: {
      // The root carries this id, so it is taken by cast; id is not yet assigned here, and this
      // step cannot break out of the block.
      RelativeLayout linearLayout3 = (RelativeLayout) rootView;

      id = com.libercab.ontime.customer.R.id.textAgrupationName;
      TextView textAgrupationName = ViewBindings.findChildViewById(rootView, id);
      if (textAgrupationName == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.textBalance;
      TextView textBalance = ViewBindings.findChildViewById(rootView, id);
      if (textBalance == null) {
        break missingId;
      }

      // Both text views were found; rootView is passed twice, once as the root and once as
      // linearLayout3.
      return new ItemAgrupationBalanceBinding((RelativeLayout) rootView, linearLayout3,
          textAgrupationName, textBalance);
    }
    // Builds the error message from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
