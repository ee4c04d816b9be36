/*
 * Binds the fragment_tickets_detail layout. An inflated view tree is searched for eleven child
 * views, which are held in public final fields next to the root so callers reach them without
 * repeated lookups. Callers either use inflate, which builds the layout and then hands it to bind,
 * or call bind on a view they already have. bind checks each required id in a fixed order and
 * throws at the first one absent, so a constructed binding never has a null field. The root must
 * be a RelativeLayout, because bind casts it.
 */
package com.fenroLix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenroLix.R;

public final class FragmentTicketsDetailBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, returned by getRoot; every other field is a descendant of it
   * found by id.
   */
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnReplyTicket;

  @NonNull
  public final TextView evidencesTickets;

  @NonNull
  public final RelativeLayout linearBtns;

  @NonNull
  public final LinearLayout linearEvidences;

  @NonNull
  public final LinearLayout linearEvidencesTickets;

  @NonNull
  public final LinearLayout linearResponseTickets;

  @NonNull
  public final RelativeLayout messageContentLayout;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView textBodyTickets;

  @NonNull
  public final TextView textSenderTickets;

  @NonNull
  public final TextView textTitleTickets;

  /**
   * Private, so instances only come from bind, which has already checked that none of the
   * arguments is null.
   */
  private FragmentTicketsDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnReplyTicket, @NonNull TextView evidencesTickets,
      @NonNull RelativeLayout linearBtns, @NonNull LinearLayout linearEvidences,
      @NonNull LinearLayout linearEvidencesTickets, @NonNull LinearLayout linearResponseTickets,
      @NonNull RelativeLayout messageContentLayout, @NonNull ScrollView scroll,
      @NonNull TextView textBodyTickets, @NonNull TextView textSenderTickets,
      @NonNull TextView textTitleTickets) {
    this.rootView = rootView;
    this.btnReplyTicket = btnReplyTicket;
    this.evidencesTickets = evidencesTickets;
    this.linearBtns = linearBtns;
    this.linearEvidences = linearEvidences;
    this.linearEvidencesTickets = linearEvidencesTickets;
    this.linearResponseTickets = linearResponseTickets;
    this.messageContentLayout = messageContentLayout;
    this.scroll = scroll;
    this.textBodyTickets = textBodyTickets;
    this.textSenderTickets = textSenderTickets;
    this.textTitleTickets = textTitleTickets;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTicketsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTicketsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params suited to it, but attaching is left to
    // the next step, so the view is added at most once. When attachToParent is true, parent must
    // not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_tickets_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If a child is missing, this throws even though the root may already have been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentTicketsDetailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id naming it.
    int id;
    missingId: {
      // Each step sets id before searching, so a break leaves id holding the resource that was not
      // found; findChildViewById searches the descendants of rootView.
      id = com.libercab.ontime.customer.R.id.btn_reply_ticket;
      Button btnReplyTicket = ViewBindings.findChildViewById(rootView, id);
      if (btnReplyTicket == null) {
        break missingId;
      }

      id = R.id.evidences_tickets;
      TextView evidencesTickets = ViewBindings.findChildViewById(rootView, id);
      if (evidencesTickets == null) {
        break missingId;
      }

      id = R.id.linear_btns;
      RelativeLayout linearBtns = ViewBindings.findChildViewById(rootView, id);
      if (linearBtns == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.linear_evidences;
      LinearLayout linearEvidences = ViewBindings.findChildViewById(rootView, id);
      if (linearEvidences == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.linear_evidences_tickets;
      LinearLayout linearEvidencesTickets = ViewBindings.findChildViewById(rootView, id);
      if (linearEvidencesTickets == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.linear_response_tickets;
      LinearLayout linearResponseTickets = ViewBindings.findChildViewById(rootView, id);
      if (linearResponseTickets == null) {
        break missingId;
      }

      id = R.id.message_content_layout;
      RelativeLayout messageContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageContentLayout == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.text_body_tickets;
      TextView textBodyTickets = ViewBindings.findChildViewById(rootView, id);
      if (textBodyTickets == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.text_sender_tickets;
      TextView textSenderTickets = ViewBindings.findChildViewById(rootView, id);
      if (textSenderTickets == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.text_title_tickets;
      TextView textTitleTickets = ViewBindings.findChildViewById(rootView, id);
      if (textTitleTickets == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast throws ClassCastException if the
      // root view is not a RelativeLayout.
      return new FragmentTicketsDetailBinding((RelativeLayout) rootView, btnReplyTicket,
          evidencesTickets, linearBtns, linearEvidences, linearEvidencesTickets,
          linearResponseTickets, messageContentLayout, scroll, textBodyTickets, textSenderTickets,
          textTitleTickets);
    }
    // getResourceName turns the numeric id into its full resource name, in the form
    // package:id/scroll, so the message names the view; an id with no resource entry makes this
    // call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
