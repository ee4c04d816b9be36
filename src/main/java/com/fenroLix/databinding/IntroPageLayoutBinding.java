/*
 * Binds the intro_page_layout layout, whose root is a ConstraintLayout, to three children found by
 * id plus the root itself. inflate builds the layout and passes it to bind, which stops at the
 * first missing child and reports its resource name in a NullPointerException.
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

public final class IntroPageLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgVIntro;

  /**
   * Same object as rootView: the root carries this id, so bind takes it by cast instead of
   * searching.
   */
  @NonNull
  public final ConstraintLayout linearLayout11;

  @NonNull
  public final TextView textVIntro;

  @NonNull
  public final TextView textVTitleIntro;

  private IntroPageLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgVIntro,
      @NonNull ConstraintLayout linearLayout11, @NonNull TextView textVIntro,
      @NonNull TextView textVTitleIntro) {
    this.rootView = rootView;
    this.imgVIntro = imgVIntro;
    this.linearLayout11 = linearLayout11;
    this.textVIntro = textVIntro;
    this.textVTitleIntro = textVTitleIntro;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntroPageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntroPageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params; attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.intro_page_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntroPageLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id naming it.
    int id;
    missingId: {
      id = com.libercab.ontime.customer.R.id.imgVIntro;
      ImageView imgVIntro = ViewBindings.findChildViewById(rootView, id);
      if (imgVIntro == null) {
        break missingId;
      }

      // No lookup happens here, so id still holds the previous id; this step cannot break out, and
      // the next step overwrites id before any further break.
      ConstraintLayout linearLayout11 = (ConstraintLayout) rootView;

      id = com.libercab.ontime.customer.R.id.textVIntro;
      TextView textVIntro = ViewBindings.findChildViewById(rootView, id);
      if (textVIntro == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.textVTitleIntro;
      TextView textVTitleIntro = ViewBindings.findChildViewById(rootView, id);
      if (textVTitleIntro == null) {
        break missingId;
      }

      return new IntroPageLayoutBinding((ConstraintLayout) rootView, imgVIntro, linearLayout11,
          textVIntro, textVTitleIntro);
    }
    // Converts the id of the first missing child into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
