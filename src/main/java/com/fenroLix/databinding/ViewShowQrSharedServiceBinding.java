/*
 * Declares the data-binding contract for a QR layout: a Button, a LinearLayout and a bindable
 * Bitmap variable named imageQr. The class is abstract; inflate and bind go through
 * ViewDataBinding, which creates the concrete binding for this layout resource. setImageQr is left
 * to that subclass so it can mark the binding dirty and schedule a rebind. The overloads without a
 * component argument fill in DataBindingUtil's default component.
 */
package com.fenroLix.databinding;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenroLix.R;

public abstract class ViewShowQrSharedServiceBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAccept;

  @NonNull
  public final LinearLayout linearQr;

  /**
   * Written by the subclass's setImageQr and read by getImageQr; it stays null until a bitmap is
   * set, and null can also be set explicitly.
   */
  @Bindable
  protected Bitmap mImageQr;

  protected ViewShowQrSharedServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull Button btnAccept, @NonNull LinearLayout linearQr) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAccept = btnAccept;
    this.linearQr = linearQr;
  }

  public abstract void setImageQr(@Nullable Bitmap imageQr);

  @Nullable
  public Bitmap getImageQr() {
    return mImageQr;
  }

  @NonNull
  public static ViewShowQrSharedServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewShowQrSharedServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewShowQrSharedServiceBinding>inflateInternal(inflater, R.layout.view_show_qr_shared_service, root, attachToRoot, component);
  }

  @NonNull
  public static ViewShowQrSharedServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewShowQrSharedServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewShowQrSharedServiceBinding>inflateInternal(inflater, R.layout.view_show_qr_shared_service, null, false, component);
  }

  public static ViewShowQrSharedServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewShowQrSharedServiceBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind resolves the binding from the layout id, and the cast
    // narrows its ViewDataBinding result to this type.
    return (ViewShowQrSharedServiceBinding)bind(component, view, R.layout.view_show_qr_shared_service);
  }
}
