/*
 * Binds the content_main layout: a TextView, a Guideline, a progress bar, the root
 * ConstraintLayout exposed a second time as mainLayout, and a nested binding for an included
 * marker layout. bind resolves the children by ID in order and wraps the marker view with
 * MarkerBinding.bind. It throws with the ID of the first missing child.
 */
package com.fenroLix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenroLix.R;

public final class ContentMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView appointmentPointText;

  @NonNull
  public final Guideline guideline2;

  /**
   * Holds a nested binding object, not the raw view; bind builds it from the view found under the
   * imageSelectionMarker ID.
   */
  @NonNull
  public final MarkerBinding imageSelectionMarker;

  /**
   * Same object as rootView; no lookup is done for it, so it can never be reported missing.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final ProgressBar progressBarMain;

  private ContentMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView appointmentPointText, @NonNull Guideline guideline2,
      @NonNull MarkerBinding imageSelectionMarker, @NonNull ConstraintLayout mainLayout,
      @NonNull ProgressBar progressBarMain) {
    this.rootView = rootView;
    this.appointmentPointText = appointmentPointText;
    this.guideline2 = guideline2;
    this.imageSelectionMarker = imageSelectionMarker;
    this.mainLayout = mainLayout;
    this.progressBarMain = progressBarMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMainBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = com.libercab.ontime.customer.R.id.appointmentPointText;
      TextView appointmentPointText = ViewBindings.findChildViewById(rootView, id);
      if (appointmentPointText == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.imageSelectionMarker;
      // Looked up as a plain View because only MarkerBinding.bind consumes it; this null check
      // runs before that call, so a missing marker is reported by this ID.
      View imageSelectionMarker = ViewBindings.findChildViewById(rootView, id);
      if (imageSelectionMarker == null) {
        break missingId;
      }
      MarkerBinding binding_imageSelectionMarker = MarkerBinding.bind(imageSelectionMarker);

      // id is left unchanged here; the next assignment sets it before the progress bar lookup, so
      // a later failure still reports the right ID.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = com.libercab.ontime.customer.R.id.progressBarMain;
      ProgressBar progressBarMain = ViewBindings.findChildViewById(rootView, id);
      if (progressBarMain == null) {
        break missingId;
      }

      return new ContentMainBinding((ConstraintLayout) rootView, appointmentPointText, guideline2,
          binding_imageSelectionMarker, mainLayout, progressBarMain);
    }
    // Resolves the failing ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
