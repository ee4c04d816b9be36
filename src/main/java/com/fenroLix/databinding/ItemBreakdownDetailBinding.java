/*
 * Binds the breakdown detail row: a RelativeLayout root with a label TextView and a value
 * TextView. Both inflate overloads end in bind, which looks up the label first and the value
 * second. The first view found missing stops the lookup, and its resource name goes into a
 * NullPointerException.
 */
package com.fenroLix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenroLix.R;

public final class ItemBreakdownDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView idLabelBreakdown;

  @NonNull
  public final TextView idValueBreakdown;

  private ItemBreakdownDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView idLabelBreakdown, @NonNull TextView idValueBreakdown) {
    this.rootView = rootView;
    this.idLabelBreakdown = idLabelBreakdown;
    this.idValueBreakdown = idValueBreakdown;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBreakdownDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBreakdownDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_breakdown_detail, parent, false);
    // If attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBreakdownDetailBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id set to the failed lookup. If the label is present but the value is not,
    // the message names idValueBreakdown.
    missingId: {
      id = R.id.idLabelBreakdown;
      TextView idLabelBreakdown = ViewBindings.findChildViewById(rootView, id);
      if (idLabelBreakdown == null) {
        break missingId;
      }

      id = R.id.idValueBreakdown;
      TextView idValueBreakdown = ViewBindings.findChildViewById(rootView, id);
      if (idValueBreakdown == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root must be a RelativeLayout for this cast.
      return new ItemBreakdownDetailBinding((RelativeLayout) rootView, idLabelBreakdown,
          idValueBreakdown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
