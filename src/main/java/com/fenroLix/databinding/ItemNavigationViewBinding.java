/*
 * Holds the views of a navigation item: a clickable layout, an icon, a selection layout, a label,
 * a count text and the layout around the count, under a root RelativeLayout. inflate builds the
 * item from item_navigation_view, adds it to parent only when attachToParent is true, and hands
 * the root to bind. bind resolves the six children in a fixed order and returns a binding only
 * when all are present; otherwise it throws naming the first missing id. The fields are final, so
 * each binding stays tied to the views found when it was built.
 */
package com.fenroLix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenroLix.R;

public final class ItemNavigationViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout clickItemNavigation;

  @NonNull
  public final ImageView imageItemNavigation;

  @NonNull
  public final RelativeLayout selectedItemNavigation;

  @NonNull
  public final TextView textItemNavigation;

  @NonNull
  public final TextView textNumItemNavigation;

  @NonNull
  public final RelativeLayout viewNumItemNavigation;

  private ItemNavigationViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout clickItemNavigation, @NonNull ImageView imageItemNavigation,
      @NonNull RelativeLayout selectedItemNavigation, @NonNull TextView textItemNavigation,
      @NonNull TextView textNumItemNavigation, @NonNull RelativeLayout viewNumItemNavigation) {
    this.rootView = rootView;
    this.clickItemNavigation = clickItemNavigation;
    this.imageItemNavigation = imageItemNavigation;
    this.selectedItemNavigation = selectedItemNavigation;
    this.textItemNavigation = textItemNavigation;
    this.textNumItemNavigation = textNumItemNavigation;
    this.viewNumItemNavigation = viewNumItemNavigation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNavigationViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root's XML layout params are not
    // applied and the caller must add the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNavigationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The item is inflated unattached so root is the item view that bind searches, not the parent.
    View root = inflater.inflate(R.layout.item_navigation_view, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so it must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNavigationViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by ID.
    int id;
    // A failed lookup breaks out of the labelled block, leaving id set to that resource and
    // skipping the constructor.
    missingId: {
      id = com.libercab.ontime.customer.R.id.click_item_navigation;
      RelativeLayout clickItemNavigation = ViewBindings.findChildViewById(rootView, id);
      if (clickItemNavigation == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.image_item_navigation;
      ImageView imageItemNavigation = ViewBindings.findChildViewById(rootView, id);
      if (imageItemNavigation == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.selected_item_navigation;
      RelativeLayout selectedItemNavigation = ViewBindings.findChildViewById(rootView, id);
      if (selectedItemNavigation == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.text_item_navigation;
      TextView textItemNavigation = ViewBindings.findChildViewById(rootView, id);
      if (textItemNavigation == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.text_num_item_navigation;
      TextView textNumItemNavigation = ViewBindings.findChildViewById(rootView, id);
      if (textNumItemNavigation == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.view_num_item_navigation;
      RelativeLayout viewNumItemNavigation = ViewBindings.findChildViewById(rootView, id);
      if (viewNumItemNavigation == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other type throws ClassCastException on this cast.
      return new ItemNavigationViewBinding((RelativeLayout) rootView, clickItemNavigation,
          imageItemNavigation, selectedItemNavigation, textItemNavigation, textNumItemNavigation,
          viewNumItemNavigation);
    }
    // getResourceName converts the failed numeric id into a readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
