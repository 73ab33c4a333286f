package com.cytavel.mapbundle;

/**
 * Stand-in for the framework's current city: the city and area codes of the user's location, set
 * by the host's map (none until then).
 */
public final class CityLocation {

  private static final CityLocation INSTANCE = new CityLocation();

  private String cityCode;
  private String adCode;

  private CityLocation() {
  }

  public static CityLocation getInstance() {
    return INSTANCE;
  }

  public String getCityCode() {
    return cityCode;
  }

  public String getAdCode() {
    return adCode;
  }

  public void setLocation(String cityCode, String adCode) {
    this.cityCode = cityCode;
    this.adCode = adCode;
  }
}
