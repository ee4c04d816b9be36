/*
 * Binding for the content_card_datas layout that exposes no child views, only the inflated root,
 * so bind does no lookups and can fail only on a null root.
 */
package com.fenroLix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenroLix.R;

public final class ContentCardDatasBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ContentCardDatasBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentCardDatasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentCardDatasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_card_datas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentCardDatasBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, this explicit check is the only guard against storing
    // a null root and later returning it from getRoot.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ContentCardDatasBinding(rootView);
  }
}
