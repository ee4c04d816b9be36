/*
 * Gives typed access to the tickets layout: an add button, a Spinner, the tickets list, and an
 * empty-state block made of plain LinearLayout and TextView. inflate builds the tree and hands its
 * root to bind, which looks up each child in field order. bind stops at the first id not found and
 * throws naming it; otherwise it builds the binding with the root cast to ConstraintLayout.
 */
package com.fenroLix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenroLix.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentTicketsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton btnAddTicket;

  @NonNull
  public final LinearLayout emptyTickets;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final RecyclerView recyclerTickets;

  @NonNull
  public final Spinner spinnerTicket;

  @NonNull
  public final TextView textEmptyTickets;

  @NonNull
  public final TextView txtState;

  private FragmentTicketsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton btnAddTicket, @NonNull LinearLayout emptyTickets,
      @NonNull ImageView imageView4, @NonNull LinearLayout linear,
      @NonNull RecyclerView recyclerTickets, @NonNull Spinner spinnerTicket,
      @NonNull TextView textEmptyTickets, @NonNull TextView txtState) {
    this.rootView = rootView;
    this.btnAddTicket = btnAddTicket;
    this.emptyTickets = emptyTickets;
    this.imageView4 = imageView4;
    this.linear = linear;
    this.recyclerTickets = recyclerTickets;
    this.spinnerTicket = spinnerTicket;
    this.textEmptyTickets = textEmptyTickets;
    this.txtState = txtState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTicketsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached, with no parent to give layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTicketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, so bind always gets the layout root. The addView
    // below runs only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tickets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTicketsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it still holds the id that was not found. For
    // example, if btnAddTicket and emptyTickets are found but imageView4 is not, the message names
    // imageView4.
    missingId: {
      id = com.libercab.ontime.customer.R.id.btn_add_ticket;
      FloatingActionButton btnAddTicket = ViewBindings.findChildViewById(rootView, id);
      if (btnAddTicket == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.empty_tickets;
      LinearLayout emptyTickets = ViewBindings.findChildViewById(rootView, id);
      if (emptyTickets == null) {
        break missingId;
      }

      // imageView4, linear and txt_state are resolved through the R class imported at the top, the
      // rest through the fully qualified one. The message is built the same way either way, since
      // getResourceName reads the int in id.
      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.recyclerTickets;
      RecyclerView recyclerTickets = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTickets == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.spinner_ticket;
      Spinner spinnerTicket = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTicket == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.text_empty_tickets;
      TextView textEmptyTickets = ViewBindings.findChildViewById(rootView, id);
      if (textEmptyTickets == null) {
        break missingId;
      }

      id = R.id.txt_state;
      TextView txtState = ViewBindings.findChildViewById(rootView, id);
      if (txtState == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup succeeds; a root that is not a
      // ConstraintLayout throws ClassCastException instead of the missing-id error.
      return new FragmentTicketsBinding((ConstraintLayout) rootView, btnAddTicket, emptyTickets,
          imageView4, linear, recyclerTickets, spinnerTicket, textEmptyTickets, txtState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only one missing view is reported per call, even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
