/*
 * Binds the item_replies_chat layout, a RelativeLayout root with one required TextView,
 * text_reply_fast. Each inflate overload inflates the layout and routes the root through bind.
 * bind looks up that single child and throws a NullPointerException naming its id when it is
 * absent.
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

public final class ItemRepliesChatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView textReplyFast;

  /**
   * Private, so instances only come from bind after the lookup succeeded.
   */
  private ItemRepliesChatBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView textReplyFast) {
    this.rootView = rootView;
    this.textReplyFast = textReplyFast;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRepliesChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRepliesChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here because attaching, when requested, is done by addView below. A
    // true flag with a null parent throws there.
    View root = inflater.inflate(R.layout.item_replies_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRepliesChatBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = com.libercab.ontime.customer.R.id.text_reply_fast;
      TextView textReplyFast = ViewBindings.findChildViewById(rootView, id);
      if (textReplyFast == null) {
        break missingId;
      }

      // A root of any type other than RelativeLayout fails this cast.
      return new ItemRepliesChatBinding((RelativeLayout) rootView, textReplyFast);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
