/*
 * Gives the wallet screen layout typed references to its views, so callers do not need to look up
 * ids again. Callers get an instance in one of two ways: by inflating the layout with one of the
 * two inflate methods, or by passing an already inflated root to bind. Both paths end in bind,
 * which looks up each required child by id in field order and throws an exception naming the first
 * id it cannot find. The included toolbar is wrapped in its own binding object. Every reference is
 * final, so the binding reflects the view tree as it was when bind ran.
 */
package com.fenroLix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenroLix.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * The constructor is private, so instances come only from bind. Each public field holds the view
 * found under the matching id.
 */
public final class ActivityWalletPlusBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root it receives to that type before storing
   * it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout LinearbuttonHelp;

  @NonNull
  public final FloatingActionButton buttonAddPromo;

  @NonNull
  public final FloatingActionButton buttonHelp;

  @NonNull
  public final Button buttonPromo;

  @NonNull
  public final Button buttonReload;

  @NonNull
  public final Button buttonTransfer;

  @NonNull
  public final TextView emptyListPromo;

  @NonNull
  public final Group emptyMovementGroup;

  @NonNull
  public final ImageView imageView27;

  @NonNull
  public final ImageView imageView29;

  @NonNull
  public final LinearLayout linearBtn;

  @NonNull
  public final RecyclerView listMovements;

  @NonNull
  public final RecyclerView listPromos;

  @NonNull
  public final SwipeRefreshLayout refreshView;

  @NonNull
  public final SwipeRefreshLayout refreshViewPromo;

  @NonNull
  public final Spinner spinnerBalance;

  @NonNull
  public final TextView textCurrency;

  @NonNull
  public final TextView textView36;

  @NonNull
  public final TextView textView37;

  @NonNull
  public final TextView textView40;

  /**
   * Holds a binding for the included toolbar layout rather than a raw view, so the toolbar's own
   * children are reached through this object.
   */
  @NonNull
  public final ToolbarWhiteBinding toolbarWallet;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so no argument reaches
   * it as null.
   */
  private ActivityWalletPlusBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout LinearbuttonHelp, @NonNull FloatingActionButton buttonAddPromo,
      @NonNull FloatingActionButton buttonHelp, @NonNull Button buttonPromo,
      @NonNull Button buttonReload, @NonNull Button buttonTransfer, @NonNull TextView emptyListPromo,
      @NonNull Group emptyMovementGroup, @NonNull ImageView imageView27,
      @NonNull ImageView imageView29, @NonNull LinearLayout linearBtn,
      @NonNull RecyclerView listMovements, @NonNull RecyclerView listPromos,
      @NonNull SwipeRefreshLayout refreshView, @NonNull SwipeRefreshLayout refreshViewPromo,
      @NonNull Spinner spinnerBalance, @NonNull TextView textCurrency, @NonNull TextView textView36,
      @NonNull TextView textView37, @NonNull TextView textView40,
      @NonNull ToolbarWhiteBinding toolbarWallet) {
    this.rootView = rootView;
    this.LinearbuttonHelp = LinearbuttonHelp;
    this.buttonAddPromo = buttonAddPromo;
    this.buttonHelp = buttonHelp;
    this.buttonPromo = buttonPromo;
    this.buttonReload = buttonReload;
    this.buttonTransfer = buttonTransfer;
    this.emptyListPromo = emptyListPromo;
    this.emptyMovementGroup = emptyMovementGroup;
    this.imageView27 = imageView27;
    this.imageView29 = imageView29;
    this.linearBtn = linearBtn;
    this.listMovements = listMovements;
    this.listPromos = listPromos;
    this.refreshView = refreshView;
    this.refreshViewPromo = refreshViewPromo;
    this.spinnerBalance = spinnerBalance;
    this.textCurrency = textCurrency;
    this.textView36 = textView36;
    this.textView37 = textView37;
    this.textView40 = textView40;
    this.toolbarWallet = toolbarWallet;
  }

  /**
   * Returns the exact view passed to bind, which is the inflated layout root even when inflate
   * also added it to a parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is not attached, so the
   * caller places it wherever it needs.
   */
  @NonNull
  public static ActivityWalletPlusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletPlusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params suited to that parent while
    // still returning the layout root. Attaching here would make inflate return the parent
    // instead, and bind could not cast that to the expected root type.
    View root = inflater.inflate(R.layout.activity_wallet_plus, parent, false);
    // A true flag needs a non-null parent, because addView is then called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflating and binding share one path, so a layout that lacks a required id is reported the
    // same way whichever entry point was used.
    return bind(root);
  }

  /**
   * Builds the binding only when every required id is found beneath rootView. For example, if no
   * child has the buttonPromo id, the three lookups before it succeed, the block is left at that
   * check, and the exception message ends with the resource name of buttonPromo. rootView must
   * also be a ConstraintLayout, because the final cast requires it.
   */
  @NonNull
  public static ActivityWalletPlusBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookups run in field order, so when several ids are absent, only the first one in this
      // order is reported.
      id = R.id.LinearbuttonHelp;
      RelativeLayout LinearbuttonHelp = ViewBindings.findChildViewById(rootView, id);
      if (LinearbuttonHelp == null) {
        break missingId;
      }

      id = R.id.buttonAddPromo;
      FloatingActionButton buttonAddPromo = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddPromo == null) {
        break missingId;
      }

      // Some ids come from a different package's R class. Each is still a plain int, so the lookup
      // and the error message treat it like the others.
      id = com.libercab.ontime.customer.R.id.buttonHelp;
      FloatingActionButton buttonHelp = ViewBindings.findChildViewById(rootView, id);
      if (buttonHelp == null) {
        break missingId;
      }

      id = R.id.buttonPromo;
      Button buttonPromo = ViewBindings.findChildViewById(rootView, id);
      if (buttonPromo == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.buttonReload;
      Button buttonReload = ViewBindings.findChildViewById(rootView, id);
      if (buttonReload == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.buttonTransfer;
      Button buttonTransfer = ViewBindings.findChildViewById(rootView, id);
      if (buttonTransfer == null) {
        break missingId;
      }

      id = R.id.empty_list_promo;
      TextView emptyListPromo = ViewBindings.findChildViewById(rootView, id);
      if (emptyListPromo == null) {
        break missingId;
      }

      // A Group is a constraint helper with its own id, so it is looked up and required like any
      // other child view.
      id = com.libercab.ontime.customer.R.id.emptyMovementGroup;
      Group emptyMovementGroup = ViewBindings.findChildViewById(rootView, id);
      if (emptyMovementGroup == null) {
        break missingId;
      }

      id = R.id.imageView27;
      ImageView imageView27 = ViewBindings.findChildViewById(rootView, id);
      if (imageView27 == null) {
        break missingId;
      }

      id = R.id.imageView29;
      ImageView imageView29 = ViewBindings.findChildViewById(rootView, id);
      if (imageView29 == null) {
        break missingId;
      }

      id = R.id.linearBtn;
      LinearLayout linearBtn = ViewBindings.findChildViewById(rootView, id);
      if (linearBtn == null) {
        break missingId;
      }

      id = R.id.list_movements;
      RecyclerView listMovements = ViewBindings.findChildViewById(rootView, id);
      if (listMovements == null) {
        break missingId;
      }

      id = R.id.list_promos;
      RecyclerView listPromos = ViewBindings.findChildViewById(rootView, id);
      if (listPromos == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.refreshView;
      SwipeRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.refreshView_promo;
      SwipeRefreshLayout refreshViewPromo = ViewBindings.findChildViewById(rootView, id);
      if (refreshViewPromo == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.spinnerBalance;
      Spinner spinnerBalance = ViewBindings.findChildViewById(rootView, id);
      if (spinnerBalance == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.textCurrency;
      TextView textCurrency = ViewBindings.findChildViewById(rootView, id);
      if (textCurrency == null) {
        break missingId;
      }

      id = R.id.textView36;
      TextView textView36 = ViewBindings.findChildViewById(rootView, id);
      if (textView36 == null) {
        break missingId;
      }

      id = R.id.textView37;
      TextView textView37 = ViewBindings.findChildViewById(rootView, id);
      if (textView37 == null) {
        break missingId;
      }

      id = R.id.textView40;
      TextView textView40 = ViewBindings.findChildViewById(rootView, id);
      if (textView40 == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.toolbarWallet;
      // Looked up as a plain View, because the included layout decides its type. Its children are
      // mapped by ToolbarWhiteBinding.bind just below.
      View toolbarWallet = ViewBindings.findChildViewById(rootView, id);
      if (toolbarWallet == null) {
        break missingId;
      }
      // Runs only after the toolbar view itself has been found, so bind is never given a null view
      // here.
      ToolbarWhiteBinding binding_toolbarWallet = ToolbarWhiteBinding.bind(toolbarWallet);

      // rootView is cast only here, after every lookup has passed. A root of another type
      // therefore gets past all the id checks and then throws ClassCastException at this line.
      return new ActivityWalletPlusBinding((ConstraintLayout) rootView, LinearbuttonHelp,
          buttonAddPromo, buttonHelp, buttonPromo, buttonReload, buttonTransfer, emptyListPromo,
          emptyMovementGroup, imageView27, imageView29, linearBtn, listMovements, listPromos,
          refreshView, refreshViewPromo, spinnerBalance, textCurrency, textView36, textView37,
          textView40, binding_toolbarWallet);
    }
    // Reached only through a break, with id still holding the lookup that returned null.
    // getResourceName turns it into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Every absent view produces this one exception type, with only the id name in the message
    // changing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
