/*
 * Binds the item_agrupation_balance_selected layout, with the same shape as the unselected
 * variant: a RelativeLayout root that is also exposed as linearLayout3, plus two text views. bind
 * checks the two text views in order and throws NullPointerException naming the first one absent.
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

public final class ItemAgrupationBalanceSelectedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Alias of rootView, filled by a cast in bind.
   */
  @NonNull
  public final RelativeLayout linearLayout3;

  @NonNull
  public final TextView textAgrupationName;

  @NonNull
  public final TextView textBalance;

  private ItemAgrupationBalanceSelectedBinding(@NonNull RelativeLayout rootView,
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
  public static ItemAgrupationBalanceSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAgrupationBalanceSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given; attaching is a separate step that calls
    // addView on parent, so attachToParent true with a null parent fails.
    View root = inflater.inflate(R.layout.item_agrupation_balance_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAgrupationBalanceSelectedBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id naming it.
    int id;
    missingId: {
      // The cast throws ClassCastException if the root is not a RelativeLayout; no id is involved,
      // so nothing can break out here.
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

      // Only reached once both lookups returned non-null views.
      return new ItemAgrupationBalanceSelectedBinding((RelativeLayout) rootView, linearLayout3,
          textAgrupationName, textBalance);
    }
    // Resource name of the failed id, used in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
