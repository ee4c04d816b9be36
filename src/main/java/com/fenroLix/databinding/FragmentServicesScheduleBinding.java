/*
 * Gives typed access to the scheduled-services layout: a floating add button, the list, and an
 * empty-state include wrapped in its own LayoutEmptyScheduleBinding. inflate builds the tree and
 * calls bind, which checks the views in field order. bind either returns the filled binding or
 * throws naming the first id missing.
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentServicesScheduleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton btnAddScheduled;

  @NonNull
  public final LayoutEmptyScheduleBinding emptyServices;

  @NonNull
  public final RecyclerView recyclerService;

  private FragmentServicesScheduleBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton btnAddScheduled,
      @NonNull LayoutEmptyScheduleBinding emptyServices, @NonNull RecyclerView recyclerService) {
    this.rootView = rootView;
    this.btnAddScheduled = btnAddScheduled;
    this.emptyServices = emptyServices;
    this.recyclerService = recyclerService;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServicesScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServicesScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, and attaching happens below only when asked, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_services_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServicesScheduleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.libercab.ontime.customer.R.id.btn_add_scheduled;
      FloatingActionButton btnAddScheduled = ViewBindings.findChildViewById(rootView, id);
      if (btnAddScheduled == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.emptyServices;
      View emptyServices = ViewBindings.findChildViewById(rootView, id);
      if (emptyServices == null) {
        break missingId;
      }
      // emptyServices is the include's root view; the nested bind receives it before
      // recyclerService is looked up.
      LayoutEmptyScheduleBinding binding_emptyServices = LayoutEmptyScheduleBinding.bind(emptyServices);

      id = com.libercab.ontime.customer.R.id.recyclerService;
      RecyclerView recyclerService = ViewBindings.findChildViewById(rootView, id);
      if (recyclerService == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all lookups pass; any other root
      // type throws ClassCastException at this point.
      return new FragmentServicesScheduleBinding((ConstraintLayout) rootView, btnAddScheduled,
          binding_emptyServices, recyclerService);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
