/*
 * Binds the unfolded schedule item layout, rooted in a ScrollView, to typed fields for its card
 * container, map frame and container, progress layout, images and text views. Creation always goes
 * through bind, whether the caller starts from a LayoutInflater via inflate or from an existing
 * root view. bind resolves each child and then passes them all to the private constructor at once.
 * The fields are final and never reassigned, so an instance stays tied to the tree it was built
 * from. A missing child aborts binding with a NullPointerException that names the missing
 * resource.
 */
package com.fenroLix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenroLix.R;

public final class ItemServiceScheduleUnfoldedBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ScrollView; bind's cast of the incoming root is what enforces this
   * type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CardView containerCardview;

  @NonNull
  public final LinearLayout containerMap;

  @NonNull
  public final TextView destinationSchedul;

  @NonNull
  public final ImageView imageView18;

  @NonNull
  public final ImageView imageView19;

  @NonNull
  public final LinearLayout linearInfoUnfold;

  @NonNull
  public final ConstraintLayout linearLayout7;

  @NonNull
  public final FrameLayout map;

  @NonNull
  public final TextView messageToDriver;

  @NonNull
  public final TextView numberPassengers;

  @NonNull
  public final TextView options;

  @NonNull
  public final TextView originSchedule;

  @NonNull
  public final RelativeLayout progressMap;

  @NonNull
  public final TextView servicePermalinkSchedule;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView9;

  /**
   * Reached only from bind, after all 19 child lookups have succeeded; it stores the references
   * without checking them again.
   */
  private ItemServiceScheduleUnfoldedBinding(@NonNull ScrollView rootView,
      @NonNull CardView containerCardview, @NonNull LinearLayout containerMap,
      @NonNull TextView destinationSchedul, @NonNull ImageView imageView18,
      @NonNull ImageView imageView19, @NonNull LinearLayout linearInfoUnfold,
      @NonNull ConstraintLayout linearLayout7, @NonNull FrameLayout map,
      @NonNull TextView messageToDriver, @NonNull TextView numberPassengers,
      @NonNull TextView options, @NonNull TextView originSchedule,
      @NonNull RelativeLayout progressMap, @NonNull TextView servicePermalinkSchedule,
      @NonNull TextView textView10, @NonNull TextView textView13, @NonNull TextView textView14,
      @NonNull TextView textView18, @NonNull TextView textView9) {
    this.rootView = rootView;
    this.containerCardview = containerCardview;
    this.containerMap = containerMap;
    this.destinationSchedul = destinationSchedul;
    this.imageView18 = imageView18;
    this.imageView19 = imageView19;
    this.linearInfoUnfold = linearInfoUnfold;
    this.linearLayout7 = linearLayout7;
    this.map = map;
    this.messageToDriver = messageToDriver;
    this.numberPassengers = numberPassengers;
    this.options = options;
    this.originSchedule = originSchedule;
    this.progressMap = progressMap;
    this.servicePermalinkSchedule = servicePermalinkSchedule;
    this.textView10 = textView10;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textView18 = textView18;
    this.textView9 = textView9;
  }

  /**
   * Narrows the ViewBinding return type to ScrollView, so scrolling methods are available on the
   * root without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's XML layout attributes are not turned into layout parameters for any
   * container.
   */
  @NonNull
  public static ItemServiceScheduleUnfoldedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Setting attachToParent to true needs a non-null parent, since addView is then called on it. A
   * given parent only supplies layout parameters during inflation; attaching happens afterwards as
   * a separate step.
   */
  @NonNull
  public static ItemServiceScheduleUnfoldedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated ScrollView itself rather than the parent,
    // and bind needs that view as its root.
    View root = inflater.inflate(R.layout.item_service_schedule_unfolded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Performs 19 lookups in a fixed order and stops at the first miss, so the error names the
   * earliest absent ID in this list. The root's type is checked only by the cast at the end.
   */
  @NonNull
  public static ItemServiceScheduleUnfoldedBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      // The lookup searches only below the root, so this CardView is a descendant inside the
      // ScrollView, not the root itself.
      id = R.id.container_cardview;
      CardView containerCardview = ViewBindings.findChildViewById(rootView, id);
      if (containerCardview == null) {
        break missingId;
      }

      id = R.id.container_map;
      LinearLayout containerMap = ViewBindings.findChildViewById(rootView, id);
      if (containerMap == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.destinationSchedul;
      TextView destinationSchedul = ViewBindings.findChildViewById(rootView, id);
      if (destinationSchedul == null) {
        break missingId;
      }

      id = R.id.imageView18;
      ImageView imageView18 = ViewBindings.findChildViewById(rootView, id);
      if (imageView18 == null) {
        break missingId;
      }

      id = R.id.imageView19;
      ImageView imageView19 = ViewBindings.findChildViewById(rootView, id);
      if (imageView19 == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.linearInfoUnfold;
      LinearLayout linearInfoUnfold = ViewBindings.findChildViewById(rootView, id);
      if (linearInfoUnfold == null) {
        break missingId;
      }

      id = R.id.linearLayout7;
      ConstraintLayout linearLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = R.id.map;
      // bind requires only a FrameLayout with this ID and does not look at anything inside it.
      FrameLayout map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.messageToDriver;
      TextView messageToDriver = ViewBindings.findChildViewById(rootView, id);
      if (messageToDriver == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.numberPassengers;
      TextView numberPassengers = ViewBindings.findChildViewById(rootView, id);
      if (numberPassengers == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.options;
      TextView options = ViewBindings.findChildViewById(rootView, id);
      if (options == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.originSchedule;
      TextView originSchedule = ViewBindings.findChildViewById(rootView, id);
      if (originSchedule == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.progress_map;
      RelativeLayout progressMap = ViewBindings.findChildViewById(rootView, id);
      if (progressMap == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.servicePermalinkSchedule;
      TextView servicePermalinkSchedule = ViewBindings.findChildViewById(rootView, id);
      if (servicePermalinkSchedule == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.textView18;
      TextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      // The cast runs only after every child is found. A root of another type therefore fails here
      // with ClassCastException instead of the missing-view error.
      return new ItemServiceScheduleUnfoldedBinding((ScrollView) rootView, containerCardview,
          containerMap, destinationSchedul, imageView18, imageView19, linearInfoUnfold,
          linearLayout7, map, messageToDriver, numberPassengers, options, originSchedule,
          progressMap, servicePermalinkSchedule, textView10, textView13, textView14, textView18,
          textView9);
    }
    // Uses the ID from the last lookup attempted, which is the one that returned null, to build a
    // readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
