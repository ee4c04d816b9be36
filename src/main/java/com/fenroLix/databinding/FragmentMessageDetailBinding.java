/*
 * Binds the fragment_message_detail layout: a RelativeLayout root holding a ScrollView, several
 * LinearLayout and RelativeLayout containers, four TextViews and three Buttons. inflate creates
 * the tree and passes it to bind, which resolves thirteen children one after another. bind then
 * either builds the object or throws, naming the first id not found. The constructor only copies
 * references, so the binding shares the views with the tree.
 */
package com.fenroLix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenroLix.R;

public final class FragmentMessageDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as RelativeLayout, so the layout must use that class under linear_btns or bind fails
   * with ClassCastException.
   */
  @NonNull
  public final RelativeLayout linearBtns;

  @NonNull
  public final LinearLayout linearButton;

  @NonNull
  public final LinearLayout linearResponseMessage;

  @NonNull
  public final LinearLayout linearSender;

  @NonNull
  public final RelativeLayout messageContentLayout;

  /**
   * The ScrollView is bound like the other views, so the layout must include it even when its
   * content fits without scrolling.
   */
  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView textBodyMessage;

  @NonNull
  public final TextView textDateMessage;

  @NonNull
  public final TextView textSenderMessage;

  @NonNull
  public final TextView textTitleMessage;

  @NonNull
  public final Button viewCallButton;

  @NonNull
  public final Button viewMapButton;

  @NonNull
  public final Button viewReplyButton;

  /**
   * Private: bind is the only caller, and it passes every view only after a non-null lookup.
   */
  private FragmentMessageDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout linearBtns, @NonNull LinearLayout linearButton,
      @NonNull LinearLayout linearResponseMessage, @NonNull LinearLayout linearSender,
      @NonNull RelativeLayout messageContentLayout, @NonNull ScrollView scroll,
      @NonNull TextView textBodyMessage, @NonNull TextView textDateMessage,
      @NonNull TextView textSenderMessage, @NonNull TextView textTitleMessage,
      @NonNull Button viewCallButton, @NonNull Button viewMapButton,
      @NonNull Button viewReplyButton) {
    this.rootView = rootView;
    this.linearBtns = linearBtns;
    this.linearButton = linearButton;
    this.linearResponseMessage = linearResponseMessage;
    this.linearSender = linearSender;
    this.messageContentLayout = messageContentLayout;
    this.scroll = scroll;
    this.textBodyMessage = textBodyMessage;
    this.textDateMessage = textDateMessage;
    this.textSenderMessage = textSenderMessage;
    this.textTitleMessage = textTitleMessage;
    this.viewCallButton = viewCallButton;
    this.viewMapButton = viewMapButton;
    this.viewReplyButton = viewReplyButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The same object bind received, cast once to RelativeLayout.
    return rootView;
  }

  @NonNull
  public static FragmentMessageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the parent, when given, supplies layout params. Attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.fragment_message_detail, parent, false);
    // Requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageDetailBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it holds the id that came back null.
    int id;
    // Every failed check breaks to the error path below, and success returns from inside the
    // block. So a caller gets either a fully populated binding or an exception.
    missingId: {
      id = R.id.linear_btns;
      // findChildViewById searches beneath rootView, not rootView itself, and the result is cast
      // to the declared type at this assignment.
      RelativeLayout linearBtns = ViewBindings.findChildViewById(rootView, id);
      if (linearBtns == null) {
        break missingId;
      }

      id = R.id.linear_button;
      LinearLayout linearButton = ViewBindings.findChildViewById(rootView, id);
      if (linearButton == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.linear_response_message;
      LinearLayout linearResponseMessage = ViewBindings.findChildViewById(rootView, id);
      if (linearResponseMessage == null) {
        break missingId;
      }

      id = R.id.linear_sender;
      LinearLayout linearSender = ViewBindings.findChildViewById(rootView, id);
      if (linearSender == null) {
        break missingId;
      }

      id = R.id.message_content_layout;
      RelativeLayout messageContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageContentLayout == null) {
        break missingId;
      }

      // The lookup order decides which id is named first. If both scroll and view_map_button are
      // absent, only scroll is reported.
      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.text_body_message;
      TextView textBodyMessage = ViewBindings.findChildViewById(rootView, id);
      if (textBodyMessage == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.text_date_message;
      TextView textDateMessage = ViewBindings.findChildViewById(rootView, id);
      if (textDateMessage == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.text_sender_message;
      TextView textSenderMessage = ViewBindings.findChildViewById(rootView, id);
      if (textSenderMessage == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.text_title_message;
      TextView textTitleMessage = ViewBindings.findChildViewById(rootView, id);
      if (textTitleMessage == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.view_call_button;
      Button viewCallButton = ViewBindings.findChildViewById(rootView, id);
      if (viewCallButton == null) {
        break missingId;
      }

      id = R.id.view_map_button;
      Button viewMapButton = ViewBindings.findChildViewById(rootView, id);
      if (viewMapButton == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.view_reply_button;
      Button viewReplyButton = ViewBindings.findChildViewById(rootView, id);
      if (viewReplyButton == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups returned views. The root is cast here, so a root
      // of another class fails with ClassCastException.
      return new FragmentMessageDetailBinding((RelativeLayout) rootView, linearBtns, linearButton,
          linearResponseMessage, linearSender, messageContentLayout, scroll, textBodyMessage,
          textDateMessage, textSenderMessage, textTitleMessage, viewCallButton, viewMapButton,
          viewReplyButton);
    }
    // Resolves the failing numeric id to its package:id/entry name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view at bind time, before any field could be read as null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
