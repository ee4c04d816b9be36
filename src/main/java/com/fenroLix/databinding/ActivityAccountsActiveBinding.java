/*
 * Binds the active-accounts layout, a CoordinatorLayout root holding an add button, a container, a
 * user list, a title and an included toolbar, into one holder. inflate creates the view tree and
 * delegates to bind. bind resolves the children in a fixed order and stops at the first absent id.
 * The included toolbar is not kept as a raw View: ToolbarWhiteBinding.bind wraps it, so its own
 * children are reached through toolBarHistory.
 */
package com.fenroLix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenroLix.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityAccountsActiveBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton btnAddUser;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final RecyclerView listUsers;

  @NonNull
  public final TextView titleUser;

  /**
   * Nested holder for the included toolbar, built from the View found under the toolBarHistory id.
   */
  @NonNull
  public final ToolbarWhiteBinding toolBarHistory;

  private ActivityAccountsActiveBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton btnAddUser, @NonNull RelativeLayout container,
      @NonNull RecyclerView listUsers, @NonNull TextView titleUser,
      @NonNull ToolbarWhiteBinding toolBarHistory) {
    this.rootView = rootView;
    this.btnAddUser = btnAddUser;
    this.container = container;
    this.listUsers = listUsers;
    this.titleUser = titleUser;
    this.toolBarHistory = toolBarHistory;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountsActiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountsActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. The parent only provides layout params, and
    // addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_accounts_active, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountsActiveBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order and id is updated before each one. For example, if both
    // list_users and title_user are absent, the exception names list_users.
    missingId: {
      id = com.libercab.ontime.customer.R.id.btn_add_user;
      FloatingActionButton btnAddUser = ViewBindings.findChildViewById(rootView, id);
      if (btnAddUser == null) {
        break missingId;
      }

      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.list_users;
      RecyclerView listUsers = ViewBindings.findChildViewById(rootView, id);
      if (listUsers == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.title_user;
      TextView titleUser = ViewBindings.findChildViewById(rootView, id);
      if (titleUser == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.toolBarHistory;
      // Typed as a plain View because the included layout is resolved afterwards by
      // ToolbarWhiteBinding.bind rather than stored directly.
      View toolBarHistory = ViewBindings.findChildViewById(rootView, id);
      if (toolBarHistory == null) {
        break missingId;
      }
      ToolbarWhiteBinding binding_toolBarHistory = ToolbarWhiteBinding.bind(toolBarHistory);

      // The root is cast to CoordinatorLayout only after every child lookup has succeeded, so a
      // root of another type throws ClassCastException at this point.
      return new ActivityAccountsActiveBinding((CoordinatorLayout) rootView, btnAddUser, container,
          listUsers, titleUser, binding_toolBarHistory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
