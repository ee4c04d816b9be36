/*
 * Binds the content_chat_list layout, holding final typed references to its send and record
 * controls, message input, two RelativeLayout containers, a progress bar and two RecyclerViews.
 * inflate creates the tree and passes its root to bind. bind resolves all ten children by ID in a
 * fixed order and builds the binding only when every one is present; otherwise it throws, naming
 * the first missing ID. The lookups return the declared types, including the imported RecordButton
 * and RecordView.
 */
package com.fenroLix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devlomi.record_view.RecordButton;
import com.devlomi.record_view.RecordView;
import com.fenroLix.R;

public final class ContentChatListBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts it to ConstraintLayout only after all child lookups
   * succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAddNewReplyFast;

  @NonNull
  public final ImageButton buttonMore;

  @NonNull
  public final RecordButton buttonSend;

  @NonNull
  public final EditText editTextNewMessage;

  @NonNull
  public final RelativeLayout linear;

  @NonNull
  public final RelativeLayout linearRepliesFast;

  @NonNull
  public final ProgressBar progressBar4;

  @NonNull
  public final RecordView recordView;

  @NonNull
  public final RecyclerView recyclerViewChat;

  @NonNull
  public final RecyclerView recyclerViewChatReplies;

  private ContentChatListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAddNewReplyFast, @NonNull ImageButton buttonMore,
      @NonNull RecordButton buttonSend, @NonNull EditText editTextNewMessage,
      @NonNull RelativeLayout linear, @NonNull RelativeLayout linearRepliesFast,
      @NonNull ProgressBar progressBar4, @NonNull RecordView recordView,
      @NonNull RecyclerView recyclerViewChat, @NonNull RecyclerView recyclerViewChatReplies) {
    this.rootView = rootView;
    this.btnAddNewReplyFast = btnAddNewReplyFast;
    this.buttonMore = buttonMore;
    this.buttonSend = buttonSend;
    this.editTextNewMessage = editTextNewMessage;
    this.linear = linear;
    this.linearRepliesFast = linearRepliesFast;
    this.progressBar4 = progressBar4;
    this.recordView = recordView;
    this.recyclerViewChat = recyclerViewChat;
    this.recyclerViewChatReplies = recyclerViewChatReplies;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentChatListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false only gives the root layout params from the container;
    // addView below attaches it, so bind still receives the layout root.
    View root = inflater.inflate(R.layout.content_chat_list, parent, false);
    // attachToParent needs a non-null parent; with null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentChatListBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // A break from any check skips the return and lands on the error path with id set to that
    // view's ID; when all ten are found, the return inside the block is reached.
    missingId: {
      id = com.libercab.ontime.customer.R.id.btn_add_new_reply_fast;
      Button btnAddNewReplyFast = ViewBindings.findChildViewById(rootView, id);
      if (btnAddNewReplyFast == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.buttonMore;
      ImageButton buttonMore = ViewBindings.findChildViewById(rootView, id);
      if (buttonMore == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.buttonSend;
      // findChildViewById is generic, so the result is cast to RecordButton at this assignment; a
      // view of another class under this ID throws ClassCastException instead of giving null.
      RecordButton buttonSend = ViewBindings.findChildViewById(rootView, id);
      if (buttonSend == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.editTextNewMessage;
      EditText editTextNewMessage = ViewBindings.findChildViewById(rootView, id);
      if (editTextNewMessage == null) {
        break missingId;
      }

      id = R.id.linear;
      RelativeLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.linear_replies_fast;
      RelativeLayout linearRepliesFast = ViewBindings.findChildViewById(rootView, id);
      if (linearRepliesFast == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.progressBar4;
      ProgressBar progressBar4 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar4 == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.record_view;
      RecordView recordView = ViewBindings.findChildViewById(rootView, id);
      if (recordView == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.recyclerViewChat;
      RecyclerView recyclerViewChat = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewChat == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.recyclerViewChat_replies;
      RecyclerView recyclerViewChatReplies = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewChatReplies == null) {
        break missingId;
      }

      // The root is cast only here, so a missing child is reported before a wrong root class would
      // be.
      return new ContentChatListBinding((ConstraintLayout) rootView, btnAddNewReplyFast, buttonMore,
          buttonSend, editTextNewMessage, linear, linearRepliesFast, progressBar4, recordView,
          recyclerViewChat, recyclerViewChatReplies);
    }
    // getResourceName gives the readable resource name for the ID that broke out of the block, and
    // that name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
