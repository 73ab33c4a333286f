package com.cytavel.mapbundle;

/**
 * Stand-in for the map bundle's current city: the settings {@code -Duserbundle.adCode} and
 * {@code -Duserbundle.cityCode} (none by default, as before a location fix).
 */
public final class CityLocation {

  private static final CityLocation INSTANCE = new CityLocation();

  private CityLocation() {
  }

  public static CityLocation getInstance() {
    return INSTANCE;
  }

  public String getAdCode() {
    return System.getProperty("userbundle.adCode");
  }

  public String getCityCode() {
    return System.getProperty("userbundle.cityCode");
  }
}
