/*
 * Wraps the coupons list as the typed data of CouponListRequest. Jackson ignores unknown fields
 * and leaves coupons null when the key is absent.
 */
package com.cytavel.userbundle.business.coupon.model.entity;

import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
@EqualsAndHashCode(callSuper = false)
@JsonIgnoreProperties(ignoreUnknown = true)
public class CouponListResult {

    private List<CouponItem> coupons;

    public boolean canEqual(Object o) {
        return o instanceof CouponListResult;
    }
}
