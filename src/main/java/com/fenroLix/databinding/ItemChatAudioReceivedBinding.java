/*
 * Binds the received audio chat message layout: a ConstraintLayout root holding date and duration
 * texts, a RelativeLayout date container, a play button, a progress bar and a seek bar. The
 * inflate overloads inflate the layout, optionally add it to a parent, and pass the root to bind.
 * bind looks up the six children in a fixed order. It builds the binding only when all six are
 * found; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.fenroLix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenroLix.R;

public final class ItemChatAudioReceivedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView duration;

  @NonNull
  public final RelativeLayout linearDate;

  @NonNull
  public final ImageButton playAudio;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final SeekBar seekbar;

  private ItemChatAudioReceivedBinding(@NonNull ConstraintLayout rootView, @NonNull TextView date,
      @NonNull TextView duration, @NonNull RelativeLayout linearDate,
      @NonNull ImageButton playAudio, @NonNull ProgressBar progress, @NonNull SeekBar seekbar) {
    this.rootView = rootView;
    this.date = date;
    this.duration = duration;
    this.linearDate = linearDate;
    this.playAudio = playAudio;
    this.progress = progress;
    this.seekbar = seekbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatAudioReceivedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatAudioReceivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params; attaching happens separately below, so bind always
    // receives the inflated root.
    View root = inflater.inflate(R.layout.item_chat_audio_received, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatAudioReceivedBinding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks out of this block with id still set to the failed lookup, so the
    // code after the block can report which view was absent. For example, if date and duration
    // resolve but linear_date does not, the error names linear_date.
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.linear_date;
      RelativeLayout linearDate = ViewBindings.findChildViewById(rootView, id);
      if (linearDate == null) {
        break missingId;
      }

      id = R.id.play_audio;
      ImageButton playAudio = ViewBindings.findChildViewById(rootView, id);
      if (playAudio == null) {
        break missingId;
      }

      id = com.libercab.ontime.customer.R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.seekbar;
      SeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views; the root must be a ConstraintLayout for
      // the cast.
      return new ItemChatAudioReceivedBinding((ConstraintLayout) rootView, date, duration,
          linearDate, playAudio, progress, seekbar);
    }
    // Resolves the numeric id left by the break to its resource name, so the message identifies
    // the missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
