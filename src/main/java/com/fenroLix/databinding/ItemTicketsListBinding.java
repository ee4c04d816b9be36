/*
 * Binds a ticket list row: a clickable LinearLayout, a state icon and three TextViews for status,
 * subject and status text, all inside a LinearLayout root. inflate builds the layout from its
 * resource and hands the root to bind; bind checks the five children in field order and either
 * returns a binding holding them as final fields or throws naming the first id it could not find.
 */
package com.fenroLix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenroLix.R;

public final class ItemTicketsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout found under the root, separate from the root itself; bind searches for it like
   * any other child.
   */
  @NonNull
  public final LinearLayout clickTicket;

  @NonNull
  public final ImageView iconStateTicket;

  @NonNull
  public final TextView statusTicket;

  @NonNull
  public final TextView subjectTicket;

  @NonNull
  public final TextView txtStatusTicket;

  private ItemTicketsListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clickTicket, @NonNull ImageView iconStateTicket,
      @NonNull TextView statusTicket, @NonNull TextView subjectTicket,
      @NonNull TextView txtStatusTicket) {
    this.rootView = rootView;
    this.clickTicket = clickTicket;
    this.iconStateTicket = iconStateTicket;
    this.statusTicket = statusTicket;
    this.subjectTicket = subjectTicket;
    this.txtStatusTicket = txtStatusTicket;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTicketsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a row with no parent: no container layout params, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTicketsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params here; it is added to the parent below when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_tickets_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTicketsListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its id.
    int id;
    // Five lookups run in order; the first one that returns null leaves the block with id set to
    // that view's id.
    missingId: {
      id = com.libercab.ontime.customer.R.id.click_ticket;
      LinearLayout clickTicket = ViewBindings.findChildViewById(rootView, id);
      if (clickTicket == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.icon_state_ticket;
      ImageView iconStateTicket = ViewBindings.findChildViewById(rootView, id);
      if (iconStateTicket == null) {
        break missingId;
      }

      // statusTicket and txtStatusTicket are separate TextViews with their own ids, so both must
      // be present.
      id = com.libercab.ontime.customer.R.id.status_ticket;
      TextView statusTicket = ViewBindings.findChildViewById(rootView, id);
      if (statusTicket == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.subject_ticket;
      TextView subjectTicket = ViewBindings.findChildViewById(rootView, id);
      if (subjectTicket == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.txt_status_ticket;
      TextView txtStatusTicket = ViewBindings.findChildViewById(rootView, id);
      if (txtStatusTicket == null) {
        break missingId;
      }

      // Casting the root needs the layout's top element to be a LinearLayout, or a
      // ClassCastException is thrown.
      return new ItemTicketsListBinding((LinearLayout) rootView, clickTicket, iconStateTicket,
          statusTicket, subjectTicket, txtStatusTicket);
    }
    // Reached only when a lookup above found nothing; the message carries the full resource name
    // of that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
