/*
 * Robolectric tests of a customer's ride on the main screen, built on RideTestBase. Each test
 * orders or resumes a ride, sets statuses on the server's ride, and triggers the app's poll or a
 * push. It then waits for the fragment and texts that status brings, through to payment and
 * rating. menuRow binds drawer rows by hand to reach the Reservations item and its badge.
 */
package com.fenroLix.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.fenroLix.FenrolixApplicationKt;
import com.fenroLix.R;
import com.fenroLix.datamodel.Client;
import com.fenroLix.view.chat.ChatListActivity;
import com.fenroLix.view.main.SelectionOriginDestinationFragment;
import com.fenroLix.view.orderNow.OrderNowFragment;
import com.fenroLix.view.rating.RateServiceFragment;
import com.fenroLix.view.scheduleservices.ScheduleServicesActivity;
import com.fenroLix.view.serviceFinished.ServiceFinishedFragment;
import com.fenroLix.view.serviceWaitingTaxi.CancelationReasonDialogFragment;
import com.fenroLix.view.serviceWaitingTaxi.SearchingTaxiFragment;
import com.fenroLix.view.taxiAcceptedService.TaxiComingFragment;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ncorti.slidetoact.SlideToActView;
import java.time.LocalDateTime;
import java.util.List;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The demo customer's ride on the main screen, from the wait for a taxi to its rating. */
public class RideTest extends RideTestBase {

  /** A row of the drawer menu, bound as the menu shows it. */
  View menuRow(String title) {
    RecyclerView list = main.findViewById(R.id.list_menu_navigation);
    for (int i = 0; ; i++) {
      // Builds and binds a holder for each position in turn, so a row is found even when the list
      // has not laid out its children.
      RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(i));
      list.getAdapter().bindViewHolder(row, i);
      if (title.equals(((TextView) row.itemView.findViewById(R.id.text_item_navigation)).getText().toString())) return row.itemView;
    }
  }

  @Test public void aRideInProgressResumesAtStartAndAfterTheScheduleScreen() {
    start(false);
    JsonObject r = ride(2);
    // After a restart, a ride in status 2 resumes on the searching panel.
    restart();
    panel(SearchingTaxiFragment.class);
    server.rides.advance(id(r), 3);
    menuRow("Reservations").findViewById(R.id.click_item_navigation).performClick();
    Intent schedule = shadowOf(main).getNextStartedActivity();
    assertEquals(ScheduleServicesActivity.class.getName(), schedule.getComponent().getClassName());
    // Coming back from Reservations with ACTION serviceInProgress, after the advance to 3, brings
    // up the taxi-coming panel.
    shadowOf(main).receiveResult(schedule, Activity.RESULT_OK, new Intent().putExtra("ACTION", "serviceInProgress"));
    panel(TaxiComingFragment.class);
  }

  @Test public void eachPolledStatusDrivesTheScreen() {
    JsonObject r = resumed(1);
    // Statuses 2 and 3 are served at the next two polls, moving the screen from Pending to
    // Processing to taxi coming.
    server.rides.plan(id(r), 2, 3);
    panel(SearchingTaxiFragment.class);
    assertEquals("Pending", text(R.id.titleServiceState));
    poll();
    idleUntil(() -> "Processing".equals(text(R.id.titleServiceState)));
    poll();
    panel(TaxiComingFragment.class);
    // The poll showing Confirmed runs only once the server ride has reached status 6.
    idleUntil(() -> status(r) == 6);
    poll();
    idleUntil(() -> "Confirmed".equals(text(R.id.titleTaxiState)));
  }

  @Test public void theWaitIsCancelledWithAReason() {
    JsonObject r = order("Demo Taxi");
    SlideToActView slide = panel(SearchingTaxiFragment.class).requireView().findViewById(R.id.buttonCancelService);
    slide.getOnSlideCompleteListener().onSlideComplete(slide);
    idleUntil(() -> main.getSupportFragmentManager().findFragmentByTag("dialogCancelation") != null);
    CancelationReasonDialogFragment reasons = (CancelationReasonDialogFragment) main.getSupportFragmentManager().findFragmentByTag("dialogCancelation");
    RecyclerView list = reasons.requireView().findViewById(R.id.recyclerReasons);
    // The reasons list is bound by hand at position 0, and its first reason is sent with the
    // cancel as too_long.
    RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
    list.getAdapter().bindViewHolder(row, 0);
    row.itemView.findViewById(R.id.text).performClick();
    until("Cancelled");
    assertEquals("too_long", r.get("customer_cancellation_reason").getAsString());
    assertEquals(4, status(r));
    panel(SelectionOriginDestinationFragment.class);
  }

  @Test public void noTaxiOffersToRetryTheSameOrder() {
    // The ride is resumed with the incentive option. Planned status 9 shows the no-taxi message,
    // and accepting it reopens order-now.
    JsonObject r = resumed(2, "show_no_taxi_message_incentivator");
    server.rides.plan(id(r), 9);
    panel(SearchingTaxiFragment.class);
    poll();
    until("No taxi is free. Add an incentive and try again.");
    acceptDialog();
    panel(OrderNowFragment.class);
  }

  @Test public void theTaxiComingIsShownSharedItsDriverCalledAndChattedWith() {
    JsonObject r = order("Demo Taxi");
    server.rides.plan(id(r), 3);
    poll();
    panel(TaxiComingFragment.class);
    idleUntil(() -> "Luis Martín".equals(text(R.id.taxiNameTextV)));
    // Besides taxi markers, the map holds two markers and one route line.
    assertEquals(2, map().getMarkers().stream().filter(m -> !(m.getTag() instanceof com.fenroLix.datamodel.Taxi)).count());
    assertEquals(1, map().getPolylines().size());
    main.findViewById(R.id.buttonShare).performClick();
    // The share click starts a chooser, and the link lies in the wrapped intent's EXTRA_TEXT: R
    // followed by the ride id.
    Intent share = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals("http://127.0.0.1/share/R" + id(r), share.getStringExtra(Intent.EXTRA_TEXT));
    main.findViewById(R.id.buttonContact).performClick();
    until("Call the driver?");
    acceptDialog();
    until("The driver will call you");
    // Setting show_chat and a chat object on the server ride makes the next poll show the chat
    // button. The contact button then opens the chat list instead of the call prompt.
    r.addProperty("show_chat", true);
    r.add("chat", JsonParser.parseString("{\"url\": \"ws://127.0.0.1/chat\", \"pending_messages\": 1}"));
    poll();
    idleUntil(() -> main.findViewById(R.id.buttonChat).getVisibility() == View.VISIBLE);
    main.findViewById(R.id.buttonContact).performClick();
    assertEquals(ChatListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
  }

  @Test public void anInterruptedRideIsToldOnceAndTheScreenStartsAfresh() {
    server.rides.plan(id(resumed(7)), 14);
    panel(TaxiComingFragment.class);
    poll();
    until("Failed");
    panel(SelectionOriginDestinationFragment.class);
    // Only one dialog is still showing, so the Failed notice is shown once.
    assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).count());
  }

  @Test public void aFinishedRideIsPaidThenRated() {
    JsonObject r = resumed(7);
    server.rides.plan(id(r), 8);
    panel(TaxiComingFragment.class);
    poll();
    panel(ServiceFinishedFragment.class);
    View pay = main.findViewById(R.id.buttonPay);
    assertEquals(View.VISIBLE, pay.getVisibility());
    // Without the payments to choose from, the button comes back at once.
    Client client = FenrolixApplicationKt.getPrefs().getClient();
    List<Client.Endpoint> endpoints = client.getEndpoints();
    // Without the payments path the pay button comes back at once; restoring the stored client's
    // endpoints makes the click open the payment list.
    client.setEndpoints(endpoints.stream().filter(e -> !"/payments/available".equals(e.getPath())).toList());
    FenrolixApplicationKt.getPrefs().setClient(client);
    pay.performClick();
    assertEquals(View.VISIBLE, pay.getVisibility());
    client.setEndpoints(endpoints);
    FenrolixApplicationKt.getPrefs().setClient(client);
    pay.performClick();
    idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.recyclerPayments) != null);
    ShadowDialog.getLatestDialog().dismiss();
    // Marking the ride paid makes the next poll move to the rating panel.
    server.rides.markPaid(id(r));
    poll();
    panel(RateServiceFragment.class);
    // Five stars at their own width.
    assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, main.findViewById(R.id.ratingBar).getLayoutParams().width);
    ((RatingBar) main.findViewById(R.id.ratingBar)).setRating(4);
    main.findViewById(R.id.buttonSendRate).performClick();
    panel(SelectionOriginDestinationFragment.class);
    // The four stars sent reach the server ride as its rate.
    assertEquals(4, r.getAsJsonObject("customer_rate").get("rate").getAsInt());
  }

  @Test public void pushesResumeTheRidePollAtOnceAndRefreshTheBadge() {
    JsonObject r = resumed(1);
    panel(SearchingTaxiFragment.class);
    server.rides.plan(id(r), 3);
    push("update");
    panel(TaxiComingFragment.class);
    // A ride scheduled two days ahead with status 13 adds to Reservations, and the
    // service_cancelled push refreshes the badge to 2.
    server.rides.add(server.accounts.get(0), true, 13, LocalDateTime.now().plusDays(2), HERE, SOL);
    push("service_cancelled");
    idleUntil(() -> "2".equals(((TextView) menuRow("Reservations").findViewById(R.id.text_num_item_navigation)).getText().toString()));
  }
}
