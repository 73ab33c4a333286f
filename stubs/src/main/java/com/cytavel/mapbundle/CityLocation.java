package com.cytavel.mapbundle;

import com.amap.api.maps.model.LatLng;

/**
 * Stand-in for the map bundle's current city: the settings {@code -Duserbundle.adCode},
 * {@code -Duserbundle.cityCode} and {@code -Duserbundle.cityName} (none by default, as before a
 * location fix); the current position is unknown (null) until {@link #update} gives one.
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

  private LatLng curLatLng;

  public String getCityName() {
    return System.getProperty("userbundle.cityName");
  }

  public LatLng getCurLatLng() {
    return curLatLng;
  }

  public void update(LatLng latLng) {
    this.curLatLng = latLng;
  }
}
