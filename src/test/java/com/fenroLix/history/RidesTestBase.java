/*
 * Shared setup for the ride-list tests. A directions server starts once per class, and after the
 * demo customer logs in its URL goes into prefs. Tests then add rides for that account through
 * ride() and find them on screen with row or rowWhenShown. The dialog helpers act on whichever
 * dialog opened last, and map waits for the map callback.
 */
package com.fenroLix.history;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import apistub.ApiServer;
import apistub.DirectionsServer;
import apistub.RidesRoutes.Place;
import com.fenroLix.AppTest;
import com.fenroLix.FenrolixApplicationKt;
import com.fenroLix.R;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.gson.JsonObject;
import java.time.LocalDateTime;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.shadows.ShadowDialog;

/** The demo customer logged in, with the route stand-in behind prefs.urlMaps. */
abstract class RidesTestBase extends AppTest {
  /**
   * One instance serves every test of a subclass: it is started before the first test and stopped
   * after the last.
   */
  static DirectionsServer directions;
  static final Place SOL = new Place("Puerta del Sol", 40.41692, -3.70348);
  ApiServer.Account demo;

  @BeforeClass public static void startDirections() throws Exception { directions = DirectionsServer.start(0); }

  @AfterClass public static void stopDirections() { directions.stop(); }

  @Before public void logIn() {
    logInCustomer(ApiServer.DEMO_PHONE);
    // Points the app's route requests at this class's directions server.
    FenrolixApplicationKt.getPrefs().setUrlMaps(directions.url());
    // Owner of every ride made by ride(); a subclass may put another account here before adding
    // rides.
    demo = server.accounts.get(0);
  }

  /** A ride of the demo customer from the given street to Puerta del Sol. */
  JsonObject ride(boolean scheduled, int status, LocalDateTime at, String street) {
    // All rides share the same origin coordinates and end at SOL, so tests tell rows apart only by
    // the street text.
    return server.rides.add(demo, scheduled, status, at, new Place(street, 40.43, -3.69), SOL);
  }

  static int status(JsonObject ride) { return ride.get("status_code").getAsInt(); }

  /** Lays the list out tall enough for every row and returns the row showing text, or null. */
  static View row(RecyclerView list, String text) {
    // An exact 100000 px height makes the RecyclerView create a child for every adapter item, so
    // the loop also sees rows that would not fit on a screen.
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 1080, 100000);
    // Returns the first child whose subtree contains the text, so a street that is part of another
    // street's name matches both rows.
    for (int i = 0; i < list.getChildCount(); i++) if (shows(list.getChildAt(i), text)) return list.getChildAt(i);
    return null;
  }

  static View rowWhenShown(RecyclerView list, String text) {
    // Lays the list out again on each check, because rows appear only once the app's request is
    // answered.
    idleUntil(() -> row(list, text) != null);
    return row(list, text);
  }

  private static boolean shows(View v, String text) {
    if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return true;
    if (!(v instanceof ViewGroup)) return false;
    for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
    return false;
  }

  static String dialogMessage() {
    // Reads the message of the latest dialog, so it must follow the click that opens the expected
    // dialog.
    return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.text_message)).getText().toString();
  }

  static void clickInDialog(int button) {
    ShadowDialog.getLatestDialog().findViewById(button).performClick();
    // Idling the main looper lets work posted by the click, such as opening the next dialog, run
    // before the test reads it.
    shadowOf(Looper.getMainLooper()).idle();
  }

  static GoogleMap map(Fragment host) {
    // getMapAsync hands the map to a callback, so the AtomicReference holds it until idleUntil
    // sees it set.
    AtomicReference<GoogleMap> map = new AtomicReference<>();
    ((SupportMapFragment) host.getChildFragmentManager().findFragmentById(R.id.map)).getMapAsync(map::set);
    idleUntil(() -> map.get() != null);
    return map.get();
  }
}
