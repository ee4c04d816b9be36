/*
 * Binds item_extraoption_language2, whose LinearLayout root holds a RadioButton. The text field is
 * not looked up: bind casts the root itself, so text and getRoot() return the same LinearLayout.
 */
package com.fenroLix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenroLix.R;

public final class ItemExtraoptionLanguage2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton switch1;

  /**
   * The same object as rootView; see bind.
   */
  @NonNull
  public final LinearLayout text;

  /**
   * Only bind calls this, with switch1 already checked for null.
   */
  private ItemExtraoptionLanguage2Binding(@NonNull LinearLayout rootView,
      @NonNull RadioButton switch1, @NonNull LinearLayout text) {
    this.rootView = rootView;
    this.switch1 = switch1;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExtraoptionLanguage2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExtraoptionLanguage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the item root, not the parent, comes back; attaching follows only
    // when requested.
    View root = inflater.inflate(R.layout.item_extraoption_language2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExtraoptionLanguage2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.switch1;
      RadioButton switch1 = ViewBindings.findChildViewById(rootView, id);
      if (switch1 == null) {
        break missingId;
      }

      // The root serves as this field, so it needs no lookup and cannot be missing; switch1 is the
      // only view that can trigger the exception below.
      LinearLayout text = (LinearLayout) rootView;

      // Both this cast and the one above require the layout root to be a LinearLayout, or
      // ClassCastException is thrown.
      return new ItemExtraoptionLanguage2Binding((LinearLayout) rootView, switch1, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
