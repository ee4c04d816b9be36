package com.fenroLix.support;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContextWrapper;
import android.view.View;
import android.widget.TextView;
import apistub.ApiServer;
import apistub.SupportRoutes;
import com.fenroLix.AppTest;
import androidx.core.content.FileProvider;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** Logs the demo customer in on a fresh API stand-in, as the app keeps it after login. */
abstract class SupportTest extends AppTest {
  ApiServer.Account account;
  SupportRoutes support;

  @Before public void login() throws Exception {
    // A fresh stand-in per test: the tests count tickets and messages.
    restartServer();
    logInCustomer(ApiServer.DEMO_PHONE);
    account = server.accounts.get(0);
    support = SupportRoutes.of(server);
    // FileProvider keeps its roots across tests, but each test has its own files directory.
    ReflectionHelpers.<java.util.Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
    shadowOf(new ContextWrapper(RuntimeEnvironment.getApplication())).grantPermissions("android.permission.CAMERA",
        "android.permission.READ_MEDIA_IMAGES", "android.permission.RECORD_AUDIO", "android.permission.ACCESS_FINE_LOCATION",
        "android.permission.ACCESS_COARSE_LOCATION");
  }


  /** Lays the view out tall enough for all its rows, which Robolectric's small screen may not hold. */
  static <T extends View> T laidOut(T view) {
    view.measure(0, 0);
    view.layout(0, 0, 1000, 100000);
    return view;
  }

  static String text(View root, int id) {
    return ((TextView) root.findViewById(id)).getText().toString();
  }
}
