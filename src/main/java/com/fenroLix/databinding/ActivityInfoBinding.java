/*
 * Binds the activity_info layout to a continue button, three text views and an included toolbar.
 * inflate creates the layout from its resource and hands the root to bind. bind looks each view up
 * in turn, in the same order as the fields, and throws naming the first id it cannot find. When
 * all five are present, it returns a binding that holds the ConstraintLayout root and the views.
 */
package com.fenroLix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenroLix.R;

public final class ActivityInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonContinueInfo;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textViewInfo;

  @NonNull
  public final ToolbarWhiteBinding toolbarInfo;

  private ActivityInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonContinueInfo, @NonNull TextView textView11,
      @NonNull TextView textView12, @NonNull TextView textViewInfo,
      @NonNull ToolbarWhiteBinding toolbarInfo) {
    this.rootView = rootView;
    this.buttonContinueInfo = buttonContinueInfo;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textViewInfo = textViewInfo;
    this.toolbarInfo = toolbarInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated layout root even when a parent was given, because inflation never
    // attaches to the parent itself.
    return bind(root);
  }

  @NonNull
  public static ActivityInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The break targets this label, so control skips the constructor call and lands on the throw,
    // with id holding the id that failed.
    missingId: {
      id = com.libercab.ontime.customer.R.id.buttonContinueInfo;
      Button buttonContinueInfo = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinueInfo == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textViewInfo;
      TextView textViewInfo = ViewBindings.findChildViewById(rootView, id);
      if (textViewInfo == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.toolbarInfo;
      View toolbarInfo = ViewBindings.findChildViewById(rootView, id);
      if (toolbarInfo == null) {
        break missingId;
      }
      // The toolbar view is wrapped by ToolbarWhiteBinding.bind, which can throw for the toolbar
      // layout's own missing views before this binding is built.
      ToolbarWhiteBinding binding_toolbarInfo = ToolbarWhiteBinding.bind(toolbarInfo);

      // Throws ClassCastException if the bound root is not a ConstraintLayout.
      return new ActivityInfoBinding((ConstraintLayout) rootView, buttonContinueInfo, textView11,
          textView12, textViewInfo, binding_toolbarInfo);
    }
    // Only the first missing id in lookup order is reported; for example, if textView12 and
    // textViewInfo are both absent, the message names textView12.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
