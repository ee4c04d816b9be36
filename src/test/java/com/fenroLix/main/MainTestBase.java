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
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/** The demo customer on the main screen at (40.42, -3.70); the plain taxi flow unless shared stops are wanted. */
public abstract class MainTestBase extends CustomerTest {
  static final List<String> SHARED = List.of("/shared_services", "/shared_services/in_process", "/shared_service/{id}/request");
  ActivityController<MainActivity> controller;
  MainActivity main;

  /** Logs the demo customer in and opens the main screen until its origin address shows or, with shared stops, their list. */
  MainActivity start(boolean shared) {
    ApiServer.Account demo = server.accounts.get(0);
    if (!shared) demo.denied.addAll(SHARED);
    login(ApiServer.DEMO_PHONE);
    device().grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
    controller = Robolectric.buildActivity(MainActivity.class).setup();
    main = controller.get();
    shadowOf(main.getSystemService(LocationManager.class)).simulateLocation(fix(40.42, -3.70));
    // With shared stops the origin is one of them, picked from the list that opens.
    idleUntil(() -> shared ? shadowOf(main).peekNextStartedActivityForResult() != null : text(R.id.originDirecctionTextView).length() > 0);
    return main;
  }

  String text(int id) {
    TextView t = main.findViewById(id);
    return t == null ? "" : t.getText().toString();
  }

  GoogleMap map() { return ReflectionHelpers.getField(main, "mMap"); }
}
