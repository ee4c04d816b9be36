/*
 * Holds typed references to the views of the unfolded grouping item layout, so callers reach them
 * without repeated id lookups. A caller either uses an inflate overload or passes an already
 * inflated root to bind; both routes end in bind. bind finds nine required children by id in a
 * fixed order, uses the root itself for one more field, and builds the immutable binding. If any
 * child is absent, bind stops at the first one and throws a NullPointerException naming that id.
 */
package com.fenroLix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenroLix.R;

public final class ItemAgrupationUnfoldedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton buttonExpandUnfold;

  @NonNull
  public final ImageButton buttonNestedUnfold;

  @NonNull
  public final ImageView imagenLogoUnfolded;

  @NonNull
  public final LinearLayout linearInfoUnfold;

  /**
   * Same object as rootView: bind fills it by casting the root, not by a child lookup, so it is
   * always present.
   */
  @NonNull
  public final ConstraintLayout linearLayout10;

  @NonNull
  public final TextView nameAgrupationUnfold;

  @NonNull
  public final TextView selectAgrupationUnfold;

  @NonNull
  public final TextView textExtraAtributes;

  @NonNull
  public final TextView textFareUnfold;

  @NonNull
  public final TextView textFareWithoutDiscountUnfold;

  /**
   * Private, so instances come only from bind, which has already checked every looked-up view for
   * null.
   */
  private ItemAgrupationUnfoldedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton buttonExpandUnfold, @NonNull ImageButton buttonNestedUnfold,
      @NonNull ImageView imagenLogoUnfolded, @NonNull LinearLayout linearInfoUnfold,
      @NonNull ConstraintLayout linearLayout10, @NonNull TextView nameAgrupationUnfold,
      @NonNull TextView selectAgrupationUnfold, @NonNull TextView textExtraAtributes,
      @NonNull TextView textFareUnfold, @NonNull TextView textFareWithoutDiscountUnfold) {
    this.rootView = rootView;
    this.buttonExpandUnfold = buttonExpandUnfold;
    this.buttonNestedUnfold = buttonNestedUnfold;
    this.imagenLogoUnfolded = imagenLogoUnfolded;
    this.linearInfoUnfold = linearInfoUnfold;
    this.linearLayout10 = linearLayout10;
    this.nameAgrupationUnfold = nameAgrupationUnfold;
    this.selectAgrupationUnfold = selectAgrupationUnfold;
    this.textExtraAtributes = textExtraAtributes;
    this.textFareUnfold = textFareUnfold;
    this.textFareWithoutDiscountUnfold = textFareWithoutDiscountUnfold;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ItemAgrupationUnfoldedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * view.
   */
  @NonNull
  public static ItemAgrupationUnfoldedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the inflater can build layout params for the root. Attaching is always
    // false here and done by hand below, so bind gets the inflated root and not the parent that
    // inflate returns when it attaches.
    View root = inflater.inflate(R.layout.item_agrupation_unfolded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAgrupationUnfoldedBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup, so after a break it names the view that was missing.
    int id;
    // Every failed lookup breaks out of this labeled block to the shared error path below; only
    // the return at its end leaves the method normally. Lookups run in field order, so if two
    // views are absent, the earlier one is reported.
    missingId: {
      id = com.libercab.ontime.customer.R.id.buttonExpandUnfold;
      ImageButton buttonExpandUnfold = ViewBindings.findChildViewById(rootView, id);
      if (buttonExpandUnfold == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.buttonNestedUnfold;
      ImageButton buttonNestedUnfold = ViewBindings.findChildViewById(rootView, id);
      if (buttonNestedUnfold == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.imagen_logo_unfolded;
      ImageView imagenLogoUnfolded = ViewBindings.findChildViewById(rootView, id);
      if (imagenLogoUnfolded == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.linearInfoUnfold;
      LinearLayout linearInfoUnfold = ViewBindings.findChildViewById(rootView, id);
      if (linearInfoUnfold == null) {
        break missingId;
      }

      // No lookup here: the root fills this field, so a root that is not a ConstraintLayout fails
      // with ClassCastException rather than with the missing-view error.
      ConstraintLayout linearLayout10 = (ConstraintLayout) rootView;

      id = com.libercab.ontime.customer.R.id.name_agrupation_unfold;
      TextView nameAgrupationUnfold = ViewBindings.findChildViewById(rootView, id);
      if (nameAgrupationUnfold == null) {
        break missingId;
      }

      id = R.id.select_agrupation_unfold;
      TextView selectAgrupationUnfold = ViewBindings.findChildViewById(rootView, id);
      if (selectAgrupationUnfold == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.textExtraAtributes;
      TextView textExtraAtributes = ViewBindings.findChildViewById(rootView, id);
      if (textExtraAtributes == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.textFareUnfold;
      TextView textFareUnfold = ViewBindings.findChildViewById(rootView, id);
      if (textFareUnfold == null) {
        break missingId;
      }

      id = R.id.textFareWithoutDiscountUnfold;
      TextView textFareWithoutDiscountUnfold = ViewBindings.findChildViewById(rootView, id);
      if (textFareWithoutDiscountUnfold == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned views.
      return new ItemAgrupationUnfoldedBinding((ConstraintLayout) rootView, buttonExpandUnfold,
          buttonNestedUnfold, imagenLogoUnfolded, linearInfoUnfold, linearLayout10,
          nameAgrupationUnfold, selectAgrupationUnfold, textExtraAtributes, textFareUnfold,
          textFareWithoutDiscountUnfold);
    }
    // Turns the numeric id into its full resource name for the message. For example, if the first
    // four lookups succeed and the name_agrupation_unfold lookup returns null, id still holds that
    // view's id and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
