/*
 * Gives typed access to the views of the fragment_profile layout: TextInputLayouts paired with
 * their TextInputEditTexts for name, mail, phone, address, invoice address and userNif, plus a
 * checkbox, a CircleImageView, a save button, a deleteUser text view, a Group and the
 * RelativeLayout lyProgress. inflate inflates the layout without attaching it and calls bind,
 * which can also be called on an existing root. bind checks the children by ID in declaration
 * order and throws on the first absent one, so a returned instance has every field set.
 */
package com.fenroLix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenroLix.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonSaveProfile;

  @NonNull
  public final CheckBox checkBoxInvoice;

  @NonNull
  public final TextView deleteUser;

  /**
   * The same object as rootView: bind assigns it by casting the root, not by looking up a child.
   */
  @NonNull
  public final ConstraintLayout fragment;

  /**
   * A ConstraintLayout Group is a helper that references other views rather than drawing its own
   * content; it is still looked up like any other child and must exist for bind to succeed.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final RelativeLayout lyProgress;

  /**
   * Each TextInputLayout and its TextInputEditText are found independently, so a layout whose
   * inner edit text lacks the expected ID still makes bind fail.
   */
  @NonNull
  public final TextInputLayout userAddress;

  @NonNull
  public final TextInputEditText userAddressEdiiText;

  @NonNull
  public final TextInputLayout userAddressInvoice;

  @NonNull
  public final TextInputEditText userAddressInvoiceEdiiText;

  @NonNull
  public final CircleImageView userImagen;

  @NonNull
  public final TextInputLayout userMail;

  @NonNull
  public final TextInputEditText userMailEditText;

  @NonNull
  public final TextInputLayout userName;

  @NonNull
  public final TextInputEditText userNameEditText;

  @NonNull
  public final TextInputLayout userNif;

  @NonNull
  public final TextInputEditText userNifEdiiText;

  @NonNull
  public final TextInputLayout userPhone;

  @NonNull
  public final TextInputEditText userPhoneEdiiText;

  /**
   * Takes all twenty views in field-declaration order; bind is the only caller, and it passes the
   * root twice, as rootView and as fragment.
   */
  private FragmentProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonSaveProfile, @NonNull CheckBox checkBoxInvoice,
      @NonNull TextView deleteUser, @NonNull ConstraintLayout fragment, @NonNull Group group,
      @NonNull RelativeLayout lyProgress, @NonNull TextInputLayout userAddress,
      @NonNull TextInputEditText userAddressEdiiText,
      @NonNull TextInputLayout userAddressInvoice,
      @NonNull TextInputEditText userAddressInvoiceEdiiText,
      @NonNull CircleImageView userImagen, @NonNull TextInputLayout userMail,
      @NonNull TextInputEditText userMailEditText, @NonNull TextInputLayout userName,
      @NonNull TextInputEditText userNameEditText, @NonNull TextInputLayout userNif,
      @NonNull TextInputEditText userNifEdiiText, @NonNull TextInputLayout userPhone,
      @NonNull TextInputEditText userPhoneEdiiText) {
    this.rootView = rootView;
    this.buttonSaveProfile = buttonSaveProfile;
    this.checkBoxInvoice = checkBoxInvoice;
    this.deleteUser = deleteUser;
    this.fragment = fragment;
    this.group = group;
    this.lyProgress = lyProgress;
    this.userAddress = userAddress;
    this.userAddressEdiiText = userAddressEdiiText;
    this.userAddressInvoice = userAddressInvoice;
    this.userAddressInvoiceEdiiText = userAddressInvoiceEdiiText;
    this.userImagen = userImagen;
    this.userMail = userMail;
    this.userMailEditText = userMailEditText;
    this.userName = userName;
    this.userNameEditText = userNameEditText;
    this.userNif = userNif;
    this.userNifEdiiText = userNifEdiiText;
    this.userPhone = userPhone;
    this.userPhoneEdiiText = userPhoneEdiiText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the parent only supplies layout params; attaching happens below, and
    // only when requested.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first one missing is reported by ID.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first null, so if both userMail and
      // userPhone were absent, only userMail would be reported.
      id = com.libercab.ontime.customer.R.id.buttonSaveProfile;
      Button buttonSaveProfile = ViewBindings.findChildViewById(rootView, id);
      if (buttonSaveProfile == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.checkBoxInvoice;
      CheckBox checkBoxInvoice = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxInvoice == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.deleteUser;
      TextView deleteUser = ViewBindings.findChildViewById(rootView, id);
      if (deleteUser == null) {
        break missingId;
      }

      // Set by a cast rather than a lookup, so id is not changed and this step cannot break; the
      // cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout fragment = (ConstraintLayout) rootView;

      id = com.libercab.ontime.customer.R.id.group;
      // findChildViewById is generic, so its result is taken as the declared type; a view found
      // under this ID with an incompatible class fails the assignment with ClassCastException.
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.lyProgress;
      RelativeLayout lyProgress = ViewBindings.findChildViewById(rootView, id);
      if (lyProgress == null) {
        break missingId;
      }

      // Some IDs here come from the imported R class and others from
      // com.libercab.ontime.customer.R; in either case the value is both what is searched for and
      // what is reported on failure.
      id = R.id.userAddress;
      TextInputLayout userAddress = ViewBindings.findChildViewById(rootView, id);
      if (userAddress == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.userAddressEdiiText;
      TextInputEditText userAddressEdiiText = ViewBindings.findChildViewById(rootView, id);
      if (userAddressEdiiText == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.userAddressInvoice;
      TextInputLayout userAddressInvoice = ViewBindings.findChildViewById(rootView, id);
      if (userAddressInvoice == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.userAddressInvoiceEdiiText;
      TextInputEditText userAddressInvoiceEdiiText = ViewBindings.findChildViewById(rootView, id);
      if (userAddressInvoiceEdiiText == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.userImagen;
      CircleImageView userImagen = ViewBindings.findChildViewById(rootView, id);
      if (userImagen == null) {
        break missingId;
      }

      id = R.id.userMail;
      TextInputLayout userMail = ViewBindings.findChildViewById(rootView, id);
      if (userMail == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.userMailEditText;
      TextInputEditText userMailEditText = ViewBindings.findChildViewById(rootView, id);
      if (userMailEditText == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.userName;
      TextInputLayout userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.userNameEditText;
      TextInputEditText userNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (userNameEditText == null) {
        break missingId;
      }

      id = R.id.userNif;
      TextInputLayout userNif = ViewBindings.findChildViewById(rootView, id);
      if (userNif == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.userNifEdiiText;
      TextInputEditText userNifEdiiText = ViewBindings.findChildViewById(rootView, id);
      if (userNifEdiiText == null) {
        break missingId;
      }

      id = R.id.userPhone;
      TextInputLayout userPhone = ViewBindings.findChildViewById(rootView, id);
      if (userPhone == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.userPhoneEdiiText;
      TextInputEditText userPhoneEdiiText = ViewBindings.findChildViewById(rootView, id);
      if (userPhoneEdiiText == null) {
        break missingId;
      }

      // Constructed only after all eighteen lookups succeed; the root appears twice in the
      // arguments, as rootView and as fragment.
      return new FragmentProfileBinding((ConstraintLayout) rootView, buttonSaveProfile,
          checkBoxInvoice, deleteUser, fragment, group, lyProgress, userAddress,
          userAddressEdiiText, userAddressInvoice, userAddressInvoiceEdiiText, userImagen,
          userMail, userMailEditText, userName, userNameEditText, userNif, userNifEdiiText,
          userPhone, userPhoneEdiiText);
    }
    // Reached only through a break, with id still set to the failed lookup; getResourceName
    // resolves it to its package:type/entry name, so a missing userPhoneEdiiText is reported under
    // that entry.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is signalled with NullPointerException, so a caller that handles layout
    // mismatches must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
