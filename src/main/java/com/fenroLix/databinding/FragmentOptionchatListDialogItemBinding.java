/*
 * Binds a single row of the option list dialog: an image, a text view and the row's
 * ConstraintLayout root, which is also exposed as lyOption. inflate creates the row and passes it
 * to bind, which checks the two child lookups in order and throws a NullPointerException naming
 * the first absent id.
 */
package com.fenroLix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenroLix.R;

public final class FragmentOptionchatListDialogItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView26;

  @NonNull
  public final ConstraintLayout lyOption;

  @NonNull
  public final TextView text;

  private FragmentOptionchatListDialogItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView26, @NonNull ConstraintLayout lyOption,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.imageView26 = imageView26;
    this.lyOption = lyOption;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOptionchatListDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOptionchatListDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the row layout parameters from parent; when
    // attachToParent is true, addView attaches it, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_optionchat_list_dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOptionchatListDialogItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.imageView26;
      ImageView imageView26 = ViewBindings.findChildViewById(rootView, id);
      if (imageView26 == null) {
        break missingId;
      }

      // lyOption is not looked up: it is the root cast to ConstraintLayout, so it leaves id
      // unchanged and cannot reach the missing-view branch; a root of another type throws
      // ClassCastException instead.
      ConstraintLayout lyOption = (ConstraintLayout) rootView;

      // The text id is read from another package's R class rather than this app's; the lookup
      // matches whatever view under the root carries that integer id.
      id = com.hbb20.R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new FragmentOptionchatListDialogItemBinding((ConstraintLayout) rootView, imageView26,
          lyOption, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
