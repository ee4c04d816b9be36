/*
 * Binds the activity_wallet layout, whose root is a ConstraintLayout, exposing 16 required
 * children as final fields. These include a RecyclerView inside a SwipeRefreshLayout, a Spinner,
 * buttons, a ConstraintLayout Group and an included toolbar wrapped by ToolbarWhiteBinding.
 * inflate creates the view tree, and bind checks every child in a fixed order before the private
 * constructor stores them. The first absent id aborts binding with a NullPointerException that
 * names it. Callers use the fields after construction, and none of them is ever null.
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
 * Field references are fixed at construction. bind has to be called again on a new tree if the
 * layout is inflated again.
 */
public final class ActivityWalletBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout LinearbuttonHelp;

  @NonNull
  public final FloatingActionButton buttonHelp;

  @NonNull
  public final Button buttonReload;

  @NonNull
  public final Button buttonTransfer;

  /**
   * A Group is a helper view in the ConstraintLayout tree. It is looked up like any other child
   * and must be present for binding to succeed.
   */
  @NonNull
  public final Group emptyMovementGroup;

  @NonNull
  public final ImageView imageView27;

  @NonNull
  public final ImageView imageView29;

  @NonNull
  public final LinearLayout linearBtn;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshView;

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
   * This field holds the wrapper produced by ToolbarWhiteBinding.bind, not the raw toolbar view.
   */
  @NonNull
  public final ToolbarWhiteBinding toolbarWallet;

  /**
   * The constructor is private so that only bind, after all its null checks, can create an
   * instance.
   */
  private ActivityWalletBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout LinearbuttonHelp, @NonNull FloatingActionButton buttonHelp,
      @NonNull Button buttonReload, @NonNull Button buttonTransfer,
      @NonNull Group emptyMovementGroup, @NonNull ImageView imageView27,
      @NonNull ImageView imageView29, @NonNull LinearLayout linearBtn,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshView,
      @NonNull Spinner spinnerBalance, @NonNull TextView textCurrency, @NonNull TextView textView36,
      @NonNull TextView textView37, @NonNull TextView textView40,
      @NonNull ToolbarWhiteBinding toolbarWallet) {
    this.rootView = rootView;
    this.LinearbuttonHelp = LinearbuttonHelp;
    this.buttonHelp = buttonHelp;
    this.buttonReload = buttonReload;
    this.buttonTransfer = buttonTransfer;
    this.emptyMovementGroup = emptyMovementGroup;
    this.imageView27 = imageView27;
    this.imageView29 = imageView29;
    this.linearBtn = linearBtn;
    this.recyclerView = recyclerView;
    this.refreshView = refreshView;
    this.spinnerBalance = spinnerBalance;
    this.textCurrency = textCurrency;
    this.textView36 = textView36;
    this.textView37 = textView37;
    this.textView40 = textView40;
    this.toolbarWallet = toolbarWallet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), so the caller attaches the returned root, for
    // example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is never asked to attach, because it would then return the parent. addView below
    // attaches the layout's own root instead, and throws if attachToParent is true while parent is
    // null.
    View root = inflater.inflate(R.layout.activity_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The block exits by break at the first missing child, with id naming it. Later lookups are
    // skipped, so only one id is reported per failure.
    missingId: {
      id = R.id.LinearbuttonHelp;
      // findChildViewById returns null when the root is not a ViewGroup. In that case this first
      // lookup fails and LinearbuttonHelp is the id reported.
      RelativeLayout LinearbuttonHelp = ViewBindings.findChildViewById(rootView, id);
      if (LinearbuttonHelp == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.buttonHelp;
      FloatingActionButton buttonHelp = ViewBindings.findChildViewById(rootView, id);
      if (buttonHelp == null) {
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

      id = com.libercab.ontime.customer.R.id.emptyMovementGroup;
      // The result is cast to the declared type when it is assigned, so a view with this id but
      // another class throws ClassCastException instead of producing the missing-id message.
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

      id = com.libercab.ontime.customer.R.id.recyclerView;
      // The RecyclerView is found by searching the whole tree below the root, so it may be nested
      // inside refreshView and still be found even though refreshView is looked up afterwards.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.refreshView;
      SwipeRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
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
      // The toolbar is fetched as a plain View and null-checked here, so a missing include is
      // reported under toolbarWallet before ToolbarWhiteBinding.bind runs.
      View toolbarWallet = ViewBindings.findChildViewById(rootView, id);
      if (toolbarWallet == null) {
        break missingId;
      }
      // ToolbarWhiteBinding.bind checks the children inside the toolbar, and its own missing-view
      // error can be raised from this line.
      ToolbarWhiteBinding binding_toolbarWallet = ToolbarWhiteBinding.bind(toolbarWallet);

      // Arguments must follow the constructor's order. Neighbouring parameters of the same type,
      // such as the two ImageViews or the three numbered TextViews, would compile even if they
      // were swapped.
      return new ActivityWalletBinding((ConstraintLayout) rootView, LinearbuttonHelp, buttonHelp,
          buttonReload, buttonTransfer, emptyMovementGroup, imageView27, imageView29, linearBtn,
          recyclerView, refreshView, spinnerBalance, textCurrency, textView36, textView37,
          textView40, binding_toolbarWallet);
    }
    // This line is reached only through a break, with id still holding the failed lookup.
    // getResourceName converts it to a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
