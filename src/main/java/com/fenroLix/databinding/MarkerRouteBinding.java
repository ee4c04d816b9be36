/*
 * Declares the six typed view fields of the marker_route layout on top of ViewDataBinding, without
 * any layout variables. Every inflate overload ends in ViewDataBinding.inflateInternal with the
 * marker_route layout ID, and every bind overload ends in the inherited bind with the same ID.
 * Each call uses either the caller's component or DataBindingUtil's default one.
 * MarkerRouteBindingImpl supplies the views through the protected constructor, and this class only
 * keeps them in final fields.
 */
package com.fenroLix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenroLix.R;

public abstract class MarkerRouteBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backgroundMarker3;

  @NonNull
  public final ImageView imagePerson;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final LinearLayout linearLayout8;

  @NonNull
  public final ConstraintLayout markerDirection;

  @NonNull
  public final TextView text;

  protected MarkerRouteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backgroundMarker3, ImageView imagePerson, ImageView imageView9,
      LinearLayout linearLayout8, ConstraintLayout markerDirection, TextView text) {
    // _localFieldCount sets how many observable fields the base class tracks;
    // MarkerRouteBindingImpl passes zero.
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundMarker3 = backgroundMarker3;
    this.imagePerson = imagePerson;
    this.imageView9 = imageView9;
    this.linearLayout8 = linearLayout8;
    this.markerDirection = markerDirection;
    this.text = text;
  }

  @NonNull
  public static MarkerRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so any component set there applies without the
    // caller passing it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MarkerRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MarkerRouteBinding>inflateInternal(inflater, R.layout.marker_route, root, attachToRoot, component);
  }

  @NonNull
  public static MarkerRouteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MarkerRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and attach false give a view tree that the caller must place in a container.
    return ViewDataBinding.<MarkerRouteBinding>inflateInternal(inflater, R.layout.marker_route, null, false, component);
  }

  public static MarkerRouteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MarkerRouteBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind works in terms of ViewDataBinding, so its result is cast to this type.
    return (MarkerRouteBinding)bind(component, view, R.layout.marker_route);
  }
}
