package com.fenroLix;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.libercab.ontime.customer";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "OnTime";
  public static final int VERSION_CODE = 79;
  public static final String VERSION_NAME = "3.9.3";
  public static final String SERVER_URL = "https://passenger.taxi-service.example";
  public static final boolean LOGIN_WITH_GOOGLE = true;
  public static final Integer VERSION_HELP = 0;
  public static final boolean ALSA = false;
  public static final boolean ALSA_IBERIA = false;
  public static final String PERMALINK = "7218f7a1";
  public static final String URL_SHARE = "https://web.taxi-service.example/web/solicitud_realizada";
  public static final String URL_RELOAD = "https://web.taxi-service.example/seats?_sitedomain=external";
  public static final String AGRUPATION_ID = "448";
  public static final boolean NEW_MAP = false;
  public static final String REDSYS_WS = "https://sis.redsys.es/sis/services/";
}
