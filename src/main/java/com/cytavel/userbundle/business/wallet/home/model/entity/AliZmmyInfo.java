/*
 * Holds the data returned for the zmxy info request: a card end date, a refund text, an integer
 * zmxyScore and a zmxyText. It is filled from JSON and is Serializable, so Java serialization can
 * pass it along. Equality, hashing and toString use all four fields, and a null string matches
 * only another null.
 */
package com.cytavel.userbundle.business.wallet.home.model.entity;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * Fields in the response JSON with no matching property here are ignored instead of raising an
 * error.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AliZmmyInfo implements Serializable {

    private String cardEndDate;

    private String refundText;

    /**
     * This is a primitive int, so it stays 0 when the JSON leaves it out, and that case cannot be
     * told apart from a real zero.
     */
    private int zmxyScore;

    private String zmxyText;

    public String getCardEndDate() {
        return cardEndDate;
    }

    public void setCardEndDate(String cardEndDate) {
        this.cardEndDate = cardEndDate;
    }

    public String getRefundText() {
        return refundText;
    }

    public void setRefundText(String refundText) {
        this.refundText = refundText;
    }

    public int getZmxyScore() {
        return zmxyScore;
    }

    public void setZmxyScore(int zmxyScore) {
        this.zmxyScore = zmxyScore;
    }

    public String getZmxyText() {
        return zmxyText;
    }

    public void setZmxyText(String zmxyText) {
        this.zmxyText = zmxyText;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof AliZmmyInfo)) return false;
        AliZmmyInfo other = (AliZmmyInfo) o;
        // Calling the other object's canEqual keeps equals symmetric if a subclass narrows it.
        if (!other.canEqual(this)) return false;
        final Object this$cardEndDate = this.getCardEndDate();
        final Object other$cardEndDate = other.getCardEndDate();
        if (this$cardEndDate == null ? other$cardEndDate != null : !this$cardEndDate.equals(other$cardEndDate))
            return false;
        final Object this$refundText = this.getRefundText();
        final Object other$refundText = other.getRefundText();
        if (this$refundText == null ? other$refundText != null : !this$refundText.equals(other$refundText))
            return false;
        // The score is compared by value, while the string fields use null-aware equals.
        if (this.getZmxyScore() != other.getZmxyScore()) return false;
        final Object this$zmxyText = this.getZmxyText();
        final Object other$zmxyText = other.getZmxyText();
        if (this$zmxyText == null ? other$zmxyText != null : !this$zmxyText.equals(other$zmxyText)) return false;
        return true;
    }

    public boolean canEqual(Object other) {
        return other instanceof AliZmmyInfo;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        // Worked example with all strings null and a score of 700: 1*59 = 59, *59 = 3481, *59+700
        // = 206079, *59 = 12158661.
        int result = 1;
        final Object $cardEndDate = this.getCardEndDate();
        result = result * PRIME + ($cardEndDate == null ? 0 : $cardEndDate.hashCode());
        final Object $refundText = this.getRefundText();
        result = result * PRIME + ($refundText == null ? 0 : $refundText.hashCode());
        result = result * PRIME + this.getZmxyScore();
        final Object $zmxyText = this.getZmxyText();
        result = result * PRIME + ($zmxyText == null ? 0 : $zmxyText.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "AliZmmyInfo(cardEndDate=" + this.getCardEndDate() + ", refundText=" + this.getRefundText() + ", zmxyScore=" + this.getZmxyScore() + ", zmxyText=" + this.getZmxyText() + ")";
    }
}
