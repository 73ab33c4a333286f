/*
 * Builds a request that buys a ride card, holding the card guid, package id and package type,
 * platform, city and area codes, system code and token in one mutable object. The no-argument
 * constructor passes a fixed method string to BaseApiRequest, and every setter returns this so
 * that callers can chain them. The Jackson annotation lets a JSON form with extra properties be
 * read back without failing. equals, hashCode and toString cover all eight fields, and equals and
 * hashCode also include the superclass state, so changing any field changes how the object
 * compares.
 */
package com.cytavel.userbundle.business.ridecard.buy.model.api;

import com.cytavel.bundlelibrary.business.command.base.BaseApiRequest;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * 购买骑行卡request
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PurchaseCardRequest extends BaseApiRequest {
    /**
     * Every string field may be null: equals treats two nulls as equal, and hashCode counts a null
     * as 0.
     */
    private String adCode;
    private String cardInfoGuid;
    /**
     * cardPlatform and rideCardPackageType are primitives, so an unset value is 0 and cannot be
     * told apart from an explicit 0.
     */
    private int cardPlatform;
    private String cityCode;
    private String packageId;
    private String systemCode;
    private String token;
    private int rideCardPackageType;

    public PurchaseCardRequest() {
        super("user.monthcard.purchaseCard");
    }

    public boolean canEqual(Object other) {
        return other instanceof PurchaseCardRequest;
    }

    public PurchaseCardRequest setAdCode(String adCode) {
        this.adCode = adCode;
        return this;
    }

    public PurchaseCardRequest setCardInfoGuid(String cardInfoGuid) {
        this.cardInfoGuid = cardInfoGuid;
        return this;
    }

    public PurchaseCardRequest setCardPlatform(int cardPlatform) {
        this.cardPlatform = cardPlatform;
        return this;
    }

    public PurchaseCardRequest setCityCode(String cityCode) {
        this.cityCode = cityCode;
        return this;
    }

    public PurchaseCardRequest setPackageId(String packageId) {
        this.packageId = packageId;
        return this;
    }

    public PurchaseCardRequest setSystemCode(String systemCode) {
        this.systemCode = systemCode;
        return this;
    }

    /**
     * Overrides the inherited setter with a narrower return type so that chains keep the
     * PurchaseCardRequest type; the value goes into this class's token field, which getToken,
     * equals, hashCode and toString read.
     */
    @Override
    public PurchaseCardRequest setToken(String token) {
        this.token = token;
        return this;
    }

    public PurchaseCardRequest setRideCardPackageType(int rideCardPackageType) {
        this.rideCardPackageType = rideCardPackageType;
        return this;
    }

    public String getAdCode() {
        return this.adCode;
    }

    public String getCardInfoGuid() {
        return this.cardInfoGuid;
    }

    public int getCardPlatform() {
        return this.cardPlatform;
    }

    public String getCityCode() {
        return this.cityCode;
    }

    public String getPackageId() {
        return this.packageId;
    }

    public String getSystemCode() {
        return this.systemCode;
    }

    public String getToken() {
        return this.token;
    }

    public int getRideCardPackageType() {
        return this.rideCardPackageType;
    }

    /**
     * Lists the eight fields in declaration order and leaves out superclass state, although equals
     * and hashCode do use that state.
     */
    public String toString() {
        return "PurchaseCardRequest(adCode=" + getAdCode() + ", cardInfoGuid=" + getCardInfoGuid() + ", cardPlatform=" + getCardPlatform() + ", cityCode=" + getCityCode() + ", packageId=" + getPackageId() + ", systemCode=" + getSystemCode() + ", token=" + getToken() + ", rideCardPackageType=" + getRideCardPackageType() + ")";
    }

    public int hashCode() {
        int adCodeHash;
        int fieldHash;
        int tokenHash = 0;
        // Fields are folded in declaration order, and each round multiplies by 59 and adds a
        // string's hashCode, or 0 for null; int fields are added directly with no null check.
        int result = (super.hashCode() + 59) * 59;
        String adCode = getAdCode();
        if (adCode == null) {
            adCodeHash = 0;
        } else {
            adCodeHash = adCode.hashCode();
        }
        result = (result + adCodeHash) * 59;
        String cardInfoGuid = getCardInfoGuid();
        if (cardInfoGuid == null) {
            fieldHash = 0;
        } else {
            fieldHash = cardInfoGuid.hashCode();
        }
        // cardInfoGuid is added and multiplied, then the int cardPlatform is added as is, and the
        // sum is multiplied again before cityCode joins.
        result = (((result + fieldHash) * 59) + getCardPlatform()) * 59;
        String cityCode = getCityCode();
        if (cityCode == null) {
            fieldHash = 0;
        } else {
            fieldHash = cityCode.hashCode();
        }
        result = (result + fieldHash) * 59;
        String packageId = getPackageId();
        if (packageId == null) {
            fieldHash = 0;
        } else {
            fieldHash = packageId.hashCode();
        }
        result = (result + fieldHash) * 59;
        String systemCode = getSystemCode();
        if (systemCode == null) {
            fieldHash = 0;
        } else {
            fieldHash = systemCode.hashCode();
        }
        result = (result + fieldHash) * 59;
        String token = getToken();
        if (token != null) {
            tokenHash = token.hashCode();
        }
        // rideCardPackageType is added after the final multiply, so it is the only term not scaled
        // by 59; for example, a running value R, a null token and type 2 give R * 59 + 2.
        return ((result + tokenHash) * 59) + getRideCardPackageType();
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PurchaseCardRequest)) {
            return false;
        }
        PurchaseCardRequest other = (PurchaseCardRequest) o;
        // Calling other.canEqual(this) keeps equals symmetric with subclasses that narrow
        // canEqual; super.equals is then checked before any field, so differing inherited state
        // ends the comparison early.
        if (!other.canEqual(this) || !super.equals(o)) {
            return false;
        }
        String this$adCode = getAdCode();
        String other$adCode = other.getAdCode();
        // Each string comparison treats two nulls as equal and a null against a non-null value as
        // different.
        if (this$adCode != null ? !this$adCode.equals(other$adCode) : other$adCode != null) {
            return false;
        }
        String this$cardInfoGuid = getCardInfoGuid();
        String other$cardInfoGuid = other.getCardInfoGuid();
        if (this$cardInfoGuid != null ? !this$cardInfoGuid.equals(other$cardInfoGuid) : other$cardInfoGuid != null) {
            return false;
        }
        if (getCardPlatform() != other.getCardPlatform()) {
            return false;
        }
        String this$cityCode = getCityCode();
        String other$cityCode = other.getCityCode();
        if (this$cityCode != null ? !this$cityCode.equals(other$cityCode) : other$cityCode != null) {
            return false;
        }
        String this$packageId = getPackageId();
        String other$packageId = other.getPackageId();
        if (this$packageId != null ? !this$packageId.equals(other$packageId) : other$packageId != null) {
            return false;
        }
        String this$systemCode = getSystemCode();
        String other$systemCode = other.getSystemCode();
        if (this$systemCode != null ? !this$systemCode.equals(other$systemCode) : other$systemCode != null) {
            return false;
        }
        String this$token = getToken();
        String other$token = other.getToken();
        if (this$token != null ? !this$token.equals(other$token) : other$token != null) {
            return false;
        }
        if (getRideCardPackageType() == other.getRideCardPackageType()) {
            return true;
        }
        return false;
    }
}
