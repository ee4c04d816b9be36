/*
 * Binds item_empty_paymenttoadd_list_dialog, a ConstraintLayout holding an image, an
 * AVLoadingIndicatorView progress indicator and a text view. inflate builds the tree and hands the
 * root to bind, which checks the three children in a fixed order and constructs the binding only
 * when all are present. Otherwise it throws a NullPointerException naming the first id it could
 * not find.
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
import com.wang.avi.AVLoadingIndicatorView;

public final class ItemEmptyPaymenttoaddListDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView21;

  @NonNull
  public final AVLoadingIndicatorView progressBar3;

  @NonNull
  public final TextView textView30;

  /**
   * Private: the arguments have already been checked for null in bind.
   */
  private ItemEmptyPaymenttoaddListDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView21, @NonNull AVLoadingIndicatorView progressBar3,
      @NonNull TextView textView30) {
    this.rootView = rootView;
    this.imageView21 = imageView21;
    this.progressBar3 = progressBar3;
    this.textView30 = textView30;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmptyPaymenttoaddListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmptyPaymenttoaddListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching so the call yields the item view; the parent, when
    // given, only contributes layout parameters here.
    View root = inflater.inflate(R.layout.item_empty_paymenttoadd_list_dialog, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmptyPaymenttoaddListDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imageView21;
      ImageView imageView21 = ViewBindings.findChildViewById(rootView, id);
      if (imageView21 == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.progressBar3;
      // findChildViewById is generic, so a view found under this id but of another type fails with
      // ClassCastException at this assignment rather than returning null.
      AVLoadingIndicatorView progressBar3 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar3 == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.textView30;
      TextView textView30 = ViewBindings.findChildViewById(rootView, id);
      if (textView30 == null) {
        break missingId;
      }

      // All three lookups have passed at this point; the root must still be a ConstraintLayout for
      // the cast to succeed.
      return new ItemEmptyPaymenttoaddListDialogBinding((ConstraintLayout) rootView, imageView21,
          progressBar3, textView30);
    }
    // If the image and indicator are found but the text view is not, id holds textView30, and that
    // entry name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
