/*
 * Holds typed references to the debug screen: a save button, three checkboxes, four clickable
 * LinearLayout rows, a progress bar, two text inputs and three URL labels, all under a
 * LinearLayout root. inflate builds the tree and hands it to bind. bind resolves the fourteen
 * children in declaration order and returns a holder only when all are found. The first absent id
 * stops the search, and its resource name is put into a NullPointerException. The fields are
 * final, so the holder always refers to the views found at bind time.
 */
package com.fenroLix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenroLix.R;

public final class ActivityDebugBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final CheckBox checkCustom;

  @NonNull
  public final CheckBox checkProduction;

  @NonNull
  public final CheckBox checkStaging;

  /**
   * The click fields are LinearLayout, not generic View, so the view under each id must be a
   * LinearLayout or its assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout clickCustom;

  @NonNull
  public final LinearLayout clickDefault;

  @NonNull
  public final LinearLayout clickProduction;

  @NonNull
  public final LinearLayout clickStaging;

  @NonNull
  public final ProgressBar debugProgress;

  @NonNull
  public final EditText edtAgrupationId;

  @NonNull
  public final EditText edtPermalink;

  @NonNull
  public final TextView urlCustom;

  @NonNull
  public final TextView urlDebug;

  @NonNull
  public final TextView urlRelease;

  /**
   * Private, so instances come only from bind, which reaches this point only after checking every
   * argument against null.
   */
  private ActivityDebugBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
      @NonNull CheckBox checkCustom, @NonNull CheckBox checkProduction,
      @NonNull CheckBox checkStaging, @NonNull LinearLayout clickCustom,
      @NonNull LinearLayout clickDefault, @NonNull LinearLayout clickProduction,
      @NonNull LinearLayout clickStaging, @NonNull ProgressBar debugProgress,
      @NonNull EditText edtAgrupationId, @NonNull EditText edtPermalink,
      @NonNull TextView urlCustom, @NonNull TextView urlDebug, @NonNull TextView urlRelease) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.checkCustom = checkCustom;
    this.checkProduction = checkProduction;
    this.checkStaging = checkStaging;
    this.clickCustom = clickCustom;
    this.clickDefault = clickDefault;
    this.clickProduction = clickProduction;
    this.clickStaging = clickStaging;
    this.debugProgress = debugProgress;
    this.edtAgrupationId = edtAgrupationId;
    this.edtPermalink = edtPermalink;
    this.urlCustom = urlCustom;
    this.urlDebug = urlDebug;
    this.urlRelease = urlRelease;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, giving a detached root without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so the addView call alone controls attaching. That call
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_debug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDebugBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup and breaks on null. For example, if only edt_permalink
    // is absent, the ten lookups before it succeed and the exception names edt_permalink.
    missingId: {
      id = com.libercab.ontime.customer.R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.checkCustom;
      CheckBox checkCustom = ViewBindings.findChildViewById(rootView, id);
      if (checkCustom == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.checkProduction;
      CheckBox checkProduction = ViewBindings.findChildViewById(rootView, id);
      if (checkProduction == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.checkStaging;
      CheckBox checkStaging = ViewBindings.findChildViewById(rootView, id);
      if (checkStaging == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.clickCustom;
      LinearLayout clickCustom = ViewBindings.findChildViewById(rootView, id);
      if (clickCustom == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.clickDefault;
      LinearLayout clickDefault = ViewBindings.findChildViewById(rootView, id);
      if (clickDefault == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.clickProduction;
      LinearLayout clickProduction = ViewBindings.findChildViewById(rootView, id);
      if (clickProduction == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.clickStaging;
      LinearLayout clickStaging = ViewBindings.findChildViewById(rootView, id);
      if (clickStaging == null) {
        break missingId;
      }

      // Lookups past this point run only if all eight views before them were found.
      id = com.libercab.ontime.customer.R.id.debug_progress;
      ProgressBar debugProgress = ViewBindings.findChildViewById(rootView, id);
      if (debugProgress == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.edt_agrupation_id;
      EditText edtAgrupationId = ViewBindings.findChildViewById(rootView, id);
      if (edtAgrupationId == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.edt_permalink;
      EditText edtPermalink = ViewBindings.findChildViewById(rootView, id);
      if (edtPermalink == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.urlCustom;
      TextView urlCustom = ViewBindings.findChildViewById(rootView, id);
      if (urlCustom == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.urlDebug;
      TextView urlDebug = ViewBindings.findChildViewById(rootView, id);
      if (urlDebug == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.urlRelease;
      TextView urlRelease = ViewBindings.findChildViewById(rootView, id);
      if (urlRelease == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all fourteen children were found. A root
      // of another class throws ClassCastException.
      return new ActivityDebugBinding((LinearLayout) rootView, btnSave, checkCustom,
          checkProduction, checkStaging, clickCustom, clickDefault, clickProduction, clickStaging,
          debugProgress, edtAgrupationId, edtPermalink, urlCustom, urlDebug, urlRelease);
    }
    // Reached only by a break. id holds the id of the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
