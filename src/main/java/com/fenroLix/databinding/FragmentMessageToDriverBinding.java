/*
 * Binds the fragment_message_to_driver layout: a LinearLayout root with a Toolbar, an ImageButton,
 * a TextView and an EditText. inflate builds the tree and calls bind, which requires all four
 * children and throws with the name of the first absent one.
 */
package com.fenroLix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenroLix.R;

public final class FragmentMessageToDriverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton buttonBack;

  @NonNull
  public final EditText textMessage;

  @NonNull
  public final TextView titleMessageDriver;

  /**
   * This is the androidx.appcompat Toolbar, so a layout declaring the platform
   * android.widget.Toolbar under this id would fail the lookup's cast.
   */
  @NonNull
  public final Toolbar toolbarMessage;

  /**
   * Private, so every instance comes from bind with four verified views.
   */
  private FragmentMessageToDriverBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton buttonBack, @NonNull EditText textMessage,
      @NonNull TextView titleMessageDriver, @NonNull Toolbar toolbarMessage) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.textMessage = textMessage;
    this.titleMessageDriver = titleMessageDriver;
    this.toolbarMessage = toolbarMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageToDriverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageToDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the parent only supplies layout params; a null parent with
    // attachToParent true then fails at addView.
    View root = inflater.inflate(R.layout.fragment_message_to_driver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageToDriverBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup for the error message after the block.
    int id;
    // A null result at any of the four lookups breaks straight to the exception; the later lookups
    // are then not tried.
    missingId: {
      id = com.libercab.ontime.customer.R.id.buttonBack;
      ImageButton buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.textMessage;
      EditText textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.titleMessageDriver;
      TextView titleMessageDriver = ViewBindings.findChildViewById(rootView, id);
      if (titleMessageDriver == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.toolbarMessage;
      Toolbar toolbarMessage = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMessage == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentMessageToDriverBinding((LinearLayout) rootView, buttonBack, textMessage,
          titleMessageDriver, toolbarMessage);
    }
    // Turns the id into its package:id/entry resource name so the exception says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
