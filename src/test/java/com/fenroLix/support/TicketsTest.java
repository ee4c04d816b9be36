package com.fenroLix.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import androidx.recyclerview.widget.RecyclerView;
import com.afollestad.materialdialogs.MaterialDialog;
import com.fenroLix.R;
import com.fenroLix.apijson.repository.SupportRepository;
import com.fenroLix.utils.FileUtils;
import com.fenroLix.view.report.ReplyTicketActivity;
import com.fenroLix.view.report.ReportActivity;
import com.fenroLix.view.report.TicketsActivity;
import com.google.gson.JsonObject;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class TicketsTest extends SupportTest {

  private String createTicket(String subject, MultipartBody.Part... files) {
    RequestBody text = RequestBody.create(MediaType.parse("text/plain"), subject);
    // The same subject body fills both text parts, and the call is awaited so the ticket exists
    // before the screen loads.
    return await(new SupportRepository().sendReport(text, text, null, files, null)).getData().getTicketId();
  }

  private List<JsonObject> tickets() {
    return support.ticketsOf(account);
  }

  /** Taps a row of the picture source dialog (library, camera) and returns the intent it started. */
  private static Intent pickSource(Activity a, View button, int row) {
    button.performClick();
    laidOut(((MaterialDialog) ShadowDialog.getLatestDialog()).getRecyclerView()).getChildAt(row).performClick();
    // Reading the next started-for-result intent consumes it, so each call returns the intent from
    // this tap.
    return shadowOf(a).getNextStartedActivityForResult().intent;
  }

  @Test public void ticketsListFiltersByStatusPagesAndColoursTheStatus() {
    for (int i = 1; i <= 12; i++) createTicket("Ticket " + i);
    support.agentAnswer(tickets().get(0).get("id").getAsString(), "Which taxi?", "waiting_answer");
    support.agentAnswer(tickets().get(1).get("id").getAsString(), "Solved", "closed");
    TicketsActivity a = Robolectric.buildActivity(TicketsActivity.class).setup().get();
    RecyclerView list = a.findViewById(R.id.recyclerTickets);
    // Eleven items come from the first page before any scrolling.
    idleUntil(() -> list.getAdapter().getItemCount() == 11);

    // Scrolling to the end asks for the next page; 13 is the 12 tickets plus one extra item.
    laidOut(list).smoothScrollBy(0, 100000);
    idleUntil(() -> list.getAdapter().getItemCount() == 13);

    Spinner status = a.findViewById(R.id.spinner_ticket);
    // Spinner position 2 is the "waiting for your answer" filter, so only the ticket answered with
    // that status remains, plus the extra item.
    status.setSelection(2);
    idleUntil(() -> list.getAdapter().getItemCount() == 2);
    View row = laidOut(list).findViewHolderForAdapterPosition(0).itemView;
    assertEquals("Ticket 12", text(row, R.id.subject_ticket));
    // The row is all click target, and the empty-list text is hidden under a full list.
    assertEquals(row.getHeight(), row.findViewById(R.id.click_ticket).getHeight());
    assertFalse(a.findViewById(R.id.text_empty_tickets).isShown());
    assertEquals("Waiting for your answer", text(row, R.id.status_ticket));
    assertEquals(R.drawable.color_cian_circle,
        shadowOf(row.findViewById(R.id.icon_state_ticket).getBackground()).getCreatedFromResId());

    // Pages the list asked for while scrolling land late and are added to whatever it shows then: let them land first.
    settle();
    // Position 4 is the rejected filter; no ticket is rejected, so the empty view must show.
    status.setSelection(4);
    idleUntil(() -> a.findViewById(R.id.empty_tickets).getVisibility() == View.VISIBLE);
    assertEquals("You have no rejected tickets", text(a.findViewById(android.R.id.content), R.id.text_empty_tickets));
  }

  @Test public void ticketDetailDownloadsEvidenceAndTheReplySendsTextAndAPhoto() throws Exception {
    String id = createTicket("Lost bag", MultipartBody.Part.createFormData("attachments[]", "bag.jpg",
        RequestBody.create(MediaType.parse("image/*"), "evidence")));
    // The agent's answer sets the status to waiting_answer and becomes the first entry in the
    // detail's answer list.
    support.agentAnswer(id, "Send us a photo", "waiting_answer");
    ActivityController<TicketsActivity> screen = Robolectric.buildActivity(TicketsActivity.class).setup();
    TicketsActivity a = screen.get();
    RecyclerView list = a.findViewById(R.id.recyclerTickets);
    idleUntil(() -> list.getAdapter().getItemCount() == 2);
    laidOut(list).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.click_ticket).performClick();
    idleUntil(() -> a.findViewById(R.id.linear_response_tickets) != null);
    LinearLayout answers = a.findViewById(R.id.linear_response_tickets);
    idleUntil(() -> answers.getChildCount() == 1);
    View content = a.findViewById(android.R.id.content);
    assertEquals("Lost bag", text(content, R.id.text_title_tickets));
    View pane = a.getSupportFragmentManager().findFragmentByTag("DETAIL").requireView();
    // A clickable, opaque pane keeps the list underneath from showing through or taking taps.
    assertTrue(pane.isClickable() && pane.getBackground().getOpacity() == PixelFormat.OPAQUE);
    assertEquals("Send us a photo", text(answers.getChildAt(0), R.id.text_description));

    ((LinearLayout) a.findViewById(R.id.linear_evidences_tickets)).getChildAt(0).performClick();
    idleUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
    // The evidence tap downloads the file and starts a chooser that wraps an ACTION_VIEW intent.
    Intent view = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_VIEW, view.getAction());
    // The downloaded file is named after the attachment id, an underscore and the uploaded name.
    String name = tickets().get(0).getAsJsonArray("attachments").get(0).getAsJsonObject().get("id").getAsString() + "_bag.jpg";
    assertEquals("evidence", Files.readString(FileUtils.INSTANCE.getFileDownload(a, name).toPath()));

    a.findViewById(R.id.btn_reply_ticket).performClick();
    // The reply screen is built from the intent the detail screen started, so it carries the
    // ticket.
    ReplyTicketActivity reply = Robolectric.buildActivity(ReplyTicketActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
    assertEquals("Lost bag", text(reply.findViewById(android.R.id.content), R.id.text_title_tickets));
    // Row 0 of the source dialog is the library, so the picker intent is ACTION_GET_CONTENT.
    Intent gallery = pickSource(reply, reply.findViewById(R.id.btnAdd), 0);
    assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
    Uri picked = Uri.parse("content://media/external/images/1");
    // The picked Uri is given bytes so the screen can read the image when the result arrives.
    shadowOf(reply.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream("my bag".getBytes()));
    shadowOf(reply).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(picked));
    idleUntil(() -> ((LinearLayout) reply.findViewById(R.id.linearItemsReport)).getChildCount() == 1);
    ((EditText) reply.findViewById(R.id.edtCommentReport)).setText("Here it is");
    shadowOf(reply).clickMenuItem(R.id.nav_send);
    idleUntil(reply::isFinishing);

    // Index 0 is the agent's answer and index 1 is this reply.
    JsonObject answer = tickets().get(0).getAsJsonArray("answers").get(1).getAsJsonObject();
    assertEquals("Here it is", answer.get("content").getAsString());
    assertEquals(1, answer.getAsJsonArray("attachments").size());
    // A customer reply moves the ticket back to "pending".
    assertEquals("pending", tickets().get(0).getAsJsonObject("status").get("key").getAsString());
    // Pausing and resuming reloads the detail, which then shows both answers.
    screen.pause().resume();
    idleUntil(() -> answers.getChildCount() == 2);
  }

  @Test public void newTicketTakesUpToThreeCameraPhotosAndItsType() throws Exception {
    ResolveInfo camera = new ResolveInfo();
    camera.activityInfo = new android.content.pm.ActivityInfo();
    camera.activityInfo.packageName = "camera.app";
    camera.activityInfo.name = "Camera";
    // Registering an activity for ACTION_IMAGE_CAPTURE lets the camera intent resolve under
    // Robolectric.
    shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
    ReportActivity a = Robolectric.buildActivity(ReportActivity.class, new Intent().putExtra("mode", "new_ticket")).setup().get();
    View add = a.findViewById(R.id.btnAdd), addOther = a.findViewById(R.id.btnAddOtherImage), card = a.findViewById(R.id.cardImage);
    LinearLayout rows = a.findViewById(R.id.linearItemsReport);
    for (int i = 1; i <= 3; i++) {
      // The first photo is added through btnAdd and later ones through btnAddOtherImage; row 1 of
      // the dialog is the camera.
      Intent capture = pickSource(a, i == 1 ? add : addOther, 1);
      Uri out = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
      // The EXTRA_OUTPUT path is mapped to a file under the external "Pictures" directory by
      // dropping its "/pictures/" prefix.
      File photo = new File(a.getExternalFilesDir("Pictures"), out.getPath().replaceFirst("/pictures/", ""));
      Files.writeString(photo.toPath(), "photo " + i);
      // The camera returns no data, so the screen must read the photo from the file it asked for.
      shadowOf(a).receiveResult(capture, Activity.RESULT_OK, null);
      int count = i;
      idleUntil(() -> rows.getChildCount() == count);
      // The add-another button stays visible after photos one and two and hides at the third,
      // capping a ticket at three photos.
      assertEquals(i < 3, addOther.getVisibility() == View.VISIBLE);
      assertEquals(View.GONE, card.getVisibility());
    }
    ((EditText) a.findViewById(R.id.edtSubjectReport)).setText("Broken seat");
    ((EditText) a.findViewById(R.id.edtCommentReport)).setText("The back seat is broken");
    ((Spinner) a.findViewById(R.id.spinner_type_ticket)).setSelection(1);
    // Idling lets the spinner's selection callback run before the send is tapped.
    shadowOf(Looper.getMainLooper()).idle();
    shadowOf(a).clickMenuItem(R.id.nav_send);
    // The send finishes only once the ticket is stored and the accept dialog is up.
    idleUntil(() -> !tickets().isEmpty() && ShadowDialog.getLatestDialog().findViewById(R.id.btn_accept) != null);
    ShadowDialog.getLatestDialog().findViewById(R.id.btn_accept).performClick();
    assertTrue(a.isFinishing());
    // Accepting closes the screen with result code 100.
    assertEquals(100, shadowOf(a).getResultCode());
    JsonObject ticket = tickets().get(0);
    assertEquals(3, ticket.getAsJsonArray("attachments").size());
    // Spinner position 1 becomes the "complaint" ticket type, and a new ticket carries no service.
    assertEquals("complaint", ticket.getAsJsonObject("ticket_type").get("key").getAsString());
    assertFalse(ticket.has("service"));
  }

  @Test public void aRideReportNamesTheRideAndNeedsAComment() {
    ReportActivity a = Robolectric.buildActivity(ReportActivity.class, new Intent()
        .putExtra("serviceId", "77").putExtra("permalink", "R-77").putExtra("mode", "service_report")).setup().get();
    EditText subject = a.findViewById(R.id.edtSubjectReport), comment = a.findViewById(R.id.edtCommentReport);
    // The subject is built from the permalink, not the service id.
    assertEquals("Incidencia servicio R-77", subject.getText().toString());
    // A ride report hides the new-ticket fields, such as the ticket type.
    assertEquals(View.GONE, a.findViewById(R.id.linear_new_ticket).getVisibility());

    shadowOf(a).clickMenuItem(R.id.nav_send);
    // An empty comment sets this error and sends nothing.
    assertEquals(a.getString(R.string.no_empty), comment.getError().toString());
    comment.setText("The driver took a longer route");
    shadowOf(a).clickMenuItem(R.id.nav_send);
    idleUntil(() -> !tickets().isEmpty());
    // The ticket names the ride by the numeric serviceId passed in the intent.
    assertEquals(77, tickets().get(0).get("service").getAsInt());
    assertFalse(tickets().get(0).has("ticket_type"));
  }
}
