/*
 * Binds the content_pay_view layout, whose root is itself a WebView; the binding exposes that one
 * view both as the root and as webviewPayment.
 */
package com.fenroLix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenroLix.R;

public final class ContentPayViewBinding implements ViewBinding {
  @NonNull
  private final WebView rootView;

  @NonNull
  public final WebView webviewPayment;

  private ContentPayViewBinding(@NonNull WebView rootView, @NonNull WebView webviewPayment) {
    this.rootView = rootView;
    this.webviewPayment = webviewPayment;
  }

  @Override
  @NonNull
  public WebView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentPayViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentPayViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_pay_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentPayViewBinding bind(@NonNull View rootView) {
    // No child lookup exists here that could fail, so this check is the only null guard.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast directly rather than searched for; a root of another class throws
    // ClassCastException here, and both fields end up referring to the same WebView.
    WebView webviewPayment = (WebView) rootView;

    return new ContentPayViewBinding((WebView) rootView, webviewPayment);
  }
}
