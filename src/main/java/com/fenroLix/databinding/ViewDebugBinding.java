/*
 * Holds typed references for a view with a LinearLayout root, two buttons and an edit text. The
 * inflate overloads inflate the layout and pass the root to bind, which resolves the three
 * children by id. It returns a binding only when every child exists and otherwise throws with the
 * missing view's resource name, so callers can read the public final fields without null checks.
 */
package com.fenroLix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenroLix.R;

public final class ViewDebugBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button acceptViewDebug;

  @NonNull
  public final Button cancelViewDebug;

  @NonNull
  public final EditText edtViewDebug;

  private ViewDebugBinding(@NonNull LinearLayout rootView, @NonNull Button acceptViewDebug,
      @NonNull Button cancelViewDebug, @NonNull EditText edtViewDebug) {
    this.rootView = rootView;
    this.acceptViewDebug = acceptViewDebug;
    this.cancelViewDebug = cancelViewDebug;
    this.edtViewDebug = edtViewDebug;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDebugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given it only shapes the layout params here; attaching happens in the next
    // step so that bind always receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.view_debug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDebugBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order accept, cancel, edit text; a break leaves id set to the failing
    // lookup, which getResourceName turns into the name reported in the exception.
    missingId: {
      id = com.libercab.ontime.customer.R.id.acceptViewDebug;
      Button acceptViewDebug = ViewBindings.findChildViewById(rootView, id);
      if (acceptViewDebug == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.cancelViewDebug;
      Button cancelViewDebug = ViewBindings.findChildViewById(rootView, id);
      if (cancelViewDebug == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.edtViewDebug;
      EditText edtViewDebug = ViewBindings.findChildViewById(rootView, id);
      if (edtViewDebug == null) {
        break missingId;
      }

      return new ViewDebugBinding((LinearLayout) rootView, acceptViewDebug, cancelViewDebug,
          edtViewDebug);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
