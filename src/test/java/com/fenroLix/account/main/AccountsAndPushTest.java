package com.fenroLix.account.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import apistub.ApiServer;
import com.fenroLix.R;
import com.fenroLix.account.AccountTestBase;
import com.fenroLix.apijson.ApiClient;
import com.fenroLix.apijson.ApiServiceConexion;
import com.fenroLix.apijson.repository.TokenRepository;
import com.fenroLix.datamodel.Client;
import com.fenroLix.datamodel.RegistrationData;
import com.fenroLix.datamodel.parameters.ConfirmationRequest;
import com.fenroLix.firebasemessaging.MyFirebaseMessagingService;
import com.fenroLix.view.main.AccountsActive;
import com.fenroLix.view.messages.MessagesActivity;
import com.fenroLix.view.servicesHistory.ServicesHistoryActivity;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class AccountsAndPushTest extends AccountTestBase {

  /** A second customer, signed up and activated on the stand-in. */
  private static Client signUpAndConfirm(String phone) throws Exception {
    ApiClient api = ApiServiceConexion.INSTANCE.getApiService();
    api.signup(new RegistrationData(false, "ES", 0, "", "Second", phone, "pw1234", "pw1234", phone + "@example.com", "X1", "448")).execute();
    ConfirmationRequest code = new ConfirmationRequest(server.accountRoutes.activationCode(phone), phone, null, null);
    return api.confirm(server.url() + "/customer/confirm", code).execute().body();
  }

  /** Taps a row of the accounts list (its name or, with delete, its delete button). */
  private static void tap(AccountsActive a, int row, int view) {
    RecyclerView list = a.findViewById(R.id.list_users);
    // Creates and binds a fresh holder for the given row through the adapter, so the row's views
    // can be clicked without laying out the list. The view id picks the name or the delete button.
    RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
    list.getAdapter().bindViewHolder(holder, row);
    holder.itemView.findViewById(view).performClick();
  }

  @Test public void accountsSwitchAndRemoveUntilLogout() throws Exception {
    Client second = signUpAndConfirm("622333444");
    ApiServer.Account secondAccount = server.accounts.get(server.accounts.size() - 1);
    ApiServiceConexion.INSTANCE.setTokenInteceptorToHttp(second.getAuth_token());
    String fcm = FirebaseMessaging.getInstance().getToken().getResult();
    new TokenRepository().sendToken(fcm);
    idleUntil(() -> server.accountRoutes.fcmTokens.getOrDefault(secondAccount, Set.of()).contains(fcm));
    // logIn then makes the demo customer current and switches the interceptor to its token.
    Client demo = logIn();

    // Row 1 is the second client, because of this order.
    prefs().setClients(new java.util.ArrayList<>(List.of(demo, second)));
    AccountsActive chooser = Robolectric.buildActivity(AccountsActive.class).setup().get();
    // Choosing a row switches the stored client and returns RESULT_OK.
    tap(chooser, 1, R.id.click_user);
    assertEquals(second.getId(), prefs().getClient().getId());
    assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());

    Intent delete = new Intent(RuntimeEnvironment.getApplication(), AccountsActive.class).putExtra("delete", true);
    AccountsActive remover = Robolectric.buildActivity(AccountsActive.class, delete).setup().get();
    tap(remover, 1, R.id.btn_delete_user);
    idleUntil(() -> prefs().getClients().size() == 1);
    assertTrue(server.accountRoutes.fcmTokens.get(secondAccount).isEmpty());
    assertEquals(demo.getId(), prefs().getClient().getId());
    // Removing the last account finishes the screen with a logout extra in its result.
    tap(remover, 0, R.id.btn_delete_user);
    idleUntil(remover::isFinishing);
    assertTrue(shadowOf(remover).getResultIntent().getBooleanExtra("logout", false));
  }

  @Test public void pushMessagesBroadcastNotifyAndTheNewTokenGoesUp() {
    Context app = RuntimeEnvironment.getApplication();
    NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);

    // A new_message push posts a notification whose intent opens MessagesActivity.
    service.onMessageReceived(new RemoteMessage("fcm", Map.of("action", "new_message", "subject", "Hello"), null));
    assertEquals(MessagesActivity.class.getName(),
        shadowOf(shadowOf(notifications).getNotification(0).contentIntent).getSavedIntent().getComponent().getClassName());
    service.onMessageReceived(new RemoteMessage("fcm", Map.of("action", "service_cancelled"), null));
    service.onMessageReceived(new RemoteMessage("fcm", Map.of("action", "in_process"), null));
    // The broadcast list holds every broadcast sent in the test, so these five actions, in order,
    // are what the three messages sent together.
    List<String> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream().map(Intent::getAction).toList();
    assertEquals(List.of("update_service", "update_service", "update_num_scheduled", "update_service", "in_process"), sent);

    // Each notification is posted under id 0, so reading id 0 again yields the newest one. A pay
    // push opens ServicesHistoryActivity with the payload's id as an extra.
    service.onMessageReceived(new RemoteMessage("fcm", Map.of("id", "42", "action", "pay"),
        new RemoteMessage.Notification("Trip finished", "Pay your trip", "pay")));
    Intent open = shadowOf(shadowOf(notifications).getNotification(0).contentIntent).getSavedIntent();
    assertEquals(ServicesHistoryActivity.class.getName(), open.getComponent().getClassName());
    assertEquals("42", open.getStringExtra("id"));
    service.onMessageReceived(new RemoteMessage("fcm", Map.of("id", "43", "action", "rate"),
        new RemoteMessage.Notification("Trip finished", "Rate your trip", "rate")));
    open = shadowOf(shadowOf(notifications).getNotification(0).contentIntent).getSavedIntent();
    // A rate push carries its action into the opened intent.
    assertEquals("rate", open.getStringExtra("action"));

    // A new FCM token is uploaded for the logged-in client. That is why logIn comes first, and why
    // the wait checks the demo account at index 0.
    logIn();
    service.onNewToken("device-2");
    idleUntil(() -> server.accountRoutes.fcmTokens.getOrDefault(server.accounts.get(0), Set.of()).contains("device-2"));
  }
}
