/*
 * Binds the sent audio chat message layout. Its fields and lookup order match
 * ItemChatAudioReceivedBinding exactly, but it inflates the sent layout resource. bind finds date,
 * duration, linear_date, play_audio, progress and seekbar in that order and throws a
 * NullPointerException naming the first one that is missing. The root must be a ConstraintLayout.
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

public final class ItemChatAudioSendedBinding implements ViewBinding {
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

  private ItemChatAudioSendedBinding(@NonNull ConstraintLayout rootView, @NonNull TextView date,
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
  public static ItemChatAudioSendedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatAudioSendedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here; the manual addView below keeps the return value
    // of inflate equal to the item root.
    View root = inflater.inflate(R.layout.item_chat_audio_sended, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatAudioSendedBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup, control jumps past this block with id holding that lookup's id. For
    // example, if play_audio is absent, progress and seekbar are never searched and the error
    // names play_audio.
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

      // Only reached after every lookup above found its view.
      return new ItemChatAudioSendedBinding((ConstraintLayout) rootView, date, duration,
          linearDate, playAudio, progress, seekbar);
    }
    // getResourceName converts the id left by the break into a readable name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
