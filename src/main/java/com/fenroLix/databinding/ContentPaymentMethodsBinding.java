/*
 * Binding for content_payment_methods that keeps only the inflated root, typed as a plain View;
 * bind performs no child lookups.
 */
package com.fenroLix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenroLix.R;

public final class ContentPaymentMethodsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ContentPaymentMethodsBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned root is the layout's own view; it is attached separately
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.content_payment_methods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentPaymentMethodsBinding bind(@NonNull View rootView) {
    // This explicit null check stands in for the per-child lookups other bindings use, so a null
    // root fails here and is never stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ContentPaymentMethodsBinding(rootView);
  }
}
