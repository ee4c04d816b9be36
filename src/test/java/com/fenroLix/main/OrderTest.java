/*
 * Shared steps and end-to-end Robolectric tests of ordering from the main screen. Ordering chains
 * helpers that walk the screen. They answer the destination search's result, confirm the addresses
 * to reach the agrupation sheet, reach the order-now fragment, and drive its passenger, slide and
 * schedule prompts. placed() then reads the ride back from the server. Most helpers poll with
 * idleUntil, because fragments, dialogs and network answers appear only after the looper runs.
 * OrderTest uses these steps to check the manual origin edit, favourites, a full order with tip,
 * extras and message, the add-card prompt, direct taxi selection and a scheduled order.
 */
package com.fenroLix.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import apistub.ApiServer;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.fenroLix.FenrolixApplicationKt;
import com.fenroLix.R;
import com.fenroLix.datamodel.Address;
import com.fenroLix.datamodel.SearchAddressModel;
import com.fenroLix.view.main.MainModelView;
import com.fenroLix.view.orderNow.OrderNowFragment;
import com.google.android.gms.maps.model.Marker;
import com.google.gson.JsonObject;
import com.ncorti.slidetoact.SlideToActView;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** Ordering from the main screen: the steps the order jobs share. */
abstract class Ordering extends MainTestBase {
  /**
   * The destination most orders use. Its coordinates are strings, as Address takes them, and its
   * name is what searchDestination waits to see on screen.
   */
  static final Address SOL = new Address("Puerta del Sol", null, null, "Puerta del Sol", "Madrid", null, null, null, "40.41692", "-3.70348", null, null, null);

  /**
   * Uses a provider scoped to the activity, so every call yields the activity's one MainModelView
   * rather than a new instance.
   */
  MainModelView model() { return new ViewModelProvider(main).get(MainModelView.class); }

  /**
   * Read by reflection on each call, so it returns whatever sheet the activity holds at that
   * moment.
   */
  Fragment sheet() { return ReflectionHelpers.getField(main, "bottomSheetDialogFragment"); }

  /** The logged-in main screen, the add-a-card prompt muted. */
  void open() {
    // Muting the prompt keeps the add-a-card dialog from coming between the agrupation tap and the
    // order-now screen. serviceTypeIsChosenAfterTheAddCardPrompt calls start directly so that it
    // sees the prompt.
    FenrolixApplicationKt.getPrefs().setNotShowAgainAddCreditCard(true);
    start(false);
  }

  /** Picks the destination on the search screen the destination text opens. */
  void searchDestination(Address to) {
    // The click starts the search activity for a result. The test takes that intent, edits the
    // SearchAddressModel it carried, and returns it as RESULT_OK, as if the user had picked the
    // address.
    main.findViewById(R.id.destinationDirecctionTextView).performClick();
    Intent search = shadowOf(main).getNextStartedActivityForResult().intent;
    SearchAddressModel m = search.getParcelableExtra("SEARCHMODEL_EXTRA");
    m.setAddresDestination(to);
    // Mode 13 is the destination mode that the camera-idle rule test sees after the destination
    // marker tap.
    m.setModeSelection(13);
    shadowOf(main).receiveResult(search, Activity.RESULT_OK, new Intent().putExtra("SEARCHMODEL_EXTRA", m));
    // Drains the looper so the result callback runs before the wait on the text.
    shadowOf(android.os.Looper.getMainLooper()).idle();
    idleUntil(() -> text(R.id.destinationDirecctionTextView).equals(to.getName()));
  }

  /** Confirms the addresses and taps the named row of the agrupations sheet. */
  View agrupations() {
    // The confirm button opens the bottom sheet, whose child manager adds the list under
    // "dialog_o". The list's root view is returned so tapRow can find rows in it.
    main.findViewById(R.id.confirmDirectionButtom).performClick();
    idleUntil(() -> sheet().getChildFragmentManager().findFragmentByTag("dialog_o") != null);
    return sheet().getChildFragmentManager().findFragmentByTag("dialog_o").requireView();
  }

  static void tapRow(View sheet, String name) {
    RecyclerView list = sheet.findViewById(R.id.listAgrupation);
    // Waits until the row has been bound before clicking it.
    idleUntil(() -> row(list, name) != null);
    row(list, name).performClick();
  }

  static View row(RecyclerView list, String name) {
    // An exact measure and layout at 1000 by 3000 px makes the RecyclerView bind the rows that fit
    // that height. getChildCount then covers those rows, and rows beyond that height are not
    // found.
    list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 1000, 3000);
    for (int i = 0; i < list.getChildCount(); i++) {
      TextView t = list.getChildAt(i).findViewById(R.id.name_agrupation);
      // Returns the first row whose name matches exactly, or null after the loop if none does.
      if (t != null && name.contentEquals(t.getText())) return list.getChildAt(i);
    }
    return null;
  }

  /** The members' sheet a group's row opens over the agrupations sheet. */
  static View members(Fragment agrupations) {
    // The members' sheet is tagged with its class name and lives in the agrupation fragment's
    // child manager, not the activity's.
    String tag = com.fenroLix.view.main.ChildAgrupationListDialogFragment.class.getName();
    idleUntil(() -> agrupations.getChildFragmentManager().findFragmentByTag(tag) != null);
    return agrupations.getChildFragmentManager().findFragmentByTag(tag).requireView();
  }

  /** To Puerta del Sol with the named agrupation: the order-now screen. */
  OrderNowFragment orderNow(String agrupation) {
    searchDestination(SOL);
    tapRow(agrupations(), agrupation);
    // The order-now fragment is added to the activity's manager under "ORDER_NOW".
    idleUntil(() -> main.getSupportFragmentManager().findFragmentByTag("ORDER_NOW") != null);
    return (OrderNowFragment) main.getSupportFragmentManager().findFragmentByTag("ORDER_NOW");
  }

  static MaterialDialog input(String text) {
    // Assumes the latest dialog is a MaterialDialog with an input field; the cast fails on any
    // other dialog.
    MaterialDialog d = (MaterialDialog) ShadowDialog.getLatestDialog();
    d.getInputEditText().setText(text);
    return d;
  }

  /** Answers the passenger-count prompt the order-now screen opens with. */
  static void passengers(int n) {
    android.app.Dialog d = ShadowDialog.getLatestDialog();
    // Each click adds one passenger before accepting, so passengers(0) accepts the prompt's
    // starting count.
    for (int i = 0; i < n; i++) d.findViewById(R.id.buttonIncreaseNumberPassenger).performClick();
    d.findViewById(R.id.btn_accept).performClick();
  }

  void slide() {
    SlideToActView s = main.findViewById(R.id.buttonOrderNow);
    // Calls the slide listener directly instead of simulating a drag, so the order goes out as
    // though the slide had finished.
    s.getOnSlideCompleteListener().onSlideComplete(s);
  }

  /** Schedules the order on the order-now screen for tomorrow at 10:30, up to the new fare's prompt. */
  java.time.LocalDate schedule() {
    main.findViewById(R.id.buttonSchedule).performClick();
    // The schedule button first raises a dialog that is accepted here; the scheduled-time dialog
    // comes after it.
    acceptDialog();
    android.app.Dialog when = ShadowDialog.getLatestDialog();
    when.findViewById(R.id.date_picker_scheduled_arrival_time).performClick();
    java.time.LocalDate tomorrow = java.time.LocalDate.now().plusDays(1);
    android.app.DatePickerDialog date = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
    // DatePickerDialog months run from 0 to 11 and LocalDate's from 1 to 12. A tomorrow in March
    // therefore passes 3 - 1 = 2.
    date.updateDate(tomorrow.getYear(), tomorrow.getMonthValue() - 1, tomorrow.getDayOfMonth());
    date.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
    // The time picker opens only after the date's callback runs, so it is awaited.
    idleUntil(() -> ShadowDialog.getLatestDialog() instanceof android.app.TimePickerDialog);
    android.app.TimePickerDialog time = (android.app.TimePickerDialog) ShadowDialog.getLatestDialog();
    time.updateTime(10, 30);
    time.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
    // Drains the looper so the time callback fills the scheduled dialog before its accept is
    // pressed.
    shadowOf(android.os.Looper.getMainLooper()).idle();
    when.findViewById(R.id.btn_accept_scheduled).performClick();
    // Stops at the new-fare prompt; callers accept it or read it.
    idleUntil(() -> dialogMessage().contains(main.getString(R.string.message_new_fare)));
    return tomorrow;
  }

  /**
   * Reads a ride by id for the first account. rules tests rely on this throwing for an id the
   * server does not hold.
   */
  JsonObject ride(String id) { return server.rides.service(server.accounts.get(0), id); }

  /** The ride the app placed, as the stand-in holds it. */
  JsonObject placed() {
    // The model's service in process is set once the server answers the order, and the ride is
    // read back by that id.
    idleUntil(() -> model().getServiceInProcess().getValue() != null && model().getServiceInProcess().getValue().getData() != null);
    return ride(model().getServiceInProcess().getValue().getData().getId());
  }
}

/** From the main screen to a placed order. */
public class OrderTest extends Ordering {

  @Test public void pickDestinationOnSearchAndEditOriginByHand() {
    open();
    searchDestination(SOL);
    // The camera follows the picked destination.
    assertEquals(40.41692, map().getCameraPosition().target.latitude, 1e-6);
    // A long click on the origin text opens an input, and the typed street replaces both the shown
    // text and the decoded origin's street.
    main.findViewById(R.id.originDirecctionTextView).performLongClick();
    input("Calle de Alcalá, 42 (door B)").getActionButton(DialogAction.POSITIVE).performClick();
    assertEquals("Calle de Alcalá, 42 (door B)", text(R.id.originDirecctionTextView));
    assertEquals("Calle de Alcalá, 42 (door B)", model().getAddresOriginDecode().getValue().getData().getStreet());
    // The edit stays through the next search and reaches the placed ride.
    searchDestination(SOL);
    assertEquals("Calle de Alcalá, 42 (door B)", text(R.id.originDirecctionTextView));
    orderNow("Demo Taxi");
    passengers(1);
    slide();
    // The placed ride's address name starts with the typed text, since more may follow it.
    assertTrue(placed().getAsJsonObject("direccion").get("nombre").getAsString().startsWith("Calle de Alcalá, 42 (door B)"));
  }

  @Test public void heartSavesTheOriginAsFavourite() {
    open();
    main.findViewById(R.id.favoriteOriginnButton).performClick();
    input("Home").getActionButton(DialogAction.POSITIVE).performClick();
    idleUntil(() -> model().isFavorite(model().getAddresOriginDecode().getValue().getData()));
    // After saving with the alias Home, the origin counts as a favourite and the heart button gets
    // a tint list.
    assertNotNull(((android.widget.ImageButton) main.findViewById(R.id.favoriteOriginnButton)).getImageTintList());
  }

  @Test public void orderNowPlacesTheOrderWithThePassengersChosen() {
    open();
    orderNow("Demo Taxi");
    // The fare text shows a euro amount before any tip is added.
    assertTrue(text(R.id.textAbailableFare).contains("€"));
    assertEquals("Slide to order now", ((SlideToActView) main.findViewById(R.id.buttonOrderNow)).getText().toString());
    // The passenger prompt is answered only after the payment-method button has become visible.
    idleUntil(() -> main.findViewById(R.id.paymentMethodButton).getVisibility() == View.VISIBLE);
    passengers(2);
    main.findViewById(R.id.buttonMessageDriver).performClick();
    idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.textMessage) != null);
    android.app.Dialog message = ShadowDialog.getLatestDialog();
    ((TextView) message.findViewById(R.id.textMessage)).setText("Gate 3");
    ((androidx.appcompat.widget.Toolbar) message.findViewById(R.id.toolbarMessage)).getMenu().performIdentifierAction(R.id.action_message_done, 0);
    String fare = text(R.id.textAbailableFare);
    // Two presses of the tip button change the fare text and lead to the tip of 1.0 asserted on
    // the placed ride.
    main.findViewById(R.id.buttonMoreTip).performClick();
    main.findViewById(R.id.buttonMoreTip).performClick();
    assertNotEquals(fare, text(R.id.textAbailableFare));
    main.findViewById(R.id.buttonOptionsExtras).performClick();
    idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.recyclerExtraOptions) != null);
    android.app.Dialog extras = ShadowDialog.getLatestDialog();
    RecyclerView rows = extras.findViewById(R.id.recyclerExtraOptions);
    // Called only for its measure and layout, so the extras list binds its rows before the loop
    // reads them; the result is ignored.
    row(rows, "");
    for (int i = 0; i < rows.getChildCount(); i++) {
      TextView t = rows.getChildAt(i).findViewById(R.id.textExtraOption);
      // The extra's text view is itself a CompoundButton and is checked directly.
      if (t != null && "Pet friendly".contentEquals(t.getText())) ((android.widget.CompoundButton) t).setChecked(true);
    }
    extras.findViewById(R.id.buttonConfirmationExtras).performClick();
    slide();
    idleUntil(() -> main.getSupportFragmentManager().findFragmentByTag("SEARCHIMNG_FRAGMENT") != null);
    JsonObject placed = placed();
    // The new ride carries status code 1, the default agrupation, two passengers, the tip and the
    // pet extra. The driver message stays on the model's origin as extra data.
    assertEquals(1, placed.get("status_code").getAsInt());
    assertEquals(ApiServer.AGRUPATION_ID, placed.get("agrupacion_id").getAsString());
    assertEquals(2, placed.get("num_passengers").getAsInt());
    assertEquals(1.0, placed.get("tip").getAsDouble(), 1e-6);
    assertTrue(placed.getAsJsonObject("extras").get("pet").getAsBoolean());
    assertEquals("Gate 3", model().getServiceApplication().getOriginDirection().getExtraData());
    // Statuses 2 and 3 are read at successive polls. Advancing the looper ten seconds each time
    // lets the app's own poll run, which shows Processing and then the taxi-coming fragment.
    server.rides.plan(placed.get("id").getAsString(), 2, 3);
    shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(10));
    idleUntil(() -> "Processing".equals(text(R.id.titleServiceState)));
    shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(10));
    idleUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.container_selector) instanceof com.fenroLix.view.taxiAcceptedService.TaxiComingFragment);
  }

  @Test public void serviceTypeIsChosenAfterTheAddCardPrompt() {
    // Starts without open(), so the add-a-card prompt appears after the Demo Taxi tap.
    start(false);
    searchDestination(SOL);
    View sheet = agrupations();
    // One row is awaited first, so the check for the group row runs on a bound list.
    idleUntil(() -> row(sheet.findViewById(R.id.listAgrupation), "Demo Airport Taxi") != null);
    assertNotNull(row(sheet.findViewById(R.id.listAgrupation), "Demo Groups"));
    tapRow(sheet, "Demo Taxi");
    idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btn_skip) != null);
    // The prompt says what it asks for: a title and a message above its buttons.
    android.app.Dialog prompt = ShadowDialog.getLatestDialog();
    assertEquals("Add a card", ((TextView) prompt.findViewById(R.id.textView11)).getText().toString());
    assertTrue(((TextView) prompt.findViewById(R.id.textViewInfo)).getText().toString().contains("credit card"));
    prompt.findViewById(R.id.btn_skip).performClick();
    idleUntil(() -> main.getSupportFragmentManager().findFragmentByTag("ORDER_NOW") != null);
    // Skipping the prompt still leads to order-now with the default agrupation id.
    assertEquals(ApiServer.AGRUPATION_ID, model().getServiceApplication().getAgrupationId());
  }

  @Test public void directSelectionOrdersTheTaxiTappedOnTheMap() {
    // With search_policy set to direct_taxi_selection, taxi markers appear once the passenger
    // count is set.
    server.configurations.get(ApiServer.PERMALINK).addProperty("search_policy", "direct_taxi_selection");
    open();
    orderNow("Demo Taxi");
    passengers(1);
    idleUntil(() -> map().getMarkers().stream().anyMatch(m -> m.getTag() instanceof com.fenroLix.datamodel.Taxi));
    // The first marker tagged with a Taxi is clicked, and its select button then shows that taxi's
    // licence.
    Marker taxi = map().getMarkers().stream().filter(m -> m.getTag() instanceof com.fenroLix.datamodel.Taxi).findFirst().get();
    map().getOnMarkerClickListener().onMarkerClick(taxi);
    idleUntil(() -> main.findViewById(R.id.buttonSelecTaxi) != null);
    main.findViewById(R.id.buttonSelecTaxi).performClick();
    assertEquals(View.VISIBLE, main.findViewById(R.id.lyTaxiSelected).getVisibility());
    assertEquals("1111 BCD", text(R.id.textLicenseSelected));
    slide();
    // The placed ride names the chosen taxi as the preferred one.
    assertEquals("taxi3", placed().get("preferred_taxi_permalink").getAsString());
  }

  @Test public void scheduledOrderAcceptsTheFareForItsTime() {
    open();
    orderNow("Demo Taxi");
    passengers(1);
    java.time.LocalDate tomorrow = schedule();
    // Accepting the new fare places the order, and the confirmation message shows the chosen time.
    acceptDialog();
    idleUntil(() -> dialogMessage().contains("10:30"));
    JsonObject placed = placed();
    // A scheduled ride carries status code 13, and its date is stored as dd/MM/yyyy under
    // programacion.fecha.
    assertEquals(13, placed.get("status_code").getAsInt());
    assertEquals(tomorrow.format(java.time.format.DateTimeFormatter.ofPattern("dd/MM/yyyy")), placed.getAsJsonObject("programacion").get("fecha").getAsString());
  }
}
