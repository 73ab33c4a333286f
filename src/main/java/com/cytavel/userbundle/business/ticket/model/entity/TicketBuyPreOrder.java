package com.cytavel.userbundle.business.ticket.model.entity;

import com.cytavel.userbundle.pay.model.entity.PreOrder;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @name :TicketBuyPreOrder
 * <p>
 * @property amount 充值套餐价格
 * @property couponPackageConfigId 优惠券包配置ID
 * @property couponPackageId 优惠券包ID
 * @property type 支付类型
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class TicketBuyPreOrder extends PreOrder {

    private String amount;
    private String couponPackageConfigId;
    private String couponPackageId;
    private int type;

    /**
     * Equality includes PreOrder fields, and this class's equals rejects a plain PreOrder.
     */
    @Override
    public boolean canEqual(Object other) {
        return other instanceof TicketBuyPreOrder;
    }

}
