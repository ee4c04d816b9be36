/*
 * Binds the activity_qr_view layout: a QR image view, a LinearLayout, two text views and an
 * included toolbar under a CoordinatorLayout root. Both inflate methods lead to bind, which checks
 * each id in turn and builds the object only when all are present.
 */
package com.fenroLix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenroLix.R;

public final class ActivityQrViewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView imageQrView;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final TextView textIdQrView;

  @NonNull
  public final TextView textInfo;

  /**
   * Holds the binding of the included toolbar layout rather than its root view.
   */
  @NonNull
  public final ToolbarWhiteBinding toolbar;

  /**
   * Private, so instances can only come from bind, which has already rejected null views.
   */
  private ActivityQrViewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView imageQrView, @NonNull LinearLayout linear,
      @NonNull TextView textIdQrView, @NonNull TextView textInfo,
      @NonNull ToolbarWhiteBinding toolbar) {
    this.rootView = rootView;
    this.imageQrView = imageQrView;
    this.linear = linear;
    this.textIdQrView = textIdQrView;
    this.textInfo = textInfo;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies LayoutParams only; attaching is done by addView. Passing true with a null
   * parent throws at addView.
   */
  @NonNull
  public static ActivityQrViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_qr_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrViewBinding bind(@NonNull View rootView) {
    // Kept outside the labelled block so the failing id survives the break.
    int id;
    missingId: {
      id = R.id.image_qr_view;
      ImageView imageQrView = ViewBindings.findChildViewById(rootView, id);
      if (imageQrView == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.text_id_qr_view;
      TextView textIdQrView = ViewBindings.findChildViewById(rootView, id);
      if (textIdQrView == null) {
        break missingId;
      }

      id = R.id.textInfo;
      TextView textInfo = ViewBindings.findChildViewById(rootView, id);
      if (textInfo == null) {
        break missingId;
      }

      // The toolbar id is taken from com.libercab.ontime.customer.R, and the found view is wrapped
      // by ToolbarWhiteBinding.bind only after its null check.
      id = com.libercab.ontime.customer.R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarWhiteBinding binding_toolbar = ToolbarWhiteBinding.bind(toolbar);

      // The cast throws ClassCastException if the root is not a CoordinatorLayout.
      return new ActivityQrViewBinding((CoordinatorLayout) rootView, imageQrView, linear,
          textIdQrView, textInfo, binding_toolbar);
    }
    // id is the first id in lookup order that was not found. For example, if text_id_qr_view is
    // absent, image_qr_view and linear were found, and textInfo was never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
