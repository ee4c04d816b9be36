/*
 * Binds the payment view layout, whose root is a CoordinatorLayout, to an object whose one child
 * field is a nested binding for an included toolbar. inflate creates the view tree, optionally
 * adds it to a parent, and passes it to bind. bind finds the toolbar by ID and wraps it with
 * ToolbarWhiteBinding.bind, or throws an exception naming the missing ID.
 */
package com.fenroLix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenroLix.R;

public final class ActivityPayViewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ToolbarWhiteBinding tootlbarPayment;

  private ActivityPayViewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ToolbarWhiteBinding tootlbarPayment) {
    this.rootView = rootView;
    this.tootlbarPayment = tootlbarPayment;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step so that the returned view is the layout root, which bind
    // then casts.
    View root = inflater.inflate(R.layout.activity_pay_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayViewBinding bind(@NonNull View rootView) {
    // Keeps the ID being sought so the code after the block can report it.
    int id;
    missingId: {
      id = com.libercab.ontime.customer.R.id.tootlbarPayment;
      View tootlbarPayment = ViewBindings.findChildViewById(rootView, id);
      if (tootlbarPayment == null) {
        break missingId;
      }
      // The found view goes to the toolbar's own binding, which resolves the views inside it; if
      // that call throws, the exception propagates from here.
      ToolbarWhiteBinding binding_tootlbarPayment = ToolbarWhiteBinding.bind(tootlbarPayment);

      return new ActivityPayViewBinding((CoordinatorLayout) rootView, binding_tootlbarPayment);
    }
    // Reached only through the break, so id still holds the toolbar's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
