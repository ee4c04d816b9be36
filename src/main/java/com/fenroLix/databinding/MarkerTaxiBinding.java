/*
 * Declares typed fields for the two images of the marker_taxi layout on the data binding runtime.
 * All inflate overloads pass the marker_taxi layout ID to ViewDataBinding.inflateInternal, and
 * both bind overloads pass it to the inherited bind. Each uses DataBindingUtil's default component
 * unless one is given. A subclass supplies the views through the protected constructor, which this
 * class stores in final fields.
 */
package com.fenroLix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenroLix.R;

public abstract class MarkerTaxiBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backgroundMarker2;

  @NonNull
  public final ImageView imagePerson;

  protected MarkerTaxiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backgroundMarker2, ImageView imagePerson) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundMarker2 = backgroundMarker2;
    this.imagePerson = imagePerson;
  }

  @NonNull
  public static MarkerTaxiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MarkerTaxiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MarkerTaxiBinding>inflateInternal(inflater, R.layout.marker_taxi, root, attachToRoot, component);
  }

  @NonNull
  public static MarkerTaxiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MarkerTaxiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root is returned unattached and without parent layout params.
    return ViewDataBinding.<MarkerTaxiBinding>inflateInternal(inflater, R.layout.marker_taxi, null, false, component);
  }

  public static MarkerTaxiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MarkerTaxiBinding bind(@NonNull View view, @Nullable Object component) {
    // Hands over the marker_taxi layout ID and casts the ViewDataBinding result to this type.
    return (MarkerTaxiBinding)bind(component, view, R.layout.marker_taxi);
  }
}
