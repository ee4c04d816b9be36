/*
 * Tests the main screen. With location refused it asks for the permission; otherwise it turns the
 * simulated position into an address, applies the server configuration and switches map type. With
 * notifications refused it still finds the position. As the shared customer it picks a shared
 * stop, requests a seat and, once the ride advances, shows the traveller's QR. Each test changes
 * permissions or server data first and then builds a fresh screen through restart or start.
 */
package com.fenroLix.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import apistub.ApiServer;
import com.fenroLix.FenrolixApplication;
import com.fenroLix.FenrolixApplicationKt;
import com.fenroLix.R;
import com.fenroLix.datamodel.Address;
import com.fenroLix.datamodel.ResponseSharedServices;
import com.fenroLix.datamodel.SearchAddressModel;
import com.fenroLix.view.sharedService.createSharedService.SharedServiceViewActivity;
import com.fenroLix.view.sharedService.listorigin.ListSharedOriginsActivity;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.ncorti.slidetoact.SlideToActView;
import java.util.Arrays;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The main screen at the customer's position, or at a shared stop. */
public class MainScreenTest extends MainTestBase {

  @Test public void mainScreenGeocodesMyPositionLoadsItsConfigurationAndSwitchesMapType() {
    // Both configuration values are set on the server before the screen starts, so the
    // configuration the app loads carries them.
    server.configurations.get(ApiServer.PERMALINK).getAsJsonObject("plus_club").addProperty("plus_club", false);
    server.configurations.get(ApiServer.PERMALINK).addProperty("slogan", "Taxis near you");
    // Without location granted the screen asks for it; granted, it goes on to the position.
    login(ApiServer.DEMO_PHONE);
    device().denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    restart();
    // The restarted screen must have asked for fine location, since that permission was denied
    // just before.
    ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
    assertTrue(Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.ACCESS_FINE_LOCATION));
    start(false);
    // The address comes from the position (40.42, -3.70) simulated at each restart, and the
    // request button stays hidden at this point.
    assertEquals("Calle de Alcalá", text(R.id.originDirecctionTextView));
    assertEquals(View.GONE, main.findViewById(R.id.buttonRequestService).getVisibility());
    // The configuration reaches the app asynchronously, so the test waits for the slogan set on
    // the server above.
    idleUntil(() -> "Taxis near you".equals(FenrolixApplication.Companion.getConfigurationApp().getSlogan()));
    // map() reads the activity's private mMap field; the camera must be centred on the simulated
    // latitude with my-location enabled.
    assertEquals(40.42, map().getCameraPosition().target.latitude, 1e-6);
    assertTrue(map().isMyLocationEnabled());

    // Choosing satellite changes the live map and also stores the choice in prefs.
    main.findViewById(R.id.btn_change_map_type).performClick();
    main.findViewById(R.id.btn_type_map_satellite).performClick();
    assertEquals(GoogleMap.MAP_TYPE_SATELLITE, map().getMapType());
    assertTrue(FenrolixApplicationKt.getPrefs().isMapSatellite());
    // The camera is moved away first so that the location button's return to 40.42 can be seen.
    map().moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(40.45, -3.68), 15));
    main.findViewById(R.id.fab_location).performClick();
    idleUntil(() -> map().getCameraPosition().target.latitude == 40.42);
  }

  @Test public void withNotificationsRefusedTheScreenStillFindsMyPosition() {
    login(ApiServer.DEMO_PHONE);
    device().denyPermissions(Manifest.permission.POST_NOTIFICATIONS);
    restart();
    // Only notifications are refused here, and the address must still appear.
    idleUntil(() -> text(R.id.originDirecctionTextView).length() > 0);
  }

  @Test public void aSharedStopAsOriginRequestsASeatOnItsSharedService() {
    start(true);
    // The shared customer's screen opens the stop list for a result; the same intent is handed
    // back later with the result.
    Intent list = shadowOf(main).getNextStartedActivityForResult().intent;
    ListSharedOriginsActivity stops = Robolectric.buildActivity(ListSharedOriginsActivity.class, list).setup().get();
    RecyclerView rows = stops.findViewById(R.id.listOrigins);
    // Waits for the adapter and its two stops, then creates and binds row 0 by hand instead of
    // laying the list out.
    idleUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
    RecyclerView.ViewHolder row = rows.getAdapter().createViewHolder(rows, 0);
    rows.getAdapter().bindViewHolder(row, 0);
    row.itemView.performClick();
    // The returned model carries the chosen stop. The test adds a destination and mode 13, then
    // feeds it back with result code 85, as the stop list would.
    SearchAddressModel search = shadowOf(stops).getResultIntent().getParcelableExtra("SEARCHMODEL_EXTRA");
    search.setAddresDestination(new Address("Chamartín", null, null, null, null, null, null, null, "40.472", "-3.682", null, null, null));
    search.setModeSelection(13);
    shadowOf(main).receiveResult(list, 85, new Intent().putExtra("SEARCHMODEL_EXTRA", search));
    idleUntil(() -> text(R.id.destinationDirecctionTextView).equals("Chamartín"));

    SlideToActView slider = main.findViewById(R.id.buttonRequestService);
    slider.getOnSlideCompleteListener().onSlideComplete(slider);
    // Completing the slider starts SharedServiceViewActivity for a result, carrying the stop's
    // origin id "1" and the destination.
    Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
    assertEquals(SharedServiceViewActivity.class.getName(), request.getComponent().getClassName());
    SearchAddressModel asked = request.getParcelableExtra("SEARCHMODEL_EXTRA");
    assertEquals("1", asked.getAddressOrigin().getIdOriginShared());
    assertEquals("Chamartín", asked.getAddresDestination().getName());

    // The seat asked for, a new start follows the open request; once a taxi takes it, the taxi panel shows the traveller's QR.
    ActivityController<SharedServiceViewActivity> seat = Robolectric.buildActivity(SharedServiceViewActivity.class, request).setup();
    // The seat screen creates the request on the server, and Pending shows once that request is
    // answered.
    idleUntil(() -> "Pending".contentEquals(((TextView) seat.get().findViewById(R.id.title_status_name)).getText()));
    // Left, so that its poll ends with this test.
    seat.pause().stop().destroy();
    // A new start of the main screen finds the open request and starts SharedServiceViewActivity
    // again, with the request in extra_shared_service.
    restart();
    idleUntil(() -> shadowOf(main).peekNextStartedActivityForResult() != null);
    Intent followed = shadowOf(main).getNextStartedActivityForResult().intent;
    assertEquals(SharedServiceViewActivity.class.getName(), followed.getComponent().getClassName());
    // The ride id is read from that extra. Advancing the ride to status 10 and starting the screen
    // again brings up the taxi panel with its QR button.
    server.rides.advance(((ResponseSharedServices) followed.getParcelableExtra("extra_shared_service")).getService().getId(), 10);
    restart();
    idleUntil(() -> main.findViewById(R.id.buttonShowQrService) != null && main.findViewById(R.id.buttonShowQrService).isShown());
    main.findViewById(R.id.buttonShowQrService).performClick();
    // The QR image is the first child of linear_qr and gets its drawable later, so the test waits
    // for it.
    ImageView qr = (ImageView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.linear_qr)).getChildAt(0);
    idleUntil(() -> qr.getDrawable() != null);
  }
}
