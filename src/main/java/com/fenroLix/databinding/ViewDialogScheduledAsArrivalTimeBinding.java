/*
 * Holds typed references to a dialog layout with a RelativeLayout root: accept and cancel buttons,
 * two radio buttons, a SingleDateAndTimePicker and a LinearLayout container. The inflate overloads
 * create the layout from its resource and hand the root to bind, which finds the six children by
 * id in a fixed order. Construction succeeds only when all six are found, so every public field is
 * non-null; the first missing one aborts with a NullPointerException naming it. The binding keeps
 * no selection state between the radio buttons, so callers read it from the views themselves.
 */
package com.fenroLix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenroLix.R;
import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;

public final class ViewDialogScheduledAsArrivalTimeBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which the ViewBinding interface requires; the typed
   * return lets callers use RelativeLayout methods without a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAcceptScheduled;

  @NonNull
  public final Button btnCancelScheduled;

  @NonNull
  public final RadioButton checkScheduledArrivalTime;

  @NonNull
  public final RadioButton checkScheduledNowTime;

  @NonNull
  public final SingleDateAndTimePicker datePickerScheduledArrivalTime;

  @NonNull
  public final LinearLayout linearBtns;

  private ViewDialogScheduledAsArrivalTimeBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAcceptScheduled, @NonNull Button btnCancelScheduled,
      @NonNull RadioButton checkScheduledArrivalTime, @NonNull RadioButton checkScheduledNowTime,
      @NonNull SingleDateAndTimePicker datePickerScheduledArrivalTime,
      @NonNull LinearLayout linearBtns) {
    this.rootView = rootView;
    this.btnAcceptScheduled = btnAcceptScheduled;
    this.btnCancelScheduled = btnCancelScheduled;
    this.checkScheduledArrivalTime = checkScheduledArrivalTime;
    this.checkScheduledNowTime = checkScheduledNowTime;
    this.datePickerScheduledArrivalTime = datePickerScheduledArrivalTime;
    this.linearBtns = linearBtns;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDialogScheduledAsArrivalTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDialogScheduledAsArrivalTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false passed here, inflate returns the inflated root rather than the parent, which is
    // what bind needs; attachment is done by hand afterwards.
    View root = inflater.inflate(R.layout.view_dialog_scheduled_as_arrival_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDialogScheduledAsArrivalTimeBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups share this labeled block; a break skips the constructor with id holding the
    // lookup that failed, so, for example, a missing date picker reports its own id even though
    // the four views before it were found.
    missingId: {
      id = com.libercab.ontime.customer.R.id.btn_accept_scheduled;
      Button btnAcceptScheduled = ViewBindings.findChildViewById(rootView, id);
      if (btnAcceptScheduled == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.btn_cancel_scheduled;
      Button btnCancelScheduled = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelScheduled == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.check_scheduled_arrival_time;
      RadioButton checkScheduledArrivalTime = ViewBindings.findChildViewById(rootView, id);
      if (checkScheduledArrivalTime == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.check_scheduled_now_time;
      RadioButton checkScheduledNowTime = ViewBindings.findChildViewById(rootView, id);
      if (checkScheduledNowTime == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.date_picker_scheduled_arrival_time;
      // findChildViewById is generic, so the result is typed by this assignment; a view with this
      // id but of another class throws ClassCastException here rather than breaking out.
      SingleDateAndTimePicker datePickerScheduledArrivalTime = ViewBindings.findChildViewById(rootView, id);
      if (datePickerScheduledArrivalTime == null) {
        break missingId;
      }

      id = R.id.linear_btns;
      LinearLayout linearBtns = ViewBindings.findChildViewById(rootView, id);
      if (linearBtns == null) {
        break missingId;
      }

      return new ViewDialogScheduledAsArrivalTimeBinding((RelativeLayout) rootView,
          btnAcceptScheduled, btnCancelScheduled, checkScheduledArrivalTime,
          checkScheduledNowTime, datePickerScheduledArrivalTime, linearBtns);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
