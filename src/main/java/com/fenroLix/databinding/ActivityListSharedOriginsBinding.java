/*
 * Declares the typed fields and the loading variable for the activity_list_shared_origins
 * data-binding layout. The concrete subclass is created through ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind, which pick it by the layout id, and it must implement setLoading. Each
 * overload that takes no component fills in DataBindingUtil.getDefaultComponent and then
 * delegates. getLoading reads the field behind the loading variable.
 */
package com.fenroLix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenroLix.R;

public abstract class ActivityListSharedOriginsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView listOrigins;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final ToolbarWhiteBinding toolbar;

  /**
   * Backing field for the loading variable; getLoading returns it, and it is null until a value is
   * stored.
   */
  @Bindable
  protected Boolean mLoading;

  /**
   * _localFieldCount is passed to ViewDataBinding, which uses it to size the binding's tracking of
   * observable fields.
   */
  protected ActivityListSharedOriginsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView listOrigins, TextView messageText,
      ToolbarWhiteBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listOrigins = listOrigins;
    this.messageText = messageText;
    this.toolbar = toolbar;
  }

  public abstract void setLoading(@Nullable Boolean loading);

  @Nullable
  public Boolean getLoading() {
    return mLoading;
  }

  @NonNull
  public static ActivityListSharedOriginsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component. Unlike a plain view binding, attaching to root
    // is left to inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityListSharedOriginsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityListSharedOriginsBinding>inflateInternal(inflater, R.layout.activity_list_shared_origins, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityListSharedOriginsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityListSharedOriginsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityListSharedOriginsBinding>inflateInternal(inflater, R.layout.activity_list_shared_origins, null, false, component);
  }

  public static ActivityListSharedOriginsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityListSharedOriginsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind picks the binding class for this layout id and view; the cast is needed
    // because its declared return type is ViewDataBinding.
    return (ActivityListSharedOriginsBinding)bind(component, view, R.layout.activity_list_shared_origins);
  }
}
