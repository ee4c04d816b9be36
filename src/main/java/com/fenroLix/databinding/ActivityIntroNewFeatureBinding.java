/*
 * Binds the activity_intro_new_feature layout, whose ConstraintLayout root holds a next button, a
 * skip button and a ViewPager. inflate builds the layout and passes its root to bind. bind finds
 * all three views by id, stops at the first one that is absent, and otherwise builds the binding
 * with them.
 */
package com.fenroLix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.fenroLix.R;

public final class ActivityIntroNewFeatureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonNext;

  @NonNull
  public final Button buttonSkip;

  /**
   * The view with this id must be a ViewPager or a subclass, since the lookup result is assigned
   * to this type and any other type fails with ClassCastException.
   */
  @NonNull
  public final ViewPager viewpargerInfo;

  private ActivityIntroNewFeatureBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonNext, @NonNull Button buttonSkip, @NonNull ViewPager viewpargerInfo) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.buttonSkip = buttonSkip;
    this.viewpargerInfo = viewpargerInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntroNewFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntroNewFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so root is the layout's own top view. A non-null parent is
    // needed only when attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_intro_new_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntroNewFeatureBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = com.libercab.ontime.customer.R.id.buttonNext;
      Button buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.buttonSkip;
      Button buttonSkip = ViewBindings.findChildViewById(rootView, id);
      if (buttonSkip == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.viewpargerInfo;
      ViewPager viewpargerInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewpargerInfo == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null views; the cast requires a
      // ConstraintLayout root.
      return new ActivityIntroNewFeatureBinding((ConstraintLayout) rootView, buttonNext, buttonSkip,
          viewpargerInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
