/*
 * Binds the item_chat_taxi layout, a ConstraintLayout root with a message text and a time text, to
 * two public TextView fields. inflate builds the view tree and passes it to bind, which resolves
 * both children by id and throws if either is missing.
 */
package com.fenroLix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenroLix.R;

public final class ItemChatTaxiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textMessageT;

  @NonNull
  public final TextView textTimeT;

  private ItemChatTaxiBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textMessageT,
      @NonNull TextView textTimeT) {
    this.rootView = rootView;
    this.textMessageT = textMessageT;
    this.textTimeT = textTimeT;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatTaxiBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not turned into layout parameters
    // until some container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatTaxiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that inflate returns the item view and not the parent;
    // the explicit addView below then attaches it only on request.
    View root = inflater.inflate(R.layout.item_chat_taxi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatTaxiBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order, so if both views are missing the exception names textMessageT,
      // the first one checked.
      id = com.libercab.ontime.customer.R.id.textMessageT;
      TextView textMessageT = ViewBindings.findChildViewById(rootView, id);
      if (textMessageT == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.textTimeT;
      TextView textTimeT = ViewBindings.findChildViewById(rootView, id);
      if (textTimeT == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException instead of
      // the missing-view exception.
      return new ItemChatTaxiBinding((ConstraintLayout) rootView, textMessageT, textTimeT);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
