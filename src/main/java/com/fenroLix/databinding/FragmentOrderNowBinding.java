/*
 * Binds the order screen layout: a ConstraintLayout root holding image buttons, a slide-to-act
 * control, a schedule button, text views, a TipView and grouping layouts. inflate builds the tree
 * and defers to bind, which looks up fourteen of the fifteen public fields in declaration order.
 * It stops at the first absent view and reports its resource name in a NullPointerException. The
 * root doubles as frameLayout2, so getRoot() and frameLayout2 return the same object.
 */
package com.fenroLix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenroLix.R;
import com.fenroLix.view.TipView;
import com.ncorti.slidetoact.SlideToActView;

public final class FragmentOrderNowBinding implements ViewBinding {
  /**
   * Kept private and returned only through getRoot(); it is the same object as frameLayout2.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton buttonIncentivatorInfo;

  @NonNull
  public final ImageButton buttonMessageDriver;

  @NonNull
  public final ImageButton buttonOptionsExtras;

  /**
   * bind assigns the generic lookup result straight to this type, so the view under this id must
   * be a SlideToActView or bind throws ClassCastException.
   */
  @NonNull
  public final SlideToActView buttonOrderNow;

  @NonNull
  public final ImageButton buttonSchedule;

  @NonNull
  public final Button buttonScheduleOnly;

  @NonNull
  public final ConstraintLayout frameLayout2;

  @NonNull
  public final LinearLayout incentivatorLayout;

  /**
   * A TipView from this app's own view package; bind checks its type the same way when it assigns
   * the lookup result.
   */
  @NonNull
  public final TipView incentivatorView;

  @NonNull
  public final RelativeLayout linearButtons;

  @NonNull
  public final LinearLayout linearInfo;

  @NonNull
  public final ImageButton paymentMethodButton;

  @NonNull
  public final TextView texTime;

  @NonNull
  public final TextView textAbailableFare;

  @NonNull
  public final TextView textView23;

  /**
   * Private so instances come only from bind, after every argument has been checked non-null; it
   * only stores references and validates nothing itself.
   */
  private FragmentOrderNowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton buttonIncentivatorInfo, @NonNull ImageButton buttonMessageDriver,
      @NonNull ImageButton buttonOptionsExtras, @NonNull SlideToActView buttonOrderNow,
      @NonNull ImageButton buttonSchedule, @NonNull Button buttonScheduleOnly,
      @NonNull ConstraintLayout frameLayout2, @NonNull LinearLayout incentivatorLayout,
      @NonNull TipView incentivatorView, @NonNull RelativeLayout linearButtons,
      @NonNull LinearLayout linearInfo, @NonNull ImageButton paymentMethodButton,
      @NonNull TextView texTime, @NonNull TextView textAbailableFare,
      @NonNull TextView textView23) {
    this.rootView = rootView;
    this.buttonIncentivatorInfo = buttonIncentivatorInfo;
    this.buttonMessageDriver = buttonMessageDriver;
    this.buttonOptionsExtras = buttonOptionsExtras;
    this.buttonOrderNow = buttonOrderNow;
    this.buttonSchedule = buttonSchedule;
    this.buttonScheduleOnly = buttonScheduleOnly;
    this.frameLayout2 = frameLayout2;
    this.incentivatorLayout = incentivatorLayout;
    this.incentivatorView = incentivatorView;
    this.linearButtons = linearButtons;
    this.linearInfo = linearInfo;
    this.paymentMethodButton = paymentMethodButton;
    this.texTime = texTime;
    this.textAbailableFare = textAbailableFare;
    this.textView23 = textView23;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderNowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderNowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_order_now, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderNowBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Lookups run in the order below; if buttonOrderNow and texTime were both absent, the
    // exception would name buttonOrderNow, because the block breaks at its check before id ever
    // reaches texTime.
    missingId: {
      id = com.libercab.ontime.customer.R.id.buttonIncentivatorInfo;
      // findChildViewById searches the root's descendants and types its result by the variable it
      // is assigned to; a view with this id but a different class throws ClassCastException rather
      // than being reported as missing.
      ImageButton buttonIncentivatorInfo = ViewBindings.findChildViewById(rootView, id);
      if (buttonIncentivatorInfo == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.buttonMessageDriver;
      ImageButton buttonMessageDriver = ViewBindings.findChildViewById(rootView, id);
      if (buttonMessageDriver == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.buttonOptionsExtras;
      ImageButton buttonOptionsExtras = ViewBindings.findChildViewById(rootView, id);
      if (buttonOptionsExtras == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.buttonOrderNow;
      SlideToActView buttonOrderNow = ViewBindings.findChildViewById(rootView, id);
      if (buttonOrderNow == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.buttonSchedule;
      ImageButton buttonSchedule = ViewBindings.findChildViewById(rootView, id);
      if (buttonSchedule == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.buttonScheduleOnly;
      Button buttonScheduleOnly = ViewBindings.findChildViewById(rootView, id);
      if (buttonScheduleOnly == null) {
        break missingId;
      }

      // frameLayout2 is the root itself, taken by cast without a lookup, so it leaves id untouched
      // and has no missing-view branch.
      ConstraintLayout frameLayout2 = (ConstraintLayout) rootView;

      id = com.libercab.ontime.customer.R.id.incentivatorLayout;
      LinearLayout incentivatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (incentivatorLayout == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.incentivatorView;
      TipView incentivatorView = ViewBindings.findChildViewById(rootView, id);
      if (incentivatorView == null) {
        break missingId;
      }

      // linear_buttons and textView23 are read from this app's R class while the other ids come
      // from another package's R class; each must resolve to a view present under this root.
      id = R.id.linear_buttons;
      RelativeLayout linearButtons = ViewBindings.findChildViewById(rootView, id);
      if (linearButtons == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.linearInfo;
      LinearLayout linearInfo = ViewBindings.findChildViewById(rootView, id);
      if (linearInfo == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.paymentMethodButton;
      ImageButton paymentMethodButton = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodButton == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.texTime;
      TextView texTime = ViewBindings.findChildViewById(rootView, id);
      if (texTime == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.textAbailableFare;
      TextView textAbailableFare = ViewBindings.findChildViewById(rootView, id);
      if (textAbailableFare == null) {
        break missingId;
      }

      id = R.id.textView23;
      TextView textView23 = ViewBindings.findChildViewById(rootView, id);
      if (textView23 == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the root is cast to ConstraintLayout a
      // second time for the private field.
      return new FragmentOrderNowBinding((ConstraintLayout) rootView, buttonIncentivatorInfo,
          buttonMessageDriver, buttonOptionsExtras, buttonOrderNow, buttonSchedule,
          buttonScheduleOnly, frameLayout2, incentivatorLayout, incentivatorView, linearButtons,
          linearInfo, paymentMethodButton, texTime, textAbailableFare, textView23);
    }
    // Turns the integer id left by the failed step into its package:type/name form for the
    // message; an id unknown to these resources would make getResourceName throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
