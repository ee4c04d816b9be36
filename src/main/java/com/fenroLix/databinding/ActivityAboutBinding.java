/*
 * Holds typed references to the views of the about-screen layout so callers can reach them without
 * repeated lookups. A caller either inflates the layout through an inflate overload, which hands
 * the new root on to bind, or passes an existing root straight to bind. bind looks up each
 * required child by id. It builds the immutable holder only when every child is present; otherwise
 * it throws, naming the first id it could not find.
 */
package com.fenroLix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenroLix.R;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView appNameText;

  @NonNull
  public final TextView copyRigthText;

  @NonNull
  public final ConstraintLayout frameLayout3;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final TextView textConditions;

  @NonNull
  public final TextView textPrivacy;

  @NonNull
  public final TextView versionNameText;

  private ActivityAboutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView appNameText,
      @NonNull TextView copyRigthText, @NonNull ConstraintLayout frameLayout3,
      @NonNull ImageView imageView13, @NonNull TextView textConditions,
      @NonNull TextView textPrivacy, @NonNull TextView versionNameText) {
    this.rootView = rootView;
    this.appNameText = appNameText;
    this.copyRigthText = copyRigthText;
    this.frameLayout3 = frameLayout3;
    this.imageView13 = imageView13;
    this.textConditions = textConditions;
    this.textPrivacy = textPrivacy;
    this.versionNameText = versionNameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflated root gets no layout params from a parent and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater so that attaching happens only through the explicit addView
    // below, while a given parent still supplies layout params. Passing true for attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id into id first. A break therefore leaves id holding the first
    // missing view, and views after it are not searched.
    missingId: {
      id = R.id.appNameText;
      TextView appNameText = ViewBindings.findChildViewById(rootView, id);
      if (appNameText == null) {
        break missingId;
      }

      id = R.id.copyRigthText;
      TextView copyRigthText = ViewBindings.findChildViewById(rootView, id);
      if (copyRigthText == null) {
        break missingId;
      }

      // The root is cast rather than searched for. A root that is not a ConstraintLayout throws
      // ClassCastException here, before imageView13 is checked.
      ConstraintLayout frameLayout3 = (ConstraintLayout) rootView;

      id = R.id.imageView13;
      ImageView imageView13 = ViewBindings.findChildViewById(rootView, id);
      if (imageView13 == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.textConditions;
      TextView textConditions = ViewBindings.findChildViewById(rootView, id);
      if (textConditions == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.textPrivacy;
      TextView textPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (textPrivacy == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.versionNameText;
      TextView versionNameText = ViewBindings.findChildViewById(rootView, id);
      if (versionNameText == null) {
        break missingId;
      }

      return new ActivityAboutBinding((ConstraintLayout) rootView, appNameText, copyRigthText,
          frameLayout3, imageView13, textConditions, textPrivacy, versionNameText);
    }
    // Reached only through a break. getResourceName turns the int id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
