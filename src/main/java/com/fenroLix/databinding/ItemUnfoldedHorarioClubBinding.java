/*
 * Binds one expanded opening-hours row inside a LinearLayout root: two LinearLayout groups, one
 * for open and one for closed, plus four TextViews for the day and the from and to times. inflate
 * builds the layout from its resource and passes the root to bind, which finds the six children in
 * field order. The constructor stores them with the root as final fields, and bind throws a
 * NullPointerException naming the first missing id. Every id here is read from one R class, and
 * the root itself is only cast, not looked up.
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

public final class ItemUnfoldedHorarioClubBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textDayClosed;

  @NonNull
  public final TextView textDayFrom;

  @NonNull
  public final TextView textDayOpen;

  @NonNull
  public final TextView textDayTo;

  /**
   * viewClosedHorario and viewOpenHorario are separate groups, and bind requires both to exist in
   * the layout, whichever one is shown.
   */
  @NonNull
  public final LinearLayout viewClosedHorario;

  @NonNull
  public final LinearLayout viewOpenHorario;

  private ItemUnfoldedHorarioClubBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textDayClosed, @NonNull TextView textDayFrom, @NonNull TextView textDayOpen,
      @NonNull TextView textDayTo, @NonNull LinearLayout viewClosedHorario,
      @NonNull LinearLayout viewOpenHorario) {
    this.rootView = rootView;
    this.textDayClosed = textDayClosed;
    this.textDayFrom = textDayFrom;
    this.textDayOpen = textDayOpen;
    this.textDayTo = textDayTo;
    this.viewClosedHorario = viewClosedHorario;
    this.viewOpenHorario = viewOpenHorario;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnfoldedHorarioClubBinding inflate(@NonNull LayoutInflater inflater) {
    // A row built with no parent gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnfoldedHorarioClubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attaching under the flag below; attachToParent true with a null parent
    // is not allowed.
    View root = inflater.inflate(R.layout.item_unfolded_horario_club, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnfoldedHorarioClubBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its id.
    int id;
    // Six lookups in field order; if text_day_from and view_open_horario are both missing, the
    // message names text_day_from, because its lookup runs first.
    missingId: {
      id = R.id.text_day_closed;
      TextView textDayClosed = ViewBindings.findChildViewById(rootView, id);
      if (textDayClosed == null) {
        break missingId;
      }

      id = R.id.text_day_from;
      TextView textDayFrom = ViewBindings.findChildViewById(rootView, id);
      if (textDayFrom == null) {
        break missingId;
      }

      id = R.id.text_day_open;
      TextView textDayOpen = ViewBindings.findChildViewById(rootView, id);
      if (textDayOpen == null) {
        break missingId;
      }

      id = R.id.text_day_to;
      TextView textDayTo = ViewBindings.findChildViewById(rootView, id);
      if (textDayTo == null) {
        break missingId;
      }

      id = R.id.view_closed_horario;
      LinearLayout viewClosedHorario = ViewBindings.findChildViewById(rootView, id);
      if (viewClosedHorario == null) {
        break missingId;
      }

      id = R.id.view_open_horario;
      LinearLayout viewOpenHorario = ViewBindings.findChildViewById(rootView, id);
      if (viewOpenHorario == null) {
        break missingId;
      }

      // Casting the root needs the layout's top element to be a LinearLayout; any other type
      // throws ClassCastException after all six lookups have succeeded.
      return new ItemUnfoldedHorarioClubBinding((LinearLayout) rootView, textDayClosed, textDayFrom,
          textDayOpen, textDayTo, viewClosedHorario, viewOpenHorario);
    }
    // id is left at the lookup that failed, so the exception names that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
