/*
 * Holds one entry of the wallet payment history, read from JSON with unknown fields ignored: an
 * amount kept as text, the payment channel, a status, a record type, a display name and an update
 * time. The integer constants name codes that payType, status and type can take, but nothing in
 * the class checks the stored values against them. equals, hashCode and toString each cover all
 * six fields.
 */
package com.cytavel.userbundle.business.wallet.walletdetail.model.entity;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PayDetailInfo {

    /**
     * Codes for payType are 1, 2 and 3 for the channels named here.
     */
    public static final int PAYTYPE_ALI = 2;
    public static final int PAYTYPE_WALLET = 3;
    public static final int PAYTYPE_WX = 1;
    /**
     * Status codes are 0 and 1 for the unpaid and paid states and negative for the two refund
     * states.
     */
    public static final int STATUS_NOPAY = 0;
    public static final int STATUS_PAYED = 1;
    public static final int STATUS_REFUNDING = -1;
    public static final int STATUS_REFUNDSUCCESS = -2;
    /**
     * Type codes are not contiguous: 0 to 8, 10, 14, 15 and 20 have names, and the gaps have no
     * constant here.
     */
    public static final int TYPE_BIKE_PAY = 1;
    public static final int TYPE_BUY_VIP = 10;
    public static final int TYPE_DEPOSIT_DISCOUNT = 8;
    public static final int TYPE_DEPOSIT_PAY = 0;
    public static final int TYPE_DEPOSIT_REFUND = 2;
    public static final int TYPE_DEPOSIT_REWARD = 4;
    public static final int TYPE_ORDER_REFUND = 6;
    public static final int TYPE_PENALTY = 14;
    public static final int TYPE_PENALTY_DRAW_BACK = 15;
    public static final int TYPE_RIDE_CARD_BUY = 20;
    public static final int TYPE_RIDE_PRICE = 5;
    public static final int TYPE_SHARE_FRIEND_REWARD = 7;
    public static final int TYPE_SHARE_REWARD = 3;

    /**
     * Because money is a String, equals compares its text and not a numeric value, so "1.0" and
     * "1.00" count as different.
     */
    private String money;
    private int payType;
    private int status;
    private int type;
    private String typeName;
    private long updateTime;

    public boolean canEqual(Object other) {
        return other instanceof PayDetailInfo;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PayDetailInfo)) return false;
        PayDetailInfo other = (PayDetailInfo) o;
        // Asking the other object's canEqual keeps equality symmetric if a subclass narrows
        // canEqual.
        if (!other.canEqual(this)) return false;
        if (this.getPayType() != other.getPayType()) return false;
        Object this$money = this.getMoney();
        Object other$money = other.getMoney();
        if (this$money == null ? other$money != null : !this$money.equals(other$money)) return false;
        if (this.getStatus() != other.getStatus()) return false;
        if (this.getType() != other.getType()) return false;
        Object this$typeName = this.getTypeName();
        Object other$typeName = other.getTypeName();
        if (this$typeName == null ? other$typeName != null : !this$typeName.equals(other$typeName)) return false;
        return this.getUpdateTime() == other.getUpdateTime();
    }

    public String getMoney() {
        return this.money;
    }

    public int getPayType() {
        return this.payType;
    }

    public int getStatus() {
        return this.status;
    }

    public int getType() {
        return this.type;
    }

    public String getTypeName() {
        return this.typeName;
    }

    public long getUpdateTime() {
        return this.updateTime;
    }

    @Override
    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        result = result * PRIME + this.getPayType();
        Object $money = this.getMoney();
        result = result * PRIME + ($money == null ? 0 : $money.hashCode());
        result = result * PRIME + this.getStatus();
        result = result * PRIME + this.getType();
        Object $typeName = this.getTypeName();
        result = result * PRIME + ($typeName == null ? 0 : $typeName.hashCode());
        long $updateTime = this.getUpdateTime();
        // Folds the high 32 bits of the long into the low 32 bits before the cast to int. For
        // example, an updateTime of 4294967297 (2^32 + 1) gives 1 ^ 4294967297 = 4294967296, whose
        // low 32 bits are 0.
        result = result * PRIME + (int) ($updateTime >>> 32 ^ $updateTime);
        return result;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    @Override
    public String toString() {
        return "PayDetailInfo(payType=" + this.getPayType() + ", money=" + this.getMoney() + ", status=" + this.getStatus() + ", type=" + this.getType() + ", typeName=" + this.getTypeName() + ", updateTime=" + this.getUpdateTime() + ")";
    }
}
