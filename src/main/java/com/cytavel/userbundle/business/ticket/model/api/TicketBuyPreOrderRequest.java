/*
 * Pre-order request for a ticket coupon package payment, adding price, package identifiers and
 * payment type to PreOrderRequest. Setters chain through Lombok, and equality also covers
 * superclass fields.
 */
package com.cytavel.userbundle.business.ticket.model.api;

import com.cytavel.userbundle.pay.model.api.PreOrderRequest;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * @name :TicketBuyPreOrderRequest
 * <p>
 * @property amount 充值套餐价格
 * @property couponPackageConfigId 优惠券包配置ID
 * @property couponPackageId 优惠券包ID
 * @property type 支付类型
 */

@JsonIgnoreProperties(
        ignoreUnknown = true)
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = true)
@ToString
public class TicketBuyPreOrderRequest extends PreOrderRequest {

    private String amount;
    private String couponPackageConfigId;
    private String couponPackageId;
    /**
     * An int, so it is 0 until set.
     */
    private int type;


    /**
     * The API name is chosen by the caller and handed unchanged to PreOrderRequest.
     */
    public TicketBuyPreOrderRequest(String apiName) {
        super(apiName);
    }

    @Override
    public boolean canEqual(Object other) {
        return other instanceof TicketBuyPreOrderRequest;
    }
}
