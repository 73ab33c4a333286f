/*
 * Holds the response data for the wallet-history request: orderInfo is the list of PayDetailInfo
 * entries and orderCount is a separate count. Nothing here derives orderCount from the size of the
 * list or keeps the two in step.
 */
package com.cytavel.userbundle.business.wallet.walletdetail.model.entity;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PayHistoryInfo {
    private int orderCount;
    private ArrayList<PayDetailInfo> orderInfo;

    public boolean canEqual(Object other) {
        return other instanceof PayHistoryInfo;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PayHistoryInfo)) return false;
        PayHistoryInfo other = (PayHistoryInfo) o;
        if (!other.canEqual(this)) return false;
        Object this$orderInfo = this.getOrderInfo();
        Object other$orderInfo = other.getOrderInfo();
        // ArrayList equality compares the elements pairwise and in order through
        // PayDetailInfo.equals.
        if (this$orderInfo == null ? other$orderInfo != null : !this$orderInfo.equals(other$orderInfo)) return false;
        return this.getOrderCount() == other.getOrderCount();
    }

    public int getOrderCount() {
        return this.orderCount;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it also change this
     * object.
     */
    public ArrayList<PayDetailInfo> getOrderInfo() {
        return this.orderInfo;
    }

    @Override
    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        Object $orderInfo = this.getOrderInfo();
        result = result * PRIME + ($orderInfo == null ? 0 : $orderInfo.hashCode());
        result = result * PRIME + this.getOrderCount();
        return result;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    /**
     * Stores the reference as given. A null list is allowed, and equals, hashCode and toString all
     * handle it.
     */
    public void setOrderInfo(ArrayList<PayDetailInfo> orderInfo) {
        this.orderInfo = orderInfo;
    }

    @Override
    public String toString() {
        return "PayHistoryInfo(orderInfo=" + this.getOrderInfo() + ", orderCount=" + this.getOrderCount() + ")";
    }
}
