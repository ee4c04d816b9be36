package com.fenroLix.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import apistub.ApiServer;
import com.fenroLix.FenrolixApplication;
import com.fenroLix.R;
import org.junit.Test;

/** Issue 5 job 1: the main screen at the customer's position. */
public class MainScreenTest extends MainTestBase {

  @Test public void mainScreenGeocodesMyPositionAndLoadsItsConfiguration() {
    server.configurations.get(ApiServer.PERMALINK).getAsJsonObject("plus_club").addProperty("plus_club", false);
    server.configurations.get(ApiServer.PERMALINK).addProperty("slogan", "Taxis near you");
    start(false);
    assertEquals("Calle de Alcalá, 42", text(R.id.originDirecctionTextView));
    idleUntil(() -> "Taxis near you".equals(FenrolixApplication.Companion.getConfigurationApp().getSlogan()));
    assertEquals(40.42, map().getCameraPosition().target.latitude, 1e-6);
    assertTrue(map().isMyLocationEnabled());
  }
}
