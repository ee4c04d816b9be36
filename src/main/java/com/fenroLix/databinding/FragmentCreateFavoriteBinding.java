/*
 * Binds the fragment_create_favorite layout under a RelativeLayout root, covering an ImageButton,
 * a Button, a floating button in a LinearLayout, two ConstraintLayouts and one included layout.
 * bind resolves each child by id in order and wraps the included layout in its own binding. It
 * passes the root twice, once as the private root and once as the public coordinatorLayout field.
 * Either inflate method ends in bind, which throws on the first id it cannot find.
 */
package com.fenroLix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenroLix.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Created only by bind. getRoot and coordinatorLayout return the same RelativeLayout instance.
 */
public final class FragmentCreateFavoriteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button confirmDirectionButtom;

  /**
   * Not looked up by id. It is the root view itself, so any change to it also affects what getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout coordinatorLayout;

  @NonNull
  public final FloatingActionButton fabLocation;

  /**
   * A nested binding built from the view that carries the layoutOrigin id. The included layout's
   * children are reached through it.
   */
  @NonNull
  public final OriginSelectorLayoutBinding layoutOrigin;

  @NonNull
  public final LinearLayout linearButtonLocation;

  @NonNull
  public final ConstraintLayout linearLayout2;

  @NonNull
  public final ConstraintLayout mainLayout;

  private FragmentCreateFavoriteBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnBack, @NonNull Button confirmDirectionButtom,
      @NonNull RelativeLayout coordinatorLayout, @NonNull FloatingActionButton fabLocation,
      @NonNull OriginSelectorLayoutBinding layoutOrigin,
      @NonNull LinearLayout linearButtonLocation, @NonNull ConstraintLayout linearLayout2,
      @NonNull ConstraintLayout mainLayout) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.confirmDirectionButtom = confirmDirectionButtom;
    this.coordinatorLayout = coordinatorLayout;
    this.fabLocation = fabLocation;
    this.layoutOrigin = layoutOrigin;
    this.linearButtonLocation = linearButtonLocation;
    this.linearLayout2 = linearLayout2;
    this.mainLayout = mainLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated RelativeLayout that bind casts. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_create_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs a RelativeLayout root. The cast happens after the two button lookups, so with a wrong
   * root type and a missing btn_back, the missing-view exception is thrown before any
   * ClassCastException.
   */
  @NonNull
  public static FragmentCreateFavoriteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.libercab.ontime.customer.R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.confirmDirectionButtom;
      Button confirmDirectionButtom = ViewBindings.findChildViewById(rootView, id);
      if (confirmDirectionButtom == null) {
        break missingId;
      }

      // The root view itself is the coordinator layout.
      RelativeLayout coordinatorLayout = (RelativeLayout) rootView;

      id = com.libercab.ontime.customer.R.id.fab_location;
      FloatingActionButton fabLocation = ViewBindings.findChildViewById(rootView, id);
      if (fabLocation == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.layoutOrigin;
      View layoutOrigin = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrigin == null) {
        break missingId;
      }
      // Anything the nested bind throws propagates unchanged, and it does so before the last three
      // lookups run.
      OriginSelectorLayoutBinding binding_layoutOrigin = OriginSelectorLayoutBinding.bind(layoutOrigin);

      id = com.libercab.ontime.customer.R.id.linear_button_location;
      LinearLayout linearButtonLocation = ViewBindings.findChildViewById(rootView, id);
      if (linearButtonLocation == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.linearLayout2;
      ConstraintLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.main_layout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      // The single cast value fills both the root parameter and the coordinatorLayout parameter.
      return new FragmentCreateFavoriteBinding(coordinatorLayout, btnBack,
          confirmDirectionButtom, coordinatorLayout, fabLocation, binding_layoutOrigin,
          linearButtonLocation, linearLayout2, mainLayout);
    }
    // The root-as-coordinator step sets no id, so a break can only come from one of the seven id
    // lookups, and id then names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
