/*
 * Binds the client chat message layout: a ConstraintLayout root with the checkSend ImageView, the
 * message text and the time text. Both inflate overloads hand the root to bind. bind looks up
 * checkSend, textMessageC and textTimeC in that order and throws a NullPointerException naming the
 * first one it cannot find.
 */
package com.fenroLix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenroLix.R;

public final class ItemChatClientBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView checkSend;

  @NonNull
  public final TextView textMessageC;

  @NonNull
  public final TextView textTimeC;

  private ItemChatClientBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView checkSend,
      @NonNull TextView textMessageC, @NonNull TextView textTimeC) {
    this.rootView = rootView;
    this.checkSend = checkSend;
    this.textMessageC = textMessageC;
    this.textTimeC = textTimeC;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatClientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chat_client, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatClientBinding bind(@NonNull View rootView) {
    int id;
    // A null at any step breaks to the error path with id holding that step's id. For example, if
    // checkSend is found but textMessageC is not, the message names textMessageC, and textTimeC is
    // never searched.
    missingId: {
      id = com.libercab.ontime.customer.R.id.checkSend;
      ImageView checkSend = ViewBindings.findChildViewById(rootView, id);
      if (checkSend == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.textMessageC;
      TextView textMessageC = ViewBindings.findChildViewById(rootView, id);
      if (textMessageC == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.textTimeC;
      TextView textTimeC = ViewBindings.findChildViewById(rootView, id);
      if (textTimeC == null) {
        break missingId;
      }

      // Reached only when all three views were found; the root must be a ConstraintLayout for the
      // cast.
      return new ItemChatClientBinding((ConstraintLayout) rootView, checkSend, textMessageC,
          textTimeC);
    }
    // Builds the message from the resource name of whichever id was being looked up when the break
    // happened.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
