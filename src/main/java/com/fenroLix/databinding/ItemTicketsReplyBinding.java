/*
 * Binds a ticket reply row: nine child views covering sender, description, evidence lists and an
 * expandable header with an arrow icon, all below a LinearLayout root. inflate builds the layout
 * from its resource and hands the root to bind, which looks up the nine children one by one in
 * field order. Only when all are found does the private constructor store them, with the root, as
 * final fields; otherwise bind throws a NullPointerException naming the first missing id.
 */
package com.fenroLix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenroLix.R;

public final class ItemTicketsReplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dSender;

  @NonNull
  public final TextView evidencesTickets;

  /**
   * headerExpand, iconArrow and linearExpand are three separate views, so the layout must declare
   * each of them.
   */
  @NonNull
  public final LinearLayout headerExpand;

  @NonNull
  public final ImageView iconArrow;

  /**
   * linearEvidences and linearEvidencesTickets are two different LinearLayouts with their own ids;
   * bind requires both.
   */
  @NonNull
  public final LinearLayout linearEvidences;

  @NonNull
  public final LinearLayout linearEvidencesTickets;

  @NonNull
  public final LinearLayout linearExpand;

  /**
   * Declared as a RelativeLayout, so the view found with this id must be a RelativeLayout or
   * assigning it fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout linearSender;

  @NonNull
  public final TextView textDescription;

  private ItemTicketsReplyBinding(@NonNull LinearLayout rootView, @NonNull TextView dSender,
      @NonNull TextView evidencesTickets, @NonNull LinearLayout headerExpand,
      @NonNull ImageView iconArrow, @NonNull LinearLayout linearEvidences,
      @NonNull LinearLayout linearEvidencesTickets, @NonNull LinearLayout linearExpand,
      @NonNull RelativeLayout linearSender, @NonNull TextView textDescription) {
    this.rootView = rootView;
    this.dSender = dSender;
    this.evidencesTickets = evidencesTickets;
    this.headerExpand = headerExpand;
    this.iconArrow = iconArrow;
    this.linearEvidences = linearEvidences;
    this.linearEvidencesTickets = linearEvidencesTickets;
    this.linearExpand = linearExpand;
    this.linearSender = linearSender;
    this.textDescription = textDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTicketsReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // The row is built without a parent, so it gets no container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTicketsReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps attaching under the flag below; attachToParent true with a null parent is
    // not allowed.
    View root = inflater.inflate(R.layout.item_tickets_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTicketsReplyBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its id.
    int id;
    // Order matters for the error only: with both d_sender and text_description missing, the
    // message names d_sender, since its lookup runs first and breaks.
    missingId: {
      id = R.id.d_sender;
      TextView dSender = ViewBindings.findChildViewById(rootView, id);
      if (dSender == null) {
        break missingId;
      }

      id = R.id.evidences_tickets;
      TextView evidencesTickets = ViewBindings.findChildViewById(rootView, id);
      if (evidencesTickets == null) {
        break missingId;
      }

      id = R.id.header_expand;
      LinearLayout headerExpand = ViewBindings.findChildViewById(rootView, id);
      if (headerExpand == null) {
        break missingId;
      }

      id = R.id.icon_arrow;
      ImageView iconArrow = ViewBindings.findChildViewById(rootView, id);
      if (iconArrow == null) {
        break missingId;
      }

      // Lookups read their ids from R classes in two packages, so each id has to exist in the
      // class it is read from, or this code does not compile.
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

      id = R.id.linear_expand;
      LinearLayout linearExpand = ViewBindings.findChildViewById(rootView, id);
      if (linearExpand == null) {
        break missingId;
      }

      id = R.id.linear_sender;
      RelativeLayout linearSender = ViewBindings.findChildViewById(rootView, id);
      if (linearSender == null) {
        break missingId;
      }

      id = R.id.text_description;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      // The root is only cast here and is never looked up by id, so the layout's top element must
      // be a LinearLayout.
      return new ItemTicketsReplyBinding((LinearLayout) rootView, dSender, evidencesTickets,
          headerExpand, iconArrow, linearEvidences, linearEvidencesTickets, linearExpand,
          linearSender, textDescription);
    }
    // id holds the lookup that broke out, and its resource name is used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
