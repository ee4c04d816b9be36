/*
 * Binds the address search screen: origin and destination search fields with their clear buttons,
 * a results RecyclerView, a progress bar, three images, two grey overlay views and a nested
 * select-in-map item. bind resolves the children in a fixed order and hands the nested item to
 * ItemSelectInMapBinding.bind. It builds the object only when every lookup has succeeded. The root
 * also fills frameLayout, so both names refer to one ConstraintLayout.
 */
package com.fenroLix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenroLix.R;

public final class FragmentSearchAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView buttonClearDestination;

  @NonNull
  public final ImageView buttonClearOrigin;

  /**
   * This holds a nested binding rather than a raw view, so the included item's children are
   * reached through that binding's fields.
   */
  @NonNull
  public final ItemSelectInMapBinding buttonSelectInMap;

  /**
   * This is the same instance as rootView. It is not a separate child.
   */
  @NonNull
  public final ConstraintLayout frameLayout;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView8;

  /**
   * It is typed as a plain View, so calling widget-specific methods needs a cast.
   */
  @NonNull
  public final View lyGrey;

  @NonNull
  public final View lyGrey2;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final RecyclerView recyclerSearch;

  @NonNull
  public final SearchView textDestination;

  @NonNull
  public final SearchView textOrigin;

  private FragmentSearchAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView buttonClearDestination, @NonNull ImageView buttonClearOrigin,
      @NonNull ItemSelectInMapBinding buttonSelectInMap, @NonNull ConstraintLayout frameLayout,
      @NonNull ImageView imageView5, @NonNull ImageView imageView6, @NonNull ImageView imageView8,
      @NonNull View lyGrey, @NonNull View lyGrey2, @NonNull ProgressBar progressBar2,
      @NonNull RecyclerView recyclerSearch, @NonNull SearchView textDestination,
      @NonNull SearchView textOrigin) {
    this.rootView = rootView;
    this.buttonClearDestination = buttonClearDestination;
    this.buttonClearOrigin = buttonClearOrigin;
    this.buttonSelectInMap = buttonSelectInMap;
    this.frameLayout = frameLayout;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imageView8 = imageView8;
    this.lyGrey = lyGrey;
    this.lyGrey2 = lyGrey2;
    this.progressBar2 = progressBar2;
    this.recyclerSearch = recyclerSearch;
    this.textDestination = textDestination;
    this.textOrigin = textOrigin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. It is attached afterwards, and only on request, so
    // that bind always receives the layout root.
    View root = inflater.inflate(R.layout.fragment_search_address, parent, false);
    // A true flag with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchAddressBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.buttonClearDestination;
      ImageView buttonClearDestination = ViewBindings.findChildViewById(rootView, id);
      if (buttonClearDestination == null) {
        break missingId;
      }

      id = R.id.buttonClearOrigin;
      ImageView buttonClearOrigin = ViewBindings.findChildViewById(rootView, id);
      if (buttonClearOrigin == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.buttonSelectInMap;
      // The nested item is first found as a plain View. The null check has to come before the
      // nested bind, because that bind is given this view as its root.
      View buttonSelectInMap = ViewBindings.findChildViewById(rootView, id);
      if (buttonSelectInMap == null) {
        break missingId;
      }
      // If a child inside the included item is missing, ItemSelectInMapBinding.bind throws its own
      // exception naming that child. This method's message below is then never built.
      ItemSelectInMapBinding binding_buttonSelectInMap = ItemSelectInMapBinding.bind(buttonSelectInMap);

      // Child lookups never return the root itself, so the root is cast directly. The cast throws
      // ClassCastException unless the layout's top element is a ConstraintLayout.
      ConstraintLayout frameLayout = (ConstraintLayout) rootView;

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      // These ids come from another package's resource class. findChildViewById matches only on
      // the integer value, whichever class supplies it.
      id = com.libercab.ontime.customer.R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.ly_grey;
      View lyGrey = ViewBindings.findChildViewById(rootView, id);
      if (lyGrey == null) {
        break missingId;
      }

      id = R.id.ly_grey2;
      View lyGrey2 = ViewBindings.findChildViewById(rootView, id);
      if (lyGrey2 == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.progressBar2;
      ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.recyclerSearch;
      RecyclerView recyclerSearch = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSearch == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.textDestination;
      SearchView textDestination = ViewBindings.findChildViewById(rootView, id);
      if (textDestination == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.textOrigin;
      SearchView textOrigin = ViewBindings.findChildViewById(rootView, id);
      if (textOrigin == null) {
        break missingId;
      }

      // The same ConstraintLayout object is passed both as the root and as frameLayout.
      return new FragmentSearchAddressBinding((ConstraintLayout) rootView, buttonClearDestination,
          buttonClearOrigin, binding_buttonSelectInMap, frameLayout, imageView5, imageView6,
          imageView8, lyGrey, lyGrey2, progressBar2, recyclerSearch, textDestination, textOrigin);
    }
    // The id of the first failed lookup is turned into its package:type/entry name. For example, a
    // missing result list produces a message ending in id/recyclerSearch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
