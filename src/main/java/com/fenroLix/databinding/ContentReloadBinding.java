/*
 * Gives typed access to the eight views of the content_reload layout: the reload button, wallet
 * seek bar, method spinner, progress bar, image and text views. Both inflate overloads turn the
 * layout into a view tree and pass its root to bind. bind finds every child by id and builds the
 * holder through the private constructor. A holder exists only if all eight children were found.
 * getRoot returns the ConstraintLayout that the caller puts on screen.
 */
package com.fenroLix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenroLix.R;

public final class ContentReloadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonReload;

  @NonNull
  public final ImageView imageView28;

  @NonNull
  public final ProgressBar progressBar5;

  @NonNull
  public final AppCompatSeekBar seekBarWallet;

  @NonNull
  public final Spinner spinnerReloadMethod;

  @NonNull
  public final TextView textTotalToReload;

  @NonNull
  public final TextView textView38;

  @NonNull
  public final TextView textView39;

  private ContentReloadBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonReload,
      @NonNull ImageView imageView28, @NonNull ProgressBar progressBar5,
      @NonNull AppCompatSeekBar seekBarWallet, @NonNull Spinner spinnerReloadMethod,
      @NonNull TextView textTotalToReload, @NonNull TextView textView38,
      @NonNull TextView textView39) {
    this.rootView = rootView;
    this.buttonReload = buttonReload;
    this.imageView28 = imageView28;
    this.progressBar5 = progressBar5;
    this.seekBarWallet = seekBarWallet;
    this.spinnerReloadMethod = spinnerReloadMethod;
    this.textTotalToReload = textTotalToReload;
    this.textView38 = textView38;
    this.textView39 = textView39;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentReloadBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and stays detached
    // until the caller adds getRoot somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentReloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params of its type. Attaching is
    // always deferred by passing false and then done below when asked.
    View root = inflater.inflate(R.layout.content_reload, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentReloadBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the error.
    int id;
    // A failed lookup breaks out of this labelled block, which skips the constructor and leaves id
    // on the missing view. Checking stops at the first miss, so only one id is ever reported.
    missingId: {
      id = com.libercab.ontime.customer.R.id.buttonReload;
      Button buttonReload = ViewBindings.findChildViewById(rootView, id);
      if (buttonReload == null) {
        break missingId;
      }

      id = R.id.imageView28;
      ImageView imageView28 = ViewBindings.findChildViewById(rootView, id);
      if (imageView28 == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.progressBar5;
      ProgressBar progressBar5 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar5 == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.seekBarWallet;
      AppCompatSeekBar seekBarWallet = ViewBindings.findChildViewById(rootView, id);
      if (seekBarWallet == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.spinnerReloadMethod;
      Spinner spinnerReloadMethod = ViewBindings.findChildViewById(rootView, id);
      if (spinnerReloadMethod == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.textTotalToReload;
      TextView textTotalToReload = ViewBindings.findChildViewById(rootView, id);
      if (textTotalToReload == null) {
        break missingId;
      }

      id = R.id.textView38;
      TextView textView38 = ViewBindings.findChildViewById(rootView, id);
      if (textView38 == null) {
        break missingId;
      }

      id = R.id.textView39;
      TextView textView39 = ViewBindings.findChildViewById(rootView, id);
      if (textView39 == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a ConstraintLayout; any other root type
      // throws a ClassCastException.
      return new ContentReloadBinding((ConstraintLayout) rootView, buttonReload, imageView28,
          progressBar5, seekBarWallet, spinnerReloadMethod, textTotalToReload, textView38,
          textView39);
    }
    // The numeric id becomes its package:type/name string, so a missing spinner gives a message
    // ending in id/spinnerReloadMethod.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
