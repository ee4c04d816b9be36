/*
 * Wraps a view tree inflated from the dialog_rating layout in a holder of direct, typed references
 * to its EditText, RatingBar and TextView. The inflate overloads build the tree and pass its root
 * to bind. bind finds each child once by id, so callers read fields instead of searching the
 * hierarchy again. bind either returns a holder with every field set or throws, so no field is
 * ever null.
 */
package com.fenroLix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenroLix.R;

public final class DialogRatingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView textView5;

  private DialogRatingBinding(@NonNull ConstraintLayout rootView, @NonNull EditText editText,
      @NonNull RatingBar ratingBar, @NonNull TextView textView5) {
    this.rootView = rootView;
    this.editText = editText;
    this.ratingBar = ratingBar;
    this.textView5 = textView5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that suit that container. Attaching
    // is done separately below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so a layout missing a child fails here even
    // after it was added to the parent.
    return bind(root);
  }

  @NonNull
  public static DialogRatingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new DialogRatingBinding((ConstraintLayout) rootView, editText, ratingBar, textView5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if the RatingBar is absent, id still holds the RatingBar id at the break. The
    // message names that resource, and the TextView is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
