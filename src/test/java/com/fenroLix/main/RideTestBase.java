package com.fenroLix.main;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.fragment.app.Fragment;
import apistub.RidesRoutes.Place;
import com.fenroLix.R;
import com.fenroLix.firebasemessaging.MyFirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import java.time.Duration;
import java.time.LocalDateTime;
import java.util.Map;
import org.robolectric.Robolectric;

/** The demo customer's ride from the main screen's position to Puerta del Sol, seen on the main screen. */
abstract class RideTestBase extends Ordering {
  static final Place HERE = new Place("Calle de Alcalá, 42", 40.42, -3.70), SOL = new Place("Puerta del Sol", 40.41692, -3.70348);

  static JsonObject ride(int status) {
    return server.rides.add(server.accounts.get(0), false, status, LocalDateTime.now(), HERE, SOL);
  }

  static String id(JsonObject ride) { return ride.get("id").getAsString(); }

  static int status(JsonObject ride) { return ride.get("status_code").getAsInt(); }

  /** The bottom panel once it is of the given type. */
  <T extends Fragment> T panel(Class<T> type) {
    idleUntil(() -> type.isInstance(main.getSupportFragmentManager().findFragmentById(R.id.container_selector)));
    return type.cast(main.getSupportFragmentManager().findFragmentById(R.id.container_selector));
  }

  /** Lets the app's 10 s status poll run. */
  static void poll() { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10)); }

  /** FCM delivers a data message with the action to the app's messaging service. */
  static void push(String action) {
    Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage("fcm", Map.of("action", action), null));
  }

  /** The demo customer's order now of the agrupation, its ride as the stand-in holds it. */
  JsonObject order(String agrupation) {
    open();
    orderNow(agrupation);
    passengers(1);
    slide();
    return placed();
  }

  /** The demo customer on the main screen, then the ride in progress that the in_process push makes it resume. */
  JsonObject resumed(int status, String... flags) {
    start(false);
    JsonObject r = ride(status);
    for (String flag : flags) r.addProperty(flag, true);
    push("in_process");
    return r;
  }

  static void until(String dialogMessage) { idleUntil(() -> dialogMessage.equals(dialogMessage())); }
}
