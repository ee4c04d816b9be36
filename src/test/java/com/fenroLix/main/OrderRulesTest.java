/*
 * Robolectric tests of the main screen's ordering rules, driven through the shared steps of
 * Ordering. Each test opens the logged-in screen, then moves the map camera or taps views, and
 * waits with idleUntil for the asynchronous result before asserting. They cover which address a
 * camera stop rewrites in each selection mode, the mandatory-destination layout, the agrupation
 * and member sheets with the locator dialog, the checks made before an order is placed, and the
 * favourite match radius and alias length. Results are read from the activity's MainModelView,
 * from the toasts and dialogs Robolectric records, and from the server object the tests configure
 * before open().
 */
package com.fenroLix.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import androidx.fragment.app.Fragment;
import apistub.ApiServer;
import apistub.RidesRoutes;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.fenroLix.R;
import com.fenroLix.datamodel.Address;
import com.fenroLix.view.paymentMethods.PaymentMethodsActivity;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import java.time.LocalDateTime;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The rules the order jobs rest on. */
public class OrderRulesTest extends Ordering {

  /**
   * Moves the camera at once to the point at zoom 17, then drains the main looper so the map's
   * camera-idle callback and the work it posts run before the caller continues.
   */
  void pan(double lat, double lng) {
    map().moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lng), 17));
    shadowOf(android.os.Looper.getMainLooper()).idle();
  }

  /**
   * The same point is panned to twice. The first pan happens while ordering (mode 14) and leaves
   * the destination alone. The second comes after the destination marker tap has switched to mode
   * 13, and it renames the destination while the origin keeps "Gran Vía".
   */
  @Test public void cameraIdleMovesTheOriginInMode12TheDestinationInMode13AndNothingWhenOrdering() {
    open();
    pan(40.42003, -3.70383);
    // The first pan runs in the starting mode, so it fills the origin. The text is awaited because
    // the address lookup finishes asynchronously.
    idleUntil(() -> text(R.id.originDirecctionTextView).equals("Gran Vía"));
    orderNow("Demo Taxi");
    pan(40.41381, -3.69212);
    // The decoded destination is still the Sol address that searchDestination set, so the pan
    // during ordering changed nothing.
    assertEquals("Puerta del Sol", model().getAddresDestinationDecode().getValue().getData().getName());
    assertEquals(14, (int) model().getSelectionMode().getValue());
    // The destination marker is read from a private field of the activity by reflection and passed
    // straight to the map's click listener.
    map().getOnMarkerClickListener().onMarkerClick(org.robolectric.util.ReflectionHelpers.getField(main, "markerAddresDestination"));
    idleUntil(() -> main.findViewById(R.id.destinationDirecctionTextView) != null);
    assertEquals(13, (int) model().getSelectionMode().getValue());
    pan(40.41381, -3.69212);
    // Waits on both texts, the destination for its new name and the origin for any text at all, so
    // the origin assertion below reads a filled field.
    idleUntil(() -> text(R.id.destinationDirecctionTextView).equals("Paseo del Prado") && text(R.id.originDirecctionTextView).length() > 0);
    assertEquals("Gran Vía", text(R.id.originDirecctionTextView));
  }

  /**
   * With optional_destination off, the screen starts with the origin layout gone. Confirming with
   * no destination gives the mandatory-destination toast. Only after a pan has filled the
   * destination does the same button reveal the origin.
   */
  @Test public void mandatoryDestinationHidesTheOriginUntilADestinationIsConfirmed() {
    // Set in the permalink's configuration before open(), so the screen starts with it.
    server.configurations.get(ApiServer.PERMALINK).addProperty("optional_destination", false);
    open();
    assertEquals(View.GONE, main.findViewById(R.id.layoutOrigin).getVisibility());
    main.findViewById(R.id.confirmDestinationMandatory).performClick();
    assertEquals(main.getString(R.string.destination_selection_mandatorydestination), ShadowToast.getTextOfLatestToast());
    pan(40.41381, -3.69212);
    idleUntil(() -> text(R.id.destinationDirecctionTextView).equals("Paseo del Prado"));
    main.findViewById(R.id.confirmDestinationMandatory).performClick();
    assertEquals(View.VISIBLE, main.findViewById(R.id.layoutOrigin).getVisibility());
    pan(40.42003, -3.70383);
    idleUntil(() -> text(R.id.originDirecctionTextView).equals("Gran Vía"));
  }

  @Test public void groupsListTheirMembersUnpayableOnesLeadToPaymentMethodsAndALocatorFindsItsAgrupation() {
    open();
    searchDestination(SOL);
    View sheet = agrupations();
    // The agrupation list fragment; its child manager is where members() looks for the group's
    // sheet.
    Fragment list = sheet().getChildFragmentManager().findFragmentByTag("dialog_o");
    idleUntil(() -> sheet.findViewById(R.id.btnLocatorAlsa).getVisibility() == View.VISIBLE);
    sheet.findViewById(R.id.btnLocatorAlsa).performClick();
    Dialog locator = ShadowDialog.getLatestDialog();
    EditText code = locator.findViewById(R.id.edt_locator);
    // Accepting an empty code sets an error on the field.
    locator.findViewById(R.id.btn_accept).performClick();
    assertNotNull(code.getError());
    code.setText("NOPE");
    locator.findViewById(R.id.btn_accept).performClick();
    // An unrecognised code ends in a toast calling it unknown, which arrives asynchronously.
    idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
    assertTrue(ShadowToast.getTextOfLatestToast().contains("Unknown locator"));
    // The group row opens the members' sheet over the agrupation sheet. Demo Premium cannot be
    // paid for, so its dialog names it, and accepting starts PaymentMethodsActivity.
    tapRow(sheet, "Demo Groups");
    tapRow(members(list), "Demo Premium");
    assertTrue(dialogMessage().contains("Demo Premium"));
    acceptDialog();
    idleUntil(() -> {
      // getNextStartedActivity removes the intent it returns, so each check consumes one started
      // activity until the payment-methods one comes up.
      android.content.Intent started = shadowOf(main).getNextStartedActivity();
      return started != null && started.getComponent().getClassName().equals(PaymentMethodsActivity.class.getName());
    });
    sheet.findViewById(R.id.btnLocatorAlsa).performClick();
    Dialog again = ShadowDialog.getLatestDialog();
    ((EditText) again.findViewById(R.id.edt_locator)).setText("ALSA1234");
    again.findViewById(R.id.btn_accept).performClick();
    tapRow(sheet, "Alsa Transfer");
    // Once the locator's agrupation is chosen, Demo Taxi is no longer a row, and the order-now
    // screen carries agrupation 453.
    assertNull(row(sheet.findViewById(R.id.listAgrupation), "Demo Taxi"));
    idleUntil(() -> main.getSupportFragmentManager().findFragmentByTag("ORDER_NOW") != null);
    assertEquals("453", model().getServiceApplication().getAgrupationId());
    // One added passenger and a schedule carry the locator order up to the new-fare prompt.
    passengers(1);
    schedule();
  }

  @Test public void anOrderNeedsItsReferencePassengersAndNoRideInProcess() {
    open();
    searchDestination(SOL);
    agrupations();
    Fragment list = sheet().getChildFragmentManager().findFragmentByTag("dialog_o");
    tapRow(list.requireView(), "Demo Groups");
    tapRow(members(list), "Demo Van");
    idleUntil(() -> main.getSupportFragmentManager().findFragmentByTag("ORDER_NOW") != null);
    // The passenger prompt is dismissed so that the slide is tried first with no reference set.
    ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();
    slide();
    // Demo Van needs a reference, so sliding without a message gives the reference-required toast.
    assertEquals(main.getString(R.string.oreder_now_reference_required), ShadowToast.getTextOfLatestToast());
    model().setMessage("PO-77");
    // With the reference set, the slide opens the passenger prompt again, and accepting it with no
    // increments gives the passenger-count toast.
    slide();
    passengers(0);
    assertEquals(main.getString(R.string.validate_number_passengers), ShadowToast.getTextOfLatestToast());
    // This ride, added on the first account, is the one in process when the order is retried.
    String inProcess = server.rides.add(server.accounts.get(0), false, 2, LocalDateTime.now(),
        new RidesRoutes.Place("Gran Vía", 40.42003, -3.70383), new RidesRoutes.Place("Sol", 40.41692, -3.70348)).get("id").getAsString();
    passengers(1);
    idleUntil(() -> main.getSupportFragmentManager().findFragmentByTag("SEARCHIMNG_FRAGMENT") != null);
    // Ride ids are consecutive integers, so a throw when reading the id after the in-process ride
    // shows that the order created no second ride.
    assertThrows(RuntimeException.class, () -> ride(String.valueOf(Integer.parseInt(inProcess) + 1)));
  }

  /**
   * Aliases of 1 and 21 characters keep the positive button disabled, while "Work" enables it. The
   * favourite lands on the origin at latitude 40.41888. A point 15 m north (15 / 111320 degrees,
   * about 0.000135) still matches and 25 m does not, so the radius lies between 15 and 25 m.
   */
  @Test public void aFavouriteMatchesWithin20mAndItsAliasHas2To20Characters() {
    open();
    main.findViewById(R.id.favoriteOriginnButton).performClick();
    // input() types into the same latest dialog on each call and returns it, so the three tries
    // edit one alias field.
    assertFalse(input("A").getActionButton(DialogAction.POSITIVE).isEnabled());
    assertFalse(input("x".repeat(21)).getActionButton(DialogAction.POSITIVE).isEnabled());
    MaterialDialog alias = input("Work");
    assertTrue(alias.getActionButton(DialogAction.POSITIVE).isEnabled());
    alias.getActionButton(DialogAction.POSITIVE).performClick();
    // Waits until the saved favourite matches at the origin's own latitude.
    idleUntil(() -> model().isFavorite(at(40.41888)));
    assertTrue(model().isFavorite(at(40.41888 + 15 / 111320.0)));
    assertFalse(model().isFavorite(at(40.41888 + 25 / 111320.0)));
  }

  /**
   * Fills only latitude and longitude. The longitude is fixed, so each point differs from the
   * favourite only in latitude.
   */
  static Address at(double lat) {
    return new Address(null, null, null, null, null, null, null, null, String.valueOf(lat), "-3.69705", null, null, null);
  }
}
