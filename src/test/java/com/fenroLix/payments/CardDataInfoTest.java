/*
 * Checks that activating a card adds it through the gateway page. The info prompt is built with
 * the agrupation's redsys payment, and tapping continue finishes the prompt and starts the page
 * screen. The page's WebView loads the payment's URL with the stored token as the Authorization
 * header. Accepting after a payment_ok page returns RESULT_OK and leaves a redsys method among the
 * customer's payments.
 */
package com.fenroLix.payments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import apistub.ApiServer;
import com.fenroLix.FenrolixApplicationKt;
import com.fenroLix.R;
import com.fenroLix.apijson.repository.PaymentsRepository;
import com.fenroLix.datamodel.Payment;
import com.fenroLix.view.DisclaimerActivity;
import com.fenroLix.view.redsys.CardDataInfoActivity;
import java.util.Map;
import org.junit.Test;
import org.robolectric.Robolectric;

public class CardDataInfoTest extends Payments {

  @Test public void afterActivationTheCardIsAddedOnTheGatewayPage() throws Exception {
    // Login comes first so the repository calls and the token read below run as the demo customer.
    login();
    // The payment ActivationModelView.addCreditCard hands over: the agrupation's redsys method.
    Payment card = await(new PaymentsRepository().getPaymentsAvailable(ApiServer.PERMALINK, "", "")).getData().getPayments()
        .stream().filter(p -> p.getClassName().equals("redsys")).findFirst().get();
    CardDataInfoActivity prompt = Robolectric.buildActivity(CardDataInfoActivity.class,
        new Intent(app(), CardDataInfoActivity.class).putExtra("payment", card)).setup().get();
    prompt.findViewById(R.id.buttonContinueInfo).performClick();
    assertTrue(prompt.isFinishing());

    // getNextStartedActivity takes the intent the continue button started, so the page is built
    // from exactly what the prompt sent.
    DisclaimerActivity page = Robolectric.buildActivity(DisclaimerActivity.class, shadowOf(prompt).getNextStartedActivity()).setup().get();
    WebView web = page.findViewById(R.id.webview_conditions);
    assertEquals(card.getUrl(), shadowOf(web).getLastLoadedUrl());
    assertEquals(Map.of("Authorization", FenrolixApplicationKt.getPrefs().getToken()), shadowOf(web).getLastAdditionalHttpHeaders());
    // With the payments flag set, the page fetched next answers payment_ok. The URL and header
    // checks come first because loadPage replays the last loaded URL with those headers.
    server.payments.pays = true;
    assertEquals("payment_ok", loadPage(web));
    page.findViewById(R.id.btn_accept).performClick();
    assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
    assertTrue(page.isFinishing());
    // The methods are fetched again from the server, so the card must really have been stored, not
    // just reported as a result.
    assertTrue(await(new PaymentsRepository().getPaymentsForCustomer(ApiServer.PERMALINK, "", "", true)).getData().getPayments()
        .stream().anyMatch(p -> p.getClassName().equals("redsys")));
  }
}
