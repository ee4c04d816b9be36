/*
 * Binds the payment methods layout to typed fields: two buttons, an app bar, and nested bindings
 * for two included layouts. inflate builds the tree unattached, adds it to the parent if asked,
 * and calls bind. bind resolves each child by ID in a fixed order and hands included layouts to
 * their own binding classes. It stops at the first missing view and throws an exception that names
 * it.
 */
package com.fenroLix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenroLix.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityPaymentMethodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addNewButton;

  @NonNull
  public final AppBarLayout appBarLayout2;

  /**
   * Nested binding over the included content layout, created during this class's bind before the
   * recharge button and toolbar are looked up.
   */
  @NonNull
  public final ContentPaymentMethodsBinding include2;

  /**
   * Same object as the root view; bind takes it from the root cast, not from a child lookup.
   */
  @NonNull
  public final ConstraintLayout linearLayoutCompat;

  @NonNull
  public final Button rechargeButton;

  /**
   * Nested binding over the included toolbar, resolved last in bind.
   */
  @NonNull
  public final ToolbarWhiteBinding toolbar;

  private ActivityPaymentMethodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button addNewButton, @NonNull AppBarLayout appBarLayout2,
      @NonNull ContentPaymentMethodsBinding include2, @NonNull ConstraintLayout linearLayoutCompat,
      @NonNull Button rechargeButton, @NonNull ToolbarWhiteBinding toolbar) {
    this.rootView = rootView;
    this.addNewButton = addNewButton;
    this.appBarLayout2 = appBarLayout2;
    this.include2 = include2;
    this.linearLayoutCompat = linearLayoutCompat;
    this.rechargeButton = rechargeButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation so that the returned view is the layout root, not the parent.
    View root = inflater.inflate(R.layout.activity_payment_methods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentMethodsBinding bind(@NonNull View rootView) {
    // Records the ID currently sought so that the code after the block can name the missing view.
    int id;
    missingId: {
      id = com.libercab.ontime.customer.R.id.addNewButton;
      Button addNewButton = ViewBindings.findChildViewById(rootView, id);
      if (addNewButton == null) {
        break missingId;
      }

      id = R.id.appBarLayout2;
      AppBarLayout appBarLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout2 == null) {
        break missingId;
      }

      id = R.id.include2;
      View include2 = ViewBindings.findChildViewById(rootView, id);
      if (include2 == null) {
        break missingId;
      }
      // If the included layout's own bind throws, the lookups after this point never run.
      ContentPaymentMethodsBinding binding_include2 = ContentPaymentMethodsBinding.bind(include2);

      ConstraintLayout linearLayoutCompat = (ConstraintLayout) rootView;

      id = com.libercab.ontime.customer.R.id.rechargeButton;
      Button rechargeButton = ViewBindings.findChildViewById(rootView, id);
      if (rechargeButton == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarWhiteBinding binding_toolbar = ToolbarWhiteBinding.bind(toolbar);

      // rootView and linearLayoutCompat receive the same ConstraintLayout here.
      return new ActivityPaymentMethodsBinding((ConstraintLayout) rootView, addNewButton,
          appBarLayout2, binding_include2, linearLayoutCompat, rechargeButton, binding_toolbar);
    }
    // Reached only by a break, so id still holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
