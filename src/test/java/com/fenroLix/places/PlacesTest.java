/*
 * UI tests for choosing places and managing favourites, each on a freshly started server with the
 * demo customer logged in. The search screen is driven through its text fields and result list,
 * and the map picker through the GoogleMap obtained with getMapAsync and direct camera moves. Both
 * screens hand their choice back as a SearchAddressModel under SEARCHMODEL_EXTRA in the result
 * intent. Favourites are created through the repository, changed on the favourites screen by
 * long-press actions, the detail view and the create dialog, and checked against what the server
 * returns through the app's own FavoriteModelView.
 */
package com.fenroLix.places;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import apistub.ApiServer;
import com.fenroLix.AppTest;
import com.fenroLix.FenrolixApplicationKt;
import com.fenroLix.R;
import com.fenroLix.apijson.repository.FavoriteRepository;
import com.fenroLix.datamodel.Address;
import com.fenroLix.datamodel.Favorite;
import com.fenroLix.datamodel.SearchAddressModel;
import com.fenroLix.view.myfavorites.FavoriteModelView;
import com.fenroLix.view.myfavorites.FavoritesActivity;
import com.fenroLix.view.searchAddress.SelectionAddressActivity;
import com.fenroLix.view.searchAddressInMap.SelectionAddressInMapActivity;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

public class PlacesTest extends AppTest {
  /**
   * Origin for the search tests; the Address constructor takes latitude and longitude as strings.
   */
  private static final Address MAYOR_10 = new Address("Calle Mayor, 10", "10", null, "Calle Mayor", "Madrid",
      "Madrid", "España", null, "40.41655", "-3.70790", null, null, null);

  /** Each test starts on a server of its own, logged in as the demo customer. */
  @Before public void logIn() throws Exception {
    // Restarting the server keeps favourites and addresses from one test out of the next, so list
    // indexes and sizes below start from nothing.
    restartServer();
    logInCustomer(ApiServer.DEMO_PHONE);
  }

  /**
   * Builds the JSON body by concatenation, so alias and street must hold no quote or backslash.
   * The call is awaited before the test goes on.
   */
  private static void addFavorite(String alias, String street, String lat, String lng) {
    await(new FavoriteRepository().createFavorite("{\"favorito\":{\"alias\":\"" + alias + "\",\"direccion\":\"" + street
        + "\",\"lat\":\"" + lat + "\",\"lng\":\"" + lng + "\",\"datos_extra\":\"\",\"default_favorite\":false}}"));
  }

  /** The favourites the server holds, read through the app's own model. */
  private static List<Favorite> serverFavorites() {
    // A new model on each call, so every read asks the server again. The list is read only after
    // loading turns false.
    FavoriteModelView model = new FavoriteModelView();
    model.getFavoriteList();
    await(model.getLoading(), loading -> !loading);
    return model.getArrayfavorite().getValue();
  }

  /**
   * Depth-first search of the view tree for a TextView whose text equals the given one exactly.
   * Returns the first match, or null.
   */
  private static View find(View v, String text) {
    if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
    if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
      View found = find(((ViewGroup) v).getChildAt(i), text);
      if (found != null) return found;
    }
    return null;
  }

  /** The list row showing the text, once the list has laid it out. */
  private static View row(RecyclerView list, String text) {
    // AtomicReference lets the polling lambda hand out the row it found.
    AtomicReference<View> row = new AtomicReference<>();
    idleUntil(() -> {
      // Each poll advances the main looper by 20 ms so list updates and layout passes posted by
      // the screen get to run.
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
      // Scans every child and keeps the last one that matches.
      for (int i = 0; i < list.getChildCount(); i++) if (find(list.getChildAt(i), text) != null) row.set(list.getChildAt(i));
      return row.get() != null;
    });
    return row.get();
  }

  private static String text(Activity a, int id) {
    return ((TextView) a.findViewById(id)).getText().toString();
  }

  private static GoogleMap map(SupportMapFragment fragment) {
    AtomicReference<GoogleMap> map = new AtomicReference<>();
    // The callback stores the map once it is ready; idling waits for that.
    fragment.getMapAsync(map::set);
    idleUntil(() -> map.get() != null);
    return map.get();
  }

  /** Types into a search field and lets the 500 ms pause after typing pass. */
  private static void type(SearchView field, String text) {
    // submit is false, so only the text change is delivered and no search is submitted.
    field.setQuery(text, false);
    // Advancing the looper 500 ms lets the search scheduled after typing run.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
  }

  private static SearchAddressModel resultModel(Activity a) {
    return shadowOf(a).getResultIntent().getParcelableExtra("SEARCHMODEL_EXTRA");
  }

  @Test public void searchShowsFavouritesAndLastAddressesAndReturnsTheTypedOne() {
    addFavorite("Home", "Paseo del Prado", "40.41381", "-3.69212");
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectionAddressActivity.class)
        .putExtra("SEARCHMODEL_EXTRA", new SearchAddressModel(MAYOR_10, null, 13, null));
    SelectionAddressActivity a = Robolectric.buildActivity(SelectionAddressActivity.class, intent).setup().get();
    RecyclerView list = a.findViewById(R.id.recyclerSearch);
    assertNotNull(row(list, "Home"));
    // Before anything is typed, the list holds the favourite just added and a previous address.
    assertNotNull(row(list, "Gran Vía, 28"));

    // Mixed-case input shows that matching ignores case.
    type(a.findViewById(R.id.textDestination), "calle MAYOR");
    // Suggestions come first, nearest to the origin first; no favourite or last address matches.
    View madrid = row(list, "Calle Mayor, 10");
    // Child index gives display order among the laid-out rows, so the nearer Calle Mayor, 10 must
    // come before Calle Mayor, 5.
    assertTrue(list.indexOfChild(madrid) < list.indexOfChild(row(list, "Calle Mayor, 5")));
    assertNull(find(list, "Home"));
    madrid.performClick();

    // The result code and the returned model show the tapped suggestion came back as the
    // destination, with the origin passed in unchanged.
    assertEquals(85, shadowOf(a).getResultCode());
    assertEquals("40.41655", resultModel(a).getAddresDestination().getLatitude());
    assertEquals(MAYOR_10.getName(), resultModel(a).getAddressOrigin().getName());
  }

  @Test public void selectInMapOpensThePickerWhichReturnsTheAddressUnderTheCamera() {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectionAddressActivity.class)
        .putExtra("SEARCHMODEL_EXTRA", new SearchAddressModel(MAYOR_10, null, 12, null));
    SelectionAddressActivity search = Robolectric.buildActivity(SelectionAddressActivity.class, intent).setup().get();
    search.findViewById(R.id.buttonSelectInMap).performClick();
    // Select in map ends the search with a flag asking the caller to open the picker. The picker
    // is then started by hand with the returned model.
    Intent back = shadowOf(search).getResultIntent();
    assertTrue(back.getBooleanExtra("SEARCHMODEL_EXTRA_IN_MAP", false));

    intent = new Intent(search, SelectionAddressInMapActivity.class)
        .putExtra("SEARCHMODEL_EXTRA", resultModel(search));
    SelectionAddressInMapActivity a = Robolectric.buildActivity(SelectionAddressInMapActivity.class, intent).setup().get();
    GoogleMap map = map((SupportMapFragment) a.getSupportFragmentManager().findFragmentById(R.id.map));
    // The label names the street under the camera, at first the origin's street.
    idleUntil(() -> text(a, R.id.originDirecctionTextView).equals("Calle Mayor"));
    assertEquals(17f, map.getCameraPosition().zoom, 0);
    assertEquals(View.GONE, a.findViewById(R.id.buttonRequestService).getVisibility());

    // Far from every known address the label empties; near Gran Vía it names it.
    map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(40.0, -3.0), 17));
    // moveCamera moves the camera at once, but the label only updates after idling, so the test
    // waits for it.
    idleUntil(() -> text(a, R.id.originDirecctionTextView).isEmpty());
    map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(40.4201, -3.7037), 17));
    idleUntil(() -> text(a, R.id.originDirecctionTextView).equals("Gran Vía"));

    a.findViewById(R.id.btn_change_map_type).performClick();
    a.findViewById(R.id.btn_type_map_satellite).performClick();
    assertEquals(GoogleMap.MAP_TYPE_SATELLITE, map.getMapType());
    // The chosen map type is also kept in preferences.
    assertTrue(FenrolixApplicationKt.getPrefs().isMapSatellite());

    a.findViewById(R.id.confirmDirectionButtom).performClick();
    // The result carries the address under the camera when confirm is tapped, Gran Vía, not the
    // starting origin.
    assertEquals(700, shadowOf(a).getResultCode());
    assertEquals("Gran Vía", resultModel(a).getAddressOrigin().getStreet());
  }

  /** Long-presses the row and picks the contextual action. */
  private static void act(FavoritesActivity a, RecyclerView list, String alias, int action) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));   // the previous action mode closes
    settle();   // and the list the previous action reloads lands
    // A long press opens the contextual action mode. After a second of idling its item can be
    // clicked.
    row(list, alias).performLongClick();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    a.findViewById(action).performClick();
  }

  @Test public void favouritesListMakesOneDefaultAndDeletes() {
    addFavorite("Home", "Calle Mayor", "40.41655", "-3.70790");
    addFavorite("Work", "Gran Vía", "40.42003", "-3.70383");
    FavoritesActivity a = Robolectric.buildActivity(FavoritesActivity.class).setup().get();
    RecyclerView list = a.findViewById(R.id.recyclerViewFavorites);
    View work = row(list, "Work");
    // Neither favourite is default yet, so the default marker on Work is hidden.
    assertEquals(View.GONE, work.findViewById(R.id.imgMyFavorite).getVisibility());

    act(a, list, "Work", R.id.action_make_default);
    // Index 1 is Work and index 0 is Home, the order in which they were added.
    idleUntil(() -> serverFavorites().get(1).isDefaultFavorite());
    act(a, list, "Home", R.id.action_make_default);
    idleUntil(() -> serverFavorites().get(0).isDefaultFavorite());
    // Making Home default clears Work's flag, so only one favourite is default at a time.
    assertFalse(serverFavorites().get(1).isDefaultFavorite());
    // Making the default one default again leaves none.
    act(a, list, "Home", R.id.action_make_default);
    idleUntil(() -> !serverFavorites().get(0).isDefaultFavorite());

    act(a, list, "Home", R.id.action_delete_favorite);
    idleUntil(() -> serverFavorites().size() == 1);
    // After one deletion a favourite remains, so the empty view stays hidden. The last deletion
    // shows it.
    assertEquals(View.GONE, a.findViewById(R.id.emptyList).getVisibility());
    act(a, list, "Work", R.id.action_delete_favorite);
    idleUntil(() -> a.findViewById(R.id.emptyList).getVisibility() == View.VISIBLE);
    assertTrue(serverFavorites().isEmpty());
  }

  @Test public void favouriteDetailShowsItOnTheMapAndRenamesIt() {
    addFavorite("Home", "Calle Mayor", "40.41655", "-3.70790");
    FavoritesActivity a = Robolectric.buildActivity(FavoritesActivity.class).setup().get();
    row(a.findViewById(R.id.recyclerViewFavorites), "Home").performClick();
    // Idling runs the fragment transaction that shows the detail.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("Home", text(a, R.id.aliasFavoriteDetail));
    assertEquals("Calle Mayor", text(a, R.id.addressFavoriteDetail));
    Fragment detail = a.getSupportFragmentManager().findFragmentByTag("DETAIL_FRAGMENT");
    // The detail's map is a child fragment of the detail fragment, so it is looked up in that
    // fragment's child manager.
    GoogleMap map = map((SupportMapFragment) detail.getChildFragmentManager().findFragmentById(R.id.mapView));
    idleUntil(() -> map.getMarkers().size() == 1);
    assertEquals(40.41655, map.getMarkers().get(0).getPosition().latitude, 1e-9);
    // Confirm is hidden until the edit action is chosen.
    assertEquals(View.GONE, a.findViewById(R.id.buttonConfirmEdition).getVisibility());

    shadowOf(a).clickMenuItem(R.id.action_edit);
    EditText alias = a.findViewById(R.id.aliasFavoriteDetail);
    // An empty alias is not sent.
    alias.setText("");
    a.findViewById(R.id.buttonConfirmEdition).performClick();
    assertTrue(a.findViewById(R.id.buttonConfirmEdition).isEnabled());
    alias.setText("Casa");
    a.findViewById(R.id.buttonConfirmEdition).performClick();
    // The rename is checked on the server first; after that the screen leaves edit mode and hides
    // confirm.
    idleUntil(() -> "Casa".equals(serverFavorites().get(0).getAlias()));
    idleUntil(() -> a.findViewById(R.id.buttonConfirmEdition).getVisibility() == View.GONE);
  }

  @Test public void favouriteIsCreatedFromTheDevicePositionOrASearch() {
    Application app = RuntimeEnvironment.getApplication();
    // Both location permissions are granted on the application before the screen starts.
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    FavoritesActivity a = Robolectric.buildActivity(FavoritesActivity.class).setup().get();
    a.findViewById(R.id.btn_add_favorite).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    // simulateLocation hands a fix to the registered listeners, and the label then shows the
    // address found for it.
    shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(fix(40.4166, -3.7080));
    idleUntil(() -> text(a, R.id.originDirecctionTextView).equals("Calle Mayor, 10"));

    // The label opens the search in favourite mode, whose pick replaces the address.
    a.findViewById(R.id.originDirecctionTextView).performClick();
    // getNextStartedActivityForResult gives the intent and its request code, so the search result
    // can be delivered back by hand.
    ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
    assertTrue(started.intent.getBooleanExtra("EXTRA_SEARCHMODEL_FAVORITE", false));
    SelectionAddressActivity search = Robolectric.buildActivity(SelectionAddressActivity.class, started.intent).setup().get();
    // In favourite mode the destination field is hidden and the search runs on the origin field.
    assertEquals(View.GONE, search.findViewById(R.id.textDestination).getVisibility());
    type(search.findViewById(R.id.textOrigin), "alcala");
    row(search.findViewById(R.id.recyclerSearch), "Calle Mayor, 5").performClick();
    // The search's result code and intent are passed to the favourites screen, which replaces the
    // address with the pick.
    shadowOf(a).receiveResult(started.intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
    idleUntil(() -> text(a, R.id.originDirecctionTextView).equals("Calle Mayor, 5"));

    a.findViewById(R.id.confirmDirectionButtom).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    // The create screen is the fragment tagged CREATE_FAVORITE. Its dialog is a child fragment
    // tagged "dialog", whose view holds the form.
    Fragment create = a.getSupportFragmentManager().findFragmentByTag("CREATE_FAVORITE");
    View dialog = ((DialogFragment) create.getChildFragmentManager().findFragmentByTag("dialog")).requireView();
    EditText address = dialog.findViewById(R.id.edt_address);
    assertEquals("Calle Mayor, 5", address.getText().toString());
    // The address comes from the pick and cannot be edited in the dialog.
    assertFalse(address.isEnabled());
    // The alias is required.
    dialog.findViewById(R.id.btn_accept).performClick();
    assertNotNull(((EditText) dialog.findViewById(R.id.edt_alias)).getError());
    ((EditText) dialog.findViewById(R.id.edt_alias)).setText("Alcalá");
    ((CheckBox) dialog.findViewById(R.id.check_default)).setChecked(true);
    dialog.findViewById(R.id.btn_accept).performClick();

    // The success toast shows the favourite was created before the server list is read.
    idleUntil(() -> a.getString(R.string.favorite_created).equals(ShadowToast.getTextOfLatestToast()));
    Favorite created = serverFavorites().get(0);
    assertEquals("Alcalá", created.getAlias());
    assertTrue(created.isDefaultFavorite());
    // The stored latitude belongs to the picked address, not to the device fix.
    assertEquals("40.48197", created.getAddress().getLatitude());
    // The favourites list shows the new alias without reopening the screen.
    assertNotNull(row(a.findViewById(R.id.recyclerViewFavorites), "Alcalá"));
  }
}
