/*
 * Binds the content_remenber_pass layout, exposing its text input layout, the edit text inside it
 * and the action button as typed fields. inflate builds the tree and calls bind, which looks up
 * the three children in order and throws on the first one that is absent. The root must be a
 * ConstraintLayout, because bind casts it.
 */
package com.fenroLix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenroLix.R;
import com.google.android.material.textfield.TextInputLayout;

public final class ContentRemenberPassBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputLayout emailRememberImput;

  @NonNull
  public final EditText emailRememeberEdt;

  @NonNull
  public final Button rememberButton;

  private ContentRemenberPassBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputLayout emailRememberImput, @NonNull EditText emailRememeberEdt,
      @NonNull Button rememberButton) {
    this.rootView = rootView;
    this.emailRememberImput = emailRememberImput;
    this.emailRememeberEdt = emailRememeberEdt;
    this.rememberButton = rememberButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentRemenberPassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentRemenberPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is never attached here; adding to parent happens below only when requested, and it
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.content_remenber_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentRemenberPassBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the error.
    int id;
    // The three lookups run in field order, and a break skips straight to the error below with id
    // still naming the view that failed.
    missingId: {
      id = com.libercab.ontime.customer.R.id.emailRememberImput;
      TextInputLayout emailRememberImput = ViewBindings.findChildViewById(rootView, id);
      if (emailRememberImput == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.emailRememeberEdt;
      EditText emailRememeberEdt = ViewBindings.findChildViewById(rootView, id);
      if (emailRememeberEdt == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.rememberButton;
      Button rememberButton = ViewBindings.findChildViewById(rootView, id);
      if (rememberButton == null) {
        break missingId;
      }

      // Reached only when all three children exist under rootView.
      return new ContentRemenberPassBinding((ConstraintLayout) rootView, emailRememberImput,
          emailRememeberEdt, rememberButton);
    }
    // getResourceName gives the id's full resource name, so the message names the exact view that
    // is absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
