/*
 * Gives typed access to the views of the fragment_paymenttoadd_list_dialog layout, whose root is a
 * NestedScrollView, holding a cancel button, an image, a payment RecyclerView and two text views.
 * Instances come from inflate, which inflates the layout and calls bind, or from bind on an
 * existing root. bind checks each child by ID in a fixed order and throws on the first absent one.
 */
package com.fenroLix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenroLix.R;

public final class FragmentPaymenttoaddListDialogBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button buttonCancelDialog;

  @NonNull
  public final ImageView imageView22;

  /**
   * Refers to the same object as rootView; bind fills it by casting the root instead of by a child
   * lookup.
   */
  @NonNull
  public final NestedScrollView linearLayout;

  @NonNull
  public final RecyclerView recyclerPayments;

  @NonNull
  public final TextView textView26;

  @NonNull
  public final TextView textView28;

  private FragmentPaymenttoaddListDialogBinding(@NonNull NestedScrollView rootView,
      @NonNull Button buttonCancelDialog, @NonNull ImageView imageView22,
      @NonNull NestedScrollView linearLayout, @NonNull RecyclerView recyclerPayments,
      @NonNull TextView textView26, @NonNull TextView textView28) {
    this.rootView = rootView;
    this.buttonCancelDialog = buttonCancelDialog;
    this.imageView22 = imageView22;
    this.linearLayout = linearLayout;
    this.recyclerPayments = recyclerPayments;
    this.textView26 = textView26;
    this.textView28 = textView28;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymenttoaddListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymenttoaddListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_paymenttoadd_list_dialog, parent, false);
    // parent must be non-null when attachToParent is true; the one-argument overload passes null
    // and false, so it adds no view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymenttoaddListDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first one missing is reported by ID.
    int id;
    missingId: {
      // id is updated before each lookup, so after a break it names the missing view; for example,
      // if buttonCancelDialog is absent, the exception reports that entry's resource name.
      id = com.libercab.ontime.customer.R.id.buttonCancelDialog;
      Button buttonCancelDialog = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancelDialog == null) {
        break missingId;
      }

      id = R.id.imageView22;
      ImageView imageView22 = ViewBindings.findChildViewById(rootView, id);
      if (imageView22 == null) {
        break missingId;
      }

      // No lookup is done for this field: the root itself is cast, so this step never takes the
      // missing-view path.
      NestedScrollView linearLayout = (NestedScrollView) rootView;

      id = com.libercab.ontime.customer.R.id.recyclerPayments;
      RecyclerView recyclerPayments = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPayments == null) {
        break missingId;
      }

      id = R.id.textView26;
      TextView textView26 = ViewBindings.findChildViewById(rootView, id);
      if (textView26 == null) {
        break missingId;
      }

      id = R.id.textView28;
      TextView textView28 = ViewBindings.findChildViewById(rootView, id);
      if (textView28 == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView once more, so rootView and linearLayout end up as the
      // same object.
      return new FragmentPaymenttoaddListDialogBinding((NestedScrollView) rootView, buttonCancelDialog,
          imageView22, linearLayout, recyclerPayments, textView26, textView28);
    }
    // Only reached through a break; getResourceName turns the last assigned id into its
    // package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
