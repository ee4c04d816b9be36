/*
 * Gives typed access to the nav_header_main layout: a floating action button, three ImageViews, a
 * CircleImageView, a RelativeLayout, two LinearLayouts and four TextViews. The ConstraintLayout
 * root is exposed twice, through getRoot and as navHeader. inflate builds the tree unattached
 * through the inflater, optionally adds it to the parent, and passes the root to bind. bind looks
 * up the twelve children by ID in a fixed order, casts the root midway, and throws a
 * NullPointerException naming the first ID it cannot find. Otherwise all thirteen fields are final
 * and set once.
 */
package com.fenroLix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenroLix.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.hdodenhof.circleimageview.CircleImageView;

public final class NavHeaderMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton btnShowQr;

  @NonNull
  public final ImageView imageStarPunctuaction;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final RelativeLayout linear;

  @NonNull
  public final LinearLayout linearIfEmployee;

  @NonNull
  public final LinearLayout linearName;

  /**
   * Never looked up by ID: bind fills it with the root itself, so navHeader and getRoot() return
   * the same object.
   */
  @NonNull
  public final ConstraintLayout navHeader;

  @NonNull
  public final CircleImageView userImagen;

  @NonNull
  public final TextView userMail;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userNameEmployee;

  @NonNull
  public final TextView userPunctuation;

  private NavHeaderMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton btnShowQr, @NonNull ImageView imageStarPunctuaction,
      @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull RelativeLayout linear,
      @NonNull LinearLayout linearIfEmployee, @NonNull LinearLayout linearName,
      @NonNull ConstraintLayout navHeader, @NonNull CircleImageView userImagen,
      @NonNull TextView userMail, @NonNull TextView userName, @NonNull TextView userNameEmployee,
      @NonNull TextView userPunctuation) {
    this.rootView = rootView;
    this.btnShowQr = btnShowQr;
    this.imageStarPunctuaction = imageStarPunctuaction;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.linear = linear;
    this.linearIfEmployee = linearIfEmployee;
    this.linearName = linearName;
    this.navHeader = navHeader;
    this.userImagen = userImagen;
    this.userMail = userMail;
    this.userName = userName;
    this.userNameEmployee = userNameEmployee;
    this.userPunctuation = userPunctuation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the header's root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false here means only the addView call below can attach the view; passing true with a
    // null parent makes that call throw.
    View root = inflater.inflate(R.layout.nav_header_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderMainBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id naming the view that failed, which the code after the block turns into
    // the error message.
    missingId: {
      id = com.libercab.ontime.customer.R.id.btn_show_qr;
      // findChildViewById searches the views below rootView, not rootView itself.
      FloatingActionButton btnShowQr = ViewBindings.findChildViewById(rootView, id);
      if (btnShowQr == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.image_star_punctuaction;
      ImageView imageStarPunctuaction = ViewBindings.findChildViewById(rootView, id);
      if (imageStarPunctuaction == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.linear;
      // A view found under this ID that is not a RelativeLayout makes this assignment throw
      // ClassCastException instead of reaching the missing-view path; the same holds for every
      // typed lookup here.
      RelativeLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.linear_if_employee;
      LinearLayout linearIfEmployee = ViewBindings.findChildViewById(rootView, id);
      if (linearIfEmployee == null) {
        break missingId;
      }

      id = R.id.linear_name;
      LinearLayout linearName = ViewBindings.findChildViewById(rootView, id);
      if (linearName == null) {
        break missingId;
      }

      // The root is cast after seven lookups, so a root of the wrong type is reported only if
      // those seven children are present. If any one of them is missing, the NullPointerException
      // comes first.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = com.libercab.ontime.customer.R.id.user_imagen;
      CircleImageView userImagen = ViewBindings.findChildViewById(rootView, id);
      if (userImagen == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.user_mail;
      TextView userMail = ViewBindings.findChildViewById(rootView, id);
      if (userMail == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.user_name_employee;
      TextView userNameEmployee = ViewBindings.findChildViewById(rootView, id);
      if (userNameEmployee == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.user_punctuation;
      TextView userPunctuation = ViewBindings.findChildViewById(rootView, id);
      if (userPunctuation == null) {
        break missingId;
      }

      // constraintLayout and the cast rootView are the same view, passed once as the root and once
      // as navHeader.
      return new NavHeaderMainBinding((ConstraintLayout) rootView, btnShowQr,
          imageStarPunctuaction, imageView2, imageView3, linear, linearIfEmployee, linearName,
          constraintLayout, userImagen, userMail, userName, userNameEmployee, userPunctuation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that want to survive an incomplete header layout must catch NullPointerException,
    // the type thrown here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
