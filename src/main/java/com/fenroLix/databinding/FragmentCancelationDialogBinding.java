/*
 * Binds a tree inflated from the fragment_cancelation_dialog layout, whose LinearLayout root holds
 * a Button, a RecyclerView and a TextView. The inflate overloads create the tree and pass its root
 * to bind. bind looks up three children by id and reuses the root itself for recyclerPayments, so
 * that field and getRoot return the same view. A missing child stops bind with a
 * NullPointerException naming its id.
 */
package com.fenroLix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenroLix.R;

public final class FragmentCancelationDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonContinueWithService;

  /**
   * This refers to the same LinearLayout object that getRoot returns.
   */
  @NonNull
  public final LinearLayout recyclerPayments;

  @NonNull
  public final RecyclerView recyclerReasons;

  @NonNull
  public final TextView textView;

  private FragmentCancelationDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonContinueWithService, @NonNull LinearLayout recyclerPayments,
      @NonNull RecyclerView recyclerReasons, @NonNull TextView textView) {
    this.rootView = rootView;
    this.buttonContinueWithService = buttonContinueWithService;
    this.recyclerPayments = recyclerPayments;
    this.recyclerReasons = recyclerReasons;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCancelationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCancelationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the check below, so the inflater only uses parent for layout params.
    View root = inflater.inflate(R.layout.fragment_cancelation_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCancelationDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = com.libercab.ontime.customer.R.id.buttonContinueWithService;
      Button buttonContinueWithService = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinueWithService == null) {
        break missingId;
      }

      // The root layout itself carries the recyclerPayments id.
      LinearLayout recyclerPayments = (LinearLayout) rootView;

      id = com.libercab.ontime.customer.R.id.recyclerReasons;
      // Example: if buttonContinueWithService is found but recyclerReasons is absent, id holds
      // recyclerReasons at the break, and textView is never searched.
      RecyclerView recyclerReasons = ViewBindings.findChildViewById(rootView, id);
      if (recyclerReasons == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root is cast again here. Any root that is not a LinearLayout would already have failed
      // at the earlier cast for recyclerPayments.
      return new FragmentCancelationDialogBinding((LinearLayout) rootView,
          buttonContinueWithService, recyclerPayments, recyclerReasons, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
