/*
 * Binds the fragment_helpitem_list_dialog layout, whose root is itself a RecyclerView. Both list
 * and getRoot() return that same object, and bind performs no child lookups.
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

public final class FragmentHelpitemListDialogBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * Same object as rootView; both are filled from the single root view in bind.
   */
  @NonNull
  public final RecyclerView list;

  private FragmentHelpitemListDialogBinding(@NonNull RecyclerView rootView,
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
  public static FragmentHelpitemListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHelpitemListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does it, so a true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_helpitem_list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelpitemListDialogBinding bind(@NonNull View rootView) {
    // Gives a null root a NullPointerException naming rootView. After this, the only failure left
    // is a ClassCastException when the root is not a RecyclerView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast and reused as the list, since the layout has no separate child to find.
    RecyclerView list = (RecyclerView) rootView;

    return new FragmentHelpitemListDialogBinding((RecyclerView) rootView, list);
  }
}
