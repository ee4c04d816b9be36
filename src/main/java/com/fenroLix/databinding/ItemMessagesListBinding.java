/*
 * Holds the views of one row in a message list: a clickable layout, a date text, an icon and a
 * message text, under a root LinearLayout. inflate builds the row from item_messages_list, adds it
 * to parent only on request, and passes the root to bind. bind finds the four children in order
 * and returns a binding only if all exist; otherwise it throws naming the first missing one.
 */
package com.fenroLix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenroLix.R;

public final class ItemMessagesListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout clickMessage;

  @NonNull
  public final TextView dateMessage;

  @NonNull
  public final ImageView iconMessage;

  @NonNull
  public final TextView textMessage;

  private ItemMessagesListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout clickMessage,
      @NonNull TextView dateMessage, @NonNull ImageView iconMessage,
      @NonNull TextView textMessage) {
    this.rootView = rootView;
    this.clickMessage = clickMessage;
    this.dateMessage = dateMessage;
    this.iconMessage = iconMessage;
    this.textMessage = textMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessagesListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout params declared on the root in XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessagesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned root is the row itself and bind searches inside
    // it.
    View root = inflater.inflate(R.layout.item_messages_list, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since it is used here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessagesListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by ID.
    int id;
    // Each failed lookup breaks out with id still holding that resource, which the code after the
    // block reports.
    missingId: {
      id = com.libercab.ontime.customer.R.id.click_message;
      LinearLayout clickMessage = ViewBindings.findChildViewById(rootView, id);
      if (clickMessage == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.date_message;
      TextView dateMessage = ViewBindings.findChildViewById(rootView, id);
      if (dateMessage == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.icon_message;
      ImageView iconMessage = ViewBindings.findChildViewById(rootView, id);
      if (iconMessage == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.text_message;
      TextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      // The root view is cast to LinearLayout; a different root type throws ClassCastException.
      return new ItemMessagesListBinding((LinearLayout) rootView, clickMessage, dateMessage,
          iconMessage, textMessage);
    }
    // The numeric id is resolved to its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
