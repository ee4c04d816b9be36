/*
 * Holds the root ConstraintLayout of a loading row together with its progress indicator and text
 * view. inflate builds the row from the item_loading layout, adds it to parent only when
 * attachToParent is true, and hands the root to bind. bind looks up both children and throws if
 * either is missing, so any instance it returns always has every field set.
 */
package com.fenroLix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenroLix.R;
import com.wang.avi.AVLoadingIndicatorView;

public final class ItemLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AVLoadingIndicatorView progressLoading;

  @NonNull
  public final TextView textLoading;

  private ItemLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AVLoadingIndicatorView progressLoading, @NonNull TextView textLoading) {
    this.rootView = rootView;
    this.progressLoading = progressLoading;
    this.textLoading = textLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater cannot build layout params for the root, so the XML layout
    // attributes of the root are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the parent supply layout params while keeping
    // the choice of attaching separate.
    View root = inflater.inflate(R.layout.item_loading, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so it must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoadingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by ID.
    int id;
    missingId: {
      id = com.libercab.ontime.customer.R.id.progressLoading;
      AVLoadingIndicatorView progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.textLoading;
      TextView textLoading = ViewBindings.findChildViewById(rootView, id);
      if (textLoading == null) {
        break missingId;
      }

      // The root itself is cast to ConstraintLayout, so binding a view of another type throws
      // ClassCastException.
      return new ItemLoadingBinding((ConstraintLayout) rootView, progressLoading, textLoading);
    }
    // id still holds the lookup that failed, so the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
