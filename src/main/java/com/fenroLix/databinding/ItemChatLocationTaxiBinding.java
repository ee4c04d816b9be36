/*
 * Holds ready references to the views of the item_chat_location_taxi layout: a ConstraintLayout
 * root with a map container, a time label, a MapView and a second RelativeLayout. Both inflate
 * overloads end in bind, which looks up each child by id once, so callers read the public fields
 * instead of searching the tree. bind either returns an instance with every field set or throws.
 */
package com.fenroLix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenroLix.R;
import com.google.android.gms.maps.MapView;

public final class ItemChatLocationTaxiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout containerMap;

  @NonNull
  public final TextView locatiomTime;

  @NonNull
  public final MapView mapChat;

  @NonNull
  public final RelativeLayout mapOpen;

  /**
   * Private, so an instance can only come from bind, and only after every lookup has succeeded.
   */
  private ItemChatLocationTaxiBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout containerMap, @NonNull TextView locatiomTime,
      @NonNull MapView mapChat, @NonNull RelativeLayout mapOpen) {
    this.rootView = rootView;
    this.containerMap = containerMap;
    this.locatiomTime = locatiomTime;
    this.mapChat = mapChat;
    this.mapOpen = mapOpen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatLocationTaxiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatLocationTaxiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the item root itself rather than the
    // parent, while a non-null parent still supplies layout parameters; attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.item_chat_location_taxi, parent, false);
    // When this flag is true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatLocationTaxiBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.container_map;
      RelativeLayout containerMap = ViewBindings.findChildViewById(rootView, id);
      if (containerMap == null) {
        break missingId;
      }

      id = R.id.locatiomTime;
      TextView locatiomTime = ViewBindings.findChildViewById(rootView, id);
      if (locatiomTime == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.map_chat;
      MapView mapChat = ViewBindings.findChildViewById(rootView, id);
      if (mapChat == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.map_open;
      RelativeLayout mapOpen = ViewBindings.findChildViewById(rootView, id);
      if (mapOpen == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemChatLocationTaxiBinding((ConstraintLayout) rootView, containerMap,
          locatiomTime, mapChat, mapOpen);
    }
    // getResourceName renders the id as package:type/entry. For example, if the first two lookups
    // succeed and the MapView lookup returns null, id still holds map_chat and the message ends
    // with that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
