/*
 * Gives the app_bar_main2 layout typed references to its views, including two included layouts, so
 * callers reach them through fields instead of id lookups. Both inflate methods end in bind, which
 * checks each required id in field order, stops at the first absent one and throws an exception
 * naming it. The root view itself fills the coordinatorLayout field. Each include is wrapped in
 * its own binding class before the object is built.
 */
package com.fenroLix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenroLix.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Instances come only from bind; rootView and coordinatorLayout end up referring to the same
 * RelativeLayout object.
 */
public final class AppBarMain2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FloatingActionButton btnChangeMapType;

  @NonNull
  public final CardView btnTypeMapNormal;

  @NonNull
  public final CardView btnTypeMapSatellite;

  @NonNull
  public final FrameLayout containerSelector;

  /**
   * Not looked up as a separate child: bind assigns the root itself here, so this field and
   * getRoot return one object.
   */
  @NonNull
  public final RelativeLayout coordinatorLayout;

  @NonNull
  public final FloatingActionButton fabLocation;

  /**
   * Binding of the included layout; the included layout's own views are reached through this
   * object, not through this class's fields.
   */
  @NonNull
  public final ContentMainBinding include;

  @NonNull
  public final LinearLayout linearButtonLocation;

  @NonNull
  public final ConstraintLayout linearLayout4;

  @NonNull
  public final LinearLayout linearMapType;

  /**
   * Binding of a second included layout, built by ItemTaxiSelectedBinding.bind from the view found
   * under the lyTaxiSelected id.
   */
  @NonNull
  public final ItemTaxiSelectedBinding lyTaxiSelected;

  @NonNull
  public final ImageButton navWallet;

  @NonNull
  public final Toolbar toolbar;

  private AppBarMain2Binding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull FloatingActionButton btnChangeMapType, @NonNull CardView btnTypeMapNormal,
      @NonNull CardView btnTypeMapSatellite, @NonNull FrameLayout containerSelector,
      @NonNull RelativeLayout coordinatorLayout, @NonNull FloatingActionButton fabLocation,
      @NonNull ContentMainBinding include, @NonNull LinearLayout linearButtonLocation,
      @NonNull ConstraintLayout linearLayout4, @NonNull LinearLayout linearMapType,
      @NonNull ItemTaxiSelectedBinding lyTaxiSelected, @NonNull ImageButton navWallet,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnChangeMapType = btnChangeMapType;
    this.btnTypeMapNormal = btnTypeMapNormal;
    this.btnTypeMapSatellite = btnTypeMapSatellite;
    this.containerSelector = containerSelector;
    this.coordinatorLayout = coordinatorLayout;
    this.fabLocation = fabLocation;
    this.include = include;
    this.linearButtonLocation = linearButtonLocation;
    this.linearLayout4 = linearLayout4;
    this.linearMapType = linearMapType;
    this.lyTaxiSelected = lyTaxiSelected;
    this.navWallet = navWallet;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarMain2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarMain2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent to get matching layout params, but it is not attached,
    // so the returned view is the layout root that bind casts.
    View root = inflater.inflate(R.layout.app_bar_main2, parent, false);
    // When this flag is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout, and every listed id must appear among its descendants. The
   * cast for coordinatorLayout comes in the middle of the lookups. As a result, a root of another
   * type throws ClassCastException only after the first five lookups succeed. An id missing among
   * those five is reported first instead.
   */
  @NonNull
  public static AppBarMain2Binding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error below.
    int id;
    missingId: {
      id = com.libercab.ontime.customer.R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.btn_change_map_type;
      FloatingActionButton btnChangeMapType = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeMapType == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.btn_type_map_normal;
      CardView btnTypeMapNormal = ViewBindings.findChildViewById(rootView, id);
      if (btnTypeMapNormal == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.btn_type_map_satellite;
      CardView btnTypeMapSatellite = ViewBindings.findChildViewById(rootView, id);
      if (btnTypeMapSatellite == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.container_selector;
      FrameLayout containerSelector = ViewBindings.findChildViewById(rootView, id);
      if (containerSelector == null) {
        break missingId;
      }

      // No lookup is done here, because findChildViewById searches only below rootView and would
      // not match the root itself; the root is taken directly by cast.
      RelativeLayout coordinatorLayout = (RelativeLayout) rootView;

      id = com.libercab.ontime.customer.R.id.fab_location;
      FloatingActionButton fabLocation = ViewBindings.findChildViewById(rootView, id);
      if (fabLocation == null) {
        break missingId;
      }

      id = R.id.include;
      // Looked up as a plain View, because its type is set by the included layout.
      // ContentMainBinding.bind then maps that layout's children.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      ContentMainBinding binding_include = ContentMainBinding.bind(include);

      id = com.libercab.ontime.customer.R.id.linear_button_location;
      LinearLayout linearButtonLocation = ViewBindings.findChildViewById(rootView, id);
      if (linearButtonLocation == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      ConstraintLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.linear_map_type;
      LinearLayout linearMapType = ViewBindings.findChildViewById(rootView, id);
      if (linearMapType == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.lyTaxiSelected;
      // Handled the same way as the include above: it is found as a View first and then wrapped by
      // ItemTaxiSelectedBinding.bind.
      View lyTaxiSelected = ViewBindings.findChildViewById(rootView, id);
      if (lyTaxiSelected == null) {
        break missingId;
      }
      ItemTaxiSelectedBinding binding_lyTaxiSelected = ItemTaxiSelectedBinding.bind(lyTaxiSelected);

      id = com.libercab.ontime.customer.R.id.nav_wallet;
      ImageButton navWallet = ViewBindings.findChildViewById(rootView, id);
      if (navWallet == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This second cast of rootView cannot throw, since the same cast already succeeded when
      // coordinatorLayout was assigned.
      return new AppBarMain2Binding((RelativeLayout) rootView, appBarLayout, btnChangeMapType,
          btnTypeMapNormal, btnTypeMapSatellite, containerSelector, coordinatorLayout, fabLocation,
          binding_include, linearButtonLocation, linearLayout4, linearMapType, binding_lyTaxiSelected,
          navWallet, toolbar);
    }
    // Reached only through a break; id still holds the lookup that returned null, and its resource
    // name becomes part of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
