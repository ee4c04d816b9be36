/*
 * Wraps the item_folded_horario_club layout and keeps typed references to its four text views and
 * two nested LinearLayouts. Both inflate overloads build the view tree and pass its root to bind.
 * bind looks up every child by id in a fixed order and calls the private constructor only once all
 * six are found. bind can also be called directly on a view inflated elsewhere, if its root is a
 * LinearLayout that holds each required id.
 */
package com.fenroLix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenroLix.R;

public final class ItemFoldedHorarioClubBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textDayClosedFolded;

  @NonNull
  public final TextView textDayFromFolded;

  @NonNull
  public final TextView textDayOpenFolded;

  @NonNull
  public final TextView textDayToFolded;

  /**
   * Stores the container found under view_closed_horario_folded; this class sets no visibility on
   * it or on viewOpenHorarioFolded.
   */
  @NonNull
  public final LinearLayout viewClosedHorarioFolded;

  @NonNull
  public final LinearLayout viewOpenHorarioFolded;

  private ItemFoldedHorarioClubBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textDayClosedFolded, @NonNull TextView textDayFromFolded,
      @NonNull TextView textDayOpenFolded, @NonNull TextView textDayToFolded,
      @NonNull LinearLayout viewClosedHorarioFolded, @NonNull LinearLayout viewOpenHorarioFolded) {
    this.rootView = rootView;
    this.textDayClosedFolded = textDayClosedFolded;
    this.textDayFromFolded = textDayFromFolded;
    this.textDayOpenFolded = textDayOpenFolded;
    this.textDayToFolded = textDayToFolded;
    this.viewClosedHorarioFolded = viewClosedHorarioFolded;
    this.viewOpenHorarioFolded = viewOpenHorarioFolded;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFoldedHorarioClubBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFoldedHorarioClubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive layout params from the parent while still
    // returning the layout's own root, which bind expects.
    View root = inflater.inflate(R.layout.item_folded_horario_club, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFoldedHorarioClubBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id into id before searching, so a break leaves id naming the first
    // missing view, which the exception below reports.
    missingId: {
      id = R.id.text_day_closed_folded;
      TextView textDayClosedFolded = ViewBindings.findChildViewById(rootView, id);
      if (textDayClosedFolded == null) {
        break missingId;
      }

      id = R.id.text_day_from_folded;
      TextView textDayFromFolded = ViewBindings.findChildViewById(rootView, id);
      if (textDayFromFolded == null) {
        break missingId;
      }

      id = R.id.text_day_open_folded;
      TextView textDayOpenFolded = ViewBindings.findChildViewById(rootView, id);
      if (textDayOpenFolded == null) {
        break missingId;
      }

      id = R.id.text_day_to_folded;
      TextView textDayToFolded = ViewBindings.findChildViewById(rootView, id);
      if (textDayToFolded == null) {
        break missingId;
      }

      id = R.id.view_closed_horario_folded;
      LinearLayout viewClosedHorarioFolded = ViewBindings.findChildViewById(rootView, id);
      if (viewClosedHorarioFolded == null) {
        break missingId;
      }

      id = R.id.view_open_horario_folded;
      LinearLayout viewOpenHorarioFolded = ViewBindings.findChildViewById(rootView, id);
      if (viewOpenHorarioFolded == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ItemFoldedHorarioClubBinding((LinearLayout) rootView, textDayClosedFolded,
          textDayFromFolded, textDayOpenFolded, textDayToFolded, viewClosedHorarioFolded,
          viewOpenHorarioFolded);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
