/*
 * Binds the item_header_options_extra layout, a LinearLayout root with one required TextView
 * called textHeader. Either inflate overload inflates the layout and passes the root to bind. bind
 * finds the text view by id and returns the binding, or throws with the missing resource name.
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

public final class ItemHeaderOptionsExtraBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textHeader;

  private ItemHeaderOptionsExtraBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textHeader) {
    this.rootView = rootView;
    this.textHeader = textHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderOptionsExtraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderOptionsExtraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps the parent's layout params but returns
    // the item root itself.
    View root = inflater.inflate(R.layout.item_header_options_extra, parent, false);
    // A true flag with a null parent fails at addView, so callers attaching must supply the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderOptionsExtraBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.libercab.ontime.customer.R.id.textHeader;
      TextView textHeader = ViewBindings.findChildViewById(rootView, id);
      if (textHeader == null) {
        break missingId;
      }

      // Only a LinearLayout root passes this cast.
      return new ItemHeaderOptionsExtraBinding((LinearLayout) rootView, textHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
