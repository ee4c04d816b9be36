/*
 * Binds one suggestion row to its views: inflate builds the row from its layout resource, bind
 * finds the child views by id, and the private constructor keeps them as final fields beside the
 * root. Callers read those fields directly instead of searching the view tree again. Both inflate
 * overloads end in bind, so the lookup and failure rules are the same whichever entry point is
 * used.
 */
package com.fenroLix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenroLix.R;

public final class ItemSuggestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView completeDireccionSuggest;

  @NonNull
  public final ImageView imgSuggestion;

  /**
   * Refers to the same object as the root, because bind casts the root view into this field
   * instead of searching for a child.
   */
  @NonNull
  public final ConstraintLayout linearLayout3;

  @NonNull
  public final TextView nameSuggestion;

  private ItemSuggestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView completeDireccionSuggest, @NonNull ImageView imgSuggestion,
      @NonNull ConstraintLayout linearLayout3, @NonNull TextView nameSuggestion) {
    this.rootView = rootView;
    this.completeDireccionSuggest = completeDireccionSuggest;
    this.imgSuggestion = imgSuggestion;
    this.linearLayout3 = linearLayout3;
    this.nameSuggestion = nameSuggestion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent supply layout params while attaching is left to
    // the flag below; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_suggestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSuggestionBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its id.
    int id;
    // Each lookup sets id first, so when a break leaves this block, id still holds the view that
    // was not found.
    missingId: {
      id = com.libercab.ontime.customer.R.id.completeDireccionSuggest;
      TextView completeDireccionSuggest = ViewBindings.findChildViewById(rootView, id);
      if (completeDireccionSuggest == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.imgSuggestion;
      ImageView imgSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (imgSuggestion == null) {
        break missingId;
      }

      // This cast comes after the first two lookups, so a missing completeDireccionSuggest is
      // reported before a root of the wrong type raises ClassCastException.
      ConstraintLayout linearLayout3 = (ConstraintLayout) rootView;

      id = com.libercab.ontime.customer.R.id.nameSuggestion;
      TextView nameSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (nameSuggestion == null) {
        break missingId;
      }

      return new ItemSuggestionBinding((ConstraintLayout) rootView, completeDireccionSuggest,
          imgSuggestion, linearLayout3, nameSuggestion);
    }
    // getResourceName turns the int id into its full resource name, so the message names the
    // missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
