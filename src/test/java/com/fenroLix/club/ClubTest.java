/*
 * Exercises the club promo screens for a customer and for a merchant. It covers listing, filtering
 * and ordering promos, the ad countdown, promo details and the ride-me result, and the profile
 * check that gates promo creation. It also covers publishing, editing and deleting promos, banner
 * replacement and paging in the wallet. Helpers draw adapter rows directly by creating and binding
 * a view holder, so rows can be read or clicked without layout. Other helpers publish promos
 * through the app's ClubModelView and await the result. Merchant tests build on the promos they
 * create themselves, and in the publishing and banner tests the created promo is reached as id
 * "6".
 */
package com.fenroLix.club;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import apistub.ApiServer;
import apistub.WalletRoutes;
import com.fenroLix.FenrolixApplicationKt;
import com.fenroLix.R;
import com.fenroLix.datamodel.SearchAddressModel;
import com.fenroLix.datamodel.promo.FrontBanner;
import com.fenroLix.datamodel.promo.ResponseDetailPromo;
import com.fenroLix.view.ViewQrActivity;
import com.fenroLix.view.club.ClubActivity;
import com.fenroLix.view.club.ClubFragment;
import com.fenroLix.view.club.ClubModelView;
import com.fenroLix.view.club.DetailClubActivity;
import com.fenroLix.view.club.MenuPromoActivity;
import com.fenroLix.view.club.ProfilePlusActivity;
import com.fenroLix.view.club.PromoActivity;
import com.fenroLix.view.club.ViewAdsClubFragment;
import com.fenroLix.view.report.ReportActivity;
import com.fenroLix.view.wallet.WalletPlusActivity;
import com.fenroLix.wallet.CustomerTest;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ClubTest extends CustomerTest {

  /**
   * The type is inferred from the return; a view of another type throws ClassCastException, and a
   * missing id returns null.
   */
  private static RecyclerView list(Activity a, int id) { return a.findViewById(id); }

  /** A row of the list as its adapter draws it. */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private static View row(RecyclerView list, int position) {
    RecyclerView.Adapter adapter = list.getAdapter();
    // Creating and binding a fresh holder bypasses RecyclerView layout, so a row exists even for a
    // list that was never measured. Each call yields a new, unattached view carrying the listeners
    // bound for that position.
    RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
    adapter.bindViewHolder(holder, position);
    return holder.itemView;
  }

  /** The promo titles shown, without the trailing loading row. */
  private static List<String> titles(RecyclerView list) {
    List<String> out = new ArrayList<>();
    // The last adapter item is a loading row, hence the minus one: with 3 items only positions 0
    // and 1 are read, and with 0 items the loop reads nothing.
    for (int i = 0; i < list.getAdapter().getItemCount() - 1; i++)
      out.add(((TextView) row(list, i).findViewById(R.id.text_title_promo_plus)).getText().toString());
    return out;
  }

  private static void waitForTitles(RecyclerView list, String... titles) {
    // Titles must match exactly and in order, so a list that is still loading, filtered
    // differently or sorted differently keeps the loop idling.
    idleUntil(() -> titles(list).equals(List.of(titles)));
  }

  /** A finger moving up the list. */
  private static void drag(View list) {
    long t = SystemClock.uptimeMillis();
    // Down at y=200, a move to y=100 after 10 ms, and up at y=100 after 20 ms make a 100-pixel
    // upward drag, which scrolls the list towards its end.
    list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 200, 0));
    list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10, 100, 0));
    list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 10, 100, 0));
  }

  private static File picture() throws Exception {
    File f = File.createTempFile("picture", ".jpg");
    // Three arbitrary bytes are enough, because the file only needs to exist for the upload.
    Files.write(f.toPath(), new byte[] {1, 2, 3});
    return f;
  }

  /** Publishes a promo of the logged-in merchant through the app's model, with that many banners. */
  private static ResponseDetailPromo publish(String description, int banners) throws Exception {
    List<File> files = new ArrayList<>();
    // One picture per banner is created, plus a separate main picture passed on its own.
    for (int i = 0; i < banners; i++) files.add(picture());
    ArrayList<String> tags = new ArrayList<>(List.of("1"));
    // The upload carries tag "1", the value "20", fixed begin and end timestamps, and a progress
    // callback that ignores its index and percent; await accepts the first result, and getData
    // unwraps the published promo.
    return await(new ClubModelView().postPromo(description, "20", "2030-12-20T00:00:00+0000", "2031-01-20T00:00:00+0000",
        tags, picture(), files, (index, percent) -> {}), r -> true).getData();
  }

  /** Picks a picture from the gallery for a slot of the promo screen. */
  private static void pickFromGallery(PromoActivity promo, int slot) throws Exception {
    promo.findViewById(slot).performClick();
    // The slot click opens a material dialog of sources, and its first row is taken as the gallery
    // option.
    RecyclerView options = ShadowDialog.getLatestDialog().findViewById(com.afollestad.materialdialogs.R.id.md_contentRecyclerView);
    row(options, 0).performClick();
    Intent gallery = shadowOf(promo).getNextStartedActivity();
    // The gallery request is answered with the file URI of a fresh temp picture.
    shadowOf(promo).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture())));
    // The copy runs off the main thread, then hands back to it.
    long end = System.currentTimeMillis() + 300;
    // The wait runs on wall-clock time rather than on a view state, so the main looper keeps
    // idling for at least 300 ms while the copy is handed back.
    idleUntil(() -> System.currentTimeMillis() > end);
  }

  @Test public void clubListsPromosNearbyByTagAndOrder() {
    login(ApiServer.DEMO_PHONE);
    ActivityController<ClubActivity> controller = Robolectric.buildActivity(ClubActivity.class).setup();
    ClubActivity club = controller.get();
    RecyclerView promos = list(club, R.id.list_promo);
    // With no tag selected, the seeded promos appear in this default order.
    waitForTitles(promos, "Coffee", "Lunch menu", "Breakfast", "Membership");

    row(list(club, R.id.list_tab_promo), 2).performClick();
    // Tab row 2 stores tag "3" as selected in preferences and filters the list to one promo;
    // clicking the same row again clears the filter before ordering.
    assertTrue(FenrolixApplicationKt.getPrefs().getSelectedTag("3"));
    waitForTitles(promos, "Membership");
    row(list(club, R.id.list_tab_promo), 2).performClick();
    LinearLayout orders = club.findViewById(R.id.linear_desglose_spinner_promo);
    // The third order option sorts the promos in this order and shows the discount label as the
    // selected order.
    orders.getChildAt(2).findViewById(R.id.click_item_order_promo).performClick();
    waitForTitles(promos, "Membership", "Lunch menu", "Coffee", "Breakfast");
    assertEquals(club.getString(R.string.promo_discount),
        ((TextView) club.findViewById(R.id.text_item_order_promo_selected)).getText().toString());

    club.findViewById(R.id.btn_show_qr).performClick();
    Intent qr = shadowOf(club).getNextStartedActivity();
    assertEquals(ViewQrActivity.class.getName(), qr.getComponent().getClassName());
    // The QR screen is opened with QR_PLUS set to true.
    assertTrue(qr.getBooleanExtra("QR_PLUS", false));

    row(list(club, R.id.list_tab_promo), 0).performClick();
    controller.destroy();
    // After tab 0 is selected and the activity is destroyed, tag "1" is no longer stored as
    // selected.
    assertFalse(FenrolixApplicationKt.getPrefs().getSelectedTag("1"));
  }

  @Test public void theAdsCountDownBeforeTheClub() {
    // A presentation image in the plus_club configuration makes the club open with the ads
    // fragment first.
    server.configurations.get(ApiServer.PERMALINK).getAsJsonObject("plus_club").addProperty("presentation_image", server.url() + "/ads.jpg");
    login(ApiServer.DEMO_PHONE);
    ClubActivity club = Robolectric.buildActivity(ClubActivity.class).setup().get();
    assertTrue(club.getSupportFragmentManager().findFragmentById(R.id.container) instanceof ViewAdsClubFragment);
    club.onBackPressed();
    // Back is ignored while the countdown runs.
    assertFalse(club.isFinishing());
    // Seven seconds of looper time pass the countdown, and the container switches to ClubFragment.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
    assertTrue(club.getSupportFragmentManager().findFragmentById(R.id.container) instanceof ClubFragment);
  }

  @Test public void rideMeFromAPromoGoesBackThroughTheClub() {
    login(ApiServer.DEMO_PHONE);
    ClubActivity club = Robolectric.buildActivity(ClubActivity.class).setup().get();
    RecyclerView promos = list(club, R.id.list_promo);
    waitForTitles(promos, "Coffee", "Lunch menu", "Breakfast", "Membership");
    row(promos, 0).findViewById(R.id.click_promo).performClick();
    // The same intent both builds the detail activity and is passed back later with receiveResult.
    Intent open = shadowOf(club).getNextStartedActivity();
    DetailClubActivity detail = Robolectric.buildActivity(DetailClubActivity.class, open).setup().get();
    // The detail loads asynchronously, so the test waits for the discount text before reading
    // other fields.
    idleUntil(() -> ((TextView) detail.findViewById(R.id.discount_promo_detail)).getText().toString().equals("Coffee at 10% off"));
    assertEquals("Coffee and breakfast", ((TextView) detail.findViewById(R.id.info_promo_detail)).getText().toString());

    detail.findViewById(R.id.btn_share_club_detail).performClick();
    // Share starts a chooser; the shared text lives in the wrapped intent under EXTRA_INTENT.
    Intent share = shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
    assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("/promo/1"));
    detail.findViewById(R.id.buttonReport).performClick();
    assertEquals(ReportActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    detail.findViewById(R.id.btn_location_promo_detail).performClick();
    // The location button opens a geo URI that queries the promo's coordinates.
    assertEquals("geo:0,0?q=40.4155,-3.7074", shadowOf(detail).getNextStartedActivity().getDataString());
    detail.findViewById(R.id.btn_phone_promo_detail).performClick();
    assertEquals("tel:" + WalletRoutes.SHOP_PHONE, shadowOf(detail).getNextStartedActivity().getDataString());
    detail.findViewById(R.id.click_ride_me_detail).performClick();
    // Ride-me asks for confirmation, and accepting it sets the activity result with a
    // SearchAddressModel.
    acceptDialog();
    Intent result = shadowOf(detail).getResultIntent();
    SearchAddressModel ride = result.getParcelableExtra("SEARCHMODEL_EXTRA");
    // The mode and the destination latitude come from the promo, as this result carries them.
    assertEquals(13, ride.getModeSelection());
    assertEquals("40.4155", ride.getAddresDestination().getLatitude());

    shadowOf(club).receiveResult(open, Activity.RESULT_OK, result);
    // Returning the detail's result to the club makes it finish with that same intent as its own
    // result, so the ride request goes back through the club.
    assertTrue(club.isFinishing());
    assertEquals(result, shadowOf(club).getResultIntent());
  }

  @Test public void createPromoOpensOnlyWithACompleteProfile() {
    login(WalletRoutes.SHOP_PHONE);
    ActivityController<MenuPromoActivity> controller = Robolectric.buildActivity(MenuPromoActivity.class).setup();
    MenuPromoActivity menu = controller.get();
    View create = menu.findViewById(R.id.btn_create_promo);
    // A merchant with a complete profile starts with the create button enabled.
    assertTrue(create.isEnabled());
    menu.findViewById(R.id.btn_help_menu_promo).performClick();
    // Help opens the club URL.
    assertEquals("https://example.com/club", shadowOf(menu).getNextStartedActivity().getDataString());

    menu.findViewById(R.id.btn_profile_commerce).performClick();
    ProfilePlusActivity profile = Robolectric.buildActivity(ProfilePlusActivity.class, shadowOf(menu).getNextStartedActivity()).setup().get();
    EditText description = profile.findViewById(R.id.edt_description_business);
    TextView completion = profile.findViewById(R.id.completion_profile_plus);
    idleUntil(() -> description.getText().toString().equals("Coffee and breakfast"));
    assertEquals("100%", completion.getText().toString());
    // A complete profile reads 100% and has its first tag checked.
    assertTrue(((CheckBox) ((GridLayout) profile.findViewById(R.id.grid_tags)).getChildAt(0)).isChecked());

    description.setText("");
    profile.findViewById(R.id.btn_update_profile).performClick();
    // Clearing the description and saving drops completion to 83%.
    idleUntil(() -> completion.getText().toString().equals("83%"));
    controller.pause().resume();
    // The menu re-checks the profile only on resume, hence pause().resume(); an incomplete profile
    // then disables create and shows the message.
    idleUntil(() -> !create.isEnabled());
    assertEquals(View.VISIBLE, menu.findViewById(R.id.message_menu_promo).getVisibility());

    description.setText("Coffee, cakes and breakfast");
    profile.findViewById(R.id.btn_update_profile).performClick();
    idleUntil(() -> completion.getText().toString().equals("100%"));
    controller.pause().resume();
    // Filling the description again restores 100%, and after a resume create is enabled again.
    idleUntil(create::isEnabled);
  }

  @Test public void merchantPublishesEditsAndDeletesAPromo() throws Exception {
    login(WalletRoutes.SHOP_PHONE);
    MenuPromoActivity menu = Robolectric.buildActivity(MenuPromoActivity.class).setup().get();
    menu.findViewById(R.id.btn_create_promo).performClick();
    PromoActivity promo = Robolectric.buildActivity(PromoActivity.class, shadowOf(menu).getNextStartedActivity()).setup().get();
    // A new promo has no delete button.
    assertEquals(View.GONE, promo.findViewById(R.id.btn_delete_promo).getVisibility());
    ((EditText) promo.findViewById(R.id.edt_detail_discount)).setText("Two for one");
    View start = promo.findViewById(R.id.edt_start_promo), end = promo.findViewById(R.id.edt_end_promo);
    // The start date field comes before the end date field within the same parent.
    assertTrue(((ViewGroup) start.getParent()).indexOfChild(start) < ((ViewGroup) start.getParent()).indexOfChild(end));
    ((EditText) start).setText("20/12/2030");
    ((EditText) end).setText("20/01/2031");
    promo.findViewById(R.id.btn_send_promo).performClick();
    // Sending without any tag checked only shows the classify toast.
    assertEquals(promo.getString(R.string.classify_your_business), ShadowToast.getTextOfLatestToast());
    ((CheckBox) ((GridLayout) promo.findViewById(R.id.grid_tags)).getChildAt(2)).setChecked(true);
    pickFromGallery(promo, R.id.cardImageMain);
    assertEquals(View.VISIBLE, promo.findViewById(R.id.imageItemMain).getVisibility());
    promo.findViewById(R.id.btn_send_promo).performClick();
    idleUntil(() -> dialogMessage().equals(promo.getString(R.string.message_send_promo_success)));
    acceptDialog();
    assertTrue(promo.isFinishing());
    // After sending, the promomain folder under external Pictures holds no files, so the local
    // copy of the main picture is gone.
    assertEquals(0, new File(promo.getExternalFilesDir("Pictures"), "promomain").listFiles().length);

    ClubModelView model = new ClubModelView();
    model.setIdPromo("6");
    // The model reads the created promo back from the server as id 6.
    ResponseDetailPromo sent = await(model.getDetailPromo(), r -> true).getData();
    assertEquals("Two for one", sent.getDescription());
    assertEquals("Leisure", sent.getTags().get(0).getName());

    PromoActivity edit = Robolectric.buildActivity(PromoActivity.class, new Intent().putExtra("id_promo", "6")).setup().get();
    EditText text = edit.findViewById(R.id.edt_detail_discount);
    // Editing starts only after the loaded text appears, so the load cannot overwrite the change.
    idleUntil(() -> text.getText().toString().equals("Two for one"));
    text.setText("Three for two");
    edit.findViewById(R.id.btn_send_promo).performClick();
    idleUntil(() -> dialogMessage().equals(edit.getString(R.string.message_update_promo_success)));
    ResponseDetailPromo edited = await(model.getDetailPromo(), r -> true).getData();
    assertEquals("Three for two", edited.getDescription());
    // Changing only the text keeps the original begin date.
    assertTrue(edited.getBeginsAt().startsWith("2030-12-20"));

    PromoActivity delete = Robolectric.buildActivity(PromoActivity.class, new Intent().putExtra("id_promo", "6")).setup().get();
    idleUntil(() -> ((EditText) delete.findViewById(R.id.edt_detail_discount)).getText().length() > 0);
    delete.findViewById(R.id.btn_delete_promo).performClick();
    // Delete asks for confirmation before the request is sent.
    acceptDialog();
    idleUntil(() -> dialogMessage().equals(delete.getString(R.string.message_delete_promo_success)));
    // Once deleted, the same detail request answers with error code 404.
    assertEquals(404, await(model.getDetailPromo(), r -> true).getError().getCode());
  }

  @Test public void aPictureInAFullSlotReplacesItsBannerWithinTheSix() throws Exception {
    login(WalletRoutes.SHOP_PHONE);
    ResponseDetailPromo six = publish("Six banners", 6);
    PromoActivity edit = Robolectric.buildActivity(PromoActivity.class, new Intent().putExtra("id_promo", "6")).setup().get();
    idleUntil(() -> edit.findViewById(R.id.imageItem6).getVisibility() == View.VISIBLE);
    // Six banners fill every slot, so slot 6 shows its image and hides its hint.
    assertEquals(View.GONE, edit.findViewById(R.id.imageItem6Hint).getVisibility());

    pickFromGallery(edit, R.id.cardImage3);
    edit.findViewById(R.id.btn_send_promo).performClick();
    idleUntil(() -> dialogMessage().equals(edit.getString(R.string.message_update_promo_success)));
    ClubModelView model = new ClubModelView();
    model.setIdPromo("6");
    List<String> banners = await(model.getDetailPromo(), r -> true).getData().getBanners().stream().map(FrontBanner::getId).collect(Collectors.toList());
    assertEquals(6, banners.size());
    // Picking a picture for slot 3 of a full promo replaces that banner: there are still six
    // banners and the original one at index 2 is gone.
    assertFalse(banners.contains(six.getBanners().get(2).getId()));
  }

  // The promo list shares the screen with the balance and the buttons: a phone's height leaves it room.
  @Config(qualifiers = "h900dp")
  @Test public void walletPlusPagesTheMerchantsPromos() throws Exception {
    login(WalletRoutes.SHOP_PHONE);
    // Eight more merchant promos without banners give the wallet enough promos to page.
    for (int i = 0; i < 8; i++) publish("Promo " + i, 0);
    WalletPlusActivity wallet = Robolectric.buildActivity(WalletPlusActivity.class).setup().get();
    // The movements list is loaded when its adapter holds exactly one item.
    idleUntil(() -> list(wallet, R.id.list_movements).getAdapter().getItemCount() == 1);
    // Opens on the movements under its own title; the promo panel waits for its button.
    assertEquals("Wallet", wallet.getSupportActionBar().getTitle().toString());
    assertTrue(wallet.findViewById(R.id.list_movements).isShown());
    assertEquals(View.GONE, wallet.findViewById(R.id.refreshView_promo).getVisibility());
    assertEquals(View.GONE, wallet.findViewById(R.id.buttonAddPromo).getVisibility());
    wallet.findViewById(R.id.buttonPromo).performClick();
    RecyclerView promos = list(wallet, R.id.list_promos);
    assertEquals(View.VISIBLE, promos.getVisibility());
    // The first promo page brings the adapter to 11 items; scrolling to the last one and dragging
    // loads the next page, bringing it to 13.
    idleUntil(() -> promos.getAdapter().getItemCount() == 11);
    promos.scrollToPosition(10);
    // 100 ms of looper time lets the scroll settle before the drag.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    drag(promos);
    idleUntil(() -> promos.getAdapter().getItemCount() == 13);

    row(promos, 0).findViewById(R.id.item_edit_promo_plus).performClick();
    // The top row's edit button passes id 13 to the editor.
    assertEquals("13", shadowOf(wallet).getNextStartedActivity().getStringExtra("id_promo"));
    wallet.findViewById(R.id.buttonAddPromo).performClick();
    // After the promo panel opens, the add button starts MenuPromoActivity.
    assertEquals(MenuPromoActivity.class.getName(), shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());
  }
}
