/*
 * Wraps the content_activation_code layout in a ViewBinding that holds typed references to its two
 * buttons, two EditTexts, two TextInputLayouts and a TextView. The inflate overloads build the
 * view tree and hand its root to bind. bind looks up every child by ID and either returns a filled
 * binding or throws. All fields are final and set once in the private constructor, so a binding is
 * never created with a missing view.
 */
package com.fenroLix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenroLix.R;
import com.google.android.material.textfield.TextInputLayout;

public final class ContentActivationCodeBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts it to ConstraintLayout, so a
   * layout with another root class fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button activateButton;

  @NonNull
  public final EditText codeEdt;

  @NonNull
  public final TextInputLayout codeImpt;

  @NonNull
  public final EditText emailOrPhoneCodeEdt;

  @NonNull
  public final TextInputLayout phoneCodeImpt;

  @NonNull
  public final Button resendButton;

  @NonNull
  public final TextView textView2;

  private ContentActivationCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button activateButton, @NonNull EditText codeEdt, @NonNull TextInputLayout codeImpt,
      @NonNull EditText emailOrPhoneCodeEdt, @NonNull TextInputLayout phoneCodeImpt,
      @NonNull Button resendButton, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.activateButton = activateButton;
    this.codeEdt = codeEdt;
    this.codeImpt = codeImpt;
    this.emailOrPhoneCodeEdt = emailOrPhoneCodeEdt;
    this.phoneCodeImpt = phoneCodeImpt;
    this.resendButton = resendButton;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentActivationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentActivationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params for the root.
    // Attaching is done separately below, so inflate returns the layout root rather than the
    // parent, and the layout root is what bind needs.
    View root = inflater.inflate(R.layout.content_activation_code, parent, false);
    // A non-null parent is required when attachToParent is true; with null, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentActivationCodeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the failing
    // view's ID; the method returns from inside the block only if all seven views are found.
    missingId: {
      id = com.libercab.ontime.customer.R.id.activateButton;
      // findChildViewById searches the descendants of rootView, not rootView itself, and gives
      // null when none has the ID.
      Button activateButton = ViewBindings.findChildViewById(rootView, id);
      if (activateButton == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.code_edt;
      EditText codeEdt = ViewBindings.findChildViewById(rootView, id);
      if (codeEdt == null) {
        break missingId;
      }

      id = R.id.code_impt;
      TextInputLayout codeImpt = ViewBindings.findChildViewById(rootView, id);
      if (codeImpt == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.email_or_phone_code_edt;
      EditText emailOrPhoneCodeEdt = ViewBindings.findChildViewById(rootView, id);
      if (emailOrPhoneCodeEdt == null) {
        break missingId;
      }

      id = R.id.phone_code_impt;
      TextInputLayout phoneCodeImpt = ViewBindings.findChildViewById(rootView, id);
      if (phoneCodeImpt == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.resendButton;
      Button resendButton = ViewBindings.findChildViewById(rootView, id);
      if (resendButton == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      return new ContentActivationCodeBinding((ConstraintLayout) rootView, activateButton, codeEdt,
          codeImpt, emailOrPhoneCodeEdt, phoneCodeImpt, resendButton, textView2);
    }
    // Turns the numeric ID into its resource entry name for the message, so a missing resend
    // button is reported as an id/resendButton name instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
