/*
 * Tests the payment-choice dialog for a finished ride. show adds a prepaid wallet to the customer,
 * fetches the ride's offered methods and opens the dialog over a bare activity, with a callback
 * that stores in done whether the customer paid. The first test picks the wallet, raises the tip
 * by one and confirms, then plays the started payment page twice: the ride stays unpaid on
 * payment_ko and becomes paid on payment_ok. The second test opens the dialog with status 13,
 * where the tip stepper is hidden, and cancels.
 */
package com.fenroLix.payments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import apistub.ApiServer;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.fenroLix.R;
import com.fenroLix.apijson.repository.PaymentsRepository;
import com.fenroLix.datamodel.PaymentsAvailable;
import com.fenroLix.utils.UtilsFunction;
import com.fenroLix.view.dialogs.DialogPayments;
import com.fenroLix.view.serviceFinished.PayViewActivity;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.Unit;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class DialogPaymentsTest extends Payments {
  /**
   * Last value passed to the dialog callback, null until it is called. Because the asserts unbox
   * it, they also fail if the callback never ran.
   */
  private final AtomicReference<Boolean> done = new AtomicReference<>();

  /** Shows the dialog for the ride over a screen, with the customer's wallet among its methods. */
  private MaterialDialog show(AppCompatActivity host, String ride, int rawStatus) throws Exception {
    // Wallet is added before the methods are fetched so it shows as a row beside the ride's card.
    await(new PaymentsRepository().addPaymentMethod(payment("prepaid", "prepaid", null), ApiServer.PERMALINK, "", ""));
    PaymentsAvailable payments = paymentsFor(ride);
    // rawStatus is the status the dialog is shown for: 8 in the first test, where the stepper is
    // used, and 13 in the second, where it is hidden.
    new DialogPayments(host, amounts(ride), "EUR", paid -> { done.set(paid); return Unit.INSTANCE; }).showPaymentsDialog(payments, rawStatus);
    return (MaterialDialog) ShadowDialog.getLatestDialog();
  }

  private static String total(MaterialDialog dialog) {
    return ((TextView) dialog.findViewById(R.id.totalAmount)).getText().toString();
  }

  @Test public void aFinishedRideIsPaidWithTheChosenMethodAndTip() throws Exception {
    login();
    String ride = finishedRide();
    AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    MaterialDialog dialog = show(host, ride, 8);
    RecyclerView rows = (RecyclerView) dialog.findViewById(R.id.recyclerPayments);
    assertEquals(List.of("Card ····0004", "Wallet"), texts(rows, R.id.paymentName));
    row(rows, R.id.paymentName, "Wallet").performClick();
    // One tap on more tip adds 1, so the total is the pending amount plus 1; for example, 9.80
    // pending shows 10.80.
    dialog.findViewById(R.id.buttonMoreTip).performClick();
    float pending = amounts(ride).getNumericPending();
    assertEquals(UtilsFunction.Companion.getStringFormattedCurrency("EUR", pending + 1), total(dialog));
    dialog.getActionButton(DialogAction.POSITIVE).performClick();
    assertTrue(done.get());

    PayViewActivity page = Robolectric.buildActivity(PayViewActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    // The tip reaches the payment page as a query parameter written as a float.
    assertTrue(shadowOf((android.webkit.WebView) page.findViewById(R.id.webviewPayment)).getLastLoadedUrl().endsWith("?tip=1.0"));
    // Without the payments flag the page answers payment_ko and the ride gets no paid field. The
    // same page is loaded again once the flag is set.
    assertEquals("payment_ko", loadPage(page.findViewById(R.id.webviewPayment)));
    assertFalse(ride(ride).has("paid"));
    server.payments.pays = true;
    assertEquals("payment_ok", loadPage(page.findViewById(R.id.webviewPayment)));
    assertTrue(ride(ride).get("paid").getAsBoolean());
  }

  @Test public void beforeTheRideEndsTheTipStaysAndCancellingPaysNothing() throws Exception {
    login();
    String ride = finishedRide();
    AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    MaterialDialog dialog = show(host, ride, 13);
    assertEquals(View.GONE, dialog.findViewById(R.id.stepperTip).getVisibility());
    // Without the stepper the total is the amount without tip rather than the pending amount.
    assertEquals(UtilsFunction.Companion.getStringFormattedCurrency("EUR", amounts(ride).getNumericTtotalAmountWithoutTip()), total(dialog));
    dialog.getActionButton(DialogAction.NEGATIVE).performClick();
    // Cancelling calls back with false and starts no payment page.
    assertFalse(done.get());
    assertNull(shadowOf(host).getNextStartedActivity());
  }
}
