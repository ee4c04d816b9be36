/*
 * Wraps the option list dialog layout, whose root is itself a RecyclerView, so binding needs no
 * child lookups and cannot fail on a missing id.
 */
package com.fenroLix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenroLix.R;

public final class FragmentOptionchatListDialogBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView list;

  private FragmentOptionchatListDialogBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOptionchatListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOptionchatListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_optionchat_list_dialog, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOptionchatListDialogBinding bind(@NonNull View rootView) {
    // A null root is rejected with the message rootView; a root that is not a RecyclerView fails
    // the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // list and rootView are the same object, so getRoot() and list return one view.
    RecyclerView list = (RecyclerView) rootView;

    return new FragmentOptionchatListDialogBinding((RecyclerView) rootView, list);
  }
}
