/*
 * Runs the chat screen end to end against a local chat stub. Before each test a scripted driver
 * joins a fresh room over an OkHttp WebSocket. The customer side is the real ChatListActivity,
 * opened on the same room through open(). Driver input goes through driverSays, which wraps a
 * typed body, and driverSends, which wraps any payload in a message frame. Each assertion reads
 * either room(), which holds what the stub stored, or the activity's views through row(). The stub
 * is stopped and the socket cancelled after every test.
 */
package com.fenroLix.support;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.location.LocationManager;
import android.media.MediaRecorder;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.RecyclerView;
import apistub.ChatServer;
import com.afollestad.materialdialogs.MaterialDialog;
import com.fenroLix.FenrolixApplicationKt;
import com.fenroLix.R;
import com.fenroLix.datamodel.Chat;
import com.fenroLix.datamodel.MessageReceived;
import com.fenroLix.datamodel.Service;
import com.fenroLix.utils.FileUtils;
import com.fenroLix.view.adapter.ChatAdapter;
import com.fenroLix.view.chat.ChatListActivity;
import com.fenroLix.view.chat.ChatModelView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

public class ChatTest extends SupportTest {
  private ChatServer chat;
  private WebSocket driver;
  /**
   * OkHttp calls the listener on its own thread while the test thread polls this list, so a
   * copy-on-write list keeps the reads consistent.
   */
  private final List<JsonObject> driverGot = new CopyOnWriteArrayList<>();
  /**
   * The nanosecond clock gives each test its own room id, so messages from earlier tests never
   * appear in room().
   */
  private String ride;

  @Before public void driverJoins() throws Exception {
    chat = ChatServer.start(0, server.url() + "/chat/audio_file/");
    ride = String.valueOf(System.nanoTime());
    // The listener ignores frames without a "message" key and stores only the inner message
    // object, which is what the delivery check in the first test matches on.
    driver = new OkHttpClient().newWebSocket(new Request.Builder().url(chat.url(ride, "driver")).build(), new WebSocketListener() {
      @Override public void onMessage(WebSocket ws, String text) {
        JsonObject o = JsonParser.parseString(text).getAsJsonObject();
        if (o.has("message")) driverGot.add(o.getAsJsonObject("message"));
      }
    });
    // OkHttp queues sends until the socket opens, so the subscribe frame can go out right after
    // the socket is created.
    driver.send("{\"command\":\"subscribe\",\"identifier\":\"driver\"}");
  }

  @After public void stopChat() throws Exception {
    // Cancelling drops the socket at once without a close handshake, and that must happen before
    // the stub is stopped.
    driver.cancel();
    chat.stop();
  }

  /**
   * The payload is sent double-encoded as a JSON string inside "data": an ack goes out as
   * {"command":"message","data":"{\"command\":\"ack\",…}"}.
   */
  private void driverSends(JsonObject data) {
    JsonObject frame = new JsonObject();
    frame.addProperty("command", "message");
    frame.addProperty("data", data.toString());
    driver.send(frame.toString());
  }

  /**
   * A random client_message_id makes each call a distinct message, even when the same body is sent
   * twice.
   */
  private void driverSays(String type, JsonObject body) {
    JsonObject data = new JsonObject();
    data.addProperty("command", "message");
    data.addProperty("type", type);
    data.add("body", body);
    data.addProperty("client_message_id", java.util.UUID.randomUUID().toString());
    driverSends(data);
  }

  private List<JsonObject> room() {
    return chat.messages(ride);
  }

  /**
   * The Service is filled by reflection with this ride's id and a websocket chat on the customer
   * endpoint. The waits cover two things: the subtitle reading "online" shows the socket is up,
   * and a non-zero list height is needed before rows can be found.
   */
  private ChatListActivity open() {
    Service service = new Service();
    ReflectionHelpers.setField(service, "id", ride);
    ReflectionHelpers.setField(service, "chat", new Chat(chat.url(ride, "customer"), "websocket", 0));
    ChatListActivity a = Robolectric.buildActivity(ChatListActivity.class,
        new Intent().putExtra("service_application", service).putExtra("show_ivr", false)).setup().get();
    idleUntil(() -> "online".equals(String.valueOf(a.getSupportActionBar().getSubtitle())));
    idleUntil(() -> a.findViewById(R.id.recyclerViewChat).getHeight() > 0);
    return a;
  }

  private static View row(ChatListActivity a, int position) {
    RecyclerView list = a.findViewById(R.id.recyclerViewChat);
    // Waiting for more than position items avoids a null holder while the row has not arrived yet.
    idleUntil(() -> list.getAdapter().getItemCount() > position);
    return laidOut(list).findViewHolderForAdapterPosition(position).itemView;
  }

  @Test public void chatLoadsHistoryAcksSendsTextAndShowsTicksAndWriting() {
    JsonObject body = new JsonObject();
    body.addProperty("text", "I am outside");
    driverSays("text", body);
    // The text is stored before the screen opens, so it reaches the customer as history rather
    // than as a live message.
    idleUntil(() -> room().size() == 1);
    ChatListActivity a = open();
    assertEquals("I am outside", text(row(a, 0), R.id.textMessageT));
    // Opening the screen is what moves the driver's message to "read" on the stub.
    idleUntil(() -> room().get(0).get("status").getAsString().equals("read"));

    ((EditText) a.findViewById(R.id.editTextNewMessage)).setText("Coming");
    a.findViewById(R.id.buttonSend).performClick();
    idleUntil(() -> room().size() == 2);
    JsonObject mine = room().get(1);
    // The driver must get the same server_message_id that the stub stored, which proves the
    // message was relayed and not only saved.
    idleUntil(() -> driverGot.stream().anyMatch(m -> mine.get("server_message_id").equals(m.get("server_message_id"))));
    assertEquals("customer", mine.get("from").getAsString());
    assertEquals("Coming", mine.getAsJsonObject("body").get("text").getAsString());
    JsonObject ack = new JsonObject();
    ack.addProperty("command", "ack");
    ack.addProperty("server_message_id", mine.get("server_message_id").getAsString());
    driverSends(ack);
    // The tint is null until the first status is drawn, so it is checked before its colour is
    // read; the tick turns blue_line only after the driver's ack.
    idleUntil(() -> ImageViewCompat.getImageTintList((ImageView) row(a, 1).findViewById(R.id.checkSend)) != null
        && ImageViewCompat.getImageTintList((ImageView) row(a, 1).findViewById(R.id.checkSend)).getDefaultColor()
        == ContextCompat.getColor(a, R.color.blue_line));
    assertEquals("Coming", text(row(a, 1), R.id.textMessageC));

    JsonObject writing = new JsonObject();
    writing.addProperty("command", "writing");
    driverSends(writing);
    idleUntil(() -> "writing…".equals(String.valueOf(a.getSupportActionBar().getSubtitle())));
  }

  @Test public void chatRecordsUploadsAndDownloadsAudio() throws Exception {
    ChatListActivity a = open();
    View send = a.findViewById(R.id.buttonSend);
    // Holding the send button down starts recording, and releasing it stops and uploads the clip.
    send.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 0, 0, 0));
    MediaRecorder recorder = ReflectionHelpers.getField(a, "recorder");
    // The shadow recorder writes nothing, so three bytes are put at its output path to stand in
    // for the clip.
    Files.write(java.nio.file.Paths.get(shadowOf(recorder).getOutputPath()), new byte[]{1, 2, 3});
    // Idling two seconds of main-looper time sets the recorded length, which is why 2000 is
    // asserted for duration_ms.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    send.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0, 0, 0));
    row(a, 0);
    idleUntil(() -> room().size() == 1);
    JsonObject audio = room().get(0);
    assertEquals("audio", audio.get("type").getAsString());
    assertEquals(2000, audio.getAsJsonObject("body").get("duration_ms").getAsInt());
    // The upload key is the last path segment of the url, and the bytes stored under it must be
    // the three written above.
    String key = audio.getAsJsonObject("body").get("url").getAsString().replaceFirst(".*/", "");
    assertEquals(3, support.files.get(key).length);

    support.files.put("driver-audio", new byte[]{9, 8});
    JsonObject body = new JsonObject();
    body.addProperty("token", "driver-audio");
    body.addProperty("duration_ms", 1500);
    driverSays("audio", body);
    idleUntil(() -> room().size() == 2);
    row(a, 1);
    String id = room().get(1).get("client_message_id").getAsString();
    // The client saves downloads as "file_" plus the message's client id, so a length of 2 proves
    // the full download.
    java.io.File file = FileUtils.INSTANCE.getFileAudio(a, ride, "file_" + id);
    idleUntil(() -> file.length() == 2);
  }

  @Test public void chatSendsTheLocationAndQuickReplies() {
    shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class))
        .setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(40.4, -3.7));
    ChatListActivity a = open();
    // The first row of the "more" dialog sends the last known GPS fix, 40.4 / -3.7.
    a.findViewById(R.id.buttonMore).performClick();
    laidOut(((MaterialDialog) ShadowDialog.getLatestDialog()).getRecyclerView()).getChildAt(0).performClick();
    idleUntil(() -> room().size() == 1);
    assertEquals("40.4", room().get(0).getAsJsonObject("body").get("lat").getAsString());

    a.findViewById(R.id.btn_add_new_reply_fast).performClick();
    View editor = ShadowDialog.getLatestDialog().findViewById(R.id.edt_reply_fast).getRootView();
    ((EditText) editor.findViewById(R.id.edt_reply_fast)).setText("Two minutes");
    // "Two minutes" is 11 characters against a 50-character limit.
    assertEquals("11/50", text(editor, R.id.limit_letters));
    editor.findViewById(R.id.btn_save_reply_fast).performClick();
    assertEquals(List.of("Two minutes"), FenrolixApplicationKt.getPrefs().getRepliesFast());
    // The saved reply becomes the first chip, and tapping it sends it as a plain text message.
    laidOut((RecyclerView) a.findViewById(R.id.recyclerViewChat_replies)).getChildAt(0).performClick();
    idleUntil(() -> room().size() == 2);
    assertEquals("Two minutes", room().get(1).getAsJsonObject("body").get("text").getAsString());
  }

  /** Sender and type pick the row; the status picks the tick. */
  @Test public void chatRowKindsAndTicks() {
    // Each pair is sender and type; every other field is fixed, so only those two decide the view
    // type.
    ArrayList<MessageReceived> list = new ArrayList<>();
    for (String[] m : new String[][]{{"driver", "text"}, {"driver", "audio"}, {"driver", "position"}, {"customer", "text"},
        {"employee", "audio"}, {"customer", "position"}, {"info", "text"}, {"someone", "text"}})
      list.add(new MessageReceived(null, "id", m[0], m[1], null, null, "message", "2024-01-01T10:00:00Z", null, false));
    ChatAdapter adapter = new ChatAdapter(new ChatModelView(), list, m -> kotlin.Unit.INSTANCE);
    int[] kinds = new int[list.size()];
    for (int i = 0; i < kinds.length; i++) kinds[i] = adapter.getItemViewType(i);
    // For example, driver text maps to 2, customer text to 1 and info text to 5, while an unknown
    // sender falls back to 0.
    assertEquals("[2, 7, 4, 1, 6, 3, 5, 0]", java.util.Arrays.toString(kinds));

    ImageView tick = new ImageView(RuntimeEnvironment.getApplication());
    // Delivered and read share the double tick, and an empty status falls back to the single done
    // icon.
    String[][] expected = {{"received", "ic_check_black_24dp"}, {"delivered", "ic_double_tick"}, {"read", "ic_double_tick"}, {"", "ic_done_black_24dp"}};
    for (String[] e : expected) {
      ChatAdapter.Companion.setStatusCheck(e[0], tick);
      assertEquals(e[1], tick.getResources().getResourceEntryName(shadowOf(tick.getDrawable()).getCreatedFromResId()));
      // Only "read" tints the tick blue_line; every other status tints it dark_grey.
      assertEquals(ContextCompat.getColor(tick.getContext(), e[0].equals("read") ? R.color.blue_line : R.color.dark_grey),
          ImageViewCompat.getImageTintList(tick).getDefaultColor());
    }
  }
}
