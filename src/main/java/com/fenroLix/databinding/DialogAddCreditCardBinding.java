/*
 * Binds the dialog_add_credit_card layout: accept, cancel and skip buttons, a not-again check box,
 * the linear_btns container and two text views under a RelativeLayout root. inflate creates the
 * tree and bind collects all seven children by id, throwing on the first that is absent. Callers
 * read the public fields after bind returns; the root is reached only through getRoot.
 */
package com.fenroLix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenroLix.R;

public final class DialogAddCreditCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAccept;

  @NonNull
  public final Button btnCancel;

  /**
   * Despite its btn prefix this field is a CheckBox, so callers read its checked state rather than
   * treat it as a plain button.
   */
  @NonNull
  public final CheckBox btnNotAgain;

  @NonNull
  public final Button btnSkip;

  @NonNull
  public final LinearLayout linearBtns;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textViewInfo;

  private DialogAddCreditCardBinding(@NonNull RelativeLayout rootView, @NonNull Button btnAccept,
      @NonNull Button btnCancel, @NonNull CheckBox btnNotAgain, @NonNull Button btnSkip,
      @NonNull LinearLayout linearBtns, @NonNull TextView textView11,
      @NonNull TextView textViewInfo) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnCancel = btnCancel;
    this.btnNotAgain = btnNotAgain;
    this.btnSkip = btnSkip;
    this.linearBtns = linearBtns;
    this.textView11 = textView11;
    this.textViewInfo = textViewInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddCreditCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is built unattached; addView below runs only when attachToParent is true, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_add_credit_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddCreditCardBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the error.
    int id;
    // Seven lookups run in field order; a break here skips the constructor, and id is left on the
    // first view that was not found.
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

      id = R.id.btn_not_again;
      CheckBox btnNotAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnNotAgain == null) {
        break missingId;
      }

      id = R.id.btn_skip;
      Button btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.linear_btns;
      LinearLayout linearBtns = ViewBindings.findChildViewById(rootView, id);
      if (linearBtns == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textViewInfo;
      TextView textViewInfo = ViewBindings.findChildViewById(rootView, id);
      if (textViewInfo == null) {
        break missingId;
      }

      // Reached only when all seven children are present, and it needs the root to be a
      // RelativeLayout or the cast throws.
      return new DialogAddCreditCardBinding((RelativeLayout) rootView, btnAccept, btnCancel,
          btnNotAgain, btnSkip, linearBtns, textView11, textViewInfo);
    }
    // If the check box is missing, for example, the message ends in id/btn_not_again, taken from
    // the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
