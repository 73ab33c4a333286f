/*
 * Builds a request for the signed-in user's own ride card, using chained setters for the city
 * code, area code and platform. It is typed so that the response data binds to MyRideCardInfo. The
 * constructor passes a fixed method string to MustLoginApiRequest. equals and hashCode combine the
 * superclass result with the three fields, so two requests match only when the inherited state and
 * all three values agree.
 */
package com.cytavel.userbundle.business.ridecard.buy.model.api;

import com.cytavel.bundlelibrary.business.command.model.api.MustLoginApiRequest;
import com.cytavel.userbundle.business.ridecard.buy.model.entity.MyRideCardInfo;

public class MyRideCardRequest extends MustLoginApiRequest<MyRideCardInfo> {
    private String cityCode;
    private String adCode;
    /**
     * platform starts at 0 and stays 0 unless setPlatform is called before the request is used.
     */
    private int platform = 0;

    public MyRideCardRequest() {
        super("user.monthcard.getMyCard");
    }

    public boolean canEqual(Object other) {
        return other instanceof MyRideCardRequest;
    }

    /**
     * Tells the superclass which class to bind the response data to, so it must match the type
     * argument MyRideCardInfo.
     */
    public Class<MyRideCardInfo> getDataClazz() {
        return MyRideCardInfo.class;
    }

    public MyRideCardRequest setPlatform(int platform) {
        this.platform = platform;
        return this;
    }

    public MyRideCardRequest setCityCode(String cityCode) {
        this.cityCode = cityCode;
        return this;
    }

    public MyRideCardRequest setAdCode(String adCode) {
        this.adCode = adCode;
        return this;
    }

    public int getPlatform() {
        return this.platform;
    }

    public String getCityCode() {
        return this.cityCode;
    }

    public String getAdCode() {
        return this.adCode;
    }

    public String toString() {
        return "MyRideCardRequest(platform=" + getPlatform() + ", cityCode=" + getCityCode() + ", adCode=" + getAdCode() + ")";
    }

    public int hashCode() {
        int fieldHash;
        // Each step multiplies by 59 and adds the next field, in the same order that equals
        // compares them; with platform 1 and both strings null the result is ((S + 59) * 59 + 1) *
        // 59 * 59, where S is super.hashCode(), and int overflow simply wraps.
        int result = (((super.hashCode() + 59) * 59) + getPlatform()) * 59;
        String cityCode = getCityCode();
        int adCodeHash = 0;
        if (cityCode == null) {
            fieldHash = 0;
        } else {
            fieldHash = cityCode.hashCode();
        }
        result = (result + fieldHash) * 59;
        String adCode = getAdCode();
        if (adCode != null) {
            adCodeHash = adCode.hashCode();
        }
        return result + adCodeHash;
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof MyRideCardRequest)) {
            return false;
        }
        MyRideCardRequest other = (MyRideCardRequest) o;
        // Calling other.canEqual(this) keeps equals symmetric: a subclass that narrows canEqual
        // refuses a plain MyRideCardRequest, so neither side reports equality.
        if (!other.canEqual(this) || !super.equals(o) || getPlatform() != other.getPlatform()) {
            return false;
        }
        String this$cityCode = getCityCode();
        String other$cityCode = other.getCityCode();
        if (this$cityCode != null ? !this$cityCode.equals(other$cityCode) : other$cityCode != null) {
            return false;
        }
        String this$adCode = getAdCode();
        String other$adCode = other.getAdCode();
        return this$adCode == null ? other$adCode == null : this$adCode.equals(other$adCode);
    }
}
