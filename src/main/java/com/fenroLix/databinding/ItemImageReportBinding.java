/*
 * Binds the item_image_report layout, a LinearLayout root holding an ImageView and two Buttons for
 * deleting and replacing the shown image. The inflate overloads build the tree and hand the root
 * to bind. bind resolves the delete button, then the replace button, then the image. The binding
 * is created only when all three are present.
 */
package com.fenroLix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenroLix.R;

public final class ItemImageReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only a reference is held here; this class attaches no click listener, so any delete behaviour
   * must be wired up by the caller.
   */
  @NonNull
  public final Button btnItemDelete;

  @NonNull
  public final Button btnItemReplace;

  @NonNull
  public final ImageView imageItem;

  private ItemImageReportBinding(@NonNull LinearLayout rootView, @NonNull Button btnItemDelete,
      @NonNull Button btnItemReplace, @NonNull ImageView imageItem) {
    this.rootView = rootView;
    this.btnItemDelete = btnItemDelete;
    this.btnItemReplace = btnItemReplace;
    this.imageItem = imageItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given for layout params only; when attachToParent is true the root is added
    // afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_image_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageReportBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The two button ids and the image id are looked up in this order, so the first absent one
      // is the one reported.
      id = R.id.btnItemDelete;
      Button btnItemDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnItemDelete == null) {
        break missingId;
      }

      id = R.id.btnItemReplace;
      Button btnItemReplace = ViewBindings.findChildViewById(rootView, id);
      if (btnItemReplace == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.imageItem;
      ImageView imageItem = ViewBindings.findChildViewById(rootView, id);
      if (imageItem == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; a root that is not a LinearLayout fails the
      // cast here.
      return new ItemImageReportBinding((LinearLayout) rootView, btnItemDelete, btnItemReplace,
          imageItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
