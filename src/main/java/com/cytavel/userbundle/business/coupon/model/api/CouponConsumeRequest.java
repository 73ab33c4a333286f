/*
 * Holds a token and coupon code for a request built on MustLoginApiRequest, with the superclass
 * string fixed in the constructor. Lombok adds chained setters, toString, and equals/hashCode that
 * include superclass fields, and unknown JSON properties are ignored.
 */
package com.cytavel.userbundle.business.coupon.model.api;

import com.cytavel.bundlelibrary.business.command.model.api.MustLoginApiRequest;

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
public class CouponConsumeRequest extends MustLoginApiRequest<Object> {
    private String token;
    private String couponCode;

    public CouponConsumeRequest() {
        super("user.mcdonald.verification");
    }

    /**
     * Lombok's generated equals calls this, so only CouponConsumeRequest instances can compare
     * equal.
     */
    public boolean canEqual(Object o) {
        return o instanceof CouponConsumeRequest;
    }

    @Override
    public Class<Object> getDataClazz() {
        return Object.class;
    }
}
