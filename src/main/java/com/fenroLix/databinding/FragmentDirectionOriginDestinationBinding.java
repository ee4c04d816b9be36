/*
 * Binds the fragment_direction_origin_destination layout. It exposes its buttons, a progress bar,
 * a RecyclerView and a title text, plus two nested bindings for the included origin and
 * destination selector layouts. The inflate overloads inflate the layout unattached and pass its
 * root to bind. bind resolves each child by ID in declaration order and throws a
 * NullPointerException naming the first one it cannot find. Included layouts are found as plain
 * Views and then wrapped by their own binding classes' bind. linearLayout2 is never looked up: it
 * is the root itself.
 */
package com.fenroLix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenroLix.R;
import com.ncorti.slidetoact.SlideToActView;

public final class FragmentDirectionOriginDestinationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SlideToActView buttonRequestService;

  @NonNull
  public final Button confirmDestinationMandatory;

  @NonNull
  public final Button confirmDirectionButtom;

  /**
   * A nested binding, not a view; the children of the included destination layout are reached
   * through its fields.
   */
  @NonNull
  public final DestinationSelectorLayoutBinding layoutDestination;

  @NonNull
  public final OriginSelectorLayoutBinding layoutOrigin;

  /**
   * Refers to the same object as rootView, so this field and getRoot() are interchangeable.
   */
  @NonNull
  public final ConstraintLayout linearLayout2;

  @NonNull
  public final ProgressBar progressBar6;

  @NonNull
  public final RecyclerView relatedAgrupationRecycler;

  @NonNull
  public final TextView textviewTitleAgrupations;

  /**
   * Private, so only bind creates instances, after every lookup has succeeded.
   */
  private FragmentDirectionOriginDestinationBinding(@NonNull ConstraintLayout rootView,
      @NonNull SlideToActView buttonRequestService,
      @NonNull Button confirmDestinationMandatory, @NonNull Button confirmDirectionButtom,
      @NonNull DestinationSelectorLayoutBinding layoutDestination,
      @NonNull OriginSelectorLayoutBinding layoutOrigin, @NonNull ConstraintLayout linearLayout2,
      @NonNull ProgressBar progressBar6, @NonNull RecyclerView relatedAgrupationRecycler,
      @NonNull TextView textviewTitleAgrupations) {
    this.rootView = rootView;
    this.buttonRequestService = buttonRequestService;
    this.confirmDestinationMandatory = confirmDestinationMandatory;
    this.confirmDirectionButtom = confirmDirectionButtom;
    this.layoutDestination = layoutDestination;
    this.layoutOrigin = layoutOrigin;
    this.linearLayout2 = linearLayout2;
    this.progressBar6 = progressBar6;
    this.relatedAgrupationRecycler = relatedAgrupationRecycler;
    this.textviewTitleAgrupations = textviewTitleAgrupations;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDirectionOriginDestinationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDirectionOriginDestinationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so root is always the layout's top view that bind casts. A
    // true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_direction_origin_destination, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDirectionOriginDestinationBinding bind(@NonNull View rootView) {
    // Tracks the ID currently being resolved, so that the error after a break reports the right
    // name.
    int id;
    missingId: {
      id = com.libercab.ontime.customer.R.id.buttonRequestService;
      // The lookup result is typed by assignment, so the view with this ID must be a
      // SlideToActView or a ClassCastException follows.
      SlideToActView buttonRequestService = ViewBindings.findChildViewById(rootView, id);
      if (buttonRequestService == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.confirmDestinationMandatory;
      Button confirmDestinationMandatory = ViewBindings.findChildViewById(rootView, id);
      if (confirmDestinationMandatory == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.confirmDirectionButtom;
      Button confirmDirectionButtom = ViewBindings.findChildViewById(rootView, id);
      if (confirmDirectionButtom == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.layoutDestination;
      // Fetched as a plain View because only the nested binding class checks its inner structure.
      View layoutDestination = ViewBindings.findChildViewById(rootView, id);
      if (layoutDestination == null) {
        break missingId;
      }
      // The nested bind runs at once, before the remaining lookups, so a failure inside the
      // included destination layout surfaces before any later missing ID in this layout would.
      DestinationSelectorLayoutBinding binding_layoutDestination = DestinationSelectorLayoutBinding.bind(layoutDestination);

      id = com.libercab.ontime.customer.R.id.layoutOrigin;
      View layoutOrigin = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrigin == null) {
        break missingId;
      }
      OriginSelectorLayoutBinding binding_layoutOrigin = OriginSelectorLayoutBinding.bind(layoutOrigin);

      // No lookup is made: the root itself fills this field, so it and the constructor's first
      // argument are the same object.
      ConstraintLayout linearLayout2 = (ConstraintLayout) rootView;

      // progressBar6 uses the imported R, unlike the IDs around it.
      id = R.id.progressBar6;
      ProgressBar progressBar6 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar6 == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.relatedAgrupationRecycler;
      RecyclerView relatedAgrupationRecycler = ViewBindings.findChildViewById(rootView, id);
      if (relatedAgrupationRecycler == null) {
        break missingId;
      }

      // The ID is spelled textview_title_agrupations, with underscores, while the field is camel
      // case.
      id = com.libercab.ontime.customer.R.id.textview_title_agrupations;
      TextView textviewTitleAgrupations = ViewBindings.findChildViewById(rootView, id);
      if (textviewTitleAgrupations == null) {
        break missingId;
      }

      return new FragmentDirectionOriginDestinationBinding((ConstraintLayout) rootView,
          buttonRequestService, confirmDestinationMandatory, confirmDirectionButtom,
          binding_layoutDestination, binding_layoutOrigin, linearLayout2, progressBar6,
          relatedAgrupationRecycler, textviewTitleAgrupations);
    }
    // Resolves the int held in id to its resource name, so the message names the first view that
    // was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
