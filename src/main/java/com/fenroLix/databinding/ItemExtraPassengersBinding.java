/*
 * Declares the data-binding class for the item_extra_passengers layout: two image buttons, a
 * linear layout and three text views, each received through the protected constructor and kept as
 * a final public field. Every inflate and bind overload ends in a ViewDataBinding helper keyed by
 * R.layout.item_extra_passengers. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(). Because the class is abstract, the object returned is an
 * instance of a subclass created by the data-binding runtime for that layout.
 */
package com.fenroLix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenroLix.R;

public abstract class ItemExtraPassengersBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton buttonDownPasseger;

  @NonNull
  public final ImageButton buttonIncreaseNumberPassenger;

  @NonNull
  public final LinearLayout lyPassengers;

  @NonNull
  public final TextView textNumberOfPassengers;

  @NonNull
  public final TextView titleNumPassenger;

  @NonNull
  public final TextView titlePassenger;

  /**
   * The base class receives the binding component, the root view and the count of local observable
   * fields; the view arguments are stored without checks.
   */
  protected ItemExtraPassengersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton buttonDownPasseger, ImageButton buttonIncreaseNumberPassenger,
      LinearLayout lyPassengers, TextView textNumberOfPassengers, TextView titleNumPassenger,
      TextView titlePassenger) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonDownPasseger = buttonDownPasseger;
    this.buttonIncreaseNumberPassenger = buttonIncreaseNumberPassenger;
    this.lyPassengers = lyPassengers;
    this.textNumberOfPassengers = textNumberOfPassengers;
    this.titleNumPassenger = titleNumPassenger;
    this.titlePassenger = titlePassenger;
  }

  @NonNull
  public static ItemExtraPassengersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemExtraPassengersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument gives inflateInternal a typed result; attachToRoot is passed
    // straight through, so the library itself attaches the view when it is true.
    return ViewDataBinding.<ItemExtraPassengersBinding>inflateInternal(inflater, R.layout.item_extra_passengers, root, attachToRoot, component);
  }

  @NonNull
  public static ItemExtraPassengersBinding inflate(@NonNull LayoutInflater inflater) {
    // Same default-component delegation as above, for the overload that has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemExtraPassengersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false attach flag return the inflated view unattached.
    return ViewDataBinding.<ItemExtraPassengersBinding>inflateInternal(inflater, R.layout.item_extra_passengers, null, false, component);
  }

  @NonNull
  public static ItemExtraPassengersBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemExtraPassengersBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the runtime which binding to create for the view; the cast narrows the
    // ViewDataBinding it returns to this type.
    return (ItemExtraPassengersBinding)bind(component, view, R.layout.item_extra_passengers);
  }
}
