/*
 * Gives typed access to the views of the activity_detail_club layout, so callers use fields
 * instead of repeated id lookups. A binding comes from inflate, which builds the layout and passes
 * its root to bind, or from bind on a view tree that already exists. bind looks up each required
 * view in a fixed order and stops at the first one that is absent. When every view is found, bind
 * passes them to the private constructor, together with a nested ToolbarWhiteBinding for the
 * included toolbar. The fields are final and set once, at construction.
 */
package com.fenroLix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenroLix.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityDetailClubBinding implements ViewBinding {
  /**
   * The layout's top-level view, exposed through getRoot; bind casts the view it receives to
   * CoordinatorLayout, so the layout's root must be of that type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarMain;

  @NonNull
  public final ImageView backgroundMarker2;

  @NonNull
  public final RelativeLayout btnLocationPromoDetail;

  @NonNull
  public final LinearLayout btnOpenHorarioDetail;

  @NonNull
  public final RelativeLayout btnPhonePromoDetail;

  @NonNull
  public final RelativeLayout btnShareClubDetail;

  @NonNull
  public final LinearLayout buttonReport;

  @NonNull
  public final RelativeLayout clickRideMeDetail;

  @NonNull
  public final TextView discountPromoDetail;

  @NonNull
  public final ImageView imageArrowHorario;

  @NonNull
  public final ImageView imagePerson;

  @NonNull
  public final ImageView imagePromoDetail;

  @NonNull
  public final TextView infoPromoDetail;

  @NonNull
  public final LinearLayout linearData;

  @NonNull
  public final LinearLayout linearHorarioDetail;

  @NonNull
  public final RecyclerView listImagesClubDetail;

  @NonNull
  public final TextView locationPromoDetail;

  @NonNull
  public final ProgressBar progressPromo;

  @NonNull
  public final TextView termsPromoDetail;

  @NonNull
  public final TextView textFailedData;

  @NonNull
  public final TextView textPercentPromoDetail;

  @NonNull
  public final TextView titlePromoDetail;

  /**
   * A binding for the included toolbar layout rather than a view; the toolbar's own child views
   * are reached through this object's fields.
   */
  @NonNull
  public final ToolbarWhiteBinding toolbar;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so none of these arguments is
   * null.
   */
  private ActivityDetailClubBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarMain, @NonNull ImageView backgroundMarker2,
      @NonNull RelativeLayout btnLocationPromoDetail, @NonNull LinearLayout btnOpenHorarioDetail,
      @NonNull RelativeLayout btnPhonePromoDetail, @NonNull RelativeLayout btnShareClubDetail,
      @NonNull LinearLayout buttonReport, @NonNull RelativeLayout clickRideMeDetail,
      @NonNull TextView discountPromoDetail, @NonNull ImageView imageArrowHorario,
      @NonNull ImageView imagePerson, @NonNull ImageView imagePromoDetail,
      @NonNull TextView infoPromoDetail, @NonNull LinearLayout linearData,
      @NonNull LinearLayout linearHorarioDetail, @NonNull RecyclerView listImagesClubDetail,
      @NonNull TextView locationPromoDetail, @NonNull ProgressBar progressPromo,
      @NonNull TextView termsPromoDetail, @NonNull TextView textFailedData,
      @NonNull TextView textPercentPromoDetail, @NonNull TextView titlePromoDetail,
      @NonNull ToolbarWhiteBinding toolbar) {
    this.rootView = rootView;
    this.appBarMain = appBarMain;
    this.backgroundMarker2 = backgroundMarker2;
    this.btnLocationPromoDetail = btnLocationPromoDetail;
    this.btnOpenHorarioDetail = btnOpenHorarioDetail;
    this.btnPhonePromoDetail = btnPhonePromoDetail;
    this.btnShareClubDetail = btnShareClubDetail;
    this.buttonReport = buttonReport;
    this.clickRideMeDetail = clickRideMeDetail;
    this.discountPromoDetail = discountPromoDetail;
    this.imageArrowHorario = imageArrowHorario;
    this.imagePerson = imagePerson;
    this.imagePromoDetail = imagePromoDetail;
    this.infoPromoDetail = infoPromoDetail;
    this.linearData = linearData;
    this.linearHorarioDetail = linearHorarioDetail;
    this.listImagesClubDetail = listImagesClubDetail;
    this.locationPromoDetail = locationPromoDetail;
    this.progressPromo = progressPromo;
    this.termsPromoDetail = termsPromoDetail;
    this.textFailedData = textFailedData;
    this.textPercentPromoDetail = textPercentPromoDetail;
    this.titlePromoDetail = titlePromoDetail;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the view that bind received, which is the inflated layout root, never the parent
    // passed to inflate.
    return rootView;
  }

  @NonNull
  public static ActivityDetailClubBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere; the
    // caller must place it, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailClubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, because with true LayoutInflater returns the parent instead of
    // the inflated root, and bind would then search and cast the wrong view. When a parent is
    // given it still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_detail_club, parent, false);
    // If attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailClubBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block to the throw below, with id still holding the id
    // that failed. A run in which every view is found returns from inside the block and never
    // reaches the throw.
    missingId: {
      id = R.id.app_bar_main;
      // findChildViewById searches the views beneath rootView and returns null when none has this
      // id.
      AppBarLayout appBarMain = ViewBindings.findChildViewById(rootView, id);
      if (appBarMain == null) {
        break missingId;
      }

      id = R.id.backgroundMarker2;
      ImageView backgroundMarker2 = ViewBindings.findChildViewById(rootView, id);
      if (backgroundMarker2 == null) {
        break missingId;
      }

      id = R.id.btn_location_promo_detail;
      RelativeLayout btnLocationPromoDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnLocationPromoDetail == null) {
        break missingId;
      }

      id = R.id.btn_open_horario_detail;
      LinearLayout btnOpenHorarioDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenHorarioDetail == null) {
        break missingId;
      }

      id = R.id.btn_phone_promo_detail;
      RelativeLayout btnPhonePromoDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnPhonePromoDetail == null) {
        break missingId;
      }

      id = R.id.btn_share_club_detail;
      RelativeLayout btnShareClubDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnShareClubDetail == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.buttonReport;
      LinearLayout buttonReport = ViewBindings.findChildViewById(rootView, id);
      if (buttonReport == null) {
        break missingId;
      }

      id = R.id.click_ride_me_detail;
      RelativeLayout clickRideMeDetail = ViewBindings.findChildViewById(rootView, id);
      if (clickRideMeDetail == null) {
        break missingId;
      }

      id = R.id.discount_promo_detail;
      TextView discountPromoDetail = ViewBindings.findChildViewById(rootView, id);
      if (discountPromoDetail == null) {
        break missingId;
      }

      id = R.id.image_arrow_horario;
      ImageView imageArrowHorario = ViewBindings.findChildViewById(rootView, id);
      if (imageArrowHorario == null) {
        break missingId;
      }

      id = R.id.image_person;
      ImageView imagePerson = ViewBindings.findChildViewById(rootView, id);
      if (imagePerson == null) {
        break missingId;
      }

      id = R.id.image_promo_detail;
      ImageView imagePromoDetail = ViewBindings.findChildViewById(rootView, id);
      if (imagePromoDetail == null) {
        break missingId;
      }

      id = R.id.info_promo_detail;
      TextView infoPromoDetail = ViewBindings.findChildViewById(rootView, id);
      if (infoPromoDetail == null) {
        break missingId;
      }

      id = R.id.linear_data;
      LinearLayout linearData = ViewBindings.findChildViewById(rootView, id);
      if (linearData == null) {
        break missingId;
      }

      id = R.id.linear_horario_detail;
      LinearLayout linearHorarioDetail = ViewBindings.findChildViewById(rootView, id);
      if (linearHorarioDetail == null) {
        break missingId;
      }

      id = R.id.list_images_club_detail;
      RecyclerView listImagesClubDetail = ViewBindings.findChildViewById(rootView, id);
      if (listImagesClubDetail == null) {
        break missingId;
      }

      id = R.id.location_promo_detail;
      TextView locationPromoDetail = ViewBindings.findChildViewById(rootView, id);
      if (locationPromoDetail == null) {
        break missingId;
      }

      id = R.id.progress_promo;
      ProgressBar progressPromo = ViewBindings.findChildViewById(rootView, id);
      if (progressPromo == null) {
        break missingId;
      }

      id = R.id.terms_promo_detail;
      TextView termsPromoDetail = ViewBindings.findChildViewById(rootView, id);
      if (termsPromoDetail == null) {
        break missingId;
      }

      id = R.id.text_failed_data;
      TextView textFailedData = ViewBindings.findChildViewById(rootView, id);
      if (textFailedData == null) {
        break missingId;
      }

      id = R.id.text_percent_promo_detail;
      TextView textPercentPromoDetail = ViewBindings.findChildViewById(rootView, id);
      if (textPercentPromoDetail == null) {
        break missingId;
      }

      id = R.id.title_promo_detail;
      TextView titlePromoDetail = ViewBindings.findChildViewById(rootView, id);
      if (titlePromoDetail == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.toolbar;
      // The included toolbar is fetched as a plain View. ToolbarWhiteBinding.bind then wraps it,
      // and that call can itself throw if the toolbar layout lacks one of its own views.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarWhiteBinding binding_toolbar = ToolbarWhiteBinding.bind(toolbar);

      // The cast needs the root to be a CoordinatorLayout. Any other root type throws
      // ClassCastException here, even though every child view was found.
      return new ActivityDetailClubBinding((CoordinatorLayout) rootView, appBarMain,
          backgroundMarker2, btnLocationPromoDetail, btnOpenHorarioDetail, btnPhonePromoDetail,
          btnShareClubDetail, buttonReport, clickRideMeDetail, discountPromoDetail,
          imageArrowHorario, imagePerson, imagePromoDetail, infoPromoDetail, linearData,
          linearHorarioDetail, listImagesClubDetail, locationPromoDetail, progressPromo,
          termsPromoDetail, textFailedData, textPercentPromoDetail, titlePromoDetail,
          binding_toolbar);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry, so
    // the message says which view is absent. Lookups run in the order above, so if both
    // title_promo_detail and toolbar are missing, only title_promo_detail is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
