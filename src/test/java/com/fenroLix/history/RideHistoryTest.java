/*
 * Checks the ride history screen. It covers paging by the number of loaded rides, paying an unpaid
 * ride and refreshing its row, and a ride detail opened from a notification with route, driver,
 * amounts, receipt, report and rating. Rides are created with ride(...) and marked paid on the
 * server, and rows are found by their address text through row(list, text), all provided by
 * RidesTestBase.
 */
package com.fenroLix.history;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.fenroLix.R;
import com.fenroLix.view.DisclaimerActivity;
import com.fenroLix.view.report.ReportActivity;
import com.fenroLix.view.servicesHistory.ServicesHistoryActivity;
import com.google.android.gms.maps.GoogleMap;
import com.google.gson.JsonObject;
import java.time.Duration;
import java.time.LocalDateTime;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class RideHistoryTest extends RidesTestBase {

  @Test public void theHistoryPagesByTheCountLoadedAndRefreshesARowAfterPaying() {
    // Twenty paid rides are dated 21 to 40 days back, each with its own address, so every one is
    // older than the unpaid ride from an hour ago.
    for (int day = 1; day <= 20; day++) server.rides.markPaid(ride(false, 8, LocalDateTime.now().minusDays(20 + day), "Calle Vieja " + day).get("id").getAsString());
    JsonObject unpaid = ride(false, 8, LocalDateTime.now().minusHours(1), "Calle Pago");
    ActivityController<ServicesHistoryActivity> controller = Robolectric.buildActivity(ServicesHistoryActivity.class).setup();
    RecyclerView list = controller.get().findViewById(R.id.recyclerService);
    // The first page holds 11 adapter items.
    idleUntil(() -> list.getAdapter().getItemCount() == 11);

    list.smoothScrollToPosition(10);
    idleUntil(() -> {
      // A smooth scroll only advances with looper time, so each poll idles 100 ms until the second
      // page brings the count to 21.
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      return list.getAdapter().getItemCount() == 21;
    });
    // This address only appears once the second page has loaded.
    assertTrue(row(list, "Calle Vieja 9") != null);

    View pay = row(list, "Calle Pago").findViewById(R.id.buttonPay);
    assertEquals(VISIBLE, pay.getVisibility());
    pay.performClick();
    idleUntil(() -> ShadowDialog.getLatestDialog() != null);
    MaterialDialog payments = (MaterialDialog) ShadowDialog.getLatestDialog();
    RecyclerView methods = (RecyclerView) payments.findViewById(R.id.recyclerPayments);
    // The dialog's list was never laid out, so measure and layout at 1000x1000 create its children
    // and let getChildAt(0) return the first method.
    methods.measure(0, 0);
    methods.layout(0, 0, 1000, 1000);
    methods.getChildAt(0).performClick();
    payments.getActionButton(DialogAction.POSITIVE).performClick();
    // Confirming the first payment method starts DisclaimerActivity.
    assertEquals(DisclaimerActivity.class.getName(), shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
    server.rides.markPaid(unpaid.get("id").getAsString());
    controller.pause().resume();
    // The ride is marked paid on the server, and the resume makes the list reload, which hides Pay
    // on that row.
    idleUntil(() -> row(list, "Calle Pago").findViewById(R.id.buttonPay).getVisibility() == GONE);
  }

  @Test public void aRideFromANotificationShowsRouteDriverAmountsReceiptAndTakesARating() {
    JsonObject paid = ride(false, 8, LocalDateTime.now().minusDays(2), "Calle Recibo");
    server.rides.markPaid(paid.get("id").getAsString());
    // A notification-style intent with the ride id and action "rate" opens straight into the
    // detail fragment tagged DETAIL.
    Intent push = new Intent().putExtra("id", paid.get("id").getAsString()).putExtra("action", "rate");
    ServicesHistoryActivity activity = Robolectric.buildActivity(ServicesHistoryActivity.class, push).setup().get();
    Fragment detail = activity.getSupportFragmentManager().findFragmentByTag("DETAIL");
    GoogleMap map = map(detail);
    idleUntil(() -> map.getPolylines().size() == 1);
    assertEquals(11, map.getPolylines().get(0).getPoints().size());
    // The route is drawn as one polyline of 11 points with two markers.
    assertEquals(2, map.getMarkers().size());
    View screen = detail.requireView();
    // The detail view consumes clicks and draws an opaque background.
    assertTrue(screen.isClickable() && screen.getBackground().getOpacity() == PixelFormat.OPAQUE);
    RatingBar stars = screen.findViewById(R.id.ratingBarServiceDetail);
    assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, stars.getLayoutParams().width);
    assertEquals("Luis Martín", ((TextView) screen.findViewById(R.id.driverName)).getText().toString());
    assertEquals(paid.getAsJsonObject("amounts").get("total").getAsString(), ((TextView) screen.findViewById(R.id.totalPayAmount)).getText().toString());
    // The total matches the server's amount for the ride, and the large Pay button stays hidden
    // because the ride is paid.
    assertEquals(GONE, screen.findViewById(R.id.buttonPayBig).getVisibility());

    idleUntil(() -> screen.findViewById(R.id.linearReceipt).getVisibility() == VISIBLE);
    screen.findViewById(R.id.buttonReceipt).performClick();
    // The receipt section appears after loading, and its button opens a URL ending in R, the ride
    // id and .pdf.
    assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().endsWith("R" + paid.get("id").getAsString() + ".pdf"));
    screen.findViewById(R.id.buttonReport).performClick();
    Intent report = shadowOf(activity).getNextStartedActivity();
    assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
    // Report passes the ride id as serviceId.
    assertEquals(paid.get("id").getAsString(), report.getStringExtra("serviceId"));

    stars.setRating(4);
    idleUntil(() -> paid.has("customer_rate"));
    // Setting four stars sends the rating on its own, with no further button, and the server
    // records it as customer_rate with rate 4.
    assertEquals(4, paid.getAsJsonObject("customer_rate").get("rate").getAsInt());
  }
}
