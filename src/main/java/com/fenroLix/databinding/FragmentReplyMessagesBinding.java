/*
 * Binds the reply-message form, a CoordinatorLayout root holding cancel and reply buttons, subject
 * and body inputs, a title and the row that contains the buttons. inflate hands the new tree to
 * bind. bind checks the six child ids in order before the private constructor runs, so a caller
 * gets either a complete binding or an exception naming the first absent view.
 */
package com.fenroLix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenroLix.R;

public final class FragmentReplyMessagesBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnReply;

  @NonNull
  public final EditText edtBody;

  @NonNull
  public final EditText edtSubject;

  @NonNull
  public final LinearLayout linearButton;

  /**
   * This is the same object as rootView. bind assigns it by casting the root, not by an id lookup.
   */
  @NonNull
  public final CoordinatorLayout main;

  @NonNull
  public final TextView titleReply;

  private FragmentReplyMessagesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnReply, @NonNull EditText edtBody,
      @NonNull EditText edtSubject, @NonNull LinearLayout linearButton,
      @NonNull CoordinatorLayout main, @NonNull TextView titleReply) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnReply = btnReply;
    this.edtBody = edtBody;
    this.edtSubject = edtSubject;
    this.linearButton = linearButton;
    this.main = main;
    this.titleReply = titleReply;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReplyMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReplyMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is forced to false so that the layout root, not the parent, is returned and
    // bound. Attaching is done afterwards with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_reply_messages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReplyMessagesBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The first four ids come from another package's resource class, while the rest use
      // com.fenroLix.R. The lookup compares only the integer value.
      id = com.libercab.ontime.customer.R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.btn_reply;
      Button btnReply = ViewBindings.findChildViewById(rootView, id);
      if (btnReply == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.edt_body;
      EditText edtBody = ViewBindings.findChildViewById(rootView, id);
      if (edtBody == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.edt_subject;
      EditText edtSubject = ViewBindings.findChildViewById(rootView, id);
      if (edtSubject == null) {
        break missingId;
      }

      id = R.id.linear_button;
      LinearLayout linearButton = ViewBindings.findChildViewById(rootView, id);
      if (linearButton == null) {
        break missingId;
      }

      // findChildViewById searches below the view it is given, so the root can never be found as
      // its own child. It is taken from rootView directly, and the cast throws ClassCastException
      // if the root is not a CoordinatorLayout.
      CoordinatorLayout main = (CoordinatorLayout) rootView;

      id = R.id.titleReply;
      TextView titleReply = ViewBindings.findChildViewById(rootView, id);
      if (titleReply == null) {
        break missingId;
      }

      return new FragmentReplyMessagesBinding((CoordinatorLayout) rootView, btnCancel, btnReply,
          edtBody, edtSubject, linearButton, main, titleReply);
    }
    // The failed id becomes its resource name for the message. For example, a missing subject
    // field reports a name ending in id/edt_subject.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
