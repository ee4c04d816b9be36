/*
 * Robolectric tests that drive the wallet screens against the test API server as a logged-in
 * customer. They cover the wallet list and help dialog, movement paging and its database copy,
 * top-ups by card, web page and share, the limits and step of the amount slider, transfers to a
 * scanned code, club cashback, and the customer's own QR code. Each test logs in first, builds
 * activities itself from the intents the screens start, and waits on asynchronous work with
 * idleUntil. Balances are checked through balance(), which uses a fresh view model, so they
 * reflect the server's state and not what a screen last drew.
 */
package com.fenroLix.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import apistub.ApiServer;
import apistub.WalletRoutes;
import com.fenroLix.R;
import com.fenroLix.datamodel.Agrupation;
import com.fenroLix.datamodel.Client;
import com.fenroLix.datamodel.Movement;
import com.fenroLix.view.DisclaimerActivity;
import com.fenroLix.view.ScanQrActivity;
import com.fenroLix.view.ViewQrActivity;
import com.fenroLix.view.wallet.ReloadActivity;
import com.fenroLix.view.wallet.TransferActivity;
import com.fenroLix.view.wallet.WalletActivity;
import com.fenroLix.view.wallet.WalletViewModel;
import com.google.gson.JsonObject;
import java.time.Duration;
import java.util.stream.Collectors;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;

public class WalletTest extends CustomerTest {

  /** The wallet screen once its agrupations and first movements are in. */
  private static WalletActivity openWallet() {
    WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
    // setup() returns before the network work ends; a non-empty adapter means the agrupations and
    // the first movement page have arrived.
    idleUntil(() -> list(wallet).getAdapter().getItemCount() > 0);
    return wallet;
  }

  private static RecyclerView list(Activity a) { return a.findViewById(R.id.recyclerView); }

  /** The title the screen's action bar shows once it is created. */
  private static String title(AppCompatActivity a) { return a.getSupportActionBar().getTitle().toString(); }

  /**
   * A ViewModelProvider on the same activity returns the instance the screen already holds, so
   * tests read and drive the screen's own state.
   */
  private static WalletViewModel model(WalletActivity a) { return new ViewModelProvider(a).get(WalletViewModel.class); }

  private static float balance(Agrupation agrupation) {
    // A separate model, not the screen's, so the amount is fetched anew: getBalance starts the
    // request and await blocks until getBalanceUpdate carries the result.
    WalletViewModel model = new WalletViewModel(RuntimeEnvironment.getApplication());
    model.setSelectedAgrupation(agrupation);
    model.getBalance();
    return await(model.getBalanceUpdate()).getBalance().getAmount();
  }

  @Test public void walletShowsBalanceMovementsAndHelp() {
    login(ApiServer.DEMO_PHONE);
    WalletActivity wallet = openWallet();
    assertEquals("Wallet", title(wallet));
    Spinner spinner = wallet.findViewById(R.id.spinnerBalance);
    assertEquals("Demo Taxi", ((TextView) spinner.getSelectedView().findViewById(R.id.textAgrupationName)).getText().toString());
    assertTrue(((TextView) spinner.getSelectedView().findViewById(R.id.textBalance)).getText().toString().contains("60"));
    assertEquals(10, list(wallet).getAdapter().getItemCount());

    wallet.findViewById(R.id.buttonHelp).performClick();
    // The help dialog is a fragment tagged "dialog"; it counts as loaded only once its list shows
    // two entries.
    idleUntil(() -> wallet.getSupportFragmentManager().findFragmentByTag("dialog") != null
        && ((RecyclerView) wallet.getSupportFragmentManager().findFragmentByTag("dialog").requireView().findViewById(R.id.list)).getAdapter().getItemCount() == 2);
  }

  @Test public void movementsPageWithoutRepeatsAndComeBackFromTheDatabase() {
    login(ApiServer.DEMO_PHONE);
    WalletViewModel model = model(openWallet());
    // The first request for older movements adds 2 to the first 10 rows, giving 12.
    model.getOlderMovement();
    idleUntil(() -> model.getMovementArray().size() == 12);
    // A second request brings nothing new, so there is no count change to wait for; the test lets
    // half a second of wall time pass before checking.
    model.getOlderMovement();
    long end = System.currentTimeMillis() + 500;
    idleUntil(() -> System.currentTimeMillis() > end);
    // Twelve distinct ids together with twelve entries show that the second request neither
    // repeated nor added rows.
    assertEquals(12, model.getMovementArray().stream().map(Movement::getId).collect(Collectors.toSet()).size());
    assertEquals(12, model.getMovementArray().size());

    // A new screen reads all 12 from the database at once; the API pages by 10.
    WalletViewModel again = new WalletViewModel(RuntimeEnvironment.getApplication());
    // Selecting the agrupation is enough to start the load; no request for older movements is made
    // on this model.
    again.setSelectedAgrupation(model.getSelectedAgrupation());
    idleUntil(() -> again.getMovementArray().size() == 12);
    // List equality also requires the same order.
    assertEquals(model.getMovementArray(), again.getMovementArray());
  }

  @Test public void tokenizedTopUpIsCreditedOnlyOncePaid() {
    login(ApiServer.DEMO_PHONE);
    WalletActivity wallet = openWallet();
    Agrupation agrupation = model(wallet).getSelectedAgrupation();
    wallet.findViewById(R.id.buttonReload).performClick();
    // The Reload button only starts an intent, so the test builds ReloadActivity from that intent
    // itself.
    ActivityController<ReloadActivity> controller = Robolectric.buildActivity(ReloadActivity.class, shadowOf(wallet).getNextStartedActivity()).setup();
    ReloadActivity reload = controller.get();
    Spinner methods = reload.findViewById(R.id.spinnerReloadMethod);
    // The server offers three methods; here the first one stays selected, which is the tokenized
    // card.
    idleUntil(() -> methods.getCount() == 3);
    ((SeekBar) reload.findViewById(R.id.seekBarWallet)).setProgress(1000);
    Button pay = reload.findViewById(R.id.buttonReload);

    pay.performClick();
    // While unpaid, the press ends with the pay button visible again and the screen still open,
    // and the balance stays at 60.
    idleUntil(() -> pay.getVisibility() == android.view.View.VISIBLE && !reload.isFinishing());
    assertEquals(60f, balance(agrupation), 0.001);

    WalletRoutes.paid = true;
    controller.pause().resume();
    pay.performClick();
    idleUntil(reload::isFinishing);
    assertEquals("Recarga correcta", ShadowToast.getTextOfLatestToast());
    assertEquals(70f, balance(agrupation), 0.001);
  }

  @Test public void webviewAndShareTopUpsHandTheAmountOn() {
    login(ApiServer.DEMO_PHONE);
    ActivityController<ReloadActivity> controller = Robolectric.buildActivity(ReloadActivity.class, new Intent().putExtra("ID_AGRUPACION", ApiServer.AGRUPATION_ID)).setup();
    ReloadActivity reload = controller.get();
    Spinner methods = reload.findViewById(R.id.spinnerReloadMethod);
    idleUntil(() -> methods.getCount() == 3);
    SeekBar amount = reload.findViewById(R.id.seekBarWallet);
    amount.setProgress(1490);
    // 1490 moves to the nearest multiple of the 500-cent step: 1500 is 10 away and 1000 is 490
    // away.
    assertEquals(1500, amount.getProgress());

    methods.setSelection(2);
    // Index 2 is the share method; the 100 ms idle lets the spinner's selection callback run
    // before the press.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    reload.findViewById(R.id.buttonReload).performClick();
    Intent share = device().getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, share.getAction());
    // amount=15.0 is the slider's 1500 cents divided by 100.
    assertTrue(share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT).endsWith("/recharge/448?amount=15.0"));

    methods.setSelection(1);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    controller.pause().resume();
    reload.findViewById(R.id.buttonReload).performClick();
    Intent page = device().getNextStartedActivity();
    assertEquals(DisclaimerActivity.class.getName(), page.getComponent().getClassName());
    // The web method adds external_payment=true to the same recharge URL, hands it to the
    // disclaimer screen and closes the reload screen.
    assertTrue(page.getStringExtra("url_conditions").endsWith("/recharge/448?amount=15.0&external_payment=true"));
    assertTrue(reload.isFinishing());
  }

  @Test public void topUpAmountKeepsToTheWalletLimitsAndStep() {
    login(ApiServer.DEMO_PHONE);
    ReloadActivity reload = Robolectric.buildActivity(ReloadActivity.class, new Intent().putExtra("ID_AGRUPACION", ApiServer.AGRUPATION_ID)).setup().get();
    assertEquals("Reload", title(reload));
    SeekBar amount = reload.findViewById(R.id.seekBarWallet);
    // The limits come from the configuration's wallet section, in cents: 5 and 100.
    assertEquals(500, amount.getMin());
    assertEquals(10000, amount.getMax());
    amount.setProgress(1730);
    // 1730 goes to 1500, not 2000: 1500 is the nearer multiple of the 500-cent step.
    assertEquals(1500, amount.getProgress());
    amount.setProgress(20000);
    // Values above the maximum are clamped to 10000, and the total label then shows 100.
    assertEquals(10000, amount.getProgress());
    assertTrue(((TextView) reload.findViewById(R.id.textTotalToReload)).getText().toString().contains("100"));

    // A limit and step with one decimal keep their value.
    JsonObject wallet = server.configurations.get(ApiServer.PERMALINK).getAsJsonObject("wallet");
    wallet.addProperty("minimum_amount", 2.5);
    wallet.addProperty("step", 2.5);
    // The second login loads the one-decimal values into the app. Restoring the server's values
    // right afterwards leaves the screen built next unchanged and resets the server for later
    // checks.
    login(ApiServer.DEMO_PHONE);
    wallet.addProperty("minimum_amount", 5);
    wallet.addProperty("step", 5);
    SeekBar half = Robolectric.buildActivity(ReloadActivity.class, new Intent().putExtra("ID_AGRUPACION", ApiServer.AGRUPATION_ID)).setup().get().findViewById(R.id.seekBarWallet);
    // 2.5 becomes 250 cents, not 200 or 300. With a 250 step, 1730 goes to 1750, which is 20 away,
    // while 1500 is 230 away.
    assertEquals(250, half.getMin());
    half.setProgress(1730);
    assertEquals(1750, half.getProgress());
  }

  /** Opens the transfer screen from the wallet and fills the recipient from a scanned code. */
  private static TransferActivity transferTo(String recipient, Intent start) {
    TransferActivity transfer = Robolectric.buildActivity(TransferActivity.class, start).setup().get();
    // Pressing scan only starts an intent; the helper builds ScanQrActivity from it and drives it
    // itself.
    transfer.findViewById(R.id.btn_open_scan_qr).performClick();
    Intent scan = shadowOf(transfer).getNextStartedActivity();
    Camera.CameraInfo back = new Camera.CameraInfo();
    back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
    ShadowCamera.addCameraInfo(0, back);
    // A back camera and the camera feature are registered before the scanner is set up, so setup
    // sees a camera on the device.
    shadowOf(transfer.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
    ScanQrActivity scanner = Robolectric.buildActivity(ScanQrActivity.class, scan).setup().get();
    // Calls the scanner's read callback directly with the recipient text, as a decoded code would.
    scanner.onQRCodeRead(recipient, null);
    assertTrue(scanner.isFinishing());
    // The read vibrates, which a device allows an app whose manifest asks for VIBRATE.
    assertEquals(PackageManager.PERMISSION_GRANTED, scanner.getPackageManager().checkPermission(android.Manifest.permission.VIBRATE, scanner.getPackageName()));
    // Passes the scanner's result code and intent back to the transfer screen, which then fills
    // the recipient field.
    shadowOf(transfer).receiveResult(scan, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
    return transfer;
  }

  @Test public void transferMovesCreditToTheScannedCustomerAndIsRefusedWhenShort() {
    login(ApiServer.DEMO_PHONE);
    WalletActivity wallet = openWallet();
    Agrupation agrupation = model(wallet).getSelectedAgrupation();
    wallet.findViewById(R.id.buttonTransfer).performClick();
    TransferActivity transfer = transferTo(WalletRoutes.SHOP_PERMALINK, shadowOf(wallet).getNextStartedActivity());
    assertEquals("Transfer", title(transfer));
    assertEquals(WalletRoutes.SHOP_PERMALINK, ((EditText) transfer.findViewById(R.id.edt_qr_transfer)).getText().toString());
    float before = balance(agrupation);

    ((EditText) transfer.findViewById(R.id.edt_amount_to_transfer)).setText(String.valueOf(before + 1));
    transfer.findViewById(R.id.btn_confirm_transfer).performClick();
    idleUntil(() -> "Insufficient balance".equals(ShadowToast.getTextOfLatestToast()));
    assertEquals(before, balance(agrupation), 0.001);

    ((EditText) transfer.findViewById(R.id.edt_amount_to_transfer)).setText("7.5");
    transfer.findViewById(R.id.btn_confirm_transfer).performClick();
    idleUntil(() -> dialogMessage().equals(transfer.getString(R.string.message_done_transfer)));
    acceptDialog();
    assertEquals("", ((EditText) transfer.findViewById(R.id.edt_qr_transfer)).getText().toString());
    assertEquals(before - 7.5f, balance(agrupation), 0.001);
  }

  @Test public void clubCashbackSendsTheChosenDiscountOfTheInvoice() {
    // The shop customer logs in this time and pays the demo customer's permalink.
    login(WalletRoutes.SHOP_PHONE);
    WalletActivity wallet = openWallet();
    Agrupation agrupation = model(wallet).getSelectedAgrupation();
    float before = balance(agrupation);
    TransferActivity transfer = transferTo(ApiServer.PERMALINK,
        new Intent().putExtra("CLUB_TRANSFER", true).putExtra("AGRUPATION", agrupation));
    LinearLayout discounts = transfer.findViewById(R.id.linear_discounts);
    idleUntil(() -> discounts.getChildCount() == 2);
    ((EditText) transfer.findViewById(R.id.edt_amount_to_transfer)).setText("40");
    transfer.findViewById(R.id.btn_confirm_transfer).performClick();
    // Confirming before any discount is chosen only shows the promo_selected toast.
    assertEquals(transfer.getString(R.string.promo_selected), ShadowToast.getTextOfLatestToast());

    Button fifteen = null;
    // Finds the 15% button by its label, so the test does not depend on the order of the buttons.
    for (int i = 0; i < discounts.getChildCount(); i++) {
      Button b = discounts.getChildAt(i).findViewById(R.id.btn_item_discount);
      if (b.getText().toString().equals("15%")) fifteen = b;
    }
    assertNotNull(fifteen);
    fifteen.performClick();
    // 15% of the 40 invoice is 6.00, the amount later taken from the balance.
    assertEquals("6.00 EUR", ((TextView) transfer.findViewById(R.id.text_total_transfer)).getText().toString());
    transfer.findViewById(R.id.btn_confirm_transfer).performClick();
    idleUntil(() -> dialogMessage().equals(transfer.getString(R.string.message_done_transfer)));
    assertEquals(before - 6f, balance(agrupation), 0.001);
  }

  @Test public void myQrCodeCarriesMyPermalink() throws Exception {
    Client client = login(ApiServer.DEMO_PHONE);
    ViewQrActivity qr = Robolectric.buildActivity(ViewQrActivity.class).setup().get();
    assertEquals("QR code", title(qr));
    assertEquals(client.getPermalink(), ((TextView) qr.findViewById(R.id.text_id_qr_view)).getText().toString());
    android.graphics.Bitmap bitmap = ((android.graphics.drawable.BitmapDrawable) ((android.widget.ImageView) qr.findViewById(R.id.image_qr_view)).getDrawable()).getBitmap();
    // Reads the bitmap as 650 by 650 pixels, the size the test expects the image to have.
    int[] pixels = new int[650 * 650];
    bitmap.getPixels(pixels, 0, 650, 0, 0, 650, 650);
    com.google.zxing.BinaryBitmap image = new com.google.zxing.BinaryBitmap(new com.google.zxing.common.HybridBinarizer(
        new com.google.zxing.RGBLuminanceSource(650, 650, pixels)));
    // ZXing decodes the drawn pixels, so the check covers the image itself and not only the text
    // label.
    assertEquals(client.getPermalink(), new com.google.zxing.qrcode.QRCodeReader().decode(image).getText());
  }
}
