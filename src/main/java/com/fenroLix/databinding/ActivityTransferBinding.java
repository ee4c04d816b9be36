/*
 * Turns the activity_transfer layout into an object whose final fields hold 18 typed child views
 * of the transfer screen, one of them the included toolbar wrapped in its own binding. inflate
 * creates the view tree and hands it to bind. bind looks up every child in a fixed order and gives
 * up at the first id that is missing. Only when all lookups succeed does the private constructor
 * run, so a returned instance never has a null field. The same inflate, bind and constructor
 * sequence appears in every other binding here.
 */
package com.fenroLix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenroLix.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Instances come only from bind, through inflate or directly. All fields are set once in the
 * constructor and never change afterwards.
 */
public final class ActivityTransferBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnConfirmTransfer;

  @NonNull
  public final FloatingActionButton btnOpenScanQr;

  @NonNull
  public final TextView currentAmountTransfer;

  @NonNull
  public final EditText edtAmountToTransfer;

  @NonNull
  public final EditText edtQrTransfer;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RelativeLayout linear;

  @NonNull
  public final RelativeLayout linearAmount;

  @NonNull
  public final LinearLayout linearDiscounts;

  @NonNull
  public final RelativeLayout linearQr;

  @NonNull
  public final TextView msgCompleteQr;

  @NonNull
  public final ProgressBar progressTransfer;

  @NonNull
  public final HorizontalScrollView scrollItemDiscount;

  @NonNull
  public final TextView textImpuestos;

  @NonNull
  public final TextView textTotal;

  @NonNull
  public final TextView textTotalTransfer;

  @NonNull
  public final TextView titleItemDiscount;

  /**
   * This field holds the wrapper returned by ToolbarWhiteBinding.bind, not the raw toolbar view,
   * so the toolbar's children are reached as toolbar.<child>.
   */
  @NonNull
  public final ToolbarWhiteBinding toolbar;

  /**
   * The constructor is private, so a caller cannot create an instance with views that were never
   * checked. bind is the only place that calls it.
   */
  private ActivityTransferBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnConfirmTransfer, @NonNull FloatingActionButton btnOpenScanQr,
      @NonNull TextView currentAmountTransfer, @NonNull EditText edtAmountToTransfer,
      @NonNull EditText edtQrTransfer, @NonNull ImageView image, @NonNull RelativeLayout linear,
      @NonNull RelativeLayout linearAmount, @NonNull LinearLayout linearDiscounts,
      @NonNull RelativeLayout linearQr, @NonNull TextView msgCompleteQr,
      @NonNull ProgressBar progressTransfer, @NonNull HorizontalScrollView scrollItemDiscount,
      @NonNull TextView textImpuestos, @NonNull TextView textTotal,
      @NonNull TextView textTotalTransfer, @NonNull TextView titleItemDiscount,
      @NonNull ToolbarWhiteBinding toolbar) {
    this.rootView = rootView;
    this.btnConfirmTransfer = btnConfirmTransfer;
    this.btnOpenScanQr = btnOpenScanQr;
    this.currentAmountTransfer = currentAmountTransfer;
    this.edtAmountToTransfer = edtAmountToTransfer;
    this.edtQrTransfer = edtQrTransfer;
    this.image = image;
    this.linear = linear;
    this.linearAmount = linearAmount;
    this.linearDiscounts = linearDiscounts;
    this.linearQr = linearQr;
    this.msgCompleteQr = msgCompleteQr;
    this.progressTransfer = progressTransfer;
    this.scrollItemDiscount = scrollItemDiscount;
    this.textImpuestos = textImpuestos;
    this.textTotal = textTotal;
    this.textTotalTransfer = textTotalTransfer;
    this.titleItemDiscount = titleItemDiscount;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransferBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false). The returned root is unattached and has no
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here so that inflate returns the layout's root rather than
    // the parent. Attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransferBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The lookups run in the order written, and only the first missing id is reported. For
    // example, if both edt_qr_transfer and image are absent, the message names edt_qr_transfer.
    missingId: {
      id = R.id.btn_confirm_transfer;
      // findChildViewById is generic, so the result is cast to the declared type when it is
      // assigned. A view with this id but a different class throws ClassCastException here instead
      // of producing the missing-id message.
      Button btnConfirmTransfer = ViewBindings.findChildViewById(rootView, id);
      // Each null check breaks out to the shared throw at the end, so every lookup needs only this
      // one-line check.
      if (btnConfirmTransfer == null) {
        break missingId;
      }

      id = R.id.btn_open_scan_qr;
      // The declared type is the Material FloatingActionButton, so the layout must use that class,
      // or a subclass of it, for this id.
      FloatingActionButton btnOpenScanQr = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenScanQr == null) {
        break missingId;
      }

      id = R.id.current_amount_transfer;
      TextView currentAmountTransfer = ViewBindings.findChildViewById(rootView, id);
      if (currentAmountTransfer == null) {
        break missingId;
      }

      id = R.id.edt_amount_to_transfer;
      EditText edtAmountToTransfer = ViewBindings.findChildViewById(rootView, id);
      if (edtAmountToTransfer == null) {
        break missingId;
      }

      id = R.id.edt_qr_transfer;
      EditText edtQrTransfer = ViewBindings.findChildViewById(rootView, id);
      if (edtQrTransfer == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.linear;
      RelativeLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.linear_amount;
      RelativeLayout linearAmount = ViewBindings.findChildViewById(rootView, id);
      if (linearAmount == null) {
        break missingId;
      }

      id = R.id.linear_discounts;
      LinearLayout linearDiscounts = ViewBindings.findChildViewById(rootView, id);
      if (linearDiscounts == null) {
        break missingId;
      }

      id = R.id.linear_qr;
      RelativeLayout linearQr = ViewBindings.findChildViewById(rootView, id);
      if (linearQr == null) {
        break missingId;
      }

      id = R.id.msg_complete_qr;
      TextView msgCompleteQr = ViewBindings.findChildViewById(rootView, id);
      if (msgCompleteQr == null) {
        break missingId;
      }

      id = R.id.progress_transfer;
      ProgressBar progressTransfer = ViewBindings.findChildViewById(rootView, id);
      if (progressTransfer == null) {
        break missingId;
      }

      id = R.id.scroll_item_discount;
      HorizontalScrollView scrollItemDiscount = ViewBindings.findChildViewById(rootView, id);
      if (scrollItemDiscount == null) {
        break missingId;
      }

      id = R.id.text_impuestos;
      TextView textImpuestos = ViewBindings.findChildViewById(rootView, id);
      if (textImpuestos == null) {
        break missingId;
      }

      id = R.id.textTotal;
      TextView textTotal = ViewBindings.findChildViewById(rootView, id);
      if (textTotal == null) {
        break missingId;
      }

      id = R.id.text_total_transfer;
      TextView textTotalTransfer = ViewBindings.findChildViewById(rootView, id);
      if (textTotalTransfer == null) {
        break missingId;
      }

      id = R.id.title_item_discount;
      TextView titleItemDiscount = ViewBindings.findChildViewById(rootView, id);
      if (titleItemDiscount == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.toolbar;
      // The toolbar is fetched as a plain View because its wrapper is built from it on the next
      // line. A null result is still reported under this id, before ToolbarWhiteBinding.bind runs.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // ToolbarWhiteBinding.bind checks the toolbar's own children, so a child missing inside the
      // toolbar fails there rather than in this method.
      ToolbarWhiteBinding binding_toolbar = ToolbarWhiteBinding.bind(toolbar);

      // The constructor's parameter order must match the field order exactly. Adjacent parameters
      // of the same type, such as the EditTexts or the TextViews, would compile even if they were
      // swapped.
      return new ActivityTransferBinding((CoordinatorLayout) rootView, btnConfirmTransfer,
          btnOpenScanQr, currentAmountTransfer, edtAmountToTransfer, edtQrTransfer, image, linear,
          linearAmount, linearDiscounts, linearQr, msgCompleteQr, progressTransfer,
          scrollItemDiscount, textImpuestos, textTotal, textTotalTransfer, titleItemDiscount,
          binding_toolbar);
    }
    // This line is reached only through a break. id still holds the failed lookup, and
    // getResourceName turns it into a name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
