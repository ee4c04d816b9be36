/*
 * Gives typed access to the services-history layout: inflate builds it, and bind looks up the list
 * and the empty-state include. bind wraps the include's root in a LayoutEmptyServicesBinding, so
 * the include's views are reached through that nested object. The first required id not found ends
 * binding with a NullPointerException that names it.
 */
package com.fenroLix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenroLix.R;

public final class FragmentServicesHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutEmptyServicesBinding emptyServices;

  @NonNull
  public final RecyclerView recyclerService;

  private FragmentServicesHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutEmptyServicesBinding emptyServices, @NonNull RecyclerView recyclerService) {
    this.rootView = rootView;
    this.emptyServices = emptyServices;
    this.recyclerService = recyclerService;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServicesHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServicesHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; it is added to parent below only on request, so bind
    // gets the layout root whatever parent is passed.
    View root = inflater.inflate(R.layout.fragment_services_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServicesHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.libercab.ontime.customer.R.id.emptyServices;
      View emptyServices = ViewBindings.findChildViewById(rootView, id);
      if (emptyServices == null) {
        break missingId;
      }
      // The nested binding is built before recyclerService is checked, so if the list is missing
      // it is discarded along with the exception.
      LayoutEmptyServicesBinding binding_emptyServices = LayoutEmptyServicesBinding.bind(emptyServices);

      id = com.libercab.ontime.customer.R.id.recyclerService;
      RecyclerView recyclerService = ViewBindings.findChildViewById(rootView, id);
      if (recyclerService == null) {
        break missingId;
      }

      return new FragmentServicesHistoryBinding((ConstraintLayout) rootView, binding_emptyServices,
          recyclerService);
    }
    // getResourceName turns the int still held in id into a package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
