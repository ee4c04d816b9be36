/*
 * Binds the fragment_mail_sing_up layout: a ConstraintLayout root holding a CountryCodePicker,
 * three EditText fields, three TextInputLayout views, a Button and a TextView. inflate builds the
 * tree and hands it to bind, which looks up nine children in a fixed order. bind stops at the
 * first absent child and names its id in the exception. The resulting object only stores those
 * references and the root.
 */
package com.fenroLix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class FragmentMailSingUpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final CountryCodePicker countryCodeSpinner;

  /**
   * The EditText and TextInputLayout views are bound as separate fields, so text is read from the
   * EditText while hints or errors can be set on the matching TextInputLayout.
   */
  @NonNull
  public final EditText emailEdt;

  @NonNull
  public final TextInputLayout emailRememberImput;

  @NonNull
  public final EditText emailRepeatEdt;

  @NonNull
  public final TextInputLayout emailRepeatImput;

  @NonNull
  public final TextView hepButton;

  @NonNull
  public final EditText phoneEdt;

  @NonNull
  public final TextInputLayout phoneImput;

  /**
   * Private: only bind constructs this, after all nine lookups have returned non-null views.
   */
  private FragmentMailSingUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button continueButton, @NonNull CountryCodePicker countryCodeSpinner,
      @NonNull EditText emailEdt, @NonNull TextInputLayout emailRememberImput,
      @NonNull EditText emailRepeatEdt, @NonNull TextInputLayout emailRepeatImput,
      @NonNull TextView hepButton, @NonNull EditText phoneEdt, @NonNull TextInputLayout phoneImput) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.countryCodeSpinner = countryCodeSpinner;
    this.emailEdt = emailEdt;
    this.emailRememberImput = emailRememberImput;
    this.emailRepeatEdt = emailRepeatEdt;
    this.emailRepeatImput = emailRepeatImput;
    this.hepButton = hepButton;
    this.phoneEdt = phoneEdt;
    this.phoneImput = phoneImput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMailSingUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMailSingUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; whether to attach is decided on the next
    // lines.
    View root = inflater.inflate(R.layout.fragment_mail_sing_up, parent, false);
    // A null parent with attachToParent true fails at addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMailSingUpBinding bind(@NonNull View rootView) {
    // Holds the id being resolved, so it is set before each lookup and is still available after a
    // break.
    int id;
    // Each break leaves this block for the error path below. Falling off the end cannot happen,
    // because the block's last statement returns.
    missingId: {
      id = com.libercab.ontime.customer.R.id.continueButton;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.countryCodeSpinner;
      // The lookup's generic return is cast to the declared type, so a different view class under
      // this id throws ClassCastException rather than binding.
      CountryCodePicker countryCodeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeSpinner == null) {
        break missingId;
      }

      // The field name emailEdt follows from the snake_case id email_edt by view binding's naming
      // rule.
      id = com.libercab.ontime.customer.R.id.email_edt;
      EditText emailEdt = ViewBindings.findChildViewById(rootView, id);
      if (emailEdt == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.emailRememberImput;
      TextInputLayout emailRememberImput = ViewBindings.findChildViewById(rootView, id);
      if (emailRememberImput == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.email_repeat_edt;
      EditText emailRepeatEdt = ViewBindings.findChildViewById(rootView, id);
      if (emailRepeatEdt == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.email_repeat_imput;
      TextInputLayout emailRepeatImput = ViewBindings.findChildViewById(rootView, id);
      if (emailRepeatImput == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.hepButton;
      TextView hepButton = ViewBindings.findChildViewById(rootView, id);
      if (hepButton == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.phone_edt;
      EditText phoneEdt = ViewBindings.findChildViewById(rootView, id);
      if (phoneEdt == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.phone_imput;
      TextInputLayout phoneImput = ViewBindings.findChildViewById(rootView, id);
      if (phoneImput == null) {
        break missingId;
      }

      // The constructor arguments follow the field order. Two same-typed neighbours such as
      // emailEdt and emailRepeatEdt would be swapped silently if reordered.
      return new FragmentMailSingUpBinding((ConstraintLayout) rootView, continueButton,
          countryCodeSpinner, emailEdt, emailRememberImput, emailRepeatEdt, emailRepeatImput,
          hepButton, phoneEdt, phoneImput);
    }
    // getResourceName yields the package:id/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers see a missing required view when binding, not on
    // a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
