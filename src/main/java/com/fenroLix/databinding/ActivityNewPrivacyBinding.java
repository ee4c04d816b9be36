/*
 * Binds the privacy screen layout to typed fields. inflate builds the view tree without attaching
 * it, adds it to a parent on request, then hands the root to bind. bind looks up each required
 * child by ID in a fixed order and builds the instance only when every lookup succeeds. The first
 * missing view ends the search and raises an exception naming that resource. The root
 * ConstraintLayout also serves as the linearLayout5 field.
 */
package com.fenroLix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenroLix.R;

public final class ActivityNewPrivacyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonAccept;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final ImageView imageView4;

  /**
   * Same object as the root view, because bind takes it by casting the root rather than by
   * searching for a child.
   */
  @NonNull
  public final ConstraintLayout linearLayout5;

  @NonNull
  public final TextView textViewLegacy;

  private ActivityNewPrivacyBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonAccept, @NonNull Guideline guideline3, @NonNull ImageView imageView4,
      @NonNull ConstraintLayout linearLayout5, @NonNull TextView textViewLegacy) {
    this.rootView = rootView;
    this.buttonAccept = buttonAccept;
    this.guideline3 = guideline3;
    this.imageView4 = imageView4;
    this.linearLayout5 = linearLayout5;
    this.textViewLegacy = textViewLegacy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than the parent,
    // which is what bind needs. The parent can still supply layout parameters, and the view is
    // added to it explicitly afterwards.
    View root = inflater.inflate(R.layout.activity_new_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewPrivacyBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a break it still names the view that was
    // missing.
    int id;
    // Each failed lookup breaks out of this labeled block; reaching the code after it means some
    // required view was absent.
    missingId: {
      id = com.libercab.ontime.customer.R.id.buttonAccept;
      Button buttonAccept = ViewBindings.findChildViewById(rootView, id);
      if (buttonAccept == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      // No lookup is done here because the root itself is the ConstraintLayout. If the layout's
      // root were another type, this cast would throw ClassCastException instead of the
      // missing-view error.
      ConstraintLayout linearLayout5 = (ConstraintLayout) rootView;

      id = com.libercab.ontime.customer.R.id.textViewLegacy;
      TextView textViewLegacy = ViewBindings.findChildViewById(rootView, id);
      if (textViewLegacy == null) {
        break missingId;
      }

      return new ActivityNewPrivacyBinding((ConstraintLayout) rootView, buttonAccept, guideline3,
          imageView4, linearLayout5, textViewLegacy);
    }
    // getResourceName turns the numeric ID into its readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
