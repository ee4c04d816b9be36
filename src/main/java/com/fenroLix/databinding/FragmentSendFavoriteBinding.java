/*
 * Binds the favorite-sending form, a CoordinatorLayout root holding accept and cancel buttons, a
 * default checkbox, address, alias and body inputs, a title and a button row. Its fields overlap
 * those of the reply-message binding, with the added accept button, checkbox, address and alias.
 * inflate hands the new tree to bind. bind checks eight child ids in a fixed order and builds the
 * instance only when all are found.
 */
package com.fenroLix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenroLix.R;

public final class FragmentSendFavoriteBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnAccept;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final CheckBox checkDefault;

  @NonNull
  public final EditText edtAddress;

  @NonNull
  public final EditText edtAlias;

  @NonNull
  public final EditText edtBody;

  @NonNull
  public final LinearLayout linearButton;

  /**
   * This is the same object as rootView. It comes from a cast of the root, not from an id lookup.
   */
  @NonNull
  public final CoordinatorLayout main;

  @NonNull
  public final TextView titleReply;

  private FragmentSendFavoriteBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnAccept, @NonNull Button btnCancel, @NonNull CheckBox checkDefault,
      @NonNull EditText edtAddress, @NonNull EditText edtAlias, @NonNull EditText edtBody,
      @NonNull LinearLayout linearButton, @NonNull CoordinatorLayout main,
      @NonNull TextView titleReply) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnCancel = btnCancel;
    this.checkDefault = checkDefault;
    this.edtAddress = edtAddress;
    this.edtAlias = edtAlias;
    this.edtBody = edtBody;
    this.linearButton = linearButton;
    this.main = main;
    this.titleReply = titleReply;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSendFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSendFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is off so that the layout root, not the parent, is returned for binding.
    View root = inflater.inflate(R.layout.fragment_send_favorite, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSendFavoriteBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one breaks out with its id.
    int id;
    missingId: {
      // These ids come from another package's resource class, while linear_button and titleReply
      // use com.fenroLix.R. The lookup uses only the integer value.
      id = com.libercab.ontime.customer.R.id.btn_accept;
      Button btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.check_default;
      CheckBox checkDefault = ViewBindings.findChildViewById(rootView, id);
      if (checkDefault == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.edt_address;
      EditText edtAddress = ViewBindings.findChildViewById(rootView, id);
      if (edtAddress == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.edt_alias;
      EditText edtAlias = ViewBindings.findChildViewById(rootView, id);
      if (edtAlias == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.edt_body;
      EditText edtBody = ViewBindings.findChildViewById(rootView, id);
      if (edtBody == null) {
        break missingId;
      }

      id = R.id.linear_button;
      LinearLayout linearButton = ViewBindings.findChildViewById(rootView, id);
      if (linearButton == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so main is taken from rootView itself. The
      // cast throws ClassCastException unless the root is a CoordinatorLayout.
      CoordinatorLayout main = (CoordinatorLayout) rootView;

      id = R.id.titleReply;
      TextView titleReply = ViewBindings.findChildViewById(rootView, id);
      if (titleReply == null) {
        break missingId;
      }

      return new FragmentSendFavoriteBinding((CoordinatorLayout) rootView, btnAccept, btnCancel,
          checkDefault, edtAddress, edtAlias, edtBody, linearButton, main, titleReply);
    }
    // The failed id is turned into its resource name. For example, a missing alias field produces
    // a message ending in id/edt_alias, and no partial binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
