/*
 * Describes the request for the ride-card package list under the API name given to the base
 * constructor, carrying a city code, an area code and a platform, and reads the response as
 * RideCardBuy. The chained setters return the request itself, so a caller can fill it and call
 * buildCmd in one expression. Equality and hashing cover the three fields plus whatever the base
 * class compares.
 */
package com.cytavel.userbundle.business.ridecard.buyjump.model.api;

import com.cytavel.bundlelibrary.business.command.model.api.MustLoginApiRequest;
import com.cytavel.userbundle.business.ridecard.buy.model.entity.RideCardBuy;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * Jackson skips JSON properties that have no matching field instead of failing on them.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class RideCardBuyRequest extends MustLoginApiRequest<RideCardBuy> {

    private String cityCode;
    private String adCode;
    /**
     * Being a primitive, an unset platform is 0, which is also the value the buy-jump presenter
     * sends.
     */
    private int platform;

    public RideCardBuyRequest() {
        super("user.monthcard.package");
    }

    @Override
    public Class<RideCardBuy> getDataClazz() {
        return RideCardBuy.class;
    }


    public RideCardBuyRequest setCityCode(String cityCode) {
        this.cityCode = cityCode;
        return this;
    }

    public RideCardBuyRequest setAdCode(String adCode) {
        this.adCode = adCode;
        return this;
    }

    public RideCardBuyRequest setPlatform(int platform) {
        this.platform = platform;
        return this;
    }


    public String getCityCode() {
        return cityCode;
    }

    public String getAdCode() {
        return adCode;
    }

    public int getPlatform() {
        return platform;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        // canEqual is checked from the other object's side, so a subclass that overrides canEqual
        // to reject this class keeps equals symmetric; the base class fields are compared before
        // the local ones.
        if (!(o instanceof RideCardBuyRequest)) return false;
        final RideCardBuyRequest other = (RideCardBuyRequest) o;
        if (!other.canEqual((Object) this)) return false;
        if (!super.equals(o)) return false;
        final Object this$cityCode = this.getCityCode();
        final Object other$cityCode = other.getCityCode();
        // Null-safe check: two null codes count as equal, while null against non-null does not.
        if (this$cityCode == null ? other$cityCode != null : !this$cityCode.equals(other$cityCode))
            return false;
        final Object this$adCode = this.getAdCode();
        final Object other$adCode = other.getAdCode();
        if (this$adCode == null ? other$adCode != null : !this$adCode.equals(other$adCode))
            return false;
        if (this.getPlatform() != other.getPlatform()) return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        // Each field is folded in by multiplying by 59 and adding. With a base hash of 0, both
        // codes null and platform 0, the result goes 59, 3481, 205379, 12117361. A null field adds
        // 0, matching equals, which treats two nulls as equal.
        int result = PRIME + super.hashCode();
        final Object $cityCode = this.getCityCode();
        result = result * PRIME + ($cityCode == null ? 0 : $cityCode.hashCode());
        final Object $adCode = this.getAdCode();
        result = result * PRIME + ($adCode == null ? 0 : $adCode.hashCode());
        result = result * PRIME + this.getPlatform();
        return result;
    }

    public boolean canEqual(Object other) {
        return other instanceof RideCardBuyRequest;
    }

    public String toString() {
        return "RideCardBuyRequest(cityCode=" + this.getCityCode() + ", adCode=" + this.getAdCode() + ", platform=" + this.getPlatform() + ")";
    }
}
