/*
 * Robolectric tests of the rules on the screens that follow a placed ride, built on RideTestBase
 * steps. A ride is ordered or resumed, the server's copy is advanced or planned to a status, and
 * poll() makes the app read it. panel() then yields the fragment of the given class once it is
 * shown. The tests cover the panel and title for each status, the cancellation penalty, finishing
 * without the rating endpoint, the retry notification and a company client's choice of ride.
 */
package com.fenroLix.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import apistub.RidesRoutes.Place;
import com.fenroLix.FenrolixApplication;
import com.fenroLix.FenrolixApplicationKt;
import com.fenroLix.R;
import com.fenroLix.datamodel.NotificationFirebase;
import com.fenroLix.view.main.SelectionOriginDestinationFragment;
import com.fenroLix.view.orderNow.OrderNowFragment;
import com.fenroLix.view.prepaid.PrePaidFragment;
import com.fenroLix.view.serviceFinished.ServiceFinishedFragment;
import com.fenroLix.view.serviceWaitingTaxi.SearchingTaxiFragment;
import com.fenroLix.view.taxiAcceptedService.TaxiComingFragment;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ncorti.slidetoact.SlideToActView;
import java.time.LocalDateTime;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** The rules the ride's screens rest on. */
public class RideRulesTest extends RideTestBase {

  @Test public void eachStatusShowsItsPanelAndTitle() {
    JsonObject r = order("Demo Airport Taxi");
    // An airport order starts on the prepaid panel, with its pay button showing.
    assertEquals(View.VISIBLE, panel(PrePaidFragment.class).requireView().findViewById(R.id.buttonPay).getVisibility());
    // Each advance sets the status before the poll. Status 12 shows "Waiting for taxi
    // confirmation", 10 shows "Waiting for passenger" with one map marker, and 7 shows "In
    // progress" with the cancel slide gone.
    server.rides.advance(id(r), 12);
    poll();
    panel(TaxiComingFragment.class);
    idleUntil(() -> "Waiting for taxi confirmation".equals(text(R.id.titleTaxiState)));
    server.rides.advance(id(r), 10);
    poll();
    idleUntil(() -> "Waiting for passenger".equals(text(R.id.titleTaxiState)));
    assertEquals(1, map().getMarkers().size());
    server.rides.advance(id(r), 7);
    poll();
    idleUntil(() -> "In progress".equals(text(R.id.titleTaxiState)));
    assertEquals(View.GONE, main.findViewById(R.id.buttonCancelServiceTaxiState).getVisibility());
  }

  @Test public void aPenaltyIsToldBeforeCancellingAndThenCharged() {
    JsonObject r = order("Demo Airport Taxi");
    panel(PrePaidFragment.class);
    // Planned status 3 reaches the taxi-coming panel, whose slide starts the cancellation.
    server.rides.plan(id(r), 3);
    poll();
    SlideToActView slide = panel(TaxiComingFragment.class).requireView().findViewById(R.id.buttonCancelServiceTaxiState);
    slide.getOnSlideCompleteListener().onSlideComplete(slide);
    // The penalty is announced in a dialog before anything is cancelled. Accepting it moves the
    // server ride to status 4 with reason other_causes and a total of 3.50 €.
    until("Cancelling now costs 3.50 EUR. Cancel anyway?");
    acceptDialog();
    // The poll goes once the cancel has reached the stand-in: sooner, it may still read the ride as confirmed.
    idleUntil(() -> status(r) == 4);
    poll();
    until("Cancelled");
    assertEquals("other_causes", r.get("customer_cancellation_reason").getAsString());
    assertEquals("3.50 €", r.getAsJsonObject("amounts").get("total").getAsString());
    panel(SelectionOriginDestinationFragment.class);
  }

  @Test public void withoutTheRateEndpointAFinishedRideEndsAtOnceAndEveryFourthEndingAsksForAReview() {
    // With the rate path denied for the account, the finished screen's button goes straight back
    // to address selection.
    server.accounts.get(0).denied.add("/service/{id}/rate");
    // With the counter at 3, this ending is the fourth, and it resets the counter to 0.
    FenrolixApplicationKt.getPrefs().setIncrementCountAppReview(3);
    server.rides.plan(id(resumed(7)), 8);
    panel(TaxiComingFragment.class);
    poll();
    panel(ServiceFinishedFragment.class).requireView().findViewById(R.id.buttonFinishService).performClick();
    panel(SelectionOriginDestinationFragment.class);
    assertEquals(0, FenrolixApplicationKt.getPrefs().getIncrementCountAppReview());
  }

  @Test public void aRetryNotificationOffersTheUnservedRideAgain() {
    JsonObject ride = ride(9);
    // The agrupation's fixed fare of 9.5 EUR is what the order-now screen shows as 9.50.
    ride.add("agrupation", JsonParser.parseString("{\"id\": \"448\", \"fare\": {\"type\": \"fixed\", \"currency\": \"EUR\", \"amount\": 9.5}}"));
    // The notification is static application state, so it is cleared in finally to keep it out of
    // later tests.
    FenrolixApplication.Companion.setNotification(new NotificationFirebase(id(ride), "retry"));
    try {
      start(false);
      until("No taxi is free right now. Please try again.");
      acceptDialog();
      panel(OrderNowFragment.class);
      assertTrue(text(R.id.textAbailableFare).contains("9.50"));
      SlideToActView slide = main.findViewById(R.id.buttonOrderNow);
      slide.getOnSlideCompleteListener().onSlideComplete(slide);
      panel(SearchingTaxiFragment.class);
    } finally {
      FenrolixApplication.Companion.setNotification(null);
    }
  }

  @Test public void aCompanyClientPicksWhichRideToFollow() {
    // The company flag on the client makes a push with two rides in process ask which one to
    // follow.
    server.accounts.get(0).client.addProperty("is_company", true);
    start(false);
    ride(2);
    server.rides.add(server.accounts.get(0), false, 3, LocalDateTime.now(), HERE, new Place("Estación de Atocha", 40.40665, -3.68962));
    push("in_process");
    idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
    // The list is taken as the second child of the alert's view. The Atocha item is located by
    // checking the first item's text, and clicking it opens that ride's taxi-coming panel.
    ListView list = (ListView) ((ViewGroup) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).getChildAt(1);
    int atocha = list.getAdapter().getItem(0).toString().contains("Atocha") ? 0 : 1;
    list.performItemClick(list.getAdapter().getView(atocha, null, list), atocha, atocha);
    panel(TaxiComingFragment.class);
  }
}
