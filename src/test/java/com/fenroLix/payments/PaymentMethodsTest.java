/*
 * Exercises the payment methods screen opened as the drawer opens it, with LOCATION 1 and a device
 * position set before setup. The first test adds the wallet from the add dialog, switches it to
 * default, which shows the wallet notice, and then deletes cash in edit mode. The second test adds
 * a card twice through the gateway page and expects the list to reload each time.
 * addCardOnTheGatewayPage takes the intent the screen started for a result, plays that page,
 * accepts it and hands the page's result back to the screen. fromTheDrawer is shared with
 * PaymentRulesTest.
 */
package com.fenroLix.payments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.fenroLix.R;
import com.fenroLix.view.DisclaimerActivity;
import com.fenroLix.view.paymentMethods.PaymentMethodsActivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class PaymentMethodsTest extends Payments {

  /** Opens the screen as the drawer does, at the device's position. */
  static PaymentMethodsActivity fromTheDrawer() {
    login();
    ActivityController<PaymentMethodsActivity> drawer = Robolectric.buildActivity(PaymentMethodsActivity.class,
        new Intent(app(), PaymentMethodsActivity.class).putExtra("LOCATION", 1));
    // Permission and last known location are set on the built but not yet created screen, so both
    // are in place when setup runs its lifecycle.
    atDevicePosition(drawer.get(), 40.4168, -3.7038);
    return drawer.setup().get();
  }

  @Test public void addsSetsDefaultAndDeletesFromTheDrawer() {
    PaymentMethodsActivity screen = fromTheDrawer();
    RecyclerView list = screen.findViewById(R.id.recyclerPaymentMethods);
    // The list fills the screen between the toolbar and its buttons (checked before rows are laid out by hand).
    idleUntil(() -> list.getHeight() > 0);
    // texts measures and lays out the list on each call, so polling it shows rows as soon as the
    // adapter holds them.
    idleUntil(() -> texts(list, R.id.nameMethod).contains("Cash"));

    screen.findViewById(R.id.addNewButton).performClick();
    RecyclerView toAdd = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerPayments);
    idleUntil(() -> texts(toAdd, R.id.text).contains("Wallet"));
    // The click goes to the row's text view, which is where the add dialog listens.
    row(toAdd, R.id.text, "Wallet").findViewById(R.id.text).performClick();
    idleUntil(() -> texts(list, R.id.nameMethod).contains("Wallet"));

    row(list, R.id.nameMethod, "Wallet").findViewById(R.id.switchMethod).performClick();
    // getLatestDialog now returns the notice opened by the switch, not the add dialog.
    Dialog notice = ShadowDialog.getLatestDialog();
    assertEquals(screen.getString(R.string.payment_method_alert_wallet), ((TextView) notice.findViewById(R.id.text_message)).getText().toString());
    notice.findViewById(R.id.btn_accept).performClick();

    // Edit mode reveals each row's delete button, which the test waits for before tapping it.
    shadowOf(screen).clickMenuItem(R.id.action_edit_payments);
    idleUntil(() -> row(list, R.id.nameMethod, "Cash").findViewById(R.id.deleteButton).getVisibility() == View.VISIBLE);
    row(list, R.id.nameMethod, "Cash").findViewById(R.id.deleteButton).performClick();
    ShadowDialog.getLatestDialog().findViewById(R.id.btn_accept).performClick();
    // Both conditions together prove that cash was removed and the wallet kept.
    idleUntil(() -> !texts(list, R.id.nameMethod).contains("Cash") && texts(list, R.id.nameMethod).contains("Wallet"));
  }

  @Test public void aCardIsAddedThroughTheGatewayPageAndTheListReloads() throws Exception {
    PaymentMethodsActivity screen = fromTheDrawer();
    RecyclerView list = screen.findViewById(R.id.recyclerPaymentMethods);
    idleUntil(() -> texts(list, R.id.nameMethod).contains("Cash"));
    // Without the payments flag the page answers payment_ko, and after the reload no credit card
    // row appears.
    assertEquals("payment_ko", addCardOnTheGatewayPage(screen));
    idleUntil(() -> texts(list, R.id.nameMethod).contains("Cash"));
    assertFalse(texts(list, R.id.nameMethod).contains("Credit card"));

    server.payments.pays = true;
    assertEquals("payment_ok", addCardOnTheGatewayPage(screen));
    idleUntil(() -> texts(list, R.id.nameMethod).contains("Credit card"));
  }

  /** Taps "add credit card", goes through the gateway page to its accept button and back. */
  private static String addCardOnTheGatewayPage(PaymentMethodsActivity screen) throws Exception {
    screen.findViewById(R.id.btn_add_credit_card).performClick();
    // Peeking leaves the intent in place, so the test can wait until one has been started and then
    // take it.
    idleUntil(() -> shadowOf(screen).peekNextStartedActivityForResult() != null);
    Intent gateway = shadowOf(screen).getNextStartedActivityForResult().intent;
    DisclaimerActivity page = Robolectric.buildActivity(DisclaimerActivity.class, gateway).setup().get();
    // Accept stays hidden until loadPage has played the page to its end.
    assertEquals(View.GONE, page.findViewById(R.id.btn_accept).getVisibility());
    String body = loadPage(page.findViewById(R.id.webview_conditions));
    assertEquals(View.VISIBLE, page.findViewById(R.id.btn_accept).getVisibility());
    page.findViewById(R.id.btn_accept).performClick();
    // Results are not passed between activities on their own here, so the page's result code and
    // data are delivered to the screen by hand.
    shadowOf(screen).receiveResult(gateway, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
    return body;
  }
}
