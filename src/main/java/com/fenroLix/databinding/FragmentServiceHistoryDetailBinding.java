/*
 * Holds typed references to the views of the fragment_service_history_detail layout, whose root is
 * a ScrollView. A caller either inflates the layout through one of the inflate overloads, which
 * both end in bind, or passes an already inflated root straight to bind. bind looks up every child
 * ID in a fixed order and keeps each match in a local. Only when all of them are present does it
 * build the instance through the private constructor; the first ID with no matching view stops the
 * search and raises a NullPointerException naming that ID. Once built, the object exposes each
 * view as a public final field and the root through getRoot, and holds no other state.
 */
package com.fenroLix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenroLix.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Every field is final and set once by the private constructor, so the set of bound views is fixed
 * once bind succeeds. Holding an instance keeps the root and every bound view reachable.
 */
public final class FragmentServiceHistoryDetailBinding implements ViewBinding {
  /**
   * Private, unlike the child fields: callers reach it only through getRoot, which returns it
   * typed as ScrollView rather than as a plain View.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Like every public field here, this is set once by the constructor and is non-null whenever the
   * instance came from bind. It is matched through the qualified R class's amountGateway ID.
   */
  @NonNull
  public final TextView amountGateway;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView amountWithoutTip;

  /**
   * Typed LinearLayout, so bind's lookup succeeds only if the layout's view with this ID is a
   * LinearLayout or a subclass of it.
   */
  @NonNull
  public final LinearLayout buttonPayBig;

  @NonNull
  public final LinearLayout buttonReceipt;

  @NonNull
  public final LinearLayout buttonReport;

  @NonNull
  public final TextView carDriver;

  /**
   * Matched through the imported R's container_cardview ID; the snake case resource name becomes
   * this camel case field name.
   */
  @NonNull
  public final CardView containerCardview;

  @NonNull
  public final LinearLayout containerMap;

  @NonNull
  public final TextView destinationUnfolded;

  @NonNull
  public final TextView driverName;

  /**
   * CircleImageView comes from the imported de.hdodenhof package, so that library must stay on the
   * classpath for this class to compile.
   */
  @NonNull
  public final CircleImageView imageAvatarDriver;

  /**
   * imageView16 through imageView20 are all matched through the imported R, unlike the
   * neighbouring driver fields, which use the qualified R class.
   */
  @NonNull
  public final ImageView imageView16;

  @NonNull
  public final ImageView imageView17;

  @NonNull
  public final ImageView imageView18;

  @NonNull
  public final ImageView imageView19;

  @NonNull
  public final ImageView imageView20;

  @NonNull
  public final ImageView imgDriverRate;

  @NonNull
  public final TextView licenseDriver;

  /**
   * linearButtonPayBig, linearDirections and linearInfo are matched through the imported R, while
   * buttonPayBig above uses the qualified one.
   */
  @NonNull
  public final LinearLayout linearButtonPayBig;

  @NonNull
  public final LinearLayout linearDirections;

  @NonNull
  public final LinearLayout linearInfo;

  @NonNull
  public final LinearLayout linearItemBreakdown;

  /**
   * Declared as ConstraintLayout, and bind casts its lookup to that same type; it is matched
   * through the imported R.
   */
  @NonNull
  public final ConstraintLayout linearLayout7;

  @NonNull
  public final LinearLayout linearReceipt;

  @NonNull
  public final LinearLayout lyEtras;

  @NonNull
  public final RelativeLayout lyGateway;

  @NonNull
  public final LinearLayout lyOtherAmountBreakdown;

  @NonNull
  public final RelativeLayout lyTip;

  @NonNull
  public final RelativeLayout lyToll;

  /**
   * lyWithoutTip is the only ly field matched through the imported R; lyEtras, lyGateway,
   * lyOtherAmountBreakdown, lyTip and lyToll use the qualified R class.
   */
  @NonNull
  public final RelativeLayout lyWithoutTip;

  /**
   * A FrameLayout looked up through the imported R's map ID; this class holds the container itself
   * and no reference to anything placed inside it.
   */
  @NonNull
  public final FrameLayout map;

  @NonNull
  public final TextView originUnFolded;

  @NonNull
  public final TextView otherAmount;

  /**
   * Looked up through the qualified R's progress_map ID and typed as RelativeLayout.
   */
  @NonNull
  public final RelativeLayout progressMap;

  @NonNull
  public final RatingBar ratingBarServiceDetail;

  @NonNull
  public final TextView servicePermalink;

  @NonNull
  public final TextView textDriverRating;

  @NonNull
  public final TextView textPay;

  @NonNull
  public final TextView textReport;

  /**
   * The numbered text views are split between the two R classes. textView10, 13, 18, 30 and 9 use
   * the qualified one, while 15, 17, 19, 20, 21, 22 and 27 use the imported one.
   */
  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView27;

  @NonNull
  public final TextView textView30;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView tipAmount;

  @NonNull
  public final TextView titleRateServiceDetail;

  @NonNull
  public final TextView tollAmount;

  @NonNull
  public final TextView totalPayAmount;

  /**
   * Matched through the qualified R's view_imports ID and looked up last, so it is checked only
   * after every other view has been found.
   */
  @NonNull
  public final ConstraintLayout viewImports;

  /**
   * Private, so instances come only from bind after every lookup has returned a non-null view. The
   * argument order at the end of bind must match this parameter list exactly: many neighbouring
   * parameters share a type, so a swap would still compile and silently bind the wrong view to a
   * field.
   */
  private FragmentServiceHistoryDetailBinding(@NonNull ScrollView rootView,
      @NonNull TextView amountGateway, @NonNull TextView amountText,
      @NonNull TextView amountWithoutTip, @NonNull LinearLayout buttonPayBig,
      @NonNull LinearLayout buttonReceipt, @NonNull LinearLayout buttonReport,
      @NonNull TextView carDriver, @NonNull CardView containerCardview,
      @NonNull LinearLayout containerMap, @NonNull TextView destinationUnfolded,
      @NonNull TextView driverName, @NonNull CircleImageView imageAvatarDriver,
      @NonNull ImageView imageView16, @NonNull ImageView imageView17, @NonNull ImageView imageView18,
      @NonNull ImageView imageView19, @NonNull ImageView imageView20,
      @NonNull ImageView imgDriverRate, @NonNull TextView licenseDriver,
      @NonNull LinearLayout linearButtonPayBig, @NonNull LinearLayout linearDirections,
      @NonNull LinearLayout linearInfo, @NonNull LinearLayout linearItemBreakdown,
      @NonNull ConstraintLayout linearLayout7, @NonNull LinearLayout linearReceipt,
      @NonNull LinearLayout lyEtras, @NonNull RelativeLayout lyGateway,
      @NonNull LinearLayout lyOtherAmountBreakdown, @NonNull RelativeLayout lyTip,
      @NonNull RelativeLayout lyToll, @NonNull RelativeLayout lyWithoutTip, @NonNull FrameLayout map,
      @NonNull TextView originUnFolded, @NonNull TextView otherAmount,
      @NonNull RelativeLayout progressMap, @NonNull RatingBar ratingBarServiceDetail,
      @NonNull TextView servicePermalink, @NonNull TextView textDriverRating,
      @NonNull TextView textPay, @NonNull TextView textReport, @NonNull TextView textView10,
      @NonNull TextView textView13, @NonNull TextView textView15, @NonNull TextView textView17,
      @NonNull TextView textView18, @NonNull TextView textView19, @NonNull TextView textView20,
      @NonNull TextView textView21, @NonNull TextView textView22, @NonNull TextView textView27,
      @NonNull TextView textView30, @NonNull TextView textView9, @NonNull TextView tipAmount,
      @NonNull TextView titleRateServiceDetail, @NonNull TextView tollAmount,
      @NonNull TextView totalPayAmount, @NonNull ConstraintLayout viewImports) {
    this.rootView = rootView;
    this.amountGateway = amountGateway;
    this.amountText = amountText;
    this.amountWithoutTip = amountWithoutTip;
    this.buttonPayBig = buttonPayBig;
    this.buttonReceipt = buttonReceipt;
    this.buttonReport = buttonReport;
    this.carDriver = carDriver;
    this.containerCardview = containerCardview;
    this.containerMap = containerMap;
    this.destinationUnfolded = destinationUnfolded;
    this.driverName = driverName;
    this.imageAvatarDriver = imageAvatarDriver;
    this.imageView16 = imageView16;
    this.imageView17 = imageView17;
    this.imageView18 = imageView18;
    this.imageView19 = imageView19;
    this.imageView20 = imageView20;
    this.imgDriverRate = imgDriverRate;
    this.licenseDriver = licenseDriver;
    this.linearButtonPayBig = linearButtonPayBig;
    this.linearDirections = linearDirections;
    this.linearInfo = linearInfo;
    this.linearItemBreakdown = linearItemBreakdown;
    this.linearLayout7 = linearLayout7;
    this.linearReceipt = linearReceipt;
    this.lyEtras = lyEtras;
    this.lyGateway = lyGateway;
    this.lyOtherAmountBreakdown = lyOtherAmountBreakdown;
    this.lyTip = lyTip;
    this.lyToll = lyToll;
    this.lyWithoutTip = lyWithoutTip;
    this.map = map;
    this.originUnFolded = originUnFolded;
    this.otherAmount = otherAmount;
    this.progressMap = progressMap;
    this.ratingBarServiceDetail = ratingBarServiceDetail;
    this.servicePermalink = servicePermalink;
    this.textDriverRating = textDriverRating;
    this.textPay = textPay;
    this.textReport = textReport;
    this.textView10 = textView10;
    this.textView13 = textView13;
    this.textView15 = textView15;
    this.textView17 = textView17;
    this.textView18 = textView18;
    this.textView19 = textView19;
    this.textView20 = textView20;
    this.textView21 = textView21;
    this.textView22 = textView22;
    this.textView27 = textView27;
    this.textView30 = textView30;
    this.textView9 = textView9;
    this.tipAmount = tipAmount;
    this.titleRateServiceDetail = titleRateServiceDetail;
    this.tollAmount = tollAmount;
    this.totalPayAmount = totalPayAmount;
    this.viewImports = viewImports;
  }

  /**
   * Satisfies ViewBinding with a narrower ScrollView return type. Callers that add the layout to a
   * container themselves use this view.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attachment. The root therefore gets no layout params from a
   * container, and the caller must add getRoot() somewhere itself.
   */
  @NonNull
  public static FragmentServiceHistoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the attach step calls addView on
   * parent.
   */
  @NonNull
  public static FragmentServiceHistoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for the root from parent
    // without adding it. Attaching explicitly below keeps bind receiving the layout's own root;
    // inflating with true would return parent instead.
    View root = inflater.inflate(R.layout.fragment_service_history_detail, parent, false);
    if (attachToParent) {
      // Adds root as the last child of parent, keeping the layout params it received during
      // inflation.
      parent.addView(root);
    }
    // bind runs after attachment, so if a required view is missing the exception is thrown with
    // root already inside parent.
    return bind(root);
  }

  /**
   * Accepts any View, but the cast at the end requires a ScrollView. The lookups search the views
   * inside rootView.
   */
  @NonNull
  public static FragmentServiceHistoryDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block works as a jump: each failed lookup breaks out to the throw below. The
    // block ends normally only by returning, so the code after it runs only on a miss.
    missingId: {
      // IDs come from two R classes: the qualified com.libercab.ontime.customer.R and the imported
      // com.fenroLix.R. Each must resolve to the same integer the inflated layout gave that view. If
      // it doesn't, the lookup returns null and bind throws.
      id = com.libercab.ontime.customer.R.id.amountGateway;
      // findChildViewById returns null when no view in the tree carries the ID. Its generic result
      // is cast to the local's type on assignment, so a view with this ID but an unrelated class
      // throws ClassCastException instead of breaking out.
      TextView amountGateway = ViewBindings.findChildViewById(rootView, id);
      if (amountGateway == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.amountText;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.amountWithoutTip;
      TextView amountWithoutTip = ViewBindings.findChildViewById(rootView, id);
      if (amountWithoutTip == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.buttonPayBig;
      LinearLayout buttonPayBig = ViewBindings.findChildViewById(rootView, id);
      if (buttonPayBig == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.buttonReceipt;
      LinearLayout buttonReceipt = ViewBindings.findChildViewById(rootView, id);
      if (buttonReceipt == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.buttonReport;
      LinearLayout buttonReport = ViewBindings.findChildViewById(rootView, id);
      if (buttonReport == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.carDriver;
      TextView carDriver = ViewBindings.findChildViewById(rootView, id);
      if (carDriver == null) {
        break missingId;
      }

      // An unqualified R here means com.fenroLix.R from the import, not the fully qualified R class
      // used in the lookups around it.
      id = R.id.container_cardview;
      // CardView here is the androidx.cardview class, so the layout must declare that widget or a
      // subclass of it for the assignment to hold.
      CardView containerCardview = ViewBindings.findChildViewById(rootView, id);
      if (containerCardview == null) {
        break missingId;
      }

      id = R.id.container_map;
      LinearLayout containerMap = ViewBindings.findChildViewById(rootView, id);
      if (containerMap == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.destinationUnfolded;
      TextView destinationUnfolded = ViewBindings.findChildViewById(rootView, id);
      if (destinationUnfolded == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.driverName;
      TextView driverName = ViewBindings.findChildViewById(rootView, id);
      if (driverName == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.imageAvatarDriver;
      // The layout must declare this exact view class, or a subclass, for the assignment from the
      // generic lookup to succeed.
      CircleImageView imageAvatarDriver = ViewBindings.findChildViewById(rootView, id);
      if (imageAvatarDriver == null) {
        break missingId;
      }

      id = R.id.imageView16;
      ImageView imageView16 = ViewBindings.findChildViewById(rootView, id);
      if (imageView16 == null) {
        break missingId;
      }

      id = R.id.imageView17;
      ImageView imageView17 = ViewBindings.findChildViewById(rootView, id);
      if (imageView17 == null) {
        break missingId;
      }

      id = R.id.imageView18;
      ImageView imageView18 = ViewBindings.findChildViewById(rootView, id);
      if (imageView18 == null) {
        break missingId;
      }

      id = R.id.imageView19;
      ImageView imageView19 = ViewBindings.findChildViewById(rootView, id);
      if (imageView19 == null) {
        break missingId;
      }

      id = R.id.imageView20;
      ImageView imageView20 = ViewBindings.findChildViewById(rootView, id);
      if (imageView20 == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.imgDriverRate;
      ImageView imgDriverRate = ViewBindings.findChildViewById(rootView, id);
      if (imgDriverRate == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.licenseDriver;
      TextView licenseDriver = ViewBindings.findChildViewById(rootView, id);
      if (licenseDriver == null) {
        break missingId;
      }

      id = R.id.linearButtonPayBig;
      LinearLayout linearButtonPayBig = ViewBindings.findChildViewById(rootView, id);
      if (linearButtonPayBig == null) {
        break missingId;
      }

      id = R.id.linear_directions;
      LinearLayout linearDirections = ViewBindings.findChildViewById(rootView, id);
      if (linearDirections == null) {
        break missingId;
      }

      id = R.id.linear_info;
      LinearLayout linearInfo = ViewBindings.findChildViewById(rootView, id);
      if (linearInfo == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.linearItemBreakdown;
      LinearLayout linearItemBreakdown = ViewBindings.findChildViewById(rootView, id);
      if (linearItemBreakdown == null) {
        break missingId;
      }

      id = R.id.linearLayout7;
      // Cast to ConstraintLayout on assignment, the same type the field declares.
      ConstraintLayout linearLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.linearReceipt;
      LinearLayout linearReceipt = ViewBindings.findChildViewById(rootView, id);
      if (linearReceipt == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.lyEtras;
      LinearLayout lyEtras = ViewBindings.findChildViewById(rootView, id);
      if (lyEtras == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.lyGateway;
      RelativeLayout lyGateway = ViewBindings.findChildViewById(rootView, id);
      if (lyGateway == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.lyOtherAmountBreakdown;
      LinearLayout lyOtherAmountBreakdown = ViewBindings.findChildViewById(rootView, id);
      if (lyOtherAmountBreakdown == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.lyTip;
      RelativeLayout lyTip = ViewBindings.findChildViewById(rootView, id);
      if (lyTip == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.lyToll;
      RelativeLayout lyToll = ViewBindings.findChildViewById(rootView, id);
      if (lyToll == null) {
        break missingId;
      }

      id = R.id.lyWithoutTip;
      RelativeLayout lyWithoutTip = ViewBindings.findChildViewById(rootView, id);
      if (lyWithoutTip == null) {
        break missingId;
      }

      id = R.id.map;
      // Typed FrameLayout; a view of an unrelated class with the map ID fails the cast here rather
      // than producing null.
      FrameLayout map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.originUnFolded;
      TextView originUnFolded = ViewBindings.findChildViewById(rootView, id);
      if (originUnFolded == null) {
        break missingId;
      }

      id = R.id.otherAmount;
      TextView otherAmount = ViewBindings.findChildViewById(rootView, id);
      if (otherAmount == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.progress_map;
      // The resource ID progress_map maps to the camel case local progressMap. Only the Java name
      // changes: the resource keeps its snake case name, and that form is what the error message
      // would show.
      RelativeLayout progressMap = ViewBindings.findChildViewById(rootView, id);
      if (progressMap == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.ratingBarServiceDetail;
      RatingBar ratingBarServiceDetail = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarServiceDetail == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.servicePermalink;
      TextView servicePermalink = ViewBindings.findChildViewById(rootView, id);
      if (servicePermalink == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.textDriverRating;
      TextView textDriverRating = ViewBindings.findChildViewById(rootView, id);
      if (textDriverRating == null) {
        break missingId;
      }

      id = R.id.textPay;
      TextView textPay = ViewBindings.findChildViewById(rootView, id);
      if (textPay == null) {
        break missingId;
      }

      id = R.id.textReport;
      TextView textReport = ViewBindings.findChildViewById(rootView, id);
      if (textReport == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.textView18;
      TextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.textView21;
      TextView textView21 = ViewBindings.findChildViewById(rootView, id);
      if (textView21 == null) {
        break missingId;
      }

      id = R.id.textView22;
      TextView textView22 = ViewBindings.findChildViewById(rootView, id);
      if (textView22 == null) {
        break missingId;
      }

      id = R.id.textView27;
      TextView textView27 = ViewBindings.findChildViewById(rootView, id);
      if (textView27 == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.textView30;
      TextView textView30 = ViewBindings.findChildViewById(rootView, id);
      if (textView30 == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.tipAmount;
      TextView tipAmount = ViewBindings.findChildViewById(rootView, id);
      if (tipAmount == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.titleRateServiceDetail;
      TextView titleRateServiceDetail = ViewBindings.findChildViewById(rootView, id);
      if (titleRateServiceDetail == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.tollAmount;
      TextView tollAmount = ViewBindings.findChildViewById(rootView, id);
      if (tollAmount == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.totalPayAmount;
      TextView totalPayAmount = ViewBindings.findChildViewById(rootView, id);
      if (totalPayAmount == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.view_imports;
      ConstraintLayout viewImports = ViewBindings.findChildViewById(rootView, id);
      if (viewImports == null) {
        break missingId;
      }

      // The ScrollView cast is checked at runtime, so a root of any other class throws
      // ClassCastException here, after all child lookups have succeeded. The arguments follow the
      // constructor's parameter order one for one.
      return new FragmentServiceHistoryDetailBinding((ScrollView) rootView, amountGateway,
          amountText, amountWithoutTip, buttonPayBig, buttonReceipt, buttonReport, carDriver,
          containerCardview, containerMap, destinationUnfolded, driverName, imageAvatarDriver,
          imageView16, imageView17, imageView18, imageView19, imageView20, imgDriverRate,
          licenseDriver, linearButtonPayBig, linearDirections, linearInfo, linearItemBreakdown,
          linearLayout7, linearReceipt, lyEtras, lyGateway, lyOtherAmountBreakdown, lyTip, lyToll,
          lyWithoutTip, map, originUnFolded, otherAmount, progressMap, ratingBarServiceDetail,
          servicePermalink, textDriverRating, textPay, textReport, textView10, textView13,
          textView15, textView17, textView18, textView19, textView20, textView21, textView22,
          textView27, textView30, textView9, tipAmount, titleRateServiceDetail, tollAmount,
          totalPayAmount, viewImports);
    }
    // id still holds the value from the step that broke out, because each step assigns id before
    // searching. Example: if every view through amountWithoutTip exists but buttonPayBig does not,
    // id is buttonPayBig's ID and getResourceName returns a name of the form
    // package:id/buttonPayBig. If the ID is unknown to rootView's resources, getResourceName
    // throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying the resource name. Because every local is checked
    // before the constructor runs, no bound field is null on the success path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
