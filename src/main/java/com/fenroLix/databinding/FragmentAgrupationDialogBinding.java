/*
 * Declares the fields shared by bindings of the fragment_agrupation_dialog layout: an
 * AppCompatButton, a RecyclerView, two TextViews and a ProgressBar. As a ViewDataBinding subclass
 * it is never built directly. Every factory here ends in a ViewDataBinding call given this
 * layout's id, which creates the concrete binding. The overloads lacking a component argument
 * supply DataBindingUtil's default component and delegate to the ones that take it.
 */
package com.fenroLix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenroLix.R;

public abstract class FragmentAgrupationDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnLocatorAlsa;

  @NonNull
  public final RecyclerView listAgrupation;

  @NonNull
  public final TextView listAgrupationsEmpty;

  @NonNull
  public final ProgressBar progressAgrupations;

  @NonNull
  public final TextView textChildGroups;

  /**
   * The view references are stored as-is after the base constructor has recorded the component,
   * root and observable field count.
   */
  protected FragmentAgrupationDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, @NonNull AppCompatButton btnLocatorAlsa,
      @NonNull RecyclerView listAgrupation, @NonNull TextView listAgrupationsEmpty,
      @NonNull ProgressBar progressAgrupations, @NonNull TextView textChildGroups) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLocatorAlsa = btnLocatorAlsa;
    this.listAgrupation = listAgrupation;
    this.listAgrupationsEmpty = listAgrupationsEmpty;
    this.progressAgrupations = progressAgrupations;
    this.textChildGroups = textChildGroups;
  }

  @NonNull
  public static FragmentAgrupationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This uses the default component and otherwise behaves like the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAgrupationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation goes through the base class with this layout's id instead of a plain
    // LayoutInflater call, so the result is the binding type made for that layout.
    return ViewDataBinding.<FragmentAgrupationDialogBinding>inflateInternal(inflater, R.layout.fragment_agrupation_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAgrupationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAgrupationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This inflates detached with no parent, so the root gets no container layout params.
    return ViewDataBinding.<FragmentAgrupationDialogBinding>inflateInternal(inflater, R.layout.fragment_agrupation_dialog, null, false, component);
  }

  public static FragmentAgrupationDialogBinding bind(@NonNull View view) {
    // The default component is read at call time.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAgrupationDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of a fragment_agrupation_dialog tree, since the layout id passed here
    // decides which binding is made and the result is cast to this type.
    return (FragmentAgrupationDialogBinding)bind(component, view, R.layout.fragment_agrupation_dialog);
  }
}
