package com.cytavel.mapbundle;

import com.amap.api.maps.model.LatLng;

/**
 * Stand-in for the map bundle's current city and position. The host's location service is not
 * here: the city comes from the settings userbundle.cityCode, userbundle.cityName and
 * userbundle.adCode (empty when unset) and the position is unknown until {@link #update} is called.
 */
public final class CityLocation {

  private static final CityLocation INSTANCE = new CityLocation();

  private LatLng curLatLng;

  public static CityLocation getInstance() {
    return INSTANCE;
  }

  public String getCityCode() {
    return System.getProperty("userbundle.cityCode", "");
  }

  public String getCityName() {
    return System.getProperty("userbundle.cityName", "");
  }

  public String getAdCode() {
    return System.getProperty("userbundle.adCode", "");
  }

  public LatLng getCurLatLng() {
    return curLatLng;
  }

  public void update(LatLng latLng) {
    this.curLatLng = latLng;
  }
}
