/*
 * Declares the fields shared by bindings of the dialog_select_number_passengers layout: two
 * buttons, a LinearLayout and the binding of an included layout. It extends the data-binding base
 * class, so callers never construct it directly. The inflate and bind factories give this layout's
 * id to ViewDataBinding, which creates the concrete binding. The overloads without a component
 * argument fill in DataBindingUtil's default component and then delegate to the ones that take it.
 */
package com.fenroLix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenroLix.R;

public abstract class DialogSelectNumberPassengersBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAccept;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final LinearLayout linearbtn;

  /**
   * This is a binding of the included item_extra_passengers layout rather than a plain view, so
   * its own views are reached through it.
   */
  @NonNull
  public final ItemExtraPassengersBinding viewPassengers;

  /**
   * _localFieldCount is the number of observable fields the concrete binding tracks. The subclass
   * shown passes 1, for the included binding.
   */
  protected DialogSelectNumberPassengersBinding(Object _bindingComponent, View _root,
      int _localFieldCount, @NonNull Button btnAccept, @NonNull Button btnCancel,
      @NonNull LinearLayout linearbtn, @NonNull ItemExtraPassengersBinding viewPassengers) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAccept = btnAccept;
    this.btnCancel = btnCancel;
    this.linearbtn = linearbtn;
    this.viewPassengers = viewPassengers;
  }

  @NonNull
  public static DialogSelectNumberPassengersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is looked up on each call, so a component set on DataBindingUtil later
    // is used by later inflations.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSelectNumberPassengersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSelectNumberPassengersBinding>inflateInternal(inflater, R.layout.dialog_select_number_passengers, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSelectNumberPassengersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSelectNumberPassengersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This variant always inflates detached, with no parent to supply layout params.
    return ViewDataBinding.<DialogSelectNumberPassengersBinding>inflateInternal(inflater, R.layout.dialog_select_number_passengers, null, false, component);
  }

  public static DialogSelectNumberPassengersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSelectNumberPassengersBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a tree inflated from this layout. The base bind uses the layout
    // id to decide which binding to create, and the cast assumes it is this type.
    return (DialogSelectNumberPassengersBinding)bind(component, view, R.layout.dialog_select_number_passengers);
  }
}
