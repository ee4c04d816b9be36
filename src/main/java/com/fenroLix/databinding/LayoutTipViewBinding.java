/*
 * Gives typed access to the views of the layout_tip_view layout so callers avoid repeated lookups.
 * Both inflate overloads create the view tree and hand its root to bind. bind looks up the five
 * required children by ID one after another and builds the binding only if every one is found;
 * otherwise it throws, naming the first absent ID. The root must be a ConstraintLayout, because
 * bind casts it, and getRoot returns that same view for the binding's lifetime.
 */
package com.fenroLix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenroLix.R;

public final class LayoutTipViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton buttonLessTip;

  @NonNull
  public final ImageButton buttonMoreTip;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final TextView tipAmountText;

  private LayoutTipViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton buttonLessTip, @NonNull ImageButton buttonMoreTip,
      @NonNull ImageView imageView11, @NonNull ImageView imageView12,
      @NonNull TextView tipAmountText) {
    this.rootView = rootView;
    this.buttonLessTip = buttonLessTip;
    this.buttonMoreTip = buttonMoreTip;
    this.imageView11 = imageView11;
    this.imageView12 = imageView12;
    this.tipAmountText = tipAmountText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTipViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no layout params are generated; the caller must add the returned root
    // to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTipViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. With attachToParent true the view is added by addView
    // below, and a null parent in that case throws NullPointerException there.
    View root = inflater.inflate(R.layout.layout_tip_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTipViewBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break out of the labeled block it still
    // holds the ID that was not found.
    int id;
    missingId: {
      id = com.libercab.ontime.customer.R.id.buttonLessTip;
      ImageButton buttonLessTip = ViewBindings.findChildViewById(rootView, id);
      if (buttonLessTip == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.buttonMoreTip;
      ImageButton buttonMoreTip = ViewBindings.findChildViewById(rootView, id);
      if (buttonMoreTip == null) {
        break missingId;
      }

      id = R.id.imageView11;
      ImageView imageView11 = ViewBindings.findChildViewById(rootView, id);
      if (imageView11 == null) {
        break missingId;
      }

      id = R.id.imageView12;
      ImageView imageView12 = ViewBindings.findChildViewById(rootView, id);
      if (imageView12 == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.tipAmountText;
      TextView tipAmountText = ViewBindings.findChildViewById(rootView, id);
      if (tipAmountText == null) {
        break missingId;
      }

      // Reached only once all five lookups succeed; a root that is not a ConstraintLayout fails
      // this cast with ClassCastException.
      return new LayoutTipViewBinding((ConstraintLayout) rootView, buttonLessTip, buttonMoreTip,
          imageView11, imageView12, tipAmountText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
