/*
 * Describes an API request that needs a logged-in user, fixes the remote method name
 * "user.refund.zmxyInfo", and declares AliZmmyInfo as the type the response data is read into.
 * Callers fill the three string fields through chained setters. Equality, hashing and toString
 * cover those fields, and equals and hashCode also fold in the superclass's own state.
 */
package com.cytavel.userbundle.business.wallet.home.model.api;

import com.cytavel.bundlelibrary.business.command.model.api.MustLoginApiRequest;
import com.cytavel.userbundle.business.wallet.home.model.entity.AliZmmyInfo;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * Jackson 1 skips JSON properties that have no matching field here instead of failing, so extra
 * server fields do not break reading this object.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AliZmmyInfoRequest extends MustLoginApiRequest<AliZmmyInfo> {
    private String adCode;
    private String cityCode;
    private String systemCode;

    public AliZmmyInfoRequest() {
        // The method name is the same for every instance and is handed to the base class, which
        // holds it.
        super("user.refund.zmxyInfo");
    }

    /**
     * Tells the request machinery which class to read the response data into; it must stay in step
     * with the type argument AliZmmyInfo.
     */
    public Class<AliZmmyInfo> getDataClazz() {
        return AliZmmyInfo.class;
    }

    public String getAdCode() {
        return adCode;
    }

    /**
     * Each setter returns this, so a request can be built in one chained expression.
     */
    public AliZmmyInfoRequest setAdCode(String adCode) {
        this.adCode = adCode;
        return this;
    }

    public String getCityCode() {
        return cityCode;
    }

    public AliZmmyInfoRequest setCityCode(String cityCode) {
        this.cityCode = cityCode;
        return this;
    }

    public String getSystemCode() {
        return systemCode;
    }

    public AliZmmyInfoRequest setSystemCode(String systemCode) {
        this.systemCode = systemCode;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof AliZmmyInfoRequest)) return false;
        AliZmmyInfoRequest other = (AliZmmyInfoRequest) o;
        // Asking the other object's canEqual keeps equals symmetric when a subclass overrides
        // canEqual to narrow equality.
        if (!other.canEqual(this)) return false;
        if (!super.equals(o)) return false;
        final Object this$adCode = this.getAdCode();
        final Object other$adCode = other.getAdCode();
        if (this$adCode == null ? other$adCode != null : !this$adCode.equals(other$adCode)) return false;
        final Object this$cityCode = this.getCityCode();
        final Object other$cityCode = other.getCityCode();
        if (this$cityCode == null ? other$cityCode != null : !this$cityCode.equals(other$cityCode)) return false;
        final Object this$systemCode = this.getSystemCode();
        final Object other$systemCode = other.getSystemCode();
        if (this$systemCode == null ? other$systemCode != null : !this$systemCode.equals(other$systemCode))
            return false;
        return true;
    }

    public boolean canEqual(Object other) {
        return other instanceof AliZmmyInfoRequest;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        // The hash starts from the superclass hash plus 59, then each field multiplies by 59 and
        // adds its own hash, with null counting as 0. With all fields null and a base hash of 1:
        // 60*59 = 3540, *59 = 208860, *59 = 12322740.
        int result = super.hashCode() + PRIME;
        final Object $adCode = this.getAdCode();
        result = result * PRIME + ($adCode == null ? 0 : $adCode.hashCode());
        final Object $cityCode = this.getCityCode();
        result = result * PRIME + ($cityCode == null ? 0 : $cityCode.hashCode());
        final Object $systemCode = this.getSystemCode();
        result = result * PRIME + ($systemCode == null ? 0 : $systemCode.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "AliZmmyInfoRequest(adCode=" + this.getAdCode() + ", cityCode=" + this.getCityCode() + ", systemCode=" + this.getSystemCode() + ")";
    }
}
