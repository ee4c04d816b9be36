/*
 * Checks two rules on the payment methods screen opened through PaymentMethodsTest.fromTheDrawer.
 * Switching a method to default unchecks the previous default, and a notice is shown for cash but
 * not for a subscriber account. PaymentUtil picks the screen to start from the payment's class:
 * the gateway page for sabadell and redsys, the payment page for prepaid, and nothing for a null
 * payment. Methods are added straight through the fragment, skipping the add dialog.
 */
package com.fenroLix.payments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.fenroLix.R;
import com.fenroLix.datamodel.Payment;
import com.fenroLix.utils.PaymentUtil;
import com.fenroLix.view.DisclaimerActivity;
import com.fenroLix.view.paymentMethods.PaymentMethodsActivity;
import com.fenroLix.view.paymentMethods.PaymentMethodsFragment;
import com.fenroLix.view.serviceFinished.PayViewActivity;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class PaymentRulesTest extends Payments {

  private static PaymentMethodsFragment fragment(PaymentMethodsActivity screen) {
    // The fragment is looked up by its tag, so setup must already have attached it.
    return (PaymentMethodsFragment) screen.getSupportFragmentManager().findFragmentByTag("payment_methods");
  }

  private static boolean isDefault(RecyclerView list, String name) {
    return ((CompoundButton) row(list, R.id.nameMethod, name).findViewById(R.id.switchMethod)).isChecked();
  }

  @Test public void markingTheDefaultShowsTheNoticeOfItsClass() {
    PaymentMethodsActivity screen = PaymentMethodsTest.fromTheDrawer();
    RecyclerView list = screen.findViewById(R.id.recyclerPaymentMethods);
    idleUntil(() -> texts(list, R.id.nameMethod).contains("Cash"));
    fragment(screen).addPayment(payment("suscriber", "suscriber", null));
    idleUntil(() -> texts(list, R.id.nameMethod).contains("Subscriber account"));

    // Keeping the dialog shown before the switch lets the test prove that making the subscriber
    // account default opened no new notice.
    Dialog before = ShadowDialog.getLatestDialog();
    row(list, R.id.nameMethod, "Subscriber account").findViewById(R.id.switchMethod).performClick();
    idleUntil(() -> isDefault(list, "Subscriber account") && !isDefault(list, "Cash"));
    assertSame(before, ShadowDialog.getLatestDialog());

    // Switching back to cash does show a notice, with the cash title and message, and cash becomes
    // default again.
    row(list, R.id.nameMethod, "Cash").findViewById(R.id.switchMethod).performClick();
    Dialog notice = ShadowDialog.getLatestDialog();
    assertEquals(screen.getString(R.string.title_dialog_payment_cash), ((TextView) notice.findViewById(R.id.text_title)).getText().toString());
    assertEquals(screen.getString(R.string.message_dialog_payment_cash), ((TextView) notice.findViewById(R.id.text_message)).getText().toString());
    idleUntil(() -> isDefault(list, "Cash"));
  }

  @Test public void theMethodClassPicksThePaymentPath() {
    PaymentMethodsActivity screen = PaymentMethodsTest.fromTheDrawer();
    // Adding a sabadell method starts the gateway page with the method's URL and a token request,
    // instead of adding it at once.
    fragment(screen).addPayment(payment("sabadell", "sabadell", "http://gateway/add"));
    Intent added = shadowOf(screen).getNextStartedActivity();
    assertEquals(DisclaimerActivity.class.getName(), added.getComponent().getClassName());
    assertEquals("http://gateway/add", added.getStringExtra("url_conditions"));
    assertTrue(added.getBooleanExtra("needs_token", false));

    PaymentUtil util = new PaymentUtil(screen);
    // A redsys payment also goes to the gateway page with a token request, while prepaid goes to
    // the payment page carrying the tip and the payment itself.
    util.launchPayment(payment("m9", "redsys", "http://gateway/pay"), 2f);
    Intent card = shadowOf(screen).getNextStartedActivity();
    assertEquals(DisclaimerActivity.class.getName(), card.getComponent().getClassName());
    assertTrue(card.getBooleanExtra("needs_token", false));

    util.launchPayment(payment("m8", "prepaid", "http://gateway/wallet"), 2f);
    Intent other = shadowOf(screen).getNextStartedActivity();
    assertEquals(PayViewActivity.class.getName(), other.getComponent().getClassName());
    assertEquals(2f, other.getFloatExtra("tip", 0f), 0f);
    assertEquals("m8", other.<Payment>getParcelableExtra("payment").getId());

    // A null payment with no tip starts nothing.
    util.launchPayment(null, 0f);
    assertNull(shadowOf(screen).getNextStartedActivity());
  }
}
