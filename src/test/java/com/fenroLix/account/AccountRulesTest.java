/*
 * Checks rules in UtilsFunction's companion: phone and mail validation, the endpoint permission
 * lookup over the stored client's endpoint list, and how validateClients merges a client into the
 * stored accounts. The endpoint and account checks use the same preferences that prefs() exposes.
 */
package com.fenroLix.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fenroLix.datamodel.Client;
import com.fenroLix.utils.Method;
import com.fenroLix.utils.UtilsFunction;
import com.google.gson.Gson;
import java.util.List;
import org.junit.Test;

public class AccountRulesTest extends AccountTestBase {
  private static final UtilsFunction.Companion U = UtilsFunction.Companion;

  @Test public void phonesAndMailsAreValidatedAsTyped() {
    assertTrue(U.isPhoneValid("600111222"));
    assertTrue(U.isPhoneValid("+34 600 111 222"));
    assertFalse(U.isPhoneValid("12ab"));
    assertTrue(U.isEmailValid("demo@example.com"));
    assertFalse(U.isEmailValid("demo@"));
    assertFalse(U.isEmailValid("600111222"));
  }

  @Test public void anEndpointIsAvailableWhenItsFirstEntryWithTheVerbIsAllowed() {
    prefs().setClient(new Gson().fromJson("{\"endpoints\": ["
        + "{\"path\": \"/customer/fcm_token\", \"verb\": \"PUT|DELETE\", \"allowed\": true},"
        + "{\"path\": \"/customer/update_profile\", \"verb\": \"PUT\", \"allowed\": false},"
        + "{\"path\": \"/customer/update_profile\", \"verb\": \"PUT\", \"allowed\": true}]}", Client.class));
    // The verb field PUT|DELETE covers DELETE but not GET.
    assertTrue(U.isAvailableEndpoint("/customer/fcm_token", Method.DELETE));
    assertFalse(U.isAvailableEndpoint("/customer/fcm_token", Method.GET));
    // The first update_profile entry for PUT is not allowed, and the later allowed entry does not
    // override it.
    assertFalse(U.isAvailableEndpoint("/customer/update_profile", Method.PUT));
    // A path with no entry at all counts as unavailable.
    assertFalse(U.isAvailableEndpoint("/customer/renew_privacy", Method.PUT));
  }

  @Test public void savingALoggedInClientSelectsItAmongTheStoredAccounts() {
    Client first = new Gson().fromJson("{\"id\": \"1\", \"name\": \"First\"}", Client.class);
    Client second = new Gson().fromJson("{\"id\": \"2\", \"name\": \"Second\"}", Client.class);
    U.validateClients(first);
    U.validateClients(second);
    first.setName("First again");
    // Saving an id already stored replaces that entry in place: the list stays at two, in the same
    // order, and holds the renamed first client.
    U.validateClients(first);
    List<Client> stored = prefs().getClients();
    assertEquals(2, stored.size());
    assertEquals("First again", stored.get(0).getName());
    // The client saved last is the selected one; the other is unselected.
    assertTrue(stored.get(0).getSelected());
    assertFalse(stored.get(1).getSelected());
  }
}
