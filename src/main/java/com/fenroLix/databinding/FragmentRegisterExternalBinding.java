/*
 * Holds typed references to every required view of the external registration form: the accept
 * button, the checkbox, the country code picker, the three input layouts with their edit texts,
 * and the legal notice text. Either inflate overload builds the view tree and passes it to bind.
 * bind can also be called on a tree that was inflated elsewhere. bind finds each child by id,
 * checks it, and only then calls the private constructor, so every public field of a returned
 * instance is non-null and never reassigned.
 */
package com.fenroLix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenroLix.R;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;

public final class FragmentRegisterExternalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button acceptExternalButton;

  @NonNull
  public final CheckBox checkLegacy;

  @NonNull
  public final CountryCodePicker countryCodeExternalSpinner;

  @NonNull
  public final EditText dniExternalEditText;

  @NonNull
  public final TextInputLayout dniExternalImput;

  @NonNull
  public final TextView legalNoticeExternalTextV;

  @NonNull
  public final EditText phoneExternalEdt;

  @NonNull
  public final TextInputLayout phoneExternalimput;

  @NonNull
  public final EditText promoCodeExternalEditext;

  @NonNull
  public final TextInputLayout promoCodeTextImput;

  /**
   * The constructor is private, so the only way to get an instance is through bind, which has
   * already proved that every argument exists.
   */
  private FragmentRegisterExternalBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button acceptExternalButton, @NonNull CheckBox checkLegacy,
      @NonNull CountryCodePicker countryCodeExternalSpinner,
      @NonNull EditText dniExternalEditText, @NonNull TextInputLayout dniExternalImput,
      @NonNull TextView legalNoticeExternalTextV, @NonNull EditText phoneExternalEdt,
      @NonNull TextInputLayout phoneExternalimput, @NonNull EditText promoCodeExternalEditext,
      @NonNull TextInputLayout promoCodeTextImput) {
    this.rootView = rootView;
    this.acceptExternalButton = acceptExternalButton;
    this.checkLegacy = checkLegacy;
    this.countryCodeExternalSpinner = countryCodeExternalSpinner;
    this.dniExternalEditText = dniExternalEditText;
    this.dniExternalImput = dniExternalImput;
    this.legalNoticeExternalTextV = legalNoticeExternalTextV;
    this.phoneExternalEdt = phoneExternalEdt;
    this.phoneExternalimput = phoneExternalimput;
    this.promoCodeExternalEditext = promoCodeExternalEditext;
    this.promoCodeTextImput = promoCodeTextImput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterExternalBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root comes back detached and no parent's
    // layout params are applied to it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterExternalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here, because with true LayoutInflater returns the parent instead
    // of the layout root, and bind needs the root. The parent is still passed so its layout params
    // shape the root.
    View root = inflater.inflate(R.layout.fragment_register_external, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterExternalBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one breaks out with its id.
    int id;
    // Every failed lookup leaves id holding that view's id before breaking out. Breaking out of
    // this labeled block is the only way to reach the error path below.
    missingId: {
      id = R.id.acceptExternalButton;
      Button acceptExternalButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptExternalButton == null) {
        break missingId;
      }

      id = R.id.checkLegacy;
      CheckBox checkLegacy = ViewBindings.findChildViewById(rootView, id);
      if (checkLegacy == null) {
        break missingId;
      }

      id = R.id.countryCodeExternalSpinner;
      CountryCodePicker countryCodeExternalSpinner = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeExternalSpinner == null) {
        break missingId;
      }

      id = R.id.dniExternalEditText;
      EditText dniExternalEditText = ViewBindings.findChildViewById(rootView, id);
      if (dniExternalEditText == null) {
        break missingId;
      }

      id = R.id.dniExternalImput;
      TextInputLayout dniExternalImput = ViewBindings.findChildViewById(rootView, id);
      if (dniExternalImput == null) {
        break missingId;
      }

      id = R.id.legalNoticeExternalTextV;
      TextView legalNoticeExternalTextV = ViewBindings.findChildViewById(rootView, id);
      if (legalNoticeExternalTextV == null) {
        break missingId;
      }

      id = R.id.phoneExternalEdt;
      EditText phoneExternalEdt = ViewBindings.findChildViewById(rootView, id);
      if (phoneExternalEdt == null) {
        break missingId;
      }

      id = R.id.phoneExternalimput;
      TextInputLayout phoneExternalimput = ViewBindings.findChildViewById(rootView, id);
      if (phoneExternalimput == null) {
        break missingId;
      }

      id = R.id.promoCodeExternalEditext;
      EditText promoCodeExternalEditext = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeExternalEditext == null) {
        break missingId;
      }

      // This id comes from another package's resource class. findChildViewById matches only on the
      // integer value.
      id = com.libercab.ontime.customer.R.id.promoCodeTextImput;
      TextInputLayout promoCodeTextImput = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeTextImput == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout. Any other root type fails
      // here with a ClassCastException instead of the missing-view message.
      return new FragmentRegisterExternalBinding((ConstraintLayout) rootView, acceptExternalButton,
          checkLegacy, countryCodeExternalSpinner, dniExternalEditText, dniExternalImput,
          legalNoticeExternalTextV, phoneExternalEdt, phoneExternalimput, promoCodeExternalEditext,
          promoCodeTextImput);
    }
    // getResourceName turns the integer id into a package:type/entry name. For example, a missing
    // checkbox gives a message ending in id/checkLegacy. If the id is unknown to these resources,
    // this call throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the rule that a returned binding has every field
    // set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
