package com.fenroLix.account;

import apistub.ApiServer;
import com.fenroLix.AppTest;
import com.fenroLix.FenrolixApplication;
import com.fenroLix.FenrolixApplicationKt;
import com.fenroLix.apijson.ApiServiceConexion;
import com.fenroLix.apijson.repository.LoginRepository;
import com.fenroLix.datamodel.Client;
import com.fenroLix.datamodel.Resource;
import com.fenroLix.datamodel.parameters.AuthenticationRequest;
import com.fenroLix.managers.PreferencesManager;
import com.fenroLix.utils.UtilsFunction;

/** Account tests start from a logged-in demo customer where a job needs one. */
public abstract class AccountTestBase extends AppTest {

  protected static PreferencesManager prefs() { return FenrolixApplicationKt.getPrefs(); }

  /** Logs in on the stand-in and saves the client as the app does after a login. */
  protected static Client logIn(String login, String password) {
    AuthenticationRequest request = new AuthenticationRequest();
    request.setPhone(login);
    request.setPassword(password);
    Client client = await(new LoginRepository().login(server.url() + "/authenticate", request),
        r -> r.getStatus() != Resource.Status.LOADING).getData();
    client.setSelected(true);
    prefs().setClient(client);
    FenrolixApplication.Companion.setClient(client);
    ApiServiceConexion.INSTANCE.setTokenInteceptorToHttp(client.getAuth_token());
    UtilsFunction.Companion.validateClients(client);
    return client;
  }

  protected static Client logIn() { return logIn(ApiServer.DEMO_PHONE, ApiServer.DEMO_PASSWORD); }
}
