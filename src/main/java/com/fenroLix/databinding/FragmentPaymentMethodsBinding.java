/*
 * Gives typed access to the views of the fragment_payment_methods layout: an empty-state text, a
 * loading indicator, a RecyclerView, another text view and an included card row. Both inflate
 * overloads inflate the layout without attaching it and pass the root to bind, which can also be
 * called on an existing root. bind resolves each child by ID, wraps the included row in an
 * ItemAddCreditCardBinding, and throws on the first view it cannot find.
 */
package com.fenroLix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenroLix.R;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Every field is final and set once by the private constructor, so a returned instance holds a
 * reference to each required view.
 */
public final class FragmentPaymentMethodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyTextView;

  @NonNull
  public final ItemAddCreditCardBinding layoutItemAddCreditCard;

  @NonNull
  public final AVLoadingIndicatorView progressBarUserPayments;

  @NonNull
  public final RecyclerView recyclerPaymentMethods;

  @NonNull
  public final TextView textView24;

  private FragmentPaymentMethodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emptyTextView, @NonNull ItemAddCreditCardBinding layoutItemAddCreditCard,
      @NonNull AVLoadingIndicatorView progressBarUserPayments,
      @NonNull RecyclerView recyclerPaymentMethods, @NonNull TextView textView24) {
    this.rootView = rootView;
    this.emptyTextView = emptyTextView;
    this.layoutItemAddCreditCard = layoutItemAddCreditCard;
    this.progressBarUserPayments = progressBarUserPayments;
    this.recyclerPaymentMethods = recyclerPaymentMethods;
    this.textView24 = textView24;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root, while a non-null parent still
    // shapes the root's layout params; attaching is done below, and only when asked for.
    View root = inflater.inflate(R.layout.fragment_payment_methods, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null or this throws NullPointerException;
      // the one-argument overload passes null and false, so it never reaches this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentMethodsBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first one missing is reported by ID.
    int id;
    missingId: {
      id = com.libercab.ontime.customer.R.id.emptyTextView;
      TextView emptyTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyTextView == null) {
        break missingId;
      }

      // id is reassigned before each lookup, so when a lookup fails the break leaves id holding
      // the ID of the view that was not found.
      id = R.id.layout_item_add_credit_card;
      View layoutItemAddCreditCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemAddCreditCard == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind always receives a view that
      // exists.
      ItemAddCreditCardBinding binding_layoutItemAddCreditCard = ItemAddCreditCardBinding.bind(layoutItemAddCreditCard);

      id = com.libercab.ontime.customer.R.id.progressBarUserPayments;
      AVLoadingIndicatorView progressBarUserPayments = ViewBindings.findChildViewById(rootView, id);
      if (progressBarUserPayments == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.recyclerPaymentMethods;
      RecyclerView recyclerPaymentMethods = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPaymentMethods == null) {
        break missingId;
      }

      id = R.id.textView24;
      TextView textView24 = ViewBindings.findChildViewById(rootView, id);
      if (textView24 == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; a root of any other type throws
      // ClassCastException here.
      return new FragmentPaymentMethodsBinding((ConstraintLayout) rootView, emptyTextView,
          binding_layoutItemAddCreditCard, progressBarUserPayments, recyclerPaymentMethods,
          textView24);
    }
    // Reached only through a break; getResourceName turns the id of the failed lookup into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
