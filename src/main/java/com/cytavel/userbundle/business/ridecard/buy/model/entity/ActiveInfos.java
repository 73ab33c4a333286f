/*
 * Holds the discount-campaign details of one ride card offer as read from JSON, with value-based
 * equals, hashCode and toString over its six fields. Prices are kept as strings and parsed only
 * when getDiscountPercent is asked for the discount.
 */
package com.cytavel.userbundle.business.ridecard.buy.model.entity;

import java.io.Serializable;
import java.text.DecimalFormat;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * 活动相关信息
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ActiveInfos implements Serializable {
    // 活动ID
    private String activeGuid;
    private String cancelVerifiEndDate;
    private String cancelVerifiReminDays;
    /**
     * Original price as a string; getDiscountPercent parses it as the divisor.
     */
    private String orgPrice;
    private int packageDays;
    /**
     * Discounted price as a string; getDiscountPercent parses it as the dividend.
     */
    private String price;

    /**
     * equals calls this on the other object, so a subclass that overrides it can refuse equality
     * in both directions.
     */
    public boolean canEqual(Object other) {
        return other instanceof ActiveInfos;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ActiveInfos)) return false;
        ActiveInfos other = (ActiveInfos) o;
        // Asking the other side keeps equals symmetric when one of the two objects is a subclass.
        if (!other.canEqual((Object) this)) return false;
        String this$activeGuid = this.getActiveGuid();
        String other$activeGuid = other.getActiveGuid();
        if (this$activeGuid == null ? other$activeGuid != null : !this$activeGuid.equals(other$activeGuid))
            return false;
        String this$cancelVerifiEndDate = this.getCancelVerifiEndDate();
        String other$cancelVerifiEndDate = other.getCancelVerifiEndDate();
        if (this$cancelVerifiEndDate == null ? other$cancelVerifiEndDate != null : !this$cancelVerifiEndDate.equals(other$cancelVerifiEndDate))
            return false;
        String this$cancelVerifiReminDays = this.getCancelVerifiReminDays();
        String other$cancelVerifiReminDays = other.getCancelVerifiReminDays();
        if (this$cancelVerifiReminDays == null ? other$cancelVerifiReminDays != null : !this$cancelVerifiReminDays.equals(other$cancelVerifiReminDays))
            return false;
        String this$orgPrice = this.getOrgPrice();
        String other$orgPrice = other.getOrgPrice();
        if (this$orgPrice == null ? other$orgPrice != null : !this$orgPrice.equals(other$orgPrice)) return false;
        String this$price = this.getPrice();
        String other$price = other.getPrice();
        if (this$price == null ? other$price != null : !this$price.equals(other$price)) return false;
        if (this.getPackageDays() != other.getPackageDays()) return false;
        return true;
    }

    public String getActiveGuid() {
        return activeGuid;
    }

    public String getCancelVerifiEndDate() {
        return cancelVerifiEndDate;
    }

    public String getCancelVerifiReminDays() {
        return cancelVerifiReminDays;
    }

    /**
     * Returns price divided by orgPrice, times ten, with at most one decimal and no trailing zero.
     * For example, "24" over "30" gives 8.0 and returns "8", and "25" over "30" gives 8.333 and
     * returns "8.3". DecimalFormat rounds half-even by default and uses the default locale's
     * decimal separator. A null field throws NullPointerException and a non-numeric one throws
     * NumberFormatException. An orgPrice of zero does not throw, because double division yields
     * infinity or NaN, and that value is what gets formatted.
     */
    public String getDiscountPercent() {
        DecimalFormat df = new DecimalFormat("#.#");
        Double dPrice = Double.valueOf(price);
        Double dOrgPrice = Double.valueOf(orgPrice);
        return df.format(dPrice / dOrgPrice * 10);
    }

    public String getOrgPrice() {
        return orgPrice;
    }

    public int getPackageDays() {
        return packageDays;
    }

    public String getPrice() {
        return price;
    }

    /**
     * Uses the same fields as equals, so equal objects get equal hashes; a null field adds 0 and
     * overflow simply wraps.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $activeGuid = this.getActiveGuid();
        result = result * PRIME + ($activeGuid == null ? 0 : $activeGuid.hashCode());
        final Object $cancelVerifiEndDate = this.getCancelVerifiEndDate();
        result = result * PRIME + ($cancelVerifiEndDate == null ? 0 : $cancelVerifiEndDate.hashCode());
        final Object $cancelVerifiReminDays = this.getCancelVerifiReminDays();
        result = result * PRIME + ($cancelVerifiReminDays == null ? 0 : $cancelVerifiReminDays.hashCode());
        final Object $orgPrice = this.getOrgPrice();
        result = result * PRIME + ($orgPrice == null ? 0 : $orgPrice.hashCode());
        final Object $price = this.getPrice();
        result = result * PRIME + ($price == null ? 0 : $price.hashCode());
        // The int field is added as is, with no null case.
        result = result * PRIME + this.getPackageDays();
        return result;
    }

    public void setActiveGuid(String activeGuid) {
        this.activeGuid = activeGuid;
    }

    public void setCancelVerifiEndDate(String cancelVerifiEndDate) {
        this.cancelVerifiEndDate = cancelVerifiEndDate;
    }

    public void setCancelVerifiReminDays(String cancelVerifiReminDays) {
        this.cancelVerifiReminDays = cancelVerifiReminDays;
    }

    public void setOrgPrice(String orgPrice) {
        this.orgPrice = orgPrice;
    }

    public void setPackageDays(int packageDays) {
        this.packageDays = packageDays;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    @Override
    public String toString() {
        return "ActiveInfos(activeGuid=" + this.getActiveGuid() + ", cancelVerifiEndDate=" + this.getCancelVerifiEndDate() + ", cancelVerifiReminDays=" + this.getCancelVerifiReminDays() + ", orgPrice=" + this.getOrgPrice() + ", price=" + this.getPrice() + ", packageDays=" + this.getPackageDays() + ")";
    }
}
