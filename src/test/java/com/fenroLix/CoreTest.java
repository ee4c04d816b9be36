package com.fenroLix;

import static org.junit.Assert.assertEquals;

import apistub.ApiServer;
import com.fenroLix.apijson.ApiServiceConexion;
import com.fenroLix.apijson.repository.ConfigurationRepository;
import com.fenroLix.apijson.repository.LoginRepository;
import com.fenroLix.datamodel.Client;
import com.fenroLix.datamodel.Resource;
import com.fenroLix.datamodel.parameters.AuthenticationRequest;
import com.fenroLix.managers.PreferencesManager;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class CoreTest extends AppTest {

  /**
   * Waits past LOADING, so the result is SUCCESS with a client or ERROR with a code and message.
   * Unlike AppTest's logInCustomer, it neither saves the client nor sets the token.
   */
  private Resource<Client> login(String phone, String password) {
    AuthenticationRequest request = new AuthenticationRequest();
    request.setPhone(phone);
    request.setPassword(password);
    return await(new LoginRepository().login(server.url() + "/authenticate", request),
        r -> r.getStatus() != Resource.Status.LOADING);
  }

  @Test public void configurationComesFromTheCustomServer() {
    Resource<?> config = await(new ConfigurationRepository().loadConfiguration("en", 40.4, -3.7));
    assertEquals(Resource.Status.SUCCESS, config.getStatus());

    // A fresh repository must pick up the changed base URL. The failed connection must come back
    // as an ERROR Resource with code 500 rather than as an exception.
    FenrolixApplicationKt.getPrefs().setUrlBase("http://127.0.0.1:9");
    config = await(new ConfigurationRepository().loadConfiguration("en", 40.4, -3.7));
    assertEquals(Resource.Status.ERROR, config.getStatus());
    assertEquals(500, config.getError().getCode());
  }

  /**
   * The server's error text must reach the Resource unchanged: 401 for a wrong password, and 422
   * with both blank-field messages joined by a comma and a space.
   */
  @Test public void serverErrorsReachTheCallerAsText() {
    Resource<Client> wrong = login(ApiServer.DEMO_PHONE, "nope");
    assertEquals(401, wrong.getError().getCode());
    assertEquals("Wrong phone, e-mail or password", wrong.getError().getMessage());

    Resource<Client> blank = login("", "");
    assertEquals(422, blank.getError().getCode());
    assertEquals("Phone or e-mail can't be blank, Password can't be blank", blank.getError().getMessage());
  }

  @Test public void theTokenIsSentOnceSet() {
    Client client = login(ApiServer.DEMO_EMAIL, ApiServer.DEMO_PASSWORD).getData();
    ConfigurationRepository repository = new ConfigurationRepository();
    assertEquals(401, await(repository.checkToken()).getError().getCode());

    ApiServiceConexion.INSTANCE.setTokenInteceptorToHttp(client.getAuth_token());
    assertEquals(client.getId(), await(repository.checkToken()).getData().getId());
  }

  @Test public void theStoredClientAndItsTokenOutliveTheInstance() {
    Client client = login(ApiServer.DEMO_PHONE, ApiServer.DEMO_PASSWORD).getData();
    FenrolixApplicationKt.getPrefs().setClient(client);

    // A second PreferencesManager over the same application must read back the client and its
    // token, so both live in storage and not only in the first instance.
    PreferencesManager again = new PreferencesManager(RuntimeEnvironment.getApplication());
    assertEquals(client.getId(), again.getClient().getId());
    assertEquals(client.getAuth_token(), again.getToken());
  }
}
