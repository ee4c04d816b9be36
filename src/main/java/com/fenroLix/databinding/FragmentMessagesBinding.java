/*
 * Holds typed references to the views of the messages layout: a ConstraintLayout root, an
 * empty-state container, an image, a RecyclerView and a text view. Callers get an instance from
 * inflate, which builds the view tree and hands it to bind, or they call bind directly on an
 * existing tree. bind resolves every child by id and only then calls the private constructor, so a
 * built instance never holds a missing view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenroLix.R;

public final class FragmentMessagesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout emptyMessages;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final RecyclerView recyclerMessages;

  @NonNull
  public final TextView textViewLegacy;

  private FragmentMessagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout emptyMessages, @NonNull ImageView imageView4,
      @NonNull RecyclerView recyclerMessages, @NonNull TextView textViewLegacy) {
    this.rootView = rootView;
    this.emptyMessages = emptyMessages;
    this.imageView4 = imageView4;
    this.recyclerMessages = recyclerMessages;
    this.textViewLegacy = textViewLegacy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater set the root's layout parameters from parent
    // while returning the layout's own root, which bind needs; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_messages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessagesBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labelled block while id still holds the id just tried,
    // so lookups run in field order and only the first missing view is named.
    missingId: {
      id = com.libercab.ontime.customer.R.id.empty_messages;
      ConstraintLayout emptyMessages = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessages == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.recyclerMessages;
      RecyclerView recyclerMessages = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMessages == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.textViewLegacy;
      TextView textViewLegacy = ViewBindings.findChildViewById(rootView, id);
      if (textViewLegacy == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast requires the layout's root to be a
      // ConstraintLayout, and any other root type throws ClassCastException here.
      return new FragmentMessagesBinding((ConstraintLayout) rootView, emptyMessages, imageView4,
          recyclerMessages, textViewLegacy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
