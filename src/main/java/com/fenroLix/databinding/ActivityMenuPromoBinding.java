/*
 * View binding for a menu screen: it looks up the child views by id once, holds them as final
 * fields and wraps the included toolbar in its own ToolbarWhiteBinding. inflate builds the view
 * tree and delegates to bind. bind checks each required id in turn and fails with the resource
 * name of the first one that is missing.
 */
package com.fenroLix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenroLix.R;

/**
 * Binding for activity_menu_promo: the toolbar, the three menu buttons and the completion message.
 */
public final class ActivityMenuPromoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCreatePromo;

  @NonNull
  public final Button btnHelpMenuPromo;

  @NonNull
  public final Button btnProfileCommerce;

  @NonNull
  public final TextView messageMenuPromo;

  @NonNull
  public final ToolbarWhiteBinding toolbar;

  private ActivityMenuPromoBinding(@NonNull LinearLayout rootView, @NonNull Button btnCreatePromo,
      @NonNull Button btnHelpMenuPromo, @NonNull Button btnProfileCommerce,
      @NonNull TextView messageMenuPromo, @NonNull ToolbarWhiteBinding toolbar) {
    this.rootView = rootView;
    this.btnCreatePromo = btnCreatePromo;
    this.btnHelpMenuPromo = btnHelpMenuPromo;
    this.btnProfileCommerce = btnProfileCommerce;
    this.messageMenuPromo = messageMenuPromo;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMenuPromoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMenuPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated with attachToParent false and added by hand below, so bind
    // receives the inflated root itself rather than the parent. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.activity_menu_promo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMenuPromoBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each missing view breaks out while id still names it, so the exception below
    // reports exactly that view. For example, a layout without btn_help_menu_promo fails right
    // after the first button is found.
    missingId: {
      id = R.id.btn_create_promo;
      Button btnCreatePromo = ViewBindings.findChildViewById(rootView, id);
      if (btnCreatePromo == null) {
        break missingId;
      }

      id = R.id.btn_help_menu_promo;
      Button btnHelpMenuPromo = ViewBindings.findChildViewById(rootView, id);
      if (btnHelpMenuPromo == null) {
        break missingId;
      }

      id = R.id.btn_profile_commerce;
      Button btnProfileCommerce = ViewBindings.findChildViewById(rootView, id);
      if (btnProfileCommerce == null) {
        break missingId;
      }

      id = R.id.message_menu_promo;
      TextView messageMenuPromo = ViewBindings.findChildViewById(rootView, id);
      if (messageMenuPromo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is an include, so its root view is wrapped by its own binding class rather
      // than stored as a plain View.
      ToolbarWhiteBinding binding_toolbar = ToolbarWhiteBinding.bind(toolbar);

      return new ActivityMenuPromoBinding((LinearLayout) rootView, btnCreatePromo,
          btnHelpMenuPromo, btnProfileCommerce, messageMenuPromo, binding_toolbar);
    }
    // Reached only through a break. getResourceName gives the full resource name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
