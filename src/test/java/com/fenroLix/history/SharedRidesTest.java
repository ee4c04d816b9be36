/*
 * Follows a shared ride as the shared-services customer. Picking a stop returns an updated search
 * model, and the shared-service screen creates the request. The test then advances the server ride
 * to status 10 so the QR and contact actions appear, and cancels it with the slider. A second test
 * checks that one SharedServiceRepository answers two overlapping calls. JUnit runs the base
 * class's @Before first, so this login replaces the demo customer's.
 */
package com.fenroLix.history;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import apistub.ApiServer;
import apistub.ChatServer;
import com.fenroLix.R;
import com.fenroLix.apijson.repository.SharedServiceRepository;
import com.fenroLix.datamodel.Address;
import com.fenroLix.datamodel.Resource;
import com.fenroLix.datamodel.ResponseSharedServices;
import com.fenroLix.datamodel.SearchAddressModel;
import com.fenroLix.datamodel.Service;
import com.fenroLix.view.chat.ChatListActivity;
import com.fenroLix.view.sharedService.createSharedService.SharedServiceViewActivity;
import com.fenroLix.view.sharedService.listorigin.ListSharedOriginsActivity;
import com.ncorti.slidetoact.SlideToActView;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class SharedRidesTest extends RidesTestBase {
  @Before public void asTheSharedCustomer() {
    logInCustomer(ApiServer.SHARED_PHONE);
  }

  @Test public void aSharedRideFromAChosenStopIsFollowedShowsItsQrAndDriverAndIsCancelled() throws Exception {
    // The stop list reads its search model from this extra and returns it, updated, under the same
    // key.
    Intent pick = new Intent().putExtra("SEARCHMODEL_EXTRA", new SearchAddressModel(null, null, 12, null));
    Activity origins = Robolectric.buildActivity(ListSharedOriginsActivity.class, pick).setup().get();
    rowWhenShown(origins.findViewById(R.id.listOrigins), "Puerta del Sol").performClick();
    // Picking the stop ends the list with result code 85 and stores the stop's shared origin id,
    // "1", in the returned model.
    assertEquals(85, shadowOf(origins).getResultCode());
    SearchAddressModel search = shadowOf(origins).getResultIntent().getParcelableExtra("SEARCHMODEL_EXTRA");
    assertEquals("1", search.getAddressOrigin().getIdOriginShared());

    ChatServer chat = ChatServer.start(0, server.url() + "/chat/audio_file/");
    // The ride store gets the chat server started here; the test stops it at the end, after the
    // cancellation.
    server.rides.chat = chat;
    search.setAddresDestination(new Address("Chamartín", null, null, null, null, null, null, null, "40.472", "-3.682", null, null, null));
    SharedServiceViewActivity activity = Robolectric.buildActivity(SharedServiceViewActivity.class,
        new Intent().putExtra("SEARCHMODEL_EXTRA", search)).setup().get();
    TextView title = activity.findViewById(R.id.title_status_name);
    // The new shared request first shows Pending, with the finish button hidden.
    idleUntil(() -> title.getText().toString().equals("Pending"));
    assertEquals(GONE, activity.findViewById(R.id.buttonFinishService).getVisibility());

    AtomicReference<Service> open = new AtomicReference<>();
    // The test finds the created ride through the app's own repository to learn its id; answers
    // with null data are ignored until one carries the service.
    new SharedServiceRepository().getSharedServiceInProcess(r -> {
      if (r.getData() != null) open.set(r.getData().getService());
      return kotlin.Unit.INSTANCE;
    });
    idleUntil(() -> open.get() != null);
    Service ride = open.get();
    // After the server ride moves to status 10, idling 10 s lets the screen check the status
    // again, which shows the QR button and "Waiting for passenger".
    server.rides.advance(ride.getId(), 10);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
    idleUntil(() -> activity.findViewById(R.id.buttonShowQrService).getVisibility() == VISIBLE);
    assertEquals("Waiting for passenger", title.getText().toString());
    activity.findViewById(R.id.buttonShowQrService).performClick();
    assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.linear_qr));
    activity.findViewById(R.id.buttonContact).performClick();
    // Contact starts the chat list with the same ride in the service_application extra.
    Intent contact = shadowOf(activity).getNextStartedActivity();
    assertEquals(ChatListActivity.class.getName(), contact.getComponent().getClassName());
    assertEquals(ride.getId(), ((Service) contact.getParcelableExtra("service_application")).getId());

    SlideToActView slider = activity.findViewById(R.id.buttonCancelService);
    // Calls the slider's listener directly in place of a swipe. The activity then finishes with
    // RESULT_OK, and the server ride has status 4.
    slider.getOnSlideCompleteListener().onSlideComplete(slider);
    idleUntil(activity::isFinishing);
    assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    assertEquals(4, server.rides.service(server.accounts.get(1), ride.getId()).get("status_code").getAsInt());
    chat.stop();
  }

  /**
   * Both calls share one repository and one callback. LOADING updates are not counted, so the
   * total reaches 2 only if each request delivers its own final answer; it would not if the second
   * call displaced the first.
   */
  @Test public void twoRequestsInFlightOnOneRepositoryBothAnswer() {
    SharedServiceRepository repository = new SharedServiceRepository();
    AtomicInteger answers = new AtomicInteger();
    Function1<Resource<ResponseSharedServices>, Unit> answered = r -> {
      if (r.getStatus() != Resource.Status.LOADING) answers.incrementAndGet();
      return Unit.INSTANCE;
    };
    repository.getListSharedServices(answered);
    repository.getSharedServiceInProcess(answered);
    idleUntil(() -> answers.get() == 2);
  }
}
