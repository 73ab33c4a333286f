/*
 * Adds ride card purchase details to the shared PreOrder type.
 */
package com.cytavel.userbundle.business.ridecard.buy.model.entity;

import com.cytavel.userbundle.pay.model.entity.PreOrder;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Because callSuper is true, equals and hashCode also compare the PreOrder fields.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RideCardPreOrder extends PreOrder {
    /**
     * Kept as text, like the package prices.
     */
    private String amount;
    private String packageId;//货品id
    private String cardInfoGuid;//骑行卡id
    private int cardPlatform;//卡所属的自营或者渠道
    private int rideCardPackageType;//卡的等级
}
