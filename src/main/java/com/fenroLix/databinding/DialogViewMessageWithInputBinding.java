/*
 * Wraps a tree inflated from the dialog_view_message_with_input layout, with a LinearLayout root
 * holding two buttons, an EditText, a nested LinearLayout and a TextView. The inflate overloads
 * create the tree and route its root through bind. bind resolves all five children by id in a
 * fixed order and returns a holder whose fields are final and non-null. If any lookup fails, no
 * holder is made and a NullPointerException names the id that was missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenroLix.R;

public final class DialogViewMessageWithInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAccept;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final EditText edtInput;

  /**
   * This is a separate LinearLayout found among the root's descendants, not the root returned by
   * getRoot.
   */
  @NonNull
  public final LinearLayout linearbtn;

  @NonNull
  public final TextView textTitle;

  private DialogViewMessageWithInputBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAccept, @NonNull Button btnCancel, @NonNull EditText edtInput,
      @NonNull LinearLayout linearbtn, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnCancel = btnCancel;
    this.edtInput = edtInput;
    this.linearbtn = linearbtn;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogViewMessageWithInputBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against any container, and the
    // tree stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogViewMessageWithInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root. Adding it by hand afterwards means a true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_view_message_with_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogViewMessageWithInputBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // The checks run in the order btn_accept, btn_cancel, edt_input, linearbtn, text_title. If
    // both buttons are missing, only btn_accept is reported.
    missingId: {
      id = com.libercab.ontime.customer.R.id.btn_accept;
      Button btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.edt_input;
      EditText edtInput = ViewBindings.findChildViewById(rootView, id);
      if (edtInput == null) {
        break missingId;
      }

      id = R.id.linearbtn;
      LinearLayout linearbtn = ViewBindings.findChildViewById(rootView, id);
      if (linearbtn == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with another root type fails here with
      // ClassCastException rather than the missing-view error.
      return new DialogViewMessageWithInputBinding((LinearLayout) rootView, btnAccept, btnCancel,
          edtInput, linearbtn, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // id is always assigned before each break, so getResourceName receives the id of the lookup
    // that just failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
