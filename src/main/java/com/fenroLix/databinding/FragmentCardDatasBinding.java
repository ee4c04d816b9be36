/*
 * Wraps the view tree of the fragment_card_datas layout and gives typed, non-null references to
 * its two buttons, five TextInputEditText fields, four TextInputLayouts, web view, progress bar,
 * labels and nested ConstraintLayout. Both inflate methods create the layout and pass it to bind,
 * and bind can also be called directly on a view that is already inflated. bind looks up every
 * required child by id in a fixed order and throws as soon as one is absent. The object holds only
 * final references into that one tree, so it is only useful while that tree is.
 */
package com.fenroLix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenroLix.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The constructor is private, so instances come only from bind, and every field is a view found
 * under the same root.
 */
public final class FragmentCardDatasBinding implements ViewBinding {
  /**
   * Reached only through getRoot, which returns it as a ConstraintLayout rather than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonPayWithCreditCard;

  @NonNull
  public final Button buttonSaveCard;

  @NonNull
  public final TextInputEditText creditCardNumberEdit;

  @NonNull
  public final TextInputEditText cvvEdit;

  @NonNull
  public final TextInputLayout editText3;

  @NonNull
  public final ConstraintLayout formCardLayout;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final TextInputEditText monthExpireEdit;

  @NonNull
  public final WebView privacyWebView;

  @NonNull
  public final ProgressBar progressBarCreditCard;

  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final TextInputLayout textInputLayout2;

  @NonNull
  public final TextInputLayout textInputLayout3;

  @NonNull
  public final TextInputLayout textInputLayout4;

  @NonNull
  public final TextView textView25;

  @NonNull
  public final TextView textViewPayment;

  @NonNull
  public final TextView textViewProgress;

  @NonNull
  public final TextView totalAmountToPay;

  @NonNull
  public final TextInputEditText yearExpireEdit;

  /**
   * Only assigns the values. bind has already rejected any missing view, so nothing is checked
   * again here.
   */
  private FragmentCardDatasBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonPayWithCreditCard, @NonNull Button buttonSaveCard,
      @NonNull TextInputEditText creditCardNumberEdit, @NonNull TextInputEditText cvvEdit,
      @NonNull TextInputLayout editText3, @NonNull ConstraintLayout formCardLayout,
      @NonNull Guideline guideline5, @NonNull TextInputEditText monthExpireEdit,
      @NonNull WebView privacyWebView, @NonNull ProgressBar progressBarCreditCard,
      @NonNull TextInputLayout textInputLayout, @NonNull TextInputLayout textInputLayout2,
      @NonNull TextInputLayout textInputLayout3, @NonNull TextInputLayout textInputLayout4,
      @NonNull TextView textView25, @NonNull TextView textViewPayment,
      @NonNull TextView textViewProgress, @NonNull TextView totalAmountToPay,
      @NonNull TextInputEditText yearExpireEdit) {
    this.rootView = rootView;
    this.buttonPayWithCreditCard = buttonPayWithCreditCard;
    this.buttonSaveCard = buttonSaveCard;
    this.creditCardNumberEdit = creditCardNumberEdit;
    this.cvvEdit = cvvEdit;
    this.editText3 = editText3;
    this.formCardLayout = formCardLayout;
    this.guideline5 = guideline5;
    this.monthExpireEdit = monthExpireEdit;
    this.privacyWebView = privacyWebView;
    this.progressBarCreditCard = progressBarCreditCard;
    this.textInputLayout = textInputLayout;
    this.textInputLayout2 = textInputLayout2;
    this.textInputLayout3 = textInputLayout3;
    this.textInputLayout4 = textInputLayout4;
    this.textView25 = textView25;
    this.textViewPayment = textViewPayment;
    this.textViewProgress = textViewProgress;
    this.totalAmountToPay = totalAmountToPay;
    this.yearExpireEdit = yearExpireEdit;
  }

  /**
   * Narrows the ViewBinding return type so callers can use ConstraintLayout methods on the root
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentCardDatasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, or the addView call below throws a
   * NullPointerException.
   */
  @NonNull
  public static FragmentCardDatasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Passing false
    // makes the call return the inflated root rather than the parent, which bind needs for its
    // cast.
    View root = inflater.inflate(R.layout.fragment_card_datas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a layout that lacks a required id fails at inflation time.
    return bind(root);
  }

  /**
   * Resolves each required child of rootView by id and builds the binding. rootView must be a
   * ConstraintLayout, or the cast in the return throws a ClassCastException.
   */
  @NonNull
  public static FragmentCardDatasBinding bind(@NonNull View rootView) {
    // Always holds the id currently being looked up, so after a break it names the view that was
    // not found.
    int id;
    // Any failed lookup breaks out of this labelled block, skipping the constructor and falling
    // through to the error path. Only a complete set of views reaches the return.
    missingId: {
      // The order of these lookups decides which id is reported. If both buttonSaveCard and
      // cvvEdit are missing, the error names buttonSaveCard, because it is checked first and the
      // block is left at once.
      id = com.libercab.ontime.customer.R.id.buttonPayWithCreditCard;
      Button buttonPayWithCreditCard = ViewBindings.findChildViewById(rootView, id);
      if (buttonPayWithCreditCard == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.buttonSaveCard;
      Button buttonSaveCard = ViewBindings.findChildViewById(rootView, id);
      if (buttonSaveCard == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.creditCardNumberEdit;
      TextInputEditText creditCardNumberEdit = ViewBindings.findChildViewById(rootView, id);
      if (creditCardNumberEdit == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.cvvEdit;
      TextInputEditText cvvEdit = ViewBindings.findChildViewById(rootView, id);
      if (cvvEdit == null) {
        break missingId;
      }

      id = R.id.editText3;
      TextInputLayout editText3 = ViewBindings.findChildViewById(rootView, id);
      if (editText3 == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.formCardLayout;
      ConstraintLayout formCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (formCardLayout == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.monthExpireEdit;
      TextInputEditText monthExpireEdit = ViewBindings.findChildViewById(rootView, id);
      if (monthExpireEdit == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.privacyWebView;
      WebView privacyWebView = ViewBindings.findChildViewById(rootView, id);
      if (privacyWebView == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.progressBarCreditCard;
      ProgressBar progressBarCreditCard = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCreditCard == null) {
        break missingId;
      }

      id = R.id.textInputLayout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      id = R.id.textInputLayout2;
      TextInputLayout textInputLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout2 == null) {
        break missingId;
      }

      id = R.id.textInputLayout3;
      TextInputLayout textInputLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout3 == null) {
        break missingId;
      }

      id = R.id.textInputLayout4;
      TextInputLayout textInputLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout4 == null) {
        break missingId;
      }

      id = R.id.textView25;
      TextView textView25 = ViewBindings.findChildViewById(rootView, id);
      if (textView25 == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.textViewPayment;
      TextView textViewPayment = ViewBindings.findChildViewById(rootView, id);
      if (textViewPayment == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.textViewProgress;
      TextView textViewProgress = ViewBindings.findChildViewById(rootView, id);
      if (textViewProgress == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.totalAmountToPay;
      TextView totalAmountToPay = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountToPay == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.yearExpireEdit;
      TextInputEditText yearExpireEdit = ViewBindings.findChildViewById(rootView, id);
      if (yearExpireEdit == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded, so every argument is non-null.
      return new FragmentCardDatasBinding((ConstraintLayout) rootView, buttonPayWithCreditCard,
          buttonSaveCard, creditCardNumberEdit, cvvEdit, editText3, formCardLayout, guideline5,
          monthExpireEdit, privacyWebView, progressBarCreditCard, textInputLayout, textInputLayout2,
          textInputLayout3, textInputLayout4, textView25, textViewPayment, textViewProgress,
          totalAmountToPay, yearExpireEdit);
    }
    // Turns the numeric id into its resource name, so the message shows a readable id name instead
    // of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends in an exception, never a partial binding. For example, a layout without
    // yearExpireEdit passes eighteen checks, fails the last one, and the message ends with that
    // id's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
