package com.fenroLix.payments;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.location.LocationManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import apistub.ApiServer;
import apistub.RidesRoutes;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.fenroLix.AppTest;
import com.fenroLix.apijson.ApiServiceConexion;
import com.fenroLix.datamodel.NumericAmount;
import com.fenroLix.datamodel.Payment;
import com.fenroLix.datamodel.PaymentsAvailable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

/** What the payment tests share: the demo customer logged in, the device's part of a WebView and of the screen. */
abstract class Payments extends AppTest {
  static Application app() { return RuntimeEnvironment.getApplication(); }

  static void login() {
    logInCustomer(ApiServer.DEMO_PHONE);
  }

  /** Sets the device's position; the permission is granted through the screen about to start. */
  /** A finished ride of the demo customer, still to pay; returns its id. */
  static String finishedRide() {
    RidesRoutes.Place sol = new RidesRoutes.Place("Puerta del Sol", 40.41692, -3.70348), atocha = new RidesRoutes.Place("Atocha", 40.40665, -3.68962);
    return server.rides.add(server.accounts.get(0), false, 8, LocalDateTime.now(), sol, atocha).get("id").getAsString();
  }

  static JsonObject ride(String id) {
    return server.rides.service(server.accounts.get(0), id);
  }

  static NumericAmount amounts(String ride) {
    return new Gson().fromJson(ride(ride).get("numeric_amounts"), NumericAmount.class);
  }

  /** The methods the stand-in offers to pay the ride, as the app asks for them. */
  static PaymentsAvailable paymentsFor(String ride) throws Exception {
    return ApiServiceConexion.INSTANCE.getApiService().getPaymentsAvailable(ride).execute().body();
  }

  static Payment payment(String id, String className, String url) {
    return new Payment(id, className, className, url, false, false, null, false, false, false, null, null, null);
  }

  static void atDevicePosition(android.app.Activity screen, double lat, double lng) {
    shadowOf(screen).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    shadowOf(app().getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(lat, lng));
  }

  /**
   * Plays the WebView's engine: loads its last URL with its headers, finishes the page and answers
   * the page's script with the body id. Returns that id.
   */
  static String loadPage(WebView web) throws Exception {
    ShadowWebView shadow = shadowOf(web);
    HttpURLConnection c = (HttpURLConnection) new URL(shadow.getLastLoadedUrl()).openConnection();
    Map<String, String> headers = shadow.getLastAdditionalHttpHeaders();
    if (headers != null) headers.forEach(c::setRequestProperty);
    Matcher m = Pattern.compile("<body id=\"([^\"]*)\"").matcher(new String(c.getInputStream().readAllBytes()));
    String id = m.find() ? m.group(1) : null;
    shadow.getWebViewClient().onPageFinished(web, shadow.getLastLoadedUrl());
    if (shadow.getLastEvaluatedJavascriptCallback() != null)
      shadow.getLastEvaluatedJavascriptCallback().onReceiveValue("\"<html>" + id + "</html>\"");
    return id;
  }

  /** The texts of the view with that id in each row the list shows. */
  static List<String> texts(RecyclerView list, int id) {
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
    list.layout(0, 0, 1080, list.getMeasuredHeight());
    List<String> out = new ArrayList<>();
    for (int i = 0; i < list.getChildCount(); i++) {
      TextView t = list.getChildAt(i).findViewById(id);
      if (t != null && t.getVisibility() == View.VISIBLE) out.add(t.getText().toString());
    }
    return out;
  }

  /** The row whose view with that id shows the text. */
  static View row(RecyclerView list, int id, String text) {
    texts(list, id);
    for (int i = 0; i < list.getChildCount(); i++) {
      TextView t = list.getChildAt(i).findViewById(id);
      if (t != null && text.contentEquals(t.getText())) return list.getChildAt(i);
    }
    throw new AssertionError("no row " + text + " in " + texts(list, id));
  }
}
