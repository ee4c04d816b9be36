/*
 * Binds the fragment_favorite_list layout: a FrameLayout root holding an add button, a progress
 * bar, a RecyclerView and an included empty-list layout wrapped in its own binding. inflate
 * creates the layout unattached and passes it to bind. bind resolves the children in the order add
 * button, empty list, progress bar, recycler. It throws a NullPointerException naming the first ID
 * it does not find.
 */
package com.fenroLix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenroLix.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentFavoriteListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FloatingActionButton btnAddFavorite;

  /**
   * A nested binding rather than a view; the included layout's children are reached through its
   * fields.
   */
  @NonNull
  public final LayoutEmptyFavoritesBinding emptyList;

  @NonNull
  public final ProgressBar progressBarFav;

  @NonNull
  public final RecyclerView recyclerViewFavorites;

  /**
   * Private; only bind calls it, after every lookup has succeeded.
   */
  private FragmentFavoriteListBinding(@NonNull FrameLayout rootView,
      @NonNull FloatingActionButton btnAddFavorite, @NonNull LayoutEmptyFavoritesBinding emptyList,
      @NonNull ProgressBar progressBarFav, @NonNull RecyclerView recyclerViewFavorites) {
    this.rootView = rootView;
    this.btnAddFavorite = btnAddFavorite;
    this.emptyList = emptyList;
    this.progressBarFav = progressBarFav;
    this.recyclerViewFavorites = recyclerViewFavorites;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoriteListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoriteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens by hand afterwards, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_favorite_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoriteListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ID btn_add_favorite uses underscores, unlike the camel-case field it fills.
      id = com.libercab.ontime.customer.R.id.btn_add_favorite;
      FloatingActionButton btnAddFavorite = ViewBindings.findChildViewById(rootView, id);
      if (btnAddFavorite == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.emptyList;
      // Fetched as a plain View; its expected structure is checked by the nested binding's own
      // bind.
      View emptyList = ViewBindings.findChildViewById(rootView, id);
      if (emptyList == null) {
        break missingId;
      }
      // Runs before the progress bar and recycler lookups, so a problem inside the included layout
      // is reported before either of those IDs is checked.
      LayoutEmptyFavoritesBinding binding_emptyList = LayoutEmptyFavoritesBinding.bind(emptyList);

      id = com.libercab.ontime.customer.R.id.progressBarFav;
      ProgressBar progressBarFav = ViewBindings.findChildViewById(rootView, id);
      if (progressBarFav == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.recyclerViewFavorites;
      RecyclerView recyclerViewFavorites = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFavorites == null) {
        break missingId;
      }

      return new FragmentFavoriteListBinding((FrameLayout) rootView, btnAddFavorite,
          binding_emptyList, progressBarFav, recyclerViewFavorites);
    }
    // Reached only through a break; id still holds the ID that was missing, and it becomes the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
