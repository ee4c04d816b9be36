package com.fenroLix.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.text.Spanned;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import apistub.ApiServer;
import com.fenroLix.FenrolixApplication;
import com.fenroLix.R;
import com.fenroLix.apijson.repository.ConfigurationRepository;
import com.fenroLix.datamodel.ConfigurationApp;
import com.fenroLix.datamodel.Resource;
import com.fenroLix.utils.LinkClickableSpan;
import com.fenroLix.view.AboutActivity;
import com.fenroLix.view.AppUpdateActivity;
import com.fenroLix.view.DebugActivity;
import com.fenroLix.view.DisclaimerActivity;
import com.fenroLix.view.profile.ProfileActivity;
import com.fenroLix.view.rememberpass.RemenberPassActivity;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class AccountScreensTest extends AccountTestBase {

  @Test public void debugScreenPointsTheAppAtACustomServer() {
    // With no stored base URL, the screen shows the production checkbox as checked.
    prefs().setUrlBase(null);
    DebugActivity a = Robolectric.buildActivity(DebugActivity.class).setup().get();
    assertTrue(((CheckBox) a.findViewById(R.id.checkProduction)).isChecked());

    // The custom option opens a dialog whose text field takes the URL; accepting it checks the
    // custom box.
    a.findViewById(R.id.clickCustom).performClick();
    Dialog dialog = ShadowDialog.getLatestDialog();
    ((EditText) dialog.findViewById(R.id.edtViewDebug)).setText(server.url());
    dialog.findViewById(R.id.acceptViewDebug).performClick();
    assertTrue(((CheckBox) a.findViewById(R.id.checkCustom)).isChecked());
    ((EditText) a.findViewById(R.id.edt_agrupation_id)).setText(ApiServer.AGRUPATION_ID);
    ((EditText) a.findViewById(R.id.edt_permalink)).setText(ApiServer.PERMALINK);
    a.findViewById(R.id.btn_save).performClick();

    assertTrue(a.isFinishing());
    assertEquals(server.url(), prefs().getUrlBase());
    assertEquals(ApiServer.PERMALINK, prefs().getAgrupationPermalink());
    assertEquals(Resource.Status.SUCCESS, await(new ConfigurationRepository().loadConfiguration("", null, null)).getStatus());
  }

  @Test public void theUpdateScreenOpensTheStorePage() {
    AppUpdateActivity a = Robolectric.buildActivity(AppUpdateActivity.class).setup().get();
    // Checking of activities is on, so this start succeeds only because one of the apps registered
    // in AppTest resolves the store link.
    a.findViewById(R.id.buttonUpdate).performClick();
    assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.libercab.ontime.customer"),
        shadowOf(a).getNextStartedActivity().getData());
  }

  @Test public void recoverPasswordMailsKnownAddressesOnly() {
    RemenberPassActivity a = Robolectric.buildActivity(RemenberPassActivity.class).setup().get();
    EditText mail = a.findViewById(R.id.emailRememeberEdt);
    TextInputLayout field = a.findViewById(R.id.emailRememberImput);

    mail.setText("not-a-mail");
    a.findViewById(R.id.rememberButton).performClick();
    // The malformed-address error is already set when the click returns, before any idling.
    assertEquals(a.getString(R.string.remember_pass_invalid_mail), field.getError());

    mail.setText("nobody@example.com");
    a.findViewById(R.id.rememberButton).performClick();
    idleUntil(() -> a.getString(R.string.remember_pass_mail_not_found).equals(String.valueOf(field.getError())));

    mail.setText(ApiServer.DEMO_EMAIL);
    a.findViewById(R.id.rememberButton).performClick();
    idleUntil(() -> server.accountRoutes.recoveries.contains(ApiServer.DEMO_EMAIL) && ShadowDialog.getLatestDialog() != null);
    ShadowDialog.getLatestDialog().findViewById(R.id.btn_accept).performClick();
    assertTrue(a.isFinishing());
  }

  @Test public void aboutLinksTheTermsAndTheWebPageCarriesTheToken() {
    // The about screen takes its links from the application-wide configuration, set here directly
    // instead of loaded.
    FenrolixApplication.Companion.setConfigurationApp(new Gson().fromJson(
        "{\"url_terms_conditions\": \"https://example.com/terms\", \"url_privacy\": \"https://example.com/privacy\"}", ConfigurationApp.class));
    AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
    Spanned terms = (Spanned) ((TextView) about.findViewById(R.id.textConditions)).getText();
    // The terms text carries a LinkClickableSpan whose text is the configured terms URL.
    assertEquals("https://example.com/terms", terms.getSpans(0, terms.length(), LinkClickableSpan.class)[0].getText());
    assertTrue(((TextView) about.findViewById(R.id.versionNameText)).getText().toString().endsWith("3.9.3"));

    String token = logIn().getAuth_token();
    Intent page = new Intent(RuntimeEnvironment.getApplication(), DisclaimerActivity.class)
        .putExtra("title", "Pay").putExtra("url_conditions", server.url() + "/pay").putExtra("needs_token", true);
    // With needs_token set, the page loads the given URL and sends the client's token, with no
    // prefix, as the Authorization header.
    DisclaimerActivity web = Robolectric.buildActivity(DisclaimerActivity.class, page).setup().get();
    WebView view = web.findViewById(R.id.webview_conditions);
    assertEquals(server.url() + "/pay", shadowOf(view).getLastLoadedUrl());
    assertEquals(token, shadowOf(view).getLastAdditionalHttpHeaders().get("Authorization"));
    // Going back returns RESULT_OK to the caller.
    web.onBackPressed();
    assertEquals(Activity.RESULT_OK, shadowOf(web).getResultCode());
  }

  @Test public void profileEditsNameAndPictureThenDeletesTheAccount() throws Exception {
    // Granted up front so no permission request stands between the picture click and the gallery.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
        "android.permission.CAMERA", "android.permission.READ_MEDIA_IMAGES");
    String token = logIn().getAuth_token();
    ProfileActivity a = Robolectric.buildActivity(ProfileActivity.class).setup().get();
    EditText name = a.findViewById(R.id.userNameEditText);
    // The name field is filled from the logged-in demo client.
    assertEquals("Demo Customer", name.getText().toString());
    // The page has a height, and without invoicing its invoice fields are hidden.
    idleUntil(() -> a.getSupportFragmentManager().findFragmentByTag("profile").requireView().getHeight() > 0);
    assertEquals(View.GONE, a.findViewById(R.id.userAddressInvoice).getVisibility());

    // Edit mode; the picture dialog's first row (the library) opens the gallery.
    shadowOf(a).clickMenuItem(R.id.action_edit);
    a.findViewById(R.id.userImagen).performClick();
    RecyclerView rows = ShadowDialog.getLatestDialog().findViewById(R.id.md_contentRecyclerView);
    // The row is created and bound by hand through the list's adapter and then clicked, so the
    // test does not depend on the dialog list laying out its children.
    RecyclerView.ViewHolder library = rows.getAdapter().createViewHolder(rows, 0);
    rows.getAdapter().bindViewHolder(library, 0);
    library.itemView.performClick();
    Intent chooser = shadowOf(a).getNextStartedActivity();
    // The app wraps its GET_CONTENT request in a chooser; the inner intent is in EXTRA_INTENT.
    assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
    File picture = new File(a.getCacheDir(), "face.jpg");
    // Any bytes will do here, since on the server side only the file name is checked.
    Files.write(picture.toPath(), new byte[] {1, 2, 3});
    shadowOf(a).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

    name.setText("Demo Renamed");
    a.findViewById(R.id.buttonSaveProfile).performClick();
    idleUntil(() -> "Demo Renamed".equals(prefs().getClient().getName()));
    ApiServer.Account demo = server.accounts.get(0);
    assertEquals("Demo Renamed", demo.client.get("name").getAsString());
    assertEquals("face.jpg", server.accountRoutes.pictures.get(demo));
    assertEquals(token, prefs().getClient().getAuth_token());

    TextView delete = a.findViewById(R.id.deleteUser);
    ((Spanned) delete.getText()).getSpans(0, delete.length(), LinkClickableSpan.class)[0].onClick(delete);
    ShadowDialog.getLatestDialog().findViewById(R.id.btn_accept).performClick();
    idleUntil(() -> "Your account will be deleted".equals(ShadowToast.getTextOfLatestToast()));
    assertFalse(server.accounts.contains(demo));
    demo.client.addProperty("name", "Demo Customer");
    server.accounts.add(0, demo);
  }
}
