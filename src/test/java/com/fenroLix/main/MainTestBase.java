package com.fenroLix.main;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.location.LocationManager;
import android.widget.TextView;
import apistub.ApiServer;
import com.fenroLix.R;
import com.fenroLix.view.main.MainActivity;
import com.fenroLix.wallet.CustomerTest;
import com.google.android.gms.maps.GoogleMap;
import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/** The demo customer on the main screen at (40.42, -3.70), or the shared services' customer at their stops. */
public abstract class MainTestBase extends CustomerTest {
  ActivityController<MainActivity> controller;
  MainActivity main;

  /** Logs the demo (or shared) customer in and opens the main screen until its origin address shows or, with shared stops, their list. */
  MainActivity start(boolean shared) {
    login(shared ? ApiServer.SHARED_PHONE : ApiServer.DEMO_PHONE);
    device().grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
    restart();
    // With shared stops the origin is one of them, picked from the list that opens.
    idleUntil(() -> shared ? shadowOf(main).peekNextStartedActivityForResult() != null : text(R.id.originDirecctionTextView).length() > 0);
    return main;
  }

  /** A new start of the main screen, the last one stopped, at the device's position. */
  void restart() {
    if (controller != null) controller.pause().stop();
    controller = Robolectric.buildActivity(MainActivity.class).setup();
    main = controller.get();
    shadowOf(main.getSystemService(LocationManager.class)).simulateLocation(fix(40.42, -3.70));
  }

  /**
   * Ends the main screen with the test, as the end of the app's process would. Left running, its last status
   * answer lands after the next test has begun and starts its 10 s poll again: that poll then asks the next
   * test's stand-in for the same ride id, takes the status planned there and shows its dialog over that test's.
   */
  @After public void closeMain() {
    if (controller != null) controller.pause().stop().destroy();
  }

  String text(int id) {
    TextView t = main.findViewById(id);
    return t == null ? "" : t.getText().toString();
  }

  GoogleMap map() { return ReflectionHelpers.getField(main, "mMap"); }
}
