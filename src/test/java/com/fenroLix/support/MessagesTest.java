package com.fenroLix.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import com.fenroLix.R;
import com.fenroLix.view.messages.MessagesActivity;
import com.google.gson.JsonObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class MessagesTest extends SupportTest {

  private static View row(RecyclerView list, int position) {
    // The tall layout binds every row, so a holder exists for any loaded position.
    return laidOut(list).findViewHolderForAdapterPosition(position).itemView;
  }

  @Test public void inboxPagesOpensMarksReadRepliesAndDeletes() {
    for (int i = 1; i <= 12; i++) support.sendMessage(account, "Notice " + i, "Body " + i);
    ActivityController<MessagesActivity> controller = Robolectric.buildActivity(MessagesActivity.class).setup();
    MessagesActivity a = controller.get();
    RecyclerView list = a.findViewById(R.id.recyclerMessages);
    // The first page alone is enough here; the full count is awaited after the list is laid out.
    idleUntil(() -> list.getAdapter().getItemCount() >= 11);
    row(list, 0);
    // Thirteen items for twelve messages: once both pages are in, the adapter holds one item
    // beyond the messages.
    idleUntil(() -> list.getAdapter().getItemCount() == 13);

    View first = row(list, 0);
    assertEquals("Notice 12", text(first, R.id.text_message));
    // Matching heights show the whole row is the click target.
    assertEquals(first.getHeight(), first.findViewById(R.id.click_message).getHeight());
    // The closed-mail icon marks the message as unread.
    assertEquals(R.drawable.ic_baseline_mail_24, shadowOf(((ImageView) first.findViewById(R.id.icon_message)).getDrawable()).getCreatedFromResId());
    first.findViewById(R.id.click_message).performClick();
    idleUntil(() -> a.findViewById(R.id.text_body_message) != null && "Body 12".equals(text(a.findViewById(android.R.id.content), R.id.text_body_message)));
    idleUntil(() -> support.inboxOf(account).get(0).get("readed").getAsBoolean());

    a.findViewById(R.id.view_reply_button).performClick();
    // Idling lets the reply DialogFragment commit before it is looked up by its "reply" tag.
    shadowOf(android.os.Looper.getMainLooper()).idle();
    DialogFragment reply = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("reply");
    // The subject is prefilled as "Re: " plus the message subject.
    assertEquals("Re: Notice 12", ((EditText) reply.requireView().findViewById(R.id.edt_subject)).getText().toString());
    ((EditText) reply.requireView().findViewById(R.id.edt_body)).setText("Thanks");
    reply.requireView().findViewById(R.id.btn_reply).performClick();
    LinearLayout replies = a.findViewById(R.id.linear_response_message);
    idleUntil(() -> replies.getChildCount() == 1);
    assertEquals("Thanks", text(replies.getChildAt(0), R.id.text_description));

    a.onBackPressed();
    RecyclerView again = a.findViewById(R.id.recyclerMessages);
    idleUntil(() -> again.getAdapter().getItemCount() > 1);
    View read = row(again, 0);
    // After the message is read, its row shows the open-envelope icon.
    assertEquals(R.drawable.ic_baseline_drafts_24, shadowOf(((ImageView) read.findViewById(R.id.icon_message)).getDrawable()).getCreatedFromResId());
    read.findViewById(R.id.click_message).performLongClick();
    ShadowDialog.getLatestDialog().findViewById(R.id.btn_accept).performClick();
    idleUntil(() -> support.inboxOf(account).size() == 11);
    assertTrue(support.inboxOf(account).stream().noneMatch(m -> m.get("subject").getAsString().equals("Notice 12")));

    // Restored with no selected message (the process was gone), a reply sends nothing and leaves no progress up.
    row(again, 0).findViewById(R.id.click_message).performClick();
    idleUntil(() -> a.findViewById(R.id.view_reply_button) != null);
    a.findViewById(R.id.view_reply_button).performClick();
    shadowOf(android.os.Looper.getMainLooper()).idle();
    Bundle state = new Bundle();
    controller.saveInstanceState(state);
    // A new activity built from the saved bundle restores the reply dialog but not the selected
    // message.
    MessagesActivity restored = Robolectric.buildActivity(MessagesActivity.class).setup(state).get();
    DialogFragment lost = (DialogFragment) restored.getSupportFragmentManager().findFragmentByTag("reply");
    ((EditText) lost.requireView().findViewById(R.id.edt_subject)).setText("Hello");
    ((EditText) lost.requireView().findViewById(R.id.edt_body)).setText("Thanks");
    lost.requireView().findViewById(R.id.btn_reply).performClick();
    // The reply dialog is still the latest dialog, so clicking reply opened no progress dialog.
    assertSame(lost.getDialog(), ShadowDialog.getLatestDialog());
  }
}
