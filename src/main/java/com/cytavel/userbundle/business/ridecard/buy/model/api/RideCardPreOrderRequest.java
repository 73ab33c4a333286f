/*
 * Builds a pre-order request for a ride card by adding amount, type, package id, package type,
 * card guid and card platform to PreOrderRequest. The api name comes from the caller through the
 * constructor rather than being fixed, so one class serves whichever name is passed in. Setters
 * return this for chaining, and equals and hashCode cover the six added fields on top of the
 * superclass result.
 */
package com.cytavel.userbundle.business.ridecard.buy.model.api;

import com.cytavel.userbundle.pay.model.api.PreOrderRequest;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RideCardPreOrderRequest extends PreOrderRequest {
    /**
     * amount is kept as a String, so no numeric check or formatting happens here; the caller's
     * text is carried and compared exactly as given.
     */
    private String amount;
    private String cardInfoGuid;
    private int cardPlatform;
    private String packageId;
    private int rideCardPackageType;
    /**
     * type and the other int fields stay 0 when their setters are not called.
     */
    private int type;

    public RideCardPreOrderRequest(String apiName) {
        super(apiName);
    }

    /**
     * Overrides the parent's canEqual so that a PreOrderRequest which is not a
     * RideCardPreOrderRequest never compares equal to this one from either side.
     */
    @Override
    public boolean canEqual(Object other) {
        return other instanceof RideCardPreOrderRequest;
    }

    public RideCardPreOrderRequest setRideCardPackageType(int rideCardPackageType) {
        this.rideCardPackageType = rideCardPackageType;
        return this;
    }

    public RideCardPreOrderRequest setAmount(String amount) {
        this.amount = amount;
        return this;
    }

    public RideCardPreOrderRequest setType(int type) {
        this.type = type;
        return this;
    }

    public RideCardPreOrderRequest setPackageId(String packageId) {
        this.packageId = packageId;
        return this;
    }

    public RideCardPreOrderRequest setCardInfoGuid(String cardInfoGuid) {
        this.cardInfoGuid = cardInfoGuid;
        return this;
    }

    public RideCardPreOrderRequest setCardPlatform(int cardPlatform) {
        this.cardPlatform = cardPlatform;
        return this;
    }

    public int getRideCardPackageType() {
        return this.rideCardPackageType;
    }

    public String getAmount() {
        return this.amount;
    }

    public int getType() {
        return this.type;
    }

    public String getPackageId() {
        return this.packageId;
    }

    public String getCardInfoGuid() {
        return this.cardInfoGuid;
    }

    public int getCardPlatform() {
        return this.cardPlatform;
    }

    /**
     * Prints only the six fields declared here, not the superclass state that equals and hashCode
     * also use.
     */
    public String toString() {
        return "RideCardPreOrderRequest(amount=" + getAmount() + ", type=" + getType() + ", packageId=" + getPackageId() + ", cardInfoGuid=" + getCardInfoGuid() + ", cardPlatform=" + getCardPlatform() + ", rideCardPackageType=" + getRideCardPackageType() + ")";
    }

    public int hashCode() {
        int fieldHash;
        // Fields are folded in the order amount, type, packageId, cardInfoGuid, cardPlatform,
        // rideCardPackageType, the same order equals uses; with every string null and every int 0
        // the value is (S + 59) * 59^5, where S is super.hashCode(), and int overflow simply
        // wraps.
        int result = (super.hashCode() + 59) * 59;
        String amount = getAmount();
        int cardInfoGuidHash = 0;
        if (amount == null) {
            fieldHash = 0;
        } else {
            fieldHash = amount.hashCode();
        }
        result = ((result + fieldHash) * 59) + getType();
        String packageId = getPackageId();
        if (packageId == null) {
            fieldHash = 0;
        } else {
            fieldHash = packageId.hashCode();
        }
        result = (result + fieldHash) * 59;
        String cardInfoGuid = getCardInfoGuid();
        if (cardInfoGuid != null) {
            cardInfoGuidHash = cardInfoGuid.hashCode();
        }
        return ((((result + cardInfoGuidHash) * 59) + getCardPlatform()) * 59) + getRideCardPackageType();
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof RideCardPreOrderRequest)) {
            return false;
        }
        RideCardPreOrderRequest other = (RideCardPreOrderRequest) o;
        // Superclass equality is checked first, so two requests with identical ride card fields
        // but different inherited state are unequal.
        if (!other.canEqual(this) || !super.equals(o)) {
            return false;
        }
        String this$amount = getAmount();
        String other$amount = other.getAmount();
        if (this$amount != null ? !this$amount.equals(other$amount) : other$amount != null) {
            return false;
        }
        if (getType() != other.getType()) {
            return false;
        }
        String this$packageId = getPackageId();
        String other$packageId = other.getPackageId();
        if (this$packageId != null ? !this$packageId.equals(other$packageId) : other$packageId != null) {
            return false;
        }
        String this$cardInfoGuid = getCardInfoGuid();
        String other$cardInfoGuid = other.getCardInfoGuid();
        // Two null guids count as equal, while a null against a non-null guid makes the requests
        // unequal.
        if (this$cardInfoGuid != null ? !this$cardInfoGuid.equals(other$cardInfoGuid) : other$cardInfoGuid != null) {
            return false;
        }
        if (getCardPlatform() != other.getCardPlatform()) {
            return false;
        }
        if (getRideCardPackageType() == other.getRideCardPackageType()) {
            return true;
        }
        return false;
    }
}
