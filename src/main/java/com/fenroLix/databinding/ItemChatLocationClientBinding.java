/*
 * Binds the client location chat message layout: a ConstraintLayout root containing the
 * checkSendLocation ImageView, two RelativeLayout containers, a time TextView and a Google Maps
 * MapView. The inflate overloads inflate the layout and pass the root to bind. bind finds the five
 * children in a fixed order and throws a NullPointerException naming the first absent one. The
 * binding only stores the MapView; it calls none of its lifecycle methods.
 */
package com.fenroLix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenroLix.R;
import com.google.android.gms.maps.MapView;

public final class ItemChatLocationClientBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView checkSendLocation;

  @NonNull
  public final RelativeLayout containerMap;

  @NonNull
  public final TextView locatiomTime;

  /**
   * Looked up like any other child and stored as found; no map setup happens in this class.
   */
  @NonNull
  public final MapView mapChat;

  @NonNull
  public final RelativeLayout mapOpen;

  private ItemChatLocationClientBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView checkSendLocation, @NonNull RelativeLayout containerMap,
      @NonNull TextView locatiomTime, @NonNull MapView mapChat, @NonNull RelativeLayout mapOpen) {
    this.rootView = rootView;
    this.checkSendLocation = checkSendLocation;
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
  public static ItemChatLocationClientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatLocationClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params during inflation; attaching is handled by the explicit
    // addView below.
    View root = inflater.inflate(R.layout.item_chat_location_client, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatLocationClientBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order checkSendLocation, container_map, locatiomTime, map_chat, map_open.
    // A null at any step breaks out with id set to that step, so if map_chat is missing, the
    // message names map_chat and map_open is not searched.
    missingId: {
      id = com.libercab.ontime.customer.R.id.checkSendLocation;
      ImageView checkSendLocation = ViewBindings.findChildViewById(rootView, id);
      if (checkSendLocation == null) {
        break missingId;
      }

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

      // Reached only when all five lookups succeeded; the root must be a ConstraintLayout for the
      // cast.
      return new ItemChatLocationClientBinding((ConstraintLayout) rootView, checkSendLocation,
          containerMap, locatiomTime, mapChat, mapOpen);
    }
    // getResourceName gives the full resource name for the id the break left behind, which becomes
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
