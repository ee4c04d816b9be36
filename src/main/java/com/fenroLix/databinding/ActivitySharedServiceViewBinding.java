/*
 * Declares the data-binding contract for the shared-service screen. It holds final references to
 * the screen's buttons, text views, containers, loading indicator and driver avatar, plus four
 * bindable variables: a ResponseSharedServices record and three strings for expire date, departure
 * date and expire count. The setters are abstract, so a concrete subclass decides which views each
 * change refreshes, and the getters only return the stored fields. Every inflate and bind overload
 * ends in ViewDataBinding's inflateInternal or bind for activity_shared_service_view. The
 * overloads without a component argument pass DataBindingUtil's default component.
 */
package com.fenroLix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenroLix.R;
import com.fenroLix.datamodel.ResponseSharedServices;
import com.ncorti.slidetoact.SlideToActView;
import com.wang.avi.AVLoadingIndicatorView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivitySharedServiceViewBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final SlideToActView buttonCancelService;

  @NonNull
  public final ImageButton buttonContact;

  @NonNull
  public final Button buttonFinishService;

  @NonNull
  public final ImageButton buttonShare;

  @NonNull
  public final Button buttonShowQrService;

  @NonNull
  public final ConstraintLayout containerSelector;

  @NonNull
  public final TextView dateDepartureService;

  @NonNull
  public final CardView expandView;

  @NonNull
  public final CircleImageView imageAvatarDriver;

  @NonNull
  public final ConstraintLayout layoutTaxi;

  @NonNull
  public final RelativeLayout linearBottom;

  @NonNull
  public final LinearLayout linearDataService;

  @NonNull
  public final LinearLayout linearInfo;

  @NonNull
  public final AVLoadingIndicatorView loadingService;

  @NonNull
  public final TextView originAddressService;

  @NonNull
  public final ImageView ratingStar;

  @NonNull
  public final TextView taxiRatingTExtV;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView titleStatusName;

  /**
   * The four Bindable fields start as null. Each getter below returns whatever the most recent
   * setter stored, or null if none has run.
   */
  @Bindable
  protected ResponseSharedServices mData;

  @Bindable
  protected String mExpireDate;

  @Bindable
  protected String mDepartureDate;

  @Bindable
  protected String mExpireCount;

  /**
   * Takes views that the subclass has already located and stores them unchanged. The first three
   * arguments go straight to the ViewDataBinding constructor.
   */
  protected ActivitySharedServiceViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SlideToActView buttonCancelService, ImageButton buttonContact,
      Button buttonFinishService, ImageButton buttonShare, Button buttonShowQrService,
      ConstraintLayout containerSelector, TextView dateDepartureService, CardView expandView,
      CircleImageView imageAvatarDriver, ConstraintLayout layoutTaxi, RelativeLayout linearBottom,
      LinearLayout linearDataService, LinearLayout linearInfo,
      AVLoadingIndicatorView loadingService, TextView originAddressService, ImageView ratingStar,
      TextView taxiRatingTExtV, TextView textView10, TextView textView15, TextView textView9,
      TextView titleStatusName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonCancelService = buttonCancelService;
    this.buttonContact = buttonContact;
    this.buttonFinishService = buttonFinishService;
    this.buttonShare = buttonShare;
    this.buttonShowQrService = buttonShowQrService;
    this.containerSelector = containerSelector;
    this.dateDepartureService = dateDepartureService;
    this.expandView = expandView;
    this.imageAvatarDriver = imageAvatarDriver;
    this.layoutTaxi = layoutTaxi;
    this.linearBottom = linearBottom;
    this.linearDataService = linearDataService;
    this.linearInfo = linearInfo;
    this.loadingService = loadingService;
    this.originAddressService = originAddressService;
    this.ratingStar = ratingStar;
    this.taxiRatingTExtV = taxiRatingTExtV;
    this.textView10 = textView10;
    this.textView15 = textView15;
    this.textView9 = textView9;
    this.titleStatusName = titleStatusName;
  }

  /**
   * Abstract so that the concrete binding can mark which views depend on this value before it
   * requests a rebind. getData does no work of its own.
   */
  public abstract void setData(@Nullable ResponseSharedServices data);

  @Nullable
  public ResponseSharedServices getData() {
    return mData;
  }

  public abstract void setExpireDate(@Nullable String expireDate);

  @Nullable
  public String getExpireDate() {
    return mExpireDate;
  }

  public abstract void setDepartureDate(@Nullable String departureDate);

  @Nullable
  public String getDepartureDate() {
    return mDepartureDate;
  }

  public abstract void setExpireCount(@Nullable String expireCount);

  @Nullable
  public String getExpireCount() {
    return mExpireCount;
  }

  /**
   * Uses the default component. root may be null only when attachToRoot is false, as with
   * LayoutInflater.
   */
  @NonNull
  public static ActivitySharedServiceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySharedServiceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns the binding registered for it, typed as
    // this class.
    return ViewDataBinding.<ActivitySharedServiceViewBinding>inflateInternal(inflater, R.layout.activity_shared_service_view, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySharedServiceViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySharedServiceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySharedServiceViewBinding>inflateInternal(inflater, R.layout.activity_shared_service_view, null, false, component);
  }

  @NonNull
  public static ActivitySharedServiceViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySharedServiceViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the binding registered for activity_shared_service_view being this type
    // or a subclass of it.
    return (ActivitySharedServiceViewBinding)bind(component, view, R.layout.activity_shared_service_view);
  }
}
