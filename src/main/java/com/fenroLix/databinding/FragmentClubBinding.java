/*
 * Binds the fragment_club layout under a CoordinatorLayout root, covering its app bar, floating
 * button, image, two RecyclerViews, two LinearLayouts, a TextView and two included sub-layouts.
 * Plain children are found by id and stored as they are. Each included sub-layout is found as a
 * View and turned into its own binding object by that class's bind, so callers reach its children
 * through a nested field. Both inflate methods end in bind, which throws at the first absent id.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenroLix.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Built only through bind. Its fields point into one inflated tree and are only useful while that
 * tree is.
 */
public final class FragmentClubBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarMain;

  @NonNull
  public final FloatingActionButton btnShowQr;

  @NonNull
  public final TextView emptyListPromo;

  @NonNull
  public final ImageView imageBanner;

  /**
   * Holds a nested binding rather than a View. Its root is the view that carries the
   * item_spinner_promo_selected id in this layout.
   */
  @NonNull
  public final ItemSpinnerPromoSelectedBinding itemSpinnerPromoSelected;

  @NonNull
  public final LinearLayout linearDesgloseSpinnerPromo;

  @NonNull
  public final RecyclerView listPromo;

  @NonNull
  public final RecyclerView listTabPromo;

  @NonNull
  public final LinearLayout spinnerPromo;

  /**
   * Like itemSpinnerPromoSelected, this is a nested binding, built from the view found under the
   * toolbar id.
   */
  @NonNull
  public final ToolbarWhiteBinding toolbar;

  private FragmentClubBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBarMain,
      @NonNull FloatingActionButton btnShowQr, @NonNull TextView emptyListPromo,
      @NonNull ImageView imageBanner,
      @NonNull ItemSpinnerPromoSelectedBinding itemSpinnerPromoSelected,
      @NonNull LinearLayout linearDesgloseSpinnerPromo, @NonNull RecyclerView listPromo,
      @NonNull RecyclerView listTabPromo, @NonNull LinearLayout spinnerPromo,
      @NonNull ToolbarWhiteBinding toolbar) {
    this.rootView = rootView;
    this.appBarMain = appBarMain;
    this.btnShowQr = btnShowQr;
    this.emptyListPromo = emptyListPromo;
    this.imageBanner = imageBanner;
    this.itemSpinnerPromoSelected = itemSpinnerPromoSelected;
    this.linearDesgloseSpinnerPromo = linearDesgloseSpinnerPromo;
    this.listPromo = listPromo;
    this.listTabPromo = listTabPromo;
    this.spinnerPromo = spinnerPromo;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated CoordinatorLayout that bind casts. Any
    // attachment is done by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_club, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ten child ids in order and throws on the first missing one. The root must be a
   * CoordinatorLayout for the final cast to succeed.
   */
  @NonNull
  public static FragmentClubBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id before searching, so a break leaves id naming the view that
    // failed.
    missingId: {
      id = R.id.app_bar_main;
      AppBarLayout appBarMain = ViewBindings.findChildViewById(rootView, id);
      if (appBarMain == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.btn_show_qr;
      FloatingActionButton btnShowQr = ViewBindings.findChildViewById(rootView, id);
      if (btnShowQr == null) {
        break missingId;
      }

      id = R.id.empty_list_promo;
      TextView emptyListPromo = ViewBindings.findChildViewById(rootView, id);
      if (emptyListPromo == null) {
        break missingId;
      }

      id = R.id.image_banner;
      ImageView imageBanner = ViewBindings.findChildViewById(rootView, id);
      if (imageBanner == null) {
        break missingId;
      }

      // Included layouts are looked up as plain Views. Their type and children are handled by
      // their own binding class.
      id = R.id.item_spinner_promo_selected;
      View itemSpinnerPromoSelected = ViewBindings.findChildViewById(rootView, id);
      if (itemSpinnerPromoSelected == null) {
        break missingId;
      }
      // Runs only after the outer null check passes. Anything the nested bind throws propagates
      // out of this method unchanged.
      ItemSpinnerPromoSelectedBinding binding_itemSpinnerPromoSelected = ItemSpinnerPromoSelectedBinding.bind(itemSpinnerPromoSelected);

      id = R.id.linear_desglose_spinner_promo;
      LinearLayout linearDesgloseSpinnerPromo = ViewBindings.findChildViewById(rootView, id);
      if (linearDesgloseSpinnerPromo == null) {
        break missingId;
      }

      id = R.id.list_promo;
      RecyclerView listPromo = ViewBindings.findChildViewById(rootView, id);
      if (listPromo == null) {
        break missingId;
      }

      id = R.id.list_tab_promo;
      RecyclerView listTabPromo = ViewBindings.findChildViewById(rootView, id);
      if (listTabPromo == null) {
        break missingId;
      }

      id = R.id.spinner_promo;
      LinearLayout spinnerPromo = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPromo == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar binding is built after every other lookup, so a problem inside it surfaces
      // only once all other children were found.
      ToolbarWhiteBinding binding_toolbar = ToolbarWhiteBinding.bind(toolbar);

      // Receives the nested bindings, not the raw included views, in the itemSpinnerPromoSelected
      // and toolbar slots.
      return new FragmentClubBinding((CoordinatorLayout) rootView, appBarMain, btnShowQr,
          emptyListPromo, imageBanner, binding_itemSpinnerPromoSelected, linearDesgloseSpinnerPromo,
          listPromo, listTabPromo, spinnerPromo, binding_toolbar);
    }
    // For example, a layout lacking list_tab_promo passes the list_promo check and breaks at the
    // next one, and the message carries list_tab_promo's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
