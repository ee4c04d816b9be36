/*
 * Declares a data-binding class for the item_list_origins_shared layout. It exposes a
 * ConstraintLayout and a street TextView, plus two bindable string values, street and group. Every
 * inflate and bind overload resolves the binding component, using DataBindingUtil's default when
 * none is given, and delegates to ViewDataBinding. The library then creates the concrete subclass
 * that implements the abstract setters.
 */
package com.fenroLix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenroLix.R;

public abstract class ItemListOriginsSharedBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout linearLayout3;

  @NonNull
  public final TextView textStreet;

  @Bindable
  protected String mStreet;

  @Bindable
  protected String mGroup;

  /**
   * _localFieldCount goes to ViewDataBinding, which sizes its tracking of observed local fields
   * from it.
   */
  protected ItemListOriginsSharedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout linearLayout3, TextView textStreet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayout3 = linearLayout3;
    this.textStreet = textStreet;
  }

  /**
   * Left abstract so the concrete binding can store the value and schedule a rebind of the views
   * that use it.
   */
  public abstract void setStreet(@Nullable String street);

  @Nullable
  public String getStreet() {
    return mStreet;
  }

  public abstract void setGroup(@Nullable String group);

  @Nullable
  public String getGroup() {
    return mGroup;
  }

  @NonNull
  public static ItemListOriginsSharedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated path fills in DataBindingUtil's default component and then uses the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListOriginsSharedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, optionally attaching it to root, and returns the
    // binding for it cast to this type.
    return ViewDataBinding.<ItemListOriginsSharedBinding>inflateInternal(inflater, R.layout.item_list_origins_shared, root, attachToRoot, component);
  }

  @NonNull
  public static ItemListOriginsSharedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListOriginsSharedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root gets no parent layout params.
    return ViewDataBinding.<ItemListOriginsSharedBinding>inflateInternal(inflater, R.layout.item_list_origins_shared, null, false, component);
  }

  @NonNull
  public static ItemListOriginsSharedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemListOriginsSharedBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind creates the binding for this layout id on an existing view, and the
    // result is cast to this abstract type.
    return (ItemListOriginsSharedBinding)bind(component, view, R.layout.item_list_origins_shared);
  }
}
