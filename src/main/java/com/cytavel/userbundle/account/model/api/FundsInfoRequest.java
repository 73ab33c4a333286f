/*
 * Describes one logged-in request for the user's funds information, sent under the method name
 * "user.account.getFundsInfo" and typed so that its result is a FundsInfo. The caller fills the
 * city code and area code through chained setters. Equality, hashing and text form cover those two
 * fields, and equality and hashing also include the base request's own state.
 */
package com.cytavel.userbundle.account.model.api;

import com.cytavel.bundlelibrary.business.command.model.api.MustLoginApiRequest;
import com.cytavel.userbundle.account.model.entity.FundsInfo;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * 用户资金信息查询
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class FundsInfoRequest extends MustLoginApiRequest<FundsInfo> {
    /**
     * 城市编码
     */
    private String cityCode;

    /**
     * 城市区划编号
     */
    private String adCode;

    /**
     * The method name is fixed here, so every instance targets the same API call whatever fields
     * are set.
     */
    public FundsInfoRequest() {
        super("user.account.getFundsInfo");
    }

    /**
     * Tells the generic base request which class the response data is declared as, matching the
     * FundsInfo type argument.
     */
    @Override
    public Class<FundsInfo> getDataClazz() {
        return FundsInfo.class;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getAdCode() {
        return adCode;
    }

    /**
     * Setters return this, so a request can be built in one chain such as new
     * FundsInfoRequest().setCityCode(a).setAdCode(b).
     */
    public FundsInfoRequest setCityCode(String cityCode) {
        this.cityCode = cityCode;
        return this;
    }

    public FundsInfoRequest setAdCode(String adCode) {
        this.adCode = adCode;
        return this;
    }

    /**
     * Two requests are equal only when both accept each other through canEqual, the base request's
     * equals agrees, and both codes match, where two nulls count as a match.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof FundsInfoRequest)) return false;
        final FundsInfoRequest other = (FundsInfoRequest) o;
        // Asking the other object's canEqual keeps equality symmetric when a subclass narrows what
        // it accepts.
        if (!other.canEqual((Object) this)) return false;
        if (!super.equals(o)) return false;
        final Object this$cityCode = this.getCityCode();
        final Object other$cityCode = other.getCityCode();
        if (this$cityCode == null ? other$cityCode != null : !this$cityCode.equals(other$cityCode))
            return false;
        final Object this$adCode = this.getAdCode();
        final Object other$adCode = other.getAdCode();
        if (this$adCode == null ? other$adCode != null : !this$adCode.equals(other$adCode))
            return false;
        return true;
    }

    /**
     * Subclasses that add state can override this to refuse plain FundsInfoRequest instances.
     */
    public boolean canEqual(Object other) {
        return other instanceof FundsInfoRequest;
    }

    /**
     * Seeds with 59 plus the base hash and folds in each code, with null counted as 0; with both
     * codes null the result is (59 + super.hashCode()) * 59 * 59.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = PRIME + super.hashCode();
        final Object $cityCode = this.getCityCode();
        result = result * PRIME + ($cityCode == null ? 0 : $cityCode.hashCode());
        final Object $adCode = this.getAdCode();
        result = result * PRIME + ($adCode == null ? 0 : $adCode.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Only the two codes are printed; the base request's state is left out.
        return "FundsInfoRequest(cityCode=" + this.getCityCode() + ", adCode=" + this.getAdCode() + ")";
    }
}
