/*
 * Drives the login, Google sign-in and sign-up screens under Robolectric against the in-process
 * ApiServer held in the inherited server field. Each test checks two things: which screen the app
 * starts next, and what was stored in preferences or recorded by the server. The login helper
 * builds a fresh LoginActivity, fills in the phone and password, and clicks sign-in.
 * StartTest.next then idles until the activity has queued an intent and turns it into a class.
 * Tests change the server's first account and read its per-account maps (FCM tokens, pictures,
 * activation codes), so later steps depend on the state that earlier steps left behind.
 */
package com.fenroLix.account.main;

import static com.fenroLix.account.main.StartTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.CheckBox;
import android.widget.EditText;
import apistub.ApiServer;
import com.fenroLix.R;
import com.fenroLix.account.AccountTestBase;
import com.fenroLix.datamodel.Client;
import com.fenroLix.view.DebugActivity;
import com.fenroLix.view.accountActivation.ActivationCodeActivity;
import com.fenroLix.view.intro.IntroNewFeatureActivity;
import com.fenroLix.view.login.LoginActivity;
import com.fenroLix.view.main.MainActivity;
import com.fenroLix.view.newPrivacy.AppRenewPolicyActivity;
import com.fenroLix.view.redsys.CardDataInfoActivity;
import com.fenroLix.view.singup.SingUpActivity;
import com.fenroLix.view.singupexternal.RegisterExternalActivity;
import com.google.firebase.messaging.FirebaseMessaging;
import com.hbb20.CountryCodePicker;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;
import java.util.Set;
import javax.imageio.ImageIO;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AccountTestBase {

  /**
   * A wrong id fails here: a view of another type throws ClassCastException, and a missing id
   * throws NullPointerException.
   */
  private static void type(Activity a, int id, String text) {
    ((EditText) a.findViewById(id)).setText(text);
  }

  private static LoginActivity login(String phone, String password) {
    // setup() runs create, start and resume before any field is filled, so the click reaches a
    // fully started screen.
    LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
    type(a, R.id.login_phone, phone);
    type(a, R.id.password, password);
    a.findViewById(R.id.email_sign_in_button).performClick();
    // The activity is returned so callers can read field errors from it or hand it to next.
    return a;
  }

  @Test public void loginSavesTheClientWithItsTokenAndUploadsTheFcmToken() {
    // A phone containing letters fails local validation, and the error is set on the phone field
    // itself using the invalid-email string.
    LoginActivity wrong = login("12ab", "x");
    assertEquals(wrong.getString(R.string.login_error_invalid_email), ((EditText) wrong.findViewById(R.id.login_phone)).getError());
    // This fixed phone and password pair leads to DebugActivity instead of the usual routing.
    assertEquals(DebugActivity.class, next(login("1234567890", "debugetaxi")));

    LoginActivity a = login(ApiServer.DEMO_PHONE, ApiServer.DEMO_PASSWORD);
    assertEquals(IntroNewFeatureActivity.class, next(a));
    Client saved = prefs().getClient();
    assertEquals(ApiServer.DEMO_EMAIL, saved.getEmail());
    // The saved client must carry endpoints, and its auth token must equal the separately stored
    // token, so login writes both copies.
    assertFalse(saved.getEndpoints().isEmpty());
    assertEquals(saved.getAuth_token(), prefs().getToken());
    String fcm = FirebaseMessaging.getInstance().getToken().getResult();
    // The FCM upload happens asynchronously, so this idles until the server holds the token for
    // the first account; getOrDefault with an empty set keeps the check false rather than throwing
    // before any token arrives.
    idleUntil(() -> server.accountRoutes.fcmTokens.getOrDefault(server.accounts.get(0), Set.of()).contains(fcm));
  }

  @Test public void aRenewedPolicyIsShownAfterLogin() {
    server.accounts.get(0).client.addProperty("renew_privacy", true);
    // The email is also accepted in the phone field, and with renew_privacy set on the account the
    // next screen is the policy page.
    assertEquals(AppRenewPolicyActivity.class, next(login(ApiServer.DEMO_EMAIL, ApiServer.DEMO_PASSWORD)));
    server.accounts.get(0).client.addProperty("renew_privacy", false);
  }

  @Test public void googleLoginRegistersAnUnknownUserThenLogsItIn() throws Exception {
    LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
    a.findViewById(R.id.google_sign_in_button).performClick();
    Intent signIn = shadowOf(a).getNextStartedActivity();
    // The started sign-in intent is fed back as its own result, so the app reads the sign-in data
    // from that same intent.
    shadowOf(a).receiveResult(signIn, Activity.RESULT_OK, signIn);
    // The result is handled off the click, so the test idles until some activity has been queued.
    idleUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
    Intent register = shadowOf(a).getNextStartedActivity();
    assertEquals(RegisterExternalActivity.class.getName(), register.getComponent().getClassName());

    RegisterExternalActivity r = Robolectric.buildActivity(RegisterExternalActivity.class, register).setup().get();
    // The country picker preselects code 34 before anything is typed.
    assertEquals("34", ((CountryCodePicker) r.findViewById(R.id.countryCodeExternalSpinner)).getSelectedCountryCode());
    type(r, R.id.phoneExternalEdt, "633444555");
    type(r, R.id.dniExternalEditText, "12345678Z");
    ((CheckBox) r.findViewById(R.id.checkLegacy)).setChecked(true);
    r.findViewById(R.id.acceptExternalButton).performClick();
    // With phone, identity number and the legal checkbox filled in, accept registers the user and
    // the stored client then has the Google email and the typed phone.
    assertEquals(MainActivity.class, next(r));
    assertEquals("google.user@example.com", prefs().getClient().getEmail());
    assertEquals("633444555", prefs().getClient().getPhone());

    LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
    // The second Google sign-in is for a user the server now knows, so it logs in without going
    // through registration.
    again.findViewById(R.id.google_sign_in_button).performClick();
    signIn = shadowOf(again).getNextStartedActivity();
    File picture = new File(again.getCacheDir(), "google.png");
    // An 8x8 RGB PNG gives a readable local image, and its file URI travels as the photoUrl extra
    // on the sign-in result.
    ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", picture);
    signIn.putExtra("photoUrl", Uri.fromFile(picture).toString());
    shadowOf(again).receiveResult(signIn, Activity.RESULT_OK, signIn);
    assertEquals(IntroNewFeatureActivity.class, next(again));
    // The Google picture becomes the avatar, even when memory is collected while it loads.
    ApiServer.Account google = server.accounts.get(server.accounts.size() - 1);
    // Each poll forces a garbage collection before checking, and the loop ends once the server has
    // stored a picture for that account.
    idleUntil(() -> { System.gc(); return server.accountRoutes.pictures.containsKey(google); });
  }

  @Test public void signUpSavesTheClientAndItsCodeActivatesIt() {
    SingUpActivity s = Robolectric.buildActivity(SingUpActivity.class).setup().get();
    assertEquals("34", ((CountryCodePicker) s.findViewById(R.id.countryCodeSpinner)).getSelectedCountryCode());
    type(s, R.id.phone_edt, "611222333");
    type(s, R.id.email_edt, "new@example.com");
    type(s, R.id.email_repeat_edt, "new@example.com");
    s.findViewById(R.id.continueButton).performClick();
    // Continue switches to the second sign-up step; the name field only exists after that switch,
    // so findViewById returns null until then.
    idleUntil(() -> s.findViewById(R.id.nameEditext) != null);
    type(s, R.id.nameEditext, "New Customer");
    type(s, R.id.passwordEditext, "secret1");
    type(s, R.id.repeatPassEditText, "secret1");
    type(s, R.id.dniEditText, "X1234567L");
    ((CheckBox) s.findViewById(R.id.checkPrivacy)).setChecked(true);
    s.findViewById(R.id.singUpButton).performClick();
    idleUntil(() -> shadowOf(s).peekNextStartedActivity() != null);
    Intent activation = shadowOf(s).getNextStartedActivity();
    // Sign-up hands the phone to the activation screen as extra_phone, and the client is already
    // saved before activation.
    assertEquals("611222333", activation.getStringExtra("extra_phone"));
    assertEquals("new@example.com", prefs().getClient().getEmail());

    ActivationCodeActivity a = Robolectric.buildActivity(ActivationCodeActivity.class, activation).setup().get();
    a.findViewById(R.id.resendButton).performClick();
    // The resend answer arrives asynchronously and is confirmed only through the toast text.
    idleUntil(() -> "We sent a new activation code to 611222333".equals(ShadowToast.getTextOfLatestToast()));
    // The code is read from what the server issued for this phone, so the typed value matches
    // exactly.
    type(a, R.id.code_edt, server.accountRoutes.activationCode("611222333"));
    a.findViewById(R.id.activateButton).performClick();
    // Either the intro or the card-data screen may follow activation, and both are accepted.
    assertTrue(List.of(IntroNewFeatureActivity.class, CardDataInfoActivity.class).contains(next(a)));
    assertEquals("611222333", prefs().getClient().getPhone());
    assertEquals(prefs().getClient().getAuth_token(), prefs().getToken());
    // Activation must leave a non-empty token that equals the client's auth token.
    assertFalse(prefs().getToken().isEmpty());
  }
}
