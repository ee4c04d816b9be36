/*
 * Binds the item_select_in_map layout, a LinearLayout root holding an AppCompatImageView and a
 * TextView. The single-argument inflate passes a null parent and does not attach. The
 * three-argument form inflates against the given parent and adds the root to it only when asked.
 * Either way bind finishes the job, resolving imageSearchMap and then textSearchMap, and throws a
 * NullPointerException named after the first of them that is absent.
 */
package com.fenroLix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenroLix.R;

public final class ItemSelectInMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imageSearchMap;

  @NonNull
  public final TextView textSearchMap;

  private ItemSelectInMapBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imageSearchMap, @NonNull TextView textSearchMap) {
    this.rootView = rootView;
    this.imageSearchMap = imageSearchMap;
    this.textSearchMap = textSearchMap;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectInMapBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not turned into layout params, so the
    // caller supplies those when adding the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectInMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_select_in_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectInMapBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = com.libercab.ontime.customer.R.id.imageSearchMap;
      AppCompatImageView imageSearchMap = ViewBindings.findChildViewById(rootView, id);
      if (imageSearchMap == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.textSearchMap;
      TextView textSearchMap = ViewBindings.findChildViewById(rootView, id);
      if (textSearchMap == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other type throws ClassCastException after both
      // lookups succeed.
      return new ItemSelectInMapBinding((LinearLayout) rootView, imageSearchMap, textSearchMap);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
