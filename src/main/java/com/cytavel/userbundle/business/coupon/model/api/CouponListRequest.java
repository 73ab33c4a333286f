/*
 * Pages through coupons with limit, start, a status type and a couponType, and its data type is
 * CouponListResult. The superclass string is fixed in the constructor. Lombok adds chained
 * setters, and equals/hashCode that include superclass fields.
 */
package com.cytavel.userbundle.business.coupon.model.api;

import com.cytavel.bundlelibrary.business.command.model.api.MustLoginApiRequest;
import com.cytavel.userbundle.business.coupon.model.entity.CouponListResult;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;

@Getter
@Setter
@Accessors(chain = true)
@ToString
@EqualsAndHashCode(callSuper = true)
@JsonIgnoreProperties(ignoreUnknown = true)
public class CouponListRequest extends MustLoginApiRequest<CouponListResult> {

    /**
     * These are the intended couponType values. Nothing here checks them, and an unset couponType
     * defaults to 0, which is the bike value.
     */
    public static final int COUPON_TYPE_BIKE = 0;//单车券
    public static final int COUPON_TYPE_EV_BIKE = 1;//助力车券
    public static final int COUPON_TYPE_GIFT = 2;//礼品券

    private int limit;
    private int start;
    private int type;//状态:0.可用 1.已使用
    private String token;
    private int couponType;

    public boolean canEqual(Object o) {
        return o instanceof CouponListRequest;
    }

    @Override
    public Class<CouponListResult> getDataClazz() {
        return CouponListResult.class;
    }

    public CouponListRequest() {
        super("user.coupon.list");
    }
}
