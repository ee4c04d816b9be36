/*
 * Drives the scheduled-rides screen against rides added to the API server. It covers cancelling
 * with and without a penalty, confirming, the detail pane with its route, handing a ride in
 * progress back through the result intent, buttons that depend on status, and the periodic
 * refresh. Each test adds its rides before building the activity. It keeps the JsonObject that
 * ride() returns and polls it, because the server updates that same object when the app's requests
 * arrive.
 */
package com.fenroLix.history;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import apistub.ApiServer;
import com.fenroLix.R;
import com.fenroLix.datamodel.Service;
import com.fenroLix.view.scheduleservices.ScheduleServicesActivity;
import com.google.android.gms.maps.GoogleMap;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.time.Duration;
import java.time.LocalDateTime;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class ScheduledRidesTest extends RidesTestBase {

  private static RecyclerView openList(Activity activity) { return activity.findViewById(R.id.recyclerService); }

  @Test public void aScheduledRideIsCancelledAfterThePenaltyWarningAndItsTravellerConfirms() {
    // Status 13, two days ahead; has_penalty together with cancellation_penalty makes the delete
    // flow warn about the amount first.
    JsonObject penalised = ride(true, 13, LocalDateTime.now().plusDays(2), "Calle Multa");
    penalised.addProperty("has_penalty", true);
    // The amount is a string next to its currency, and the warning dialog is expected to contain
    // both as "5.00 EUR".
    penalised.add("cancellation_penalty", JsonParser.parseString("{\"amount\": \"5.00\", \"currency\": \"EUR\"}"));
    JsonObject toConfirm = ride(true, 13, LocalDateTime.now().plusDays(3), "Calle Confirma");
    toConfirm.addProperty("confirmation_required", true);
    Activity activity = Robolectric.buildActivity(ScheduleServicesActivity.class).setup().get();
    RecyclerView list = openList(activity);

    rowWhenShown(list, "Calle Multa").findViewById(R.id.buttonDelete).performClick();
    assertTrue(dialogMessage().contains("5.00 EUR"));
    // Accepting the penalty warning leads to a second, generic delete question, so two accepts are
    // needed before the app sends the cancellation.
    clickInDialog(R.id.btn_accept);
    assertEquals(activity.getString(R.string.schedule_service_question_delete), dialogMessage());
    clickInDialog(R.id.btn_accept);
    // The cancellation is answered asynchronously. The test waits until the server's ride object
    // reaches status 4, then expects numeric_total to equal the 5.00 penalty.
    idleUntil(() -> status(penalised) == 4);
    assertEquals(5.0, penalised.getAsJsonObject("numeric_amounts").get("numeric_total").getAsDouble(), 0);

    // A ride with confirmation_required shows a confirm button, and a single accept in its dialog
    // must clear the flag on the server.
    rowWhenShown(list, "Calle Confirma").findViewById(R.id.btn_confirm_scheduled).performClick();
    clickInDialog(R.id.btn_accept);
    idleUntil(() -> !toConfirm.get("confirmation_required").getAsBoolean());
  }

  @Test public void aScheduledRideShowsItsDetailAndRouteOrOpensTheRideInProgress() {
    ride(true, 13, LocalDateTime.now().plusDays(1), "Calle Detalle");
    // Status 3 with a start five minutes ago gives the row that opens the ride in progress; the
    // other ride feeds the detail pane.
    JsonObject started = ride(true, 3, LocalDateTime.now().minusMinutes(5), "Calle Curso");
    ScheduleServicesActivity activity = Robolectric.buildActivity(ScheduleServicesActivity.class).setup().get();
    RecyclerView list = openList(activity);

    rowWhenShown(list, "Calle Detalle").findViewById(R.id.clickScheduled).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    // The detail is a fragment tagged DETAIL over the list. It must be clickable and opaque so
    // that touches and drawing do not pass through to the list underneath.
    Fragment detail = activity.getSupportFragmentManager().findFragmentByTag("DETAIL");
    View pane = detail.requireView();
    assertTrue(pane.isClickable() && pane.getBackground().getOpacity() == PixelFormat.OPAQUE);
    assertEquals("Calle Detalle", ((TextView) detail.requireView().findViewById(R.id.originSchedule)).getText().toString());
    GoogleMap map = map(detail);
    // The route arrives from the directions server after the pane opens, so the test waits for
    // both markers and the polyline and then expects 11 points on the polyline.
    idleUntil(() -> map.getMarkers().size() == 2 && map.getPolylines().size() == 1);
    assertEquals(11, map.getPolylines().get(0).getPoints().size());

    // Back removes the detail fragment, so the list rows can be searched again.
    activity.onBackPressed();
    TextView inProgress = rowWhenShown(list, "Calle Curso").findViewById(R.id.btn_state);
    assertEquals("Attended", inProgress.getText().toString());
    // Clicking "Attended" opens no screen: it sets the activity result with ACTION
    // serviceInProgress and the started ride as a parcelable Service.
    inProgress.performClick();
    Intent result = shadowOf(activity).getResultIntent();
    assertEquals("serviceInProgress", result.getStringExtra("ACTION"));
    assertEquals(started.get("id").getAsString(), ((Service) result.getParcelableExtra("SERVICE")).getId());

    // A fresh activity is used for the add button, whose result ACTION is newScheduled.
    Activity again = Robolectric.buildActivity(ScheduleServicesActivity.class).setup().get();
    again.findViewById(R.id.btn_add_scheduled).performClick();
    assertEquals("newScheduled", shadowOf(again).getResultIntent().getStringExtra("ACTION"));
  }

  @Test public void rowsOfferTheActionsOfTheirStatusAndRefreshEveryThirtySecondsNearTheStart() {
    // One ride 20 minutes ahead, two from yesterday with statuses 8 and 9, and a penalty ride
    // whose amount is zero.
    JsonObject soon = ride(true, 13, LocalDateTime.now().plusMinutes(20), "Calle Pronto");
    ride(true, 8, LocalDateTime.now().minusDays(1), "Calle Fin");
    ride(true, 9, LocalDateTime.now().minusDays(1), "Calle Sin Taxi");
    JsonObject free = ride(true, 13, LocalDateTime.now().plusDays(4), "Calle Gratis");
    free.addProperty("has_penalty", true);
    free.add("cancellation_penalty", JsonParser.parseString("{\"amount\": \"0\", \"currency\": \"EUR\"}"));
    Activity activity = Robolectric.buildActivity(ScheduleServicesActivity.class).setup().get();
    RecyclerView list = openList(activity);

    // A future ride with status 13 offers delete only: the confirm button and the state panel are
    // gone, so btn_state is not shown.
    View scheduled = rowWhenShown(list, "Calle Pronto");
    assertEquals(VISIBLE, scheduled.findViewById(R.id.buttonDelete).getVisibility());
    assertEquals(GONE, scheduled.findViewById(R.id.btn_confirm_scheduled).getVisibility());
    assertEquals(GONE, scheduled.findViewById(R.id.linear_state).getVisibility());
    assertFalse(scheduled.findViewById(R.id.btn_state).isShown());
    // Status 8 offers pay. Status 9 shows "No taxi" without delete. Clicking either row must not
    // add a DETAIL fragment.
    assertEquals(VISIBLE, row(list, "Calle Fin").findViewById(R.id.buttonPay).getVisibility());
    View noTaxi = row(list, "Calle Sin Taxi");
    assertEquals("No taxi", ((TextView) noTaxi.findViewById(R.id.serviceState)).getText().toString());
    assertEquals(GONE, noTaxi.findViewById(R.id.buttonDelete).getVisibility());
    noTaxi.findViewById(R.id.clickScheduled).performClick();
    // Idling after the click lets any fragment transaction commit before the test asserts that no
    // DETAIL fragment exists.
    shadowOf(Looper.getMainLooper()).idle();
    assertNull(((ScheduleServicesActivity) activity).getSupportFragmentManager().findFragmentByTag("DETAIL"));
    row(list, "Calle Fin").findViewById(R.id.clickScheduled).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertNull(((ScheduleServicesActivity) activity).getSupportFragmentManager().findFragmentByTag("DETAIL"));

    // With a zero amount the delete skips the penalty warning and asks the generic question
    // straight away; cancel closes it without a request.
    row(list, "Calle Gratis").findViewById(R.id.buttonDelete).performClick();
    assertEquals(activity.getString(R.string.schedule_service_question_delete), dialogMessage());
    clickInDialog(R.id.btn_cancel);

    // The server moves the near ride to status 3, and idling 31 s covers one 30-second refresh;
    // after it, the row's state button becomes visible.
    server.rides.advance(soon.get("id").getAsString(), 3);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
    idleUntil(() -> row(list, "Calle Pronto").findViewById(R.id.btn_state).getVisibility() == VISIBLE);
  }

  @Test public void ridesWithoutADestinationAreListedToo() {
    // The shared services' customer, whose only scheduled ride is this one.
    logInCustomer(ApiServer.SHARED_PHONE);
    // The shared customer is the second account, so ride() attaches the new ride to that account.
    demo = server.accounts.get(1);
    // Removing destination from the stored JSON makes the server list the ride without one, and
    // the row must still appear.
    ride(true, 13, LocalDateTime.now().plusDays(1), "Calle Sola").remove("destination");
    rowWhenShown(openList(Robolectric.buildActivity(ScheduleServicesActivity.class).setup().get()), "Calle Sola");
  }
}
