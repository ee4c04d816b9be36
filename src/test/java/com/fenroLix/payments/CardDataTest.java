/*
 * Drives the card entry screen against a Redsys web service that is started once for the whole
 * class. Before each test the app's preferences point at that service and the demo customer logs
 * in. Each test builds the screen from an intent carrying the payment and, when paying, the tip,
 * the amounts and the currency. typeCard fills the four fields, a button is tapped, and the test
 * then inspects the service's recorded operations, the ride or the customer's saved methods.
 */
package com.fenroLix.payments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import apistub.ApiServer;
import apistub.RedsysServer;
import com.fenroLix.FenrolixApplicationKt;
import com.fenroLix.R;
import com.fenroLix.apijson.repository.PaymentsRepository;
import com.fenroLix.datamodel.Payment;
import com.fenroLix.utils.UtilsFunction;
import com.fenroLix.view.redsys.CardDataActivity;
import java.time.Year;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class CardDataTest extends Payments {
  private static RedsysServer redsys;
  /**
   * Two-digit expiry year one year ahead, so a valid card is not expired. For example, a year
   * ending in 25 gives "26"; a year ending in 99 gives "0".
   */
  private static final String NEXT_YEAR = String.valueOf((Year.now().getValue() + 1) % 100);

  /**
   * One service instance serves every test, so its operations list keeps growing. Tests therefore
   * compare against a saved size or read only the last entry.
   */
  @BeforeClass public static void startRedsys() throws Exception { redsys = RedsysServer.start(0); }

  @AfterClass public static void stopRedsys() { redsys.stop(); }

  /**
   * Runs before each test so the screen sends its requests to this service.
   */
  @Before public void pointAppAtRedsys() {
    FenrolixApplicationKt.getPrefs().setRedsysWs(redsys.url());
    login();
  }

  /** The card the agrupation offers (what the app adds through the gateway). */
  private static Payment offeredCard() {
    return await(new PaymentsRepository().getPaymentsAvailable(ApiServer.PERMALINK, "", "")).getData().getPayments()
        .stream().filter(p -> p.getClassName().equals("redsys")).findFirst().get();
  }

  /**
   * Builds the screen through setup and types each field. Nothing is submitted until a button is
   * clicked.
   */
  private static CardDataActivity typeCard(Intent intent, String number, String month, String year, String cvv) {
    CardDataActivity screen = Robolectric.buildActivity(CardDataActivity.class, intent).setup().get();
    ((EditText) screen.findViewById(R.id.creditCardNumberEdit)).setText(number);
    ((EditText) screen.findViewById(R.id.monthExpireEdit)).setText(month);
    ((EditText) screen.findViewById(R.id.yearExpireEdit)).setText(year);
    ((EditText) screen.findViewById(R.id.cvvEdit)).setText(cvv);
    return screen;
  }

  @Test public void aRideIsPaidWithTheCardThroughTheRedsysWebService() throws Exception {
    server.payments.pays = true;
    redsys.pays = true;
    String ride = finishedRide();
    Payment card = paymentsFor(ride).getPayments().stream().filter(p -> p.getClassName().equals("redsys")).findFirst().get();

    Intent intent = new Intent(app(), CardDataActivity.class).putExtra("payment", card).putExtra("tip", 1f)
        .putExtra("total_amount", amounts(ride)).putExtra("service_currency", "EUR");
    CardDataActivity screen = typeCard(intent, "4548 8120 4940 0004", "12", NEXT_YEAR, "123");
    // Expected charge is the ride's amount without tip plus the 1 passed as the tip extra; for
    // example, 12.50 + 1 = 13.50.
    float total = amounts(ride).getNumericTtotalAmountWithoutTip() + 1;
    assertEquals(UtilsFunction.Companion.getStringFormattedCurrency("EUR", total), ((TextView) screen.findViewById(R.id.totalAmountToPay)).getText().toString());
    // With an amount to pay only the pay button shows; the save test checks the opposite case.
    assertEquals(View.GONE, screen.findViewById(R.id.buttonSaveCard).getVisibility());
    screen.findViewById(R.id.buttonPayWithCreditCard).performClick();
    // The screen finishes only once the payment round trip is over, so the test idles until it
    // does.
    idleUntil(screen::isFinishing);

    assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    assertTrue(ride(ride).get("paid").getAsBoolean());
    // The last operation must carry the amount in cents: 13.50 becomes 1350. Math.round keeps a
    // float such as 1349.9999 from dropping a cent.
    assertTrue(redsys.operations.get(redsys.operations.size() - 1).contains("<Ds_Amount>" + Math.round(total * 100) + "</Ds_Amount>"));
  }

  /**
   * With no total_amount extra the pay button is hidden, so saving is the only path. The saved
   * method shows the last four digits and the month padded to two digits, "3" becoming "03".
   */
  @Test public void withNothingToPayTheCardIsSaved() {
    server.payments.pays = true;
    redsys.pays = true;
    CardDataActivity screen = typeCard(new Intent(app(), CardDataActivity.class).putExtra("payment", offeredCard()),
        "4111111111111111", "3", NEXT_YEAR, "123");
    assertEquals(View.GONE, screen.findViewById(R.id.buttonPayWithCreditCard).getVisibility());
    screen.findViewById(R.id.buttonSaveCard).performClick();
    idleUntil(screen::isFinishing);
    assertTrue(await(new PaymentsRepository().getPaymentsForCustomer(ApiServer.PERMALINK, "", "", true)).getData().getPayments()
        .stream().anyMatch(p -> p.getName().equals("Card ····1111") && p.getExpiresDate().toString().equals("03/" + NEXT_YEAR)));
  }

  @Test public void badCardDataIsNotSentAndAnUnpaidGatewayRefusesTheCard() {
    // Saved count lets the test show that neither invalid attempt reached the service.
    int operations = redsys.operations.size();
    // Every field is rejected: the number differs from the accepted one only in its last digit,
    // the month is 13, the year is 20 and the CVV has two digits.
    CardDataActivity screen = typeCard(new Intent(app(), CardDataActivity.class).putExtra("payment", offeredCard()),
        "4548812049400005", "13", "20", "12");
    screen.findViewById(R.id.buttonSaveCard).performClick();
    String invalid = screen.getString(R.string.credit_card_form_invalid);
    for (int field : new int[] {R.id.creditCardNumberEdit, R.id.monthExpireEdit, R.id.yearExpireEdit, R.id.cvvEdit})
      assertEquals(invalid, String.valueOf(((EditText) screen.findViewById(field)).getError()));
    ((EditText) screen.findViewById(R.id.cvvEdit)).setText("");
    screen.findViewById(R.id.buttonSaveCard).performClick();
    assertEquals(screen.getString(R.string.credit_card_form_mandatory), String.valueOf(((EditText) screen.findViewById(R.id.cvvEdit)).getError()));
    assertEquals(operations, redsys.operations.size());

    // Valid data now reaches the service, which is set to refuse the card.
    server.payments.pays = true;
    redsys.pays = false;
    screen = typeCard(new Intent(app(), CardDataActivity.class).putExtra("payment", offeredCard()), "4548812049400004", "12", NEXT_YEAR, "123");
    screen.findViewById(R.id.buttonSaveCard).performClick();
    // The refusal appears as a dialog, so the test waits for one to be showing before reading its
    // text.
    idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    assertEquals(screen.getString(R.string.credit_card_refused),
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.text_message)).getText().toString());
    assertFalse(screen.isFinishing());
    // The last operation holds the response code the refusing service returned. The screen stays
    // open for another try, and the freshly built screen's CVV field carries no error.
    assertTrue(redsys.operations.get(redsys.operations.size() - 1).contains("<Ds_Response>0190</Ds_Response>"));
    assertNull(((EditText) screen.findViewById(R.id.cvvEdit)).getError());
  }
}
