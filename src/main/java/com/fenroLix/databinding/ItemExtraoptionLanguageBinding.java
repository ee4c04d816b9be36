/*
 * Binds item_extraoption_language, a LinearLayout root with a SwitchCompat inside. bind reuses the
 * root as the text field and looks up only the switch, so a missing switch is the only cause of
 * the exception it can throw.
 */
package com.fenroLix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenroLix.R;

public final class ItemExtraoptionLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView.
   */
  @NonNull
  public final LinearLayout text;

  @NonNull
  public final SwitchCompat textExtraOption;

  private ItemExtraoptionLanguageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout text, @NonNull SwitchCompat textExtraOption) {
    this.rootView = rootView;
    this.text = text;
    this.textExtraOption = textExtraOption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExtraoptionLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExtraoptionLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the inflated root; the flag below decides
    // whether it is added to the parent.
    View root = inflater.inflate(R.layout.item_extraoption_language, parent, false);
    // A null parent with this flag true throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExtraoptionLanguageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // This step never breaks out of the block, so when the exception path runs, id always holds
      // textExtraOption's id.
      LinearLayout text = (LinearLayout) rootView;

      id = com.libercab.ontime.customer.R.id.textExtraOption;
      // A view with this id that is not a SwitchCompat fails with ClassCastException at this
      // assignment rather than reaching the null check.
      SwitchCompat textExtraOption = ViewBindings.findChildViewById(rootView, id);
      if (textExtraOption == null) {
        break missingId;
      }

      return new ItemExtraoptionLanguageBinding((LinearLayout) rootView, text, textExtraOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
