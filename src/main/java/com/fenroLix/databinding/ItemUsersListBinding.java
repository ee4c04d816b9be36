/*
 * Binds the users-list item layout to typed fields, so callers can reach its delete button, click
 * area, images and text views without repeated lookups. Either inflate overload inflates the
 * layout and hands its root to bind. bind finds every required view beneath that root and only
 * then calls the private constructor; if a view is missing, it throws a NullPointerException that
 * names the resource. The binding holds nothing beyond these final references, and getRoot returns
 * the CardView at the top of the layout.
 */
package com.fenroLix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenroLix.R;

public final class ItemUsersListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageButton btnDeleteUser;

  @NonNull
  public final RelativeLayout clickUser;

  @NonNull
  public final ImageView imgProfile;

  @NonNull
  public final RelativeLayout linear;

  @NonNull
  public final LinearLayout linearIfEmployee;

  @NonNull
  public final ImageView selectProfile;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textNameEmployee;

  @NonNull
  public final TextView textNumber;

  @NonNull
  public final TextView titleTextNameEmployee;

  /**
   * Private so that only bind can build an instance, and only after every lookup has succeeded, so
   * each public field is non-null.
   */
  private ItemUsersListBinding(@NonNull CardView rootView, @NonNull ImageButton btnDeleteUser,
      @NonNull RelativeLayout clickUser, @NonNull ImageView imgProfile,
      @NonNull RelativeLayout linear, @NonNull LinearLayout linearIfEmployee,
      @NonNull ImageView selectProfile, @NonNull TextView textName,
      @NonNull TextView textNameEmployee, @NonNull TextView textNumber,
      @NonNull TextView titleTextNameEmployee) {
    this.rootView = rootView;
    this.btnDeleteUser = btnDeleteUser;
    this.clickUser = clickUser;
    this.imgProfile = imgProfile;
    this.linear = linear;
    this.linearIfEmployee = linearIfEmployee;
    this.selectProfile = selectProfile;
    this.textName = textName;
    this.textNameEmployee = textNameEmployee;
    this.textNumber = textNumber;
    this.titleTextNameEmployee = titleTextNameEmployee;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUsersListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a parent and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUsersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that the root gets layout params from it. attachToRoot is false
    // so that inflate returns the inflated root rather than the parent, which is the view bind
    // needs; attaching is done separately below.
    View root = inflater.inflate(R.layout.item_users_list, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent; otherwise this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUsersListBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be reported by name.
    int id;
    // A break from any lookup skips the return and falls through to the error below, with id still
    // holding the value whose lookup failed.
    missingId: {
      // Most IDs here come from com.libercab.ontime.customer.R, while linear uses com.fenroLix.R.
      // Each lookup succeeds only if the inflated layout carries that exact ID value.
      id = com.libercab.ontime.customer.R.id.btn_delete_user;
      // The generic result is cast to the declared type on assignment, so a view of another class
      // under this ID throws ClassCastException instead of breaking out.
      ImageButton btnDeleteUser = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteUser == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.click_user;
      RelativeLayout clickUser = ViewBindings.findChildViewById(rootView, id);
      if (clickUser == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.img_profile;
      ImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.linear;
      RelativeLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.linear_if_employee;
      LinearLayout linearIfEmployee = ViewBindings.findChildViewById(rootView, id);
      if (linearIfEmployee == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.select_profile;
      ImageView selectProfile = ViewBindings.findChildViewById(rootView, id);
      if (selectProfile == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.text_name_employee;
      TextView textNameEmployee = ViewBindings.findChildViewById(rootView, id);
      if (textNameEmployee == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.text_number;
      TextView textNumber = ViewBindings.findChildViewById(rootView, id);
      if (textNumber == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.title_text_name_employee;
      TextView titleTextNameEmployee = ViewBindings.findChildViewById(rootView, id);
      if (titleTextNameEmployee == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout root is not a CardView.
      return new ItemUsersListBinding((CardView) rootView, btnDeleteUser, clickUser, imgProfile,
          linear, linearIfEmployee, selectProfile, textName, textNameEmployee, textNumber,
          titleTextNameEmployee);
    }
    // Example: if btn_delete_user is found but click_user is not, id holds the click_user value
    // and the message ends with its full name in package:type/entry form. The lookups after the
    // first missing view never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
