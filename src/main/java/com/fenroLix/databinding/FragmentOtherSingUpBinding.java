/*
 * Binds the sign-up form layout: a ScrollView root containing text input layouts and their edit
 * texts, a privacy checkbox, a switch, a sign-up button and several text views. inflate builds the
 * tree and hands it to bind, which resolves all sixteen public fields by id in declaration order
 * and then calls the private constructor. If any lookup returns null, bind stops there and throws
 * a NullPointerException naming that one resource.
 */
package com.fenroLix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenroLix.R;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentOtherSingUpBinding implements ViewBinding {
  /**
   * Held privately and exposed by getRoot(); unlike the order binding, none of the public fields
   * aliases the root.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CheckBox checkPrivacy;

  /**
   * Typed as the platform Switch, so bind's assignment requires the view under this id to be an
   * android.widget.Switch or a subclass.
   */
  @NonNull
  public final Switch companyRegisSwitch;

  /**
   * Each edit text and its matching TextInputLayout are looked up by their own ids, so either one
   * can be absent on its own and fail bind.
   */
  @NonNull
  public final EditText dniEditText;

  @NonNull
  public final TextInputLayout dniTextImput;

  @NonNull
  public final TextView legalNoticeTextV;

  @NonNull
  public final EditText nameEditext;

  @NonNull
  public final TextInputLayout nameTextimput;

  @NonNull
  public final EditText passwordEditext;

  @NonNull
  public final TextInputLayout passwordTextimput;

  @NonNull
  public final EditText promoCodeEditext;

  @NonNull
  public final TextInputLayout promoCodeTextImput;

  @NonNull
  public final EditText repeatPassEditText;

  @NonNull
  public final TextInputLayout repeatPassTextimput;

  @NonNull
  public final Button singUpButton;

  @NonNull
  public final TextView userMail;

  @NonNull
  public final TextView userMailTextView;

  /**
   * Only stores the sixteen references; bind is the sole caller and has already checked each for
   * null.
   */
  private FragmentOtherSingUpBinding(@NonNull ScrollView rootView, @NonNull CheckBox checkPrivacy,
      @NonNull Switch companyRegisSwitch, @NonNull EditText dniEditText,
      @NonNull TextInputLayout dniTextImput, @NonNull TextView legalNoticeTextV,
      @NonNull EditText nameEditext, @NonNull TextInputLayout nameTextimput,
      @NonNull EditText passwordEditext, @NonNull TextInputLayout passwordTextimput,
      @NonNull EditText promoCodeEditext, @NonNull TextInputLayout promoCodeTextImput,
      @NonNull EditText repeatPassEditText, @NonNull TextInputLayout repeatPassTextimput,
      @NonNull Button singUpButton, @NonNull TextView userMail,
      @NonNull TextView userMailTextView) {
    this.rootView = rootView;
    this.checkPrivacy = checkPrivacy;
    this.companyRegisSwitch = companyRegisSwitch;
    this.dniEditText = dniEditText;
    this.dniTextImput = dniTextImput;
    this.legalNoticeTextV = legalNoticeTextV;
    this.nameEditext = nameEditext;
    this.nameTextimput = nameTextimput;
    this.passwordEditext = passwordEditext;
    this.passwordTextimput = passwordTextimput;
    this.promoCodeEditext = promoCodeEditext;
    this.promoCodeTextImput = promoCodeTextImput;
    this.repeatPassEditText = repeatPassEditText;
    this.repeatPassTextimput = repeatPassTextimput;
    this.singUpButton = singUpButton;
    this.userMail = userMail;
    this.userMailTextView = userMailTextView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOtherSingUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOtherSingUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_other_sing_up, parent, false);
    // Attaching with addView rather than through the inflater keeps bind working on the layout's
    // own root instead of parent; parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOtherSingUpBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Lookup order follows declaration order, so if dniTextImput and singUpButton were both
    // missing, the message would name dniTextImput: the block exits at its check and id keeps that
    // value.
    missingId: {
      id = com.libercab.ontime.customer.R.id.checkPrivacy;
      CheckBox checkPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (checkPrivacy == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.companyRegisSwitch;
      Switch companyRegisSwitch = ViewBindings.findChildViewById(rootView, id);
      if (companyRegisSwitch == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.dniEditText;
      EditText dniEditText = ViewBindings.findChildViewById(rootView, id);
      if (dniEditText == null) {
        break missingId;
      }

      // dniTextImput and passwordTextimput use this app's R class while the other ids come from
      // another package's R class; each must map to a view present under this root.
      id = R.id.dniTextImput;
      TextInputLayout dniTextImput = ViewBindings.findChildViewById(rootView, id);
      if (dniTextImput == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.legalNoticeTextV;
      TextView legalNoticeTextV = ViewBindings.findChildViewById(rootView, id);
      if (legalNoticeTextV == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.nameEditext;
      EditText nameEditext = ViewBindings.findChildViewById(rootView, id);
      if (nameEditext == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.nameTextimput;
      TextInputLayout nameTextimput = ViewBindings.findChildViewById(rootView, id);
      if (nameTextimput == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.passwordEditext;
      EditText passwordEditext = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditext == null) {
        break missingId;
      }

      id = R.id.passwordTextimput;
      TextInputLayout passwordTextimput = ViewBindings.findChildViewById(rootView, id);
      if (passwordTextimput == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.promoCodeEditext;
      EditText promoCodeEditext = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeEditext == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.promoCodeTextImput;
      TextInputLayout promoCodeTextImput = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeTextImput == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.repeatPassEditText;
      EditText repeatPassEditText = ViewBindings.findChildViewById(rootView, id);
      if (repeatPassEditText == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.repeatPassTextimput;
      TextInputLayout repeatPassTextimput = ViewBindings.findChildViewById(rootView, id);
      if (repeatPassTextimput == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.singUpButton;
      Button singUpButton = ViewBindings.findChildViewById(rootView, id);
      if (singUpButton == null) {
        break missingId;
      }

      // The field userMail is found through the id user_mail, so an exception would report
      // user_mail rather than the field name.
      id = com.libercab.ontime.customer.R.id.user_mail;
      TextView userMail = ViewBindings.findChildViewById(rootView, id);
      if (userMail == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.userMailTextView;
      TextView userMailTextView = ViewBindings.findChildViewById(rootView, id);
      if (userMailTextView == null) {
        break missingId;
      }

      // Runs only after all sixteen lookups returned views; the cast requires the inflated root to
      // be a ScrollView.
      return new FragmentOtherSingUpBinding((ScrollView) rootView, checkPrivacy, companyRegisSwitch,
          dniEditText, dniTextImput, legalNoticeTextV, nameEditext, nameTextimput, passwordEditext,
          passwordTextimput, promoCodeEditext, promoCodeTextImput, repeatPassEditText,
          repeatPassTextimput, singUpButton, userMail, userMailTextView);
    }
    // getResourceName turns the id from the failed step into a package:type/name string; an id
    // unknown to these resources would throw Resources.NotFoundException rather than this
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
