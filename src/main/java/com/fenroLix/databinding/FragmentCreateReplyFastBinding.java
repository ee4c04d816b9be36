/*
 * Binds the fragment_create_reply_fast layout under a ConstraintLayout root, giving a save button,
 * an EditText and two TextViews. The inflate methods create the layout and pass it to bind. bind
 * finds the four children by id in order and throws with the resource name of the first one
 * missing.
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

/**
 * Only bind constructs it, so all four public views are non-null children of the same root.
 */
public final class FragmentCreateReplyFastBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSaveReplyFast;

  @NonNull
  public final EditText edtReplyFast;

  @NonNull
  public final TextView limitLetters;

  @NonNull
  public final TextView textView;

  private FragmentCreateReplyFastBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSaveReplyFast, @NonNull EditText edtReplyFast,
      @NonNull TextView limitLetters, @NonNull TextView textView) {
    this.rootView = rootView;
    this.btnSaveReplyFast = btnSaveReplyFast;
    this.edtReplyFast = edtReplyFast;
    this.limitLetters = limitLetters;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateReplyFastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateReplyFastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated ConstraintLayout that bind casts. If
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_create_reply_fast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first missing id. The root must be a ConstraintLayout for the final cast to
   * succeed.
   */
  @NonNull
  public static FragmentCreateReplyFastBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.libercab.ontime.customer.R.id.btn_save_reply_fast;
      Button btnSaveReplyFast = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveReplyFast == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.edt_reply_fast;
      EditText edtReplyFast = ViewBindings.findChildViewById(rootView, id);
      if (edtReplyFast == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.limit_letters;
      TextView limitLetters = ViewBindings.findChildViewById(rootView, id);
      if (limitLetters == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Reached only after all four lookups found their views.
      return new FragmentCreateReplyFastBinding((ConstraintLayout) rootView, btnSaveReplyFast,
          edtReplyFast, limitLetters, textView);
    }
    // For example, if only limit_letters is missing, the first two checks pass, the third breaks
    // out, and the message ends with limit_letters' resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
