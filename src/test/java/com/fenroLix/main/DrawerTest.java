/*
 * Checks the main screen's navigation drawer. Each menu entry starts its activity, and the
 * reservations badge shows the scheduled-ride count. The header shows the user and opens the
 * profile, the QR button and the toolbar wallet action open their screens, and logout clears the
 * token after confirmation. row() lays the menu list out to find an entry by its label, and
 * opened() waits for the next started activity and takes it off the queue, so each click is
 * checked against the intent it produced.
 */
package com.fenroLix.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import apistub.ApiServer;
import com.fenroLix.FenrolixApplicationKt;
import com.fenroLix.R;
import com.fenroLix.view.AboutActivity;
import com.fenroLix.view.ViewQrActivity;
import com.fenroLix.view.club.ClubActivity;
import com.fenroLix.view.login.LoginActivity;
import com.fenroLix.view.messages.MessagesActivity;
import com.fenroLix.view.myfavorites.FavoritesActivity;
import com.fenroLix.view.paymentMethods.PaymentMethodsActivity;
import com.fenroLix.view.profile.ProfileActivity;
import com.fenroLix.view.report.TicketsActivity;
import com.fenroLix.view.scheduleservices.ScheduleServicesActivity;
import com.fenroLix.view.servicesHistory.ServicesHistoryActivity;
import com.fenroLix.view.wallet.WalletActivity;
import java.util.Map;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The drawer menu, its header, the QR and wallet buttons and logging out. */
public class DrawerTest extends MainTestBase {

  /** The menu row with the text, after laying the list out tall enough for every row. */
  View row(String text) {
    RecyclerView list = main.findViewById(R.id.list_menu_navigation);
    // An exact 5000 px height makes the list create a child for every menu item before the search.
    list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 800, 5000);
    for (int i = 0; i < list.getChildCount(); i++) {
      // Labels must match exactly, and an absent label fails the test here, unlike the history
      // helper that returns null.
      ViewGroup r = (ViewGroup) list.getChildAt(i);
      if (((TextView) r.findViewById(R.id.text_item_navigation)).getText().toString().equals(text)) return r;
    }
    throw new AssertionError("no menu entry " + text);
  }

  Intent opened() {
    // peek leaves the intent queued while waiting; getNext then removes it, so the next call sees
    // only later starts.
    idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
    return shadowOf(main).getNextStartedActivity();
  }

  /**
   * Each call takes one started intent, so a click that started two activities would leave the
   * second for the next check.
   */
  void assertOpens(Class<?> screen, View clicked) {
    clicked.performClick();
    assertEquals(screen.getName(), opened().getComponent().getClassName());
  }

  @Test public void eachEntryOpensItsScreenAndTheBadgeCountsScheduledRides() {
    start(false);
    // Map.of accepts at most ten pairs; here nine labels map to their screens, in no set order,
    // which works because each check takes its click's intent off the queue.
    Map<Integer, Class<?>> screens = Map.of(R.string.add_new_user, LoginActivity.class, R.string.menu_main_travels, ServicesHistoryActivity.class,
        R.string.menu_main_reservatios, ScheduleServicesActivity.class, R.string.menu_main_favorites, FavoritesActivity.class,
        R.string.menu_main_payment, PaymentMethodsActivity.class, R.string.title_activity_messages, MessagesActivity.class,
        R.string.title_activity_tickets, TicketsActivity.class, R.string.menu_main_about, AboutActivity.class, R.string.club, ClubActivity.class);
    screens.forEach((name, screen) -> assertOpens(screen, row(main.getString(name)).findViewById(R.id.click_item_navigation)));
    // The count comes from the server and arrives after the menu is drawn, so the test waits for
    // the reservations badge to read 1.
    idleUntil(() -> "1".equals(((TextView) row(main.getString(R.string.menu_main_reservatios)).findViewById(R.id.text_num_item_navigation)).getText().toString()));
    assertEquals(View.VISIBLE, row(main.getString(R.string.menu_main_reservatios)).findViewById(R.id.view_num_item_navigation).getVisibility());
    View travels = row(main.getString(R.string.menu_main_travels));
    // Entries without a count, such as travels, hide both the badge and its number.
    assertEquals(View.GONE, travels.findViewById(R.id.view_num_item_navigation).getVisibility());
    assertFalse(travels.findViewById(R.id.text_num_item_navigation).isShown());
    // The clickable view must span the full row height so a tap anywhere on the row opens the
    // entry.
    assertEquals(travels.getHeight(), travels.findViewById(R.id.click_item_navigation).getHeight());
  }

  @Test public void headerQrWalletAndLogout() {
    start(false);
    assertEquals("Demo Customer", text(R.id.user_name));
    assertEquals(ApiServer.DEMO_EMAIL, text(R.id.user_mail));
    assertOpens(ProfileActivity.class, main.findViewById(R.id.user_imagen));
    assertOpens(ViewQrActivity.class, main.findViewById(R.id.btn_show_qr));
    // The wallet entry is a toolbar menu item, so it is triggered through performIdentifierAction,
    // not a view click.
    android.view.Menu menu = ((androidx.appcompat.widget.Toolbar) main.findViewById(R.id.toolbar)).getMenu();
    assertTrue(menu.findItem(R.id.action_piggy_bank).isVisible());
    menu.performIdentifierAction(R.id.action_piggy_bank, 0);
    assertEquals(WalletActivity.class.getName(), opened().getComponent().getClassName());

    main.findViewById(R.id.nav_logout).performClick();
    // Logout asks first; accepting opens LoginActivity and leaves an empty token in prefs.
    ShadowDialog.getLatestDialog().findViewById(R.id.btn_accept).performClick();
    assertEquals(LoginActivity.class.getName(), opened().getComponent().getClassName());
    assertEquals("", FenrolixApplicationKt.getPrefs().getToken());
  }
}
