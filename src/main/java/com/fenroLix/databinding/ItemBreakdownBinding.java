/*
 * Binds the breakdown item layout, whose root is a LinearLayout holding one required TextView. The
 * inflate overloads inflate the layout and pass the root to bind, which looks the TextView up and
 * throws a NullPointerException naming its id when it is absent.
 */
package com.fenroLix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenroLix.R;

public final class ItemBreakdownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView idItemBreakdown;

  private ItemBreakdownBinding(@NonNull LinearLayout rootView, @NonNull TextView idItemBreakdown) {
    this.rootView = rootView;
    this.idItemBreakdown = idItemBreakdown;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBreakdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBreakdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_breakdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBreakdownBinding bind(@NonNull View rootView) {
    // With a single required view, no labeled block is needed; the id constant is used directly in
    // the error path.
    TextView idItemBreakdown = ViewBindings.findChildViewById(rootView, R.id.idItemBreakdown);
    if (idItemBreakdown == null) {
      String missingId = rootView.getResources().getResourceName(R.id.idItemBreakdown);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast assumes the layout's root is a LinearLayout; any other root type throws
    // ClassCastException here.
    return new ItemBreakdownBinding((LinearLayout) rootView, idItemBreakdown);
  }
}
