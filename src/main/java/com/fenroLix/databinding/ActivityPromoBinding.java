/*
 * Holds typed references to the views the activity_promo layout must contain: two buttons, seven
 * card and image-with-hint groups, three text fields, a tag grid, a PercentView and the included
 * toolbar. Callers use these fields instead of calling findViewById themselves. Either inflate
 * method builds the layout and passes its root to bind, or a caller gives bind a root that is
 * already inflated. bind resolves every child id in a fixed order and fails on the first one that
 * is absent. Only when all are found does it run the private constructor, so an instance never
 * holds a missing view. The object keeps no state beyond these final references and the root.
 */
package com.fenroLix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenroLix.R;
import com.fenroLix.view.PercentView;

public final class ActivityPromoBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot; bind casts the
   * given root to CoordinatorLayout to fill it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnDeletePromo;

  @NonNull
  public final Button btnSendPromo;

  @NonNull
  public final CardView cardImage1;

  @NonNull
  public final CardView cardImage2;

  @NonNull
  public final CardView cardImage3;

  @NonNull
  public final CardView cardImage4;

  @NonNull
  public final CardView cardImage5;

  @NonNull
  public final CardView cardImage6;

  @NonNull
  public final CardView cardImageMain;

  @NonNull
  public final EditText edtDetailDiscount;

  @NonNull
  public final EditText edtEndPromo;

  @NonNull
  public final EditText edtStartPromo;

  @NonNull
  public final GridLayout gridTags;

  @NonNull
  public final ImageView imageItem1;

  @NonNull
  public final ImageView imageItem1Hint;

  @NonNull
  public final ImageView imageItem2;

  @NonNull
  public final ImageView imageItem2Hint;

  @NonNull
  public final ImageView imageItem3;

  @NonNull
  public final ImageView imageItem3Hint;

  @NonNull
  public final ImageView imageItem4;

  @NonNull
  public final ImageView imageItem4Hint;

  @NonNull
  public final ImageView imageItem5;

  @NonNull
  public final ImageView imageItem5Hint;

  @NonNull
  public final ImageView imageItem6;

  @NonNull
  public final ImageView imageItem6Hint;

  /**
   * The main image has its own card and hint views, just as items 1 to 6 do, so each of the seven
   * slots is backed by three views.
   */
  @NonNull
  public final ImageView imageItemMain;

  @NonNull
  public final ImageView imageItemMainHint;

  /**
   * Typed as the app's own PercentView, so the layout must declare that exact class under this id
   * or the assignment in bind fails.
   */
  @NonNull
  public final PercentView percentPromo;

  /**
   * Not a View but a nested binding for the included toolbar layout, so its children are reached
   * through this object, for example toolbar.getRoot().
   */
  @NonNull
  public final ToolbarWhiteBinding toolbar;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null; the
   * constructor itself does no checks and just stores the references.
   */
  private ActivityPromoBinding(@NonNull CoordinatorLayout rootView, @NonNull Button btnDeletePromo,
      @NonNull Button btnSendPromo, @NonNull CardView cardImage1, @NonNull CardView cardImage2,
      @NonNull CardView cardImage3, @NonNull CardView cardImage4, @NonNull CardView cardImage5,
      @NonNull CardView cardImage6, @NonNull CardView cardImageMain,
      @NonNull EditText edtDetailDiscount, @NonNull EditText edtEndPromo,
      @NonNull EditText edtStartPromo, @NonNull GridLayout gridTags, @NonNull ImageView imageItem1,
      @NonNull ImageView imageItem1Hint, @NonNull ImageView imageItem2,
      @NonNull ImageView imageItem2Hint, @NonNull ImageView imageItem3,
      @NonNull ImageView imageItem3Hint, @NonNull ImageView imageItem4,
      @NonNull ImageView imageItem4Hint, @NonNull ImageView imageItem5,
      @NonNull ImageView imageItem5Hint, @NonNull ImageView imageItem6,
      @NonNull ImageView imageItem6Hint, @NonNull ImageView imageItemMain,
      @NonNull ImageView imageItemMainHint, @NonNull PercentView percentPromo,
      @NonNull ToolbarWhiteBinding toolbar) {
    this.rootView = rootView;
    this.btnDeletePromo = btnDeletePromo;
    this.btnSendPromo = btnSendPromo;
    this.cardImage1 = cardImage1;
    this.cardImage2 = cardImage2;
    this.cardImage3 = cardImage3;
    this.cardImage4 = cardImage4;
    this.cardImage5 = cardImage5;
    this.cardImage6 = cardImage6;
    this.cardImageMain = cardImageMain;
    this.edtDetailDiscount = edtDetailDiscount;
    this.edtEndPromo = edtEndPromo;
    this.edtStartPromo = edtStartPromo;
    this.gridTags = gridTags;
    this.imageItem1 = imageItem1;
    this.imageItem1Hint = imageItem1Hint;
    this.imageItem2 = imageItem2;
    this.imageItem2Hint = imageItem2Hint;
    this.imageItem3 = imageItem3;
    this.imageItem3Hint = imageItem3Hint;
    this.imageItem4 = imageItem4;
    this.imageItem4Hint = imageItem4Hint;
    this.imageItem5 = imageItem5;
    this.imageItem5Hint = imageItem5Hint;
    this.imageItem6 = imageItem6;
    this.imageItem6Hint = imageItem6Hint;
    this.imageItemMain = imageItemMain;
    this.imageItemMainHint = imageItemMainHint;
    this.percentPromo = percentPromo;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same CoordinatorLayout that bind received, so an activity can pass it to
   * setContentView.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the LayoutInflater does not turn the root's layout_ attributes into
   * LayoutParams and nothing is attached.
   */
  @NonNull
  public static ActivityPromoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to the inflater only to build the root's LayoutParams. The false flag
   * stops the inflater from attaching, and attaching is done by addView below when asked. With
   * attachToParent true and a null parent, addView throws a NullPointerException.
   */
  @NonNull
  public static ActivityPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_promo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Whether or not the root was attached, the same bind path validates the children and builds
    // the binding.
    return bind(root);
  }

  /**
   * Looks up each child under rootView with ViewBindings.findChildViewById. The first id that
   * yields null ends the labelled block, so later ids are never looked up.
   */
  @NonNull
  public static ActivityPromoBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    // The block can end in only two ways: a return with a complete binding, or a break to the
    // error path below it.
    missingId: {
      // The checks run in the order the fields are declared, so when several views are missing,
      // the error names the first one in this sequence.
      id = R.id.btn_delete_promo;
      Button btnDeletePromo = ViewBindings.findChildViewById(rootView, id);
      if (btnDeletePromo == null) {
        break missingId;
      }

      id = R.id.btn_send_promo;
      Button btnSendPromo = ViewBindings.findChildViewById(rootView, id);
      if (btnSendPromo == null) {
        break missingId;
      }

      id = R.id.cardImage1;
      CardView cardImage1 = ViewBindings.findChildViewById(rootView, id);
      if (cardImage1 == null) {
        break missingId;
      }

      id = R.id.cardImage2;
      CardView cardImage2 = ViewBindings.findChildViewById(rootView, id);
      if (cardImage2 == null) {
        break missingId;
      }

      id = R.id.cardImage3;
      CardView cardImage3 = ViewBindings.findChildViewById(rootView, id);
      if (cardImage3 == null) {
        break missingId;
      }

      id = R.id.cardImage4;
      CardView cardImage4 = ViewBindings.findChildViewById(rootView, id);
      if (cardImage4 == null) {
        break missingId;
      }

      id = R.id.cardImage5;
      CardView cardImage5 = ViewBindings.findChildViewById(rootView, id);
      if (cardImage5 == null) {
        break missingId;
      }

      id = R.id.cardImage6;
      CardView cardImage6 = ViewBindings.findChildViewById(rootView, id);
      if (cardImage6 == null) {
        break missingId;
      }

      id = R.id.cardImageMain;
      CardView cardImageMain = ViewBindings.findChildViewById(rootView, id);
      if (cardImageMain == null) {
        break missingId;
      }

      id = R.id.edt_detail_discount;
      EditText edtDetailDiscount = ViewBindings.findChildViewById(rootView, id);
      if (edtDetailDiscount == null) {
        break missingId;
      }

      id = R.id.edt_end_promo;
      EditText edtEndPromo = ViewBindings.findChildViewById(rootView, id);
      if (edtEndPromo == null) {
        break missingId;
      }

      id = R.id.edt_start_promo;
      EditText edtStartPromo = ViewBindings.findChildViewById(rootView, id);
      if (edtStartPromo == null) {
        break missingId;
      }

      id = R.id.grid_tags;
      GridLayout gridTags = ViewBindings.findChildViewById(rootView, id);
      if (gridTags == null) {
        break missingId;
      }

      // Each numbered image and its hint are required separately, so a layout that keeps
      // imageItem1 but drops imageItem1Hint still fails here.
      id = R.id.imageItem1;
      ImageView imageItem1 = ViewBindings.findChildViewById(rootView, id);
      if (imageItem1 == null) {
        break missingId;
      }

      id = R.id.imageItem1Hint;
      ImageView imageItem1Hint = ViewBindings.findChildViewById(rootView, id);
      if (imageItem1Hint == null) {
        break missingId;
      }

      id = R.id.imageItem2;
      ImageView imageItem2 = ViewBindings.findChildViewById(rootView, id);
      if (imageItem2 == null) {
        break missingId;
      }

      id = R.id.imageItem2Hint;
      ImageView imageItem2Hint = ViewBindings.findChildViewById(rootView, id);
      if (imageItem2Hint == null) {
        break missingId;
      }

      id = R.id.imageItem3;
      ImageView imageItem3 = ViewBindings.findChildViewById(rootView, id);
      if (imageItem3 == null) {
        break missingId;
      }

      id = R.id.imageItem3Hint;
      ImageView imageItem3Hint = ViewBindings.findChildViewById(rootView, id);
      if (imageItem3Hint == null) {
        break missingId;
      }

      id = R.id.imageItem4;
      ImageView imageItem4 = ViewBindings.findChildViewById(rootView, id);
      if (imageItem4 == null) {
        break missingId;
      }

      id = R.id.imageItem4Hint;
      ImageView imageItem4Hint = ViewBindings.findChildViewById(rootView, id);
      if (imageItem4Hint == null) {
        break missingId;
      }

      id = R.id.imageItem5;
      ImageView imageItem5 = ViewBindings.findChildViewById(rootView, id);
      if (imageItem5 == null) {
        break missingId;
      }

      id = R.id.imageItem5Hint;
      ImageView imageItem5Hint = ViewBindings.findChildViewById(rootView, id);
      if (imageItem5Hint == null) {
        break missingId;
      }

      id = R.id.imageItem6;
      ImageView imageItem6 = ViewBindings.findChildViewById(rootView, id);
      if (imageItem6 == null) {
        break missingId;
      }

      id = R.id.imageItem6Hint;
      ImageView imageItem6Hint = ViewBindings.findChildViewById(rootView, id);
      if (imageItem6Hint == null) {
        break missingId;
      }

      id = R.id.imageItemMain;
      ImageView imageItemMain = ViewBindings.findChildViewById(rootView, id);
      if (imageItemMain == null) {
        break missingId;
      }

      id = R.id.imageItemMainHint;
      ImageView imageItemMainHint = ViewBindings.findChildViewById(rootView, id);
      if (imageItemMainHint == null) {
        break missingId;
      }

      id = R.id.percentPromo;
      PercentView percentPromo = ViewBindings.findChildViewById(rootView, id);
      if (percentPromo == null) {
        break missingId;
      }

      // This toolbar id comes from com.libercab.ontime.customer.R, not com.fenroLix.R. It is
      // looked up as a plain View because the included layout is wrapped by ToolbarWhiteBinding.
      id = com.libercab.ontime.customer.R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the null check, so ToolbarWhiteBinding.bind is never given a null view.
      ToolbarWhiteBinding binding_toolbar = ToolbarWhiteBinding.bind(toolbar);

      // The cast throws ClassCastException if the root passed to bind is not a CoordinatorLayout,
      // even when every child id exists.
      return new ActivityPromoBinding((CoordinatorLayout) rootView, btnDeletePromo, btnSendPromo,
          cardImage1, cardImage2, cardImage3, cardImage4, cardImage5, cardImage6, cardImageMain,
          edtDetailDiscount, edtEndPromo, edtStartPromo, gridTags, imageItem1, imageItem1Hint,
          imageItem2, imageItem2Hint, imageItem3, imageItem3Hint, imageItem4, imageItem4Hint,
          imageItem5, imageItem5Hint, imageItem6, imageItem6Hint, imageItemMain, imageItemMainHint,
          percentPromo, binding_toolbar);
    }
    // Reached only through a break. For example, if btn_delete_promo is found but btn_send_promo
    // is not, id holds R.id.btn_send_promo and the message shows that resource's full name.
    // getResourceName throws Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying the resource name, not as a
    // null return, so callers never get a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
