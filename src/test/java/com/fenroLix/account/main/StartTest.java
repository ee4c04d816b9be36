/*
 * Checks where the splash and landing screens send the user. The outcome depends on the server
 * configuration, the minimum app version, the stored token and the account's privacy flag. It also
 * checks that the intro pager ends in the main screen. splash() builds a SplashActivity and
 * returns the class it starts through next, which LoginTest also imports. Tests change server JSON
 * and preferences between splash() calls, so the order of steps within each test matters.
 */
package com.fenroLix.account.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import apistub.ApiServer;
import com.fenroLix.FenrolixApplication;
import com.fenroLix.R;
import com.fenroLix.account.AccountTestBase;
import com.fenroLix.apijson.ApiServiceConexion;
import com.fenroLix.datamodel.ConfigurationApp;
import com.fenroLix.view.AppUpdateActivity;
import com.fenroLix.view.LoadingActivity;
import com.fenroLix.view.intro.IntroNewFeatureActivity;
import com.fenroLix.view.login.LoginActivity;
import com.fenroLix.view.main.MainActivity;
import com.fenroLix.view.newPrivacy.AppRenewPolicyActivity;
import com.fenroLix.view.singup.SingUpActivity;
import com.fenroLix.view.splash.SplashActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import org.junit.Test;
import org.robolectric.Robolectric;

public class StartTest extends AccountTestBase {

  /** The screen that an activity starts next, waiting for the stand-in's answers. */
  static Class<?> next(Activity a) {
    // peek leaves the queued intent in place; get then consumes it, so a second call on the same
    // activity waits for the next start.
    idleUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
    try {
      return Class.forName(shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    } catch (ClassNotFoundException e) {
      // A started class that cannot be loaded is turned into a test failure instead of a checked
      // exception.
      throw new AssertionError(e);
    }
  }

  private static Class<?> splash() {
    return next(Robolectric.buildActivity(SplashActivity.class).setup().get());
  }

  @Test public void splashRoutesByConfigurationVersionAndStoredToken() {
    // With no stored token and a reachable configuration, splash goes to the landing screen.
    assertEquals(LoadingActivity.class, splash());

    JsonObject config = server.configurations.get(ApiServer.PERMALINK);
    // A minimum of "80" forces the update screen, and putting it back to "79" lets routing
    // continue.
    config.addProperty("min_version_android", "80");
    assertEquals(AppUpdateActivity.class, splash());
    config.addProperty("min_version_android", "79");

    logIn();
    assertEquals(IntroNewFeatureActivity.class, splash());
    assertEquals(0, prefs().getVersionhelp());
    // Right after logIn the first splash shows the intro and leaves versionhelp at 0; the next
    // splash goes straight to main.
    assertEquals(MainActivity.class, splash());

    prefs().setToken("expired");
    ApiServiceConexion.INSTANCE.setTokenInteceptorToHttp("expired");
    // The token is set both in preferences and on the HTTP interceptor, so requests really carry
    // it; once the server rejects it, splash routes to login and clears the stored token to an
    // empty string.
    assertEquals(LoginActivity.class, splash());
    assertEquals("", prefs().getToken());

    prefs().setUrlBase("http://127.0.0.1:9");
    // Pointing the base URL at a local port where no answer is expected makes the configuration
    // fetch fail, and splash falls back to the landing screen.
    assertEquals(LoadingActivity.class, splash());
  }

  @Test public void aStoredClientWithARenewedPolicyGoesToThePolicyFirst() {
    JsonObject demo = server.accounts.get(0).client;
    demo.addProperty("renew_privacy", true);
    logIn();
    // The flag set on the server account before logIn makes the policy page come before anything
    // else.
    assertEquals(AppRenewPolicyActivity.class, splash());

    AppRenewPolicyActivity policy = Robolectric.buildActivity(AppRenewPolicyActivity.class).setup().get();
    policy.findViewById(R.id.buttonAccept).performClick();
    assertEquals(IntroNewFeatureActivity.class, next(policy));
    // Accepting the policy leads to the intro and clears the flag in the server's JSON for that
    // account.
    assertEquals(false, demo.get("renew_privacy").getAsBoolean());
  }

  @Test public void landingLeadsToLoginAndSignUpOrRetriesTheConfiguration() {
    // A null configuration makes the landing screen hide Login; Retry restarts splash and finishes
    // the landing activity.
    FenrolixApplication.Companion.setConfigurationApp(null);
    LoadingActivity failed = Robolectric.buildActivity(LoadingActivity.class).setup().get();
    assertEquals(View.GONE, failed.findViewById(R.id.buttonLogin).getVisibility());
    failed.findViewById(R.id.buttonRetry).performClick();
    assertEquals(SplashActivity.class, next(failed));
    assertTrue(failed.isFinishing());

    // An empty JSON object parsed into ConfigurationApp counts as loaded, so Retry is hidden and
    // the Login and Sign-up buttons each start their screen.
    FenrolixApplication.Companion.setConfigurationApp(new Gson().fromJson("{}", ConfigurationApp.class));
    LoadingActivity landing = Robolectric.buildActivity(LoadingActivity.class).setup().get();
    assertEquals(View.GONE, landing.findViewById(R.id.buttonRetry).getVisibility());
    landing.findViewById(R.id.buttonLogin).performClick();
    assertEquals(LoginActivity.class, next(landing));
    landing.findViewById(R.id.buttonSignUp).performClick();
    assertEquals(SingUpActivity.class, next(landing));
  }

  @Test public void introPagesEndInMain() {
    IntroNewFeatureActivity a = Robolectric.buildActivity(IntroNewFeatureActivity.class).setup().get();
    androidx.viewpager.widget.ViewPager pager = a.findViewById(R.id.viewpargerInfo);
    assertEquals(5, pager.getAdapter().getCount());
    // Four Next clicks move the pager from page 0 to page 4, the last of five, where Skip is
    // hidden; a fifth click leaves for MainActivity.
    for (int page = 1; page < 5; page++) a.findViewById(R.id.buttonNext).performClick();
    assertEquals(4, pager.getCurrentItem());
    assertEquals(View.GONE, a.findViewById(R.id.buttonSkip).getVisibility());
    a.findViewById(R.id.buttonNext).performClick();
    assertEquals(MainActivity.class, next(a));
  }
}
