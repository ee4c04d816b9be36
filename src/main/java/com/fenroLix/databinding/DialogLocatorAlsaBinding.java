/*
 * Binds the dialog_locator_alsa layout: a title, an edit text for the locator, accept and cancel
 * buttons, and the linearbtn row that holds them, all under a LinearLayout root. inflate builds
 * the tree and bind resolves the five children in order, throwing on the first missing one.
 * getRoot then returns the root for use as dialog content.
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

public final class DialogLocatorAlsaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAccept;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final EditText edtLocator;

  @NonNull
  public final LinearLayout linearbtn;

  @NonNull
  public final TextView textTitle;

  private DialogLocatorAlsaBinding(@NonNull LinearLayout rootView, @NonNull Button btnAccept,
      @NonNull Button btnCancel, @NonNull EditText edtLocator, @NonNull LinearLayout linearbtn,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnCancel = btnCancel;
    this.edtLocator = edtLocator;
    this.linearbtn = linearbtn;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLocatorAlsaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLocatorAlsaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; a parent is joined below only on request and must
    // then be non-null.
    View root = inflater.inflate(R.layout.dialog_locator_alsa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLocatorAlsaBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the error.
    int id;
    // Order is accept, cancel, locator field, linearbtn, title; a break reports whichever of these
    // is first absent and skips the rest.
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

      id = R.id.edt_locator;
      EditText edtLocator = ViewBindings.findChildViewById(rootView, id);
      if (edtLocator == null) {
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

      // The cast needs a LinearLayout root; linearbtn is a separate LinearLayout child and does
      // not satisfy it.
      return new DialogLocatorAlsaBinding((LinearLayout) rootView, btnAccept, btnCancel, edtLocator,
          linearbtn, textTitle);
    }
    // The resource name of the failing id goes into the message, for example one ending in
    // id/edt_locator when the locator field is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
