/*
 * Binds the folded schedule item layout, whose root is a CardView, to typed fields so callers
 * reach its text views, buttons, images and containers without their own lookups. Callers either
 * inflate the layout through one of the two inflate overloads or pass an already inflated root to
 * bind. Both paths end in bind, which resolves each child by ID and only then calls the private
 * constructor. The fields are final and set once at construction, so an instance stays tied to the
 * view tree it was built from. If any expected child is absent, no binding is produced and a
 * NullPointerException naming the missing ID is thrown.
 */
package com.fenroLix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenroLix.R;

public final class ItemServiceScheduleFoldedBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind's cast of the incoming root is what guarantees
   * it is a CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView addresDestinationSchedule;

  @NonNull
  public final TextView addresOriginSchedule;

  @NonNull
  public final Button btnConfirmScheduled;

  @NonNull
  public final Button btnState;

  @NonNull
  public final Button buttonDelete;

  @NonNull
  public final Button buttonPay;

  @NonNull
  public final LinearLayout clickScheduled;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final ImageView imageView14;

  @NonNull
  public final ImageView imageView15;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView imgAgrupation;

  @NonNull
  public final LinearLayout linearInfo;

  @NonNull
  public final ConstraintLayout linearLayout6;

  @NonNull
  public final RelativeLayout linearState;

  @NonNull
  public final TextView serviceScheduleDate;

  @NonNull
  public final TextView serviceScheduleHour;

  @NonNull
  public final TextView serviceState;

  @NonNull
  public final TextView totalFare;

  /**
   * Private so instances come only from bind, which has already checked that each argument is
   * non-null; the constructor itself only copies references and does no checks.
   */
  private ItemServiceScheduleFoldedBinding(@NonNull CardView rootView,
      @NonNull TextView addresDestinationSchedule, @NonNull TextView addresOriginSchedule,
      @NonNull Button btnConfirmScheduled, @NonNull Button btnState, @NonNull Button buttonDelete,
      @NonNull Button buttonPay, @NonNull LinearLayout clickScheduled,
      @NonNull Guideline guideline4, @NonNull ImageView imageView14, @NonNull ImageView imageView15,
      @NonNull ImageView imageView5, @NonNull ImageView imageView6, @NonNull ImageView imageView8,
      @NonNull ImageView imgAgrupation, @NonNull LinearLayout linearInfo,
      @NonNull ConstraintLayout linearLayout6, @NonNull RelativeLayout linearState,
      @NonNull TextView serviceScheduleDate, @NonNull TextView serviceScheduleHour,
      @NonNull TextView serviceState, @NonNull TextView totalFare) {
    this.rootView = rootView;
    this.addresDestinationSchedule = addresDestinationSchedule;
    this.addresOriginSchedule = addresOriginSchedule;
    this.btnConfirmScheduled = btnConfirmScheduled;
    this.btnState = btnState;
    this.buttonDelete = buttonDelete;
    this.buttonPay = buttonPay;
    this.clickScheduled = clickScheduled;
    this.guideline4 = guideline4;
    this.imageView14 = imageView14;
    this.imageView15 = imageView15;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imageView8 = imageView8;
    this.imgAgrupation = imgAgrupation;
    this.linearInfo = linearInfo;
    this.linearLayout6 = linearLayout6;
    this.linearState = linearState;
    this.serviceScheduleDate = serviceScheduleDate;
    this.serviceScheduleHour = serviceScheduleHour;
    this.serviceState = serviceState;
    this.totalFare = totalFare;
  }

  /**
   * Narrows the ViewBinding return type to CardView, so callers can use card-specific methods on
   * the root without a cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; without a parent, the inflater has no container to
   * turn the root's XML layout attributes into layout parameters.
   */
  @NonNull
  public static ItemServiceScheduleFoldedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Setting attachToParent to true requires a non-null parent, because parent.addView is then
   * called directly on it. When a parent is given, the inflater uses it to build the root's layout
   * parameters but is told not to attach.
   */
  @NonNull
  public static ItemServiceScheduleFoldedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching separately makes inflate return the inflated root rather than
    // the parent, which is the view bind must receive.
    View root = inflater.inflate(R.layout.item_service_schedule_folded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the children in a fixed order and stops at the first one that is missing. Even when
   * several are absent, the exception names only the earliest one in this sequence.
   */
  @NonNull
  public static ItemServiceScheduleFoldedBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // A break out of this labeled block skips the constructor and falls through to the error path
    // below; the block is left normally only through its return.
    missingId: {
      id = com.libercab.ontime.customer.R.id.addresDestinationSchedule;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when none has the ID.
      TextView addresDestinationSchedule = ViewBindings.findChildViewById(rootView, id);
      if (addresDestinationSchedule == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.addresOriginSchedule;
      TextView addresOriginSchedule = ViewBindings.findChildViewById(rootView, id);
      if (addresOriginSchedule == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.btn_confirm_scheduled;
      Button btnConfirmScheduled = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmScheduled == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.btn_state;
      Button btnState = ViewBindings.findChildViewById(rootView, id);
      if (btnState == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.buttonDelete;
      Button buttonDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonDelete == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.buttonPay;
      Button buttonPay = ViewBindings.findChildViewById(rootView, id);
      if (buttonPay == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.clickScheduled;
      LinearLayout clickScheduled = ViewBindings.findChildViewById(rootView, id);
      if (clickScheduled == null) {
        break missingId;
      }

      // The Guideline is required like any other child, so a layout without it fails binding even
      // though it draws nothing.
      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.imageView14;
      ImageView imageView14 = ViewBindings.findChildViewById(rootView, id);
      if (imageView14 == null) {
        break missingId;
      }

      id = R.id.imageView15;
      ImageView imageView15 = ViewBindings.findChildViewById(rootView, id);
      if (imageView15 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.imgAgrupation;
      ImageView imgAgrupation = ViewBindings.findChildViewById(rootView, id);
      if (imgAgrupation == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.linearInfo;
      LinearLayout linearInfo = ViewBindings.findChildViewById(rootView, id);
      if (linearInfo == null) {
        break missingId;
      }

      id = R.id.linearLayout6;
      ConstraintLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.linear_state;
      RelativeLayout linearState = ViewBindings.findChildViewById(rootView, id);
      if (linearState == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.serviceScheduleDate;
      TextView serviceScheduleDate = ViewBindings.findChildViewById(rootView, id);
      if (serviceScheduleDate == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.serviceScheduleHour;
      TextView serviceScheduleHour = ViewBindings.findChildViewById(rootView, id);
      if (serviceScheduleHour == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.serviceState;
      TextView serviceState = ViewBindings.findChildViewById(rootView, id);
      if (serviceState == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.totalFare;
      TextView totalFare = ViewBindings.findChildViewById(rootView, id);
      if (totalFare == null) {
        break missingId;
      }

      // This cast is the only check on the root's own type. A root that is not a CardView passes
      // all the lookups and then fails here with ClassCastException, not with the missing-view
      // error.
      return new ItemServiceScheduleFoldedBinding((CardView) rootView, addresDestinationSchedule,
          addresOriginSchedule, btnConfirmScheduled, btnState, buttonDelete, buttonPay,
          clickScheduled, guideline4, imageView14, imageView15, imageView5, imageView6, imageView8,
          imgAgrupation, linearInfo, linearLayout6, linearState, serviceScheduleDate,
          serviceScheduleHour, serviceState, totalFare);
    }
    // id still holds the value assigned just before the failing lookup. getResourceName turns it
    // into the full package:type/entry name for the message, and throws
    // Resources.NotFoundException itself if the ID has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing child is reported at bind time, so no binding with a null field is ever handed
    // to callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
