/*
 * Binds the content_disclaimer layout, giving typed access to an accept Button and a WebView. bind
 * finds both by ID below the root, checking the button first, and throws naming the first one
 * missing. A binding is built, with the root cast to ConstraintLayout, only when both exist.
 */
package com.fenroLix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenroLix.R;

public final class ContentDisclaimerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAccept;

  @NonNull
  public final WebView webviewConditions;

  private ContentDisclaimerBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAccept,
      @NonNull WebView webviewConditions) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.webviewConditions = webviewConditions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentDisclaimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached below only if asked, so the returned binding always wraps the
    // layout root.
    View root = inflater.inflate(R.layout.content_disclaimer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentDisclaimerBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // If the button is missing, the WebView is never looked up, so when both are absent the error
    // names the button.
    missingId: {
      id = com.libercab.ontime.customer.R.id.btn_accept;
      Button btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.webview_conditions;
      WebView webviewConditions = ViewBindings.findChildViewById(rootView, id);
      if (webviewConditions == null) {
        break missingId;
      }

      return new ContentDisclaimerBinding((ConstraintLayout) rootView, btnAccept,
          webviewConditions);
    }
    // Reached only through a break, so id holds the ID of the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
