package com.fenroLix;

import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import apistub.ApiServer;
import com.fenroLix.apijson.ApiServiceConexion;
import com.fenroLix.apijson.repository.LoginRepository;
import com.fenroLix.datamodel.Client;
import com.fenroLix.datamodel.Resource;
import com.fenroLix.datamodel.parameters.AuthenticationRequest;
import com.google.firebase.FirebaseApp;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/** Runs the app under Robolectric against the API stand-in, reached through the custom-server setting. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppTest.ContentProviders.class, instrumentedPackages = "com.fenroLix.FenrolixApplication")
public abstract class AppTest {
  protected static ApiServer server;

  @BeforeClass public static void startServer() throws Exception {
    // The VM that Retrofit finds: on a device it hands results to the main thread.
    System.setProperty("java.vm.name", "Dalvik");
    // As Android 14 does: a receiver registered without an export flag throws.
    System.setProperty("robolectric.validateReceiverExportFlags", "true");
    server = ApiServer.start(0);
  }

  @AfterClass public static void stopServer() { server.stop(); }

  @Before public void pointAppAtServer() throws Exception {
    FenrolixApplicationKt.getPrefs().setUrlBase(server.url());
    ApiServiceConexion.INSTANCE.setTokenInteceptorToHttp(null);
    // A screen starts only if the device resolves it: the app's own through the manifest; the chooser,
    // Chrome, a file picker, Google sign-in, the permission dialog, a maps app and the dialer through
    // the other apps that a device holds.
    Application app = RuntimeEnvironment.getApplication();
    shadowOf(app).checkActivities(true);
    IntentFilter chrome = new IntentFilter(Intent.ACTION_VIEW), picker = new IntentFilter(Intent.ACTION_GET_CONTENT),
        maps = new IntentFilter(Intent.ACTION_VIEW), dialer = new IntentFilter(Intent.ACTION_DIAL);
    chrome.addDataScheme("http");
    chrome.addDataScheme("https");
    picker.addDataType("*/*");
    maps.addDataScheme("geo");
    dialer.addDataScheme("tel");
    Map<String, IntentFilter> apps = Map.of("android", new IntentFilter(Intent.ACTION_CHOOSER), "com.android.chrome", chrome,
        "com.android.documentsui", picker, "com.google.android.gms", new IntentFilter("com.google.android.gms.auth.GOOGLE_SIGN_IN"),
        "org.robolectric.permissioncontroller", new IntentFilter("android.content.pm.action.REQUEST_PERMISSIONS"),
        "com.google.android.apps.maps", maps, "com.android.dialer", dialer);
    for (Map.Entry<String, IntentFilter> a : apps.entrySet()) {
      ComponentName c = new ComponentName(a.getKey(), a.getKey() + ".App");
      a.getValue().addCategory(Intent.CATEGORY_DEFAULT);
      shadowOf(app.getPackageManager()).addActivityIfNotPresent(c);
      shadowOf(app.getPackageManager()).addIntentFilterForActivity(c, a.getValue());
    }
    // Each test is a new process on a device, but lifecycle keeps its AndroidViewModelFactory (and
    // with it the first test's Application) in a static: start without it.
    ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory.class, "sInstance", null);
  }

  /** A fresh stand-in for the test, its seed untouched. */
  protected static void restartServer() throws java.io.IOException {
    server.stop();
    server = ApiServer.start(0);
    FenrolixApplicationKt.getPrefs().setUrlBase(server.url());
  }

  /** A GPS fix at the position, taken now. */
  protected static Location fix(double latitude, double longitude) {
    Location l = new Location(LocationManager.GPS_PROVIDER);
    l.setLatitude(latitude);
    l.setLongitude(longitude);
    l.setTime(System.currentTimeMillis());
    return l;
  }

  /** Logs a customer of the stand-in in through the app's LoginRepository and keeps it as the app does. */
  protected static Client logInCustomer(String phone) {
    AuthenticationRequest request = new AuthenticationRequest();
    request.setPhone(phone);
    request.setPassword(ApiServer.DEMO_PASSWORD);
    Client client = await(new LoginRepository().login(server.url() + "/authenticate", request),
        r -> r.getStatus() != Resource.Status.LOADING).getData();
    FenrolixApplicationKt.getPrefs().setClient(client);
    ApiServiceConexion.INSTANCE.setTokenInteceptorToHttp(client.getAuth_token());
    return client;
  }

  /** Idles the main looper, its clock keeping pace, until the LiveData has a value that passes the check (10 s at most). */
  protected static <T> T await(LiveData<T> data, java.util.function.Predicate<T> done) {
    AtomicReference<T> last = new AtomicReference<>();
    data.observeForever(last::set);
    idleUntil(() -> last.get() != null && done.test(last.get()));
    return last.get();
  }

  protected static <T> T await(LiveData<T> data) { return await(data, v -> true); }

  /** Idles for a second of real time, so that answers already asked for land. */
  protected static void settle() {
    long until = System.currentTimeMillis() + 1000;
    idleUntil(() -> System.currentTimeMillis() > until);
  }

  protected static void idleUntil(BooleanSupplier done) {
    long end = System.currentTimeMillis() + 10_000;
    while (!done.getAsBoolean()) {
      if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
      shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
      try { Thread.sleep(10); } catch (InterruptedException e) { throw new RuntimeException(e); }
    }
  }

  /** What a device's manifest ContentProviders do before the app's onCreate: Robolectric starts none. */
  @Implements(FenrolixApplication.class)
  public static class ContentProviders extends ShadowApplication {
    @RealObject FenrolixApplication app;

    @Implementation public void onCreate() {
      FirebaseApp.initializeApp(app);
      Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
      reflector(Original.class, app).onCreate();
    }

    @ForType(FenrolixApplication.class)
    interface Original { @Direct void onCreate(); }
  }
}
