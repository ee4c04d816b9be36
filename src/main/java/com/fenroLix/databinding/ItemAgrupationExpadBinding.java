/*
 * Binds the item_agrupation_expad layout, whose root is a FoldingCell holding two FrameLayout
 * children. inflate inflates and hands the tree to bind, which looks up both frames and throws
 * NullPointerException naming the first one missing.
 */
package com.fenroLix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenroLix.R;
import com.ramotion.foldingcell.FoldingCell;

public final class ItemAgrupationExpadBinding implements ViewBinding {
  @NonNull
  private final FoldingCell rootView;

  @NonNull
  public final FrameLayout cellContentView;

  @NonNull
  public final FrameLayout cellTitleView;

  /**
   * Same object as rootView, exposed under the root's own id.
   */
  @NonNull
  public final FoldingCell foldingCellAgrupation;

  private ItemAgrupationExpadBinding(@NonNull FoldingCell rootView,
      @NonNull FrameLayout cellContentView, @NonNull FrameLayout cellTitleView,
      @NonNull FoldingCell foldingCellAgrupation) {
    this.rootView = rootView;
    this.cellContentView = cellContentView;
    this.cellTitleView = cellTitleView;
    this.foldingCellAgrupation = foldingCellAgrupation;
  }

  @Override
  @NonNull
  public FoldingCell getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAgrupationExpadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAgrupationExpadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView below, which requires a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_agrupation_expad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAgrupationExpadBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id naming it.
    int id;
    missingId: {
      // The content frame is checked before the title frame, so if both are missing the error
      // names the content view.
      id = com.libercab.ontime.customer.R.id.cell_content_view;
      FrameLayout cellContentView = ViewBindings.findChildViewById(rootView, id);
      if (cellContentView == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.cell_title_view;
      FrameLayout cellTitleView = ViewBindings.findChildViewById(rootView, id);
      if (cellTitleView == null) {
        break missingId;
      }

      // Cast of the root; throws ClassCastException if the layout's root is not a FoldingCell.
      FoldingCell foldingCellAgrupation = (FoldingCell) rootView;

      return new ItemAgrupationExpadBinding((FoldingCell) rootView, cellContentView, cellTitleView,
          foldingCellAgrupation);
    }
    // Turns the id left by the failed lookup into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
