/*
 * Request for buying a coupon package directly with balance. The constructor fixes the API name
 * passed to BaseApiRequest, and callers set the string fields through Lombok's chained setters.
 * Jackson skips unknown properties when reading it.
 */
package com.cytavel.userbundle.business.ticket.model.api;

import com.cytavel.bundlelibrary.business.command.base.BaseApiRequest;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * 余额直接购买
 * @property token user token
 * @property cityCode 用戶选中的城市编码
 * @property adCode 城市编码
 * @property couponPackageConfigId 优惠券包配置ID
 * @property couponPackageId 优惠券Id
 */
@JsonIgnoreProperties(
        ignoreUnknown = true)
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = true)
@ToString
public class BalanceBuyRequest extends BaseApiRequest {


    public BalanceBuyRequest() {
        super("user.coupon.purchaseCouponPackage");
    }


    private String token;

    private String cityCode;
    private String adCode;
    private String couponPackageConfigId;

    private String couponPackageId;
    private String systemCode;

    /**
     * Lombok's generated equals calls this, so only BalanceBuyRequest instances compare equal.
     */
    public boolean canEqual(Object other) {
        return other instanceof BalanceBuyRequest;
    }

}
