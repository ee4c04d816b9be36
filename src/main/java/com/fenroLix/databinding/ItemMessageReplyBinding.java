/*
 * Holds the views of a message reply row: date and sender text, a header layout and an expandable
 * layout, an arrow icon, a sender layout and a description text, all under a root LinearLayout.
 * inflate builds the row from item_message_reply, optionally attaches it to parent, and passes the
 * root to bind. bind resolves the seven children in a fixed order and constructs the binding only
 * when every lookup succeeds. All fields are final and set once in the private constructor, so a
 * binding always refers to the view tree it was bound from.
 */
package com.fenroLix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenroLix.R;

public final class ItemMessageReplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dDate;

  @NonNull
  public final TextView dSender;

  @NonNull
  public final LinearLayout headerExpand;

  @NonNull
  public final ImageView iconArrow;

  @NonNull
  public final LinearLayout linearExpand;

  @NonNull
  public final RelativeLayout linearSender;

  @NonNull
  public final TextView textDescription;

  private ItemMessageReplyBinding(@NonNull LinearLayout rootView, @NonNull TextView dDate,
      @NonNull TextView dSender, @NonNull LinearLayout headerExpand, @NonNull ImageView iconArrow,
      @NonNull LinearLayout linearExpand, @NonNull RelativeLayout linearSender,
      @NonNull TextView textDescription) {
    this.rootView = rootView;
    this.dDate = dDate;
    this.dSender = dSender;
    this.headerExpand = headerExpand;
    this.iconArrow = iconArrow;
    this.linearExpand = linearExpand;
    this.linearSender = linearSender;
    this.textDescription = textDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached first so that bind always receives the row root rather than
    // the parent.
    View root = inflater.inflate(R.layout.item_message_reply, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, so a null parent is acceptable only with false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageReplyBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by ID.
    int id;
    // A break leaves the labelled block with id still set to the failed lookup and skips the
    // constructor.
    missingId: {
      id = R.id.d_date;
      TextView dDate = ViewBindings.findChildViewById(rootView, id);
      if (dDate == null) {
        break missingId;
      }

      id = R.id.d_sender;
      TextView dSender = ViewBindings.findChildViewById(rootView, id);
      if (dSender == null) {
        break missingId;
      }

      id = R.id.header_expand;
      LinearLayout headerExpand = ViewBindings.findChildViewById(rootView, id);
      if (headerExpand == null) {
        break missingId;
      }

      id = R.id.icon_arrow;
      ImageView iconArrow = ViewBindings.findChildViewById(rootView, id);
      if (iconArrow == null) {
        break missingId;
      }

      id = R.id.linear_expand;
      LinearLayout linearExpand = ViewBindings.findChildViewById(rootView, id);
      if (linearExpand == null) {
        break missingId;
      }

      id = R.id.linear_sender;
      RelativeLayout linearSender = ViewBindings.findChildViewById(rootView, id);
      if (linearSender == null) {
        break missingId;
      }

      id = R.id.text_description;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another view type throws ClassCastException
      // here.
      return new ItemMessageReplyBinding((LinearLayout) rootView, dDate, dSender, headerExpand,
          iconArrow, linearExpand, linearSender, textDescription);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
