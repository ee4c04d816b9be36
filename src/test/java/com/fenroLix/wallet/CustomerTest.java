/*
 * Base for the customer wallet tests. Before each test it restarts the test API server, so
 * balances and movements start from its seed data. After each test it clears the paid flag on
 * WalletRoutes. login grants the device permissions, sets a known position, logs the phone in, and
 * stores the client and the loaded configuration in the application. Screens built afterwards read
 * that stored state.
 */
package com.fenroLix.wallet;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.location.LocationManager;
import android.widget.TextView;
import apistub.WalletRoutes;
import com.fenroLix.AppTest;
import com.fenroLix.FenrolixApplication;
import com.fenroLix.R;
import com.fenroLix.apijson.repository.ConfigurationRepository;
import com.fenroLix.datamodel.Client;
import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContextWrapper;
import org.robolectric.shadows.ShadowDialog;

/** A customer logged in at a known position (40.42, -3.70) on a fresh stand-in. */
public abstract class CustomerTest extends AppTest {

  /** A fresh stand-in per test: balances and movements start from its seed. */
  @Before public void freshServer() throws Exception {
    restartServer();
  }

  /**
   * paid is a static flag, so it is reset here; otherwise a test that set it true would change the
   * top-up result of the next test.
   */
  @After public void unpaid() { WalletRoutes.paid = false; }

  protected static String dialogMessage() {
    Dialog d = ShadowDialog.getLatestDialog();
    // Gives "" rather than null when no dialog is showing or it has no text_message view, so
    // callers can poll it with equals inside idleUntil.
    TextView t = d == null ? null : d.findViewById(R.id.text_message);
    return t == null ? "" : t.getText().toString();
  }

  protected static void acceptDialog() {
    // A dialog must be showing: with none, getLatestDialog returns null and this call throws.
    ShadowDialog.getLatestDialog().findViewById(R.id.btn_accept).performClick();
  }

  /** The app's shadow is AppTest's, so permissions and started activities are read through a plain wrapper. */
  protected static ShadowContextWrapper device() { return shadowOf(new ContextWrapper(RuntimeEnvironment.getApplication())); }

  protected static Client login(String phone) {
    Application app = RuntimeEnvironment.getApplication();
    // Permissions are granted before logging in, so every screen opened later already has
    // location, camera and image access.
    device().grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
    // Sets a last known GPS position at 40.42, -3.70 through AppTest's fix(), so code that reads
    // location gets a fixed point.
    shadowOf(app.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(40.42, -3.70));
    Client client = logInCustomer(phone);
    FenrolixApplication.Companion.setClient(client);
    // The configuration is loaded in English and awaited, so later screens read it at once; a test
    // that changes the server configuration must log in again for screens to see it.
    FenrolixApplication.Companion.setConfigurationApp(await(new ConfigurationRepository().loadConfiguration("en", null, null)).getData());
    return client;
  }
}
