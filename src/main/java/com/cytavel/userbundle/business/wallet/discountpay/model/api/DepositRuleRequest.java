/*
 * Request that calls the logged-in API action "user.deposit.activity" with an optional city code
 * and area code, and expects the reply data as a PaymentDiscount. Callers build it with the
 * chained setters.
 */
package com.cytavel.userbundle.business.wallet.discountpay.model.api;

import com.cytavel.bundlelibrary.business.command.model.api.MustLoginApiRequest;
import com.cytavel.userbundle.business.wallet.discountpay.model.entity.PaymentDiscount;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 获取优惠押金规则.
 *
 */
@Data
@EqualsAndHashCode(callSuper = true)
@JsonIgnoreProperties(ignoreUnknown = true)
public class DepositRuleRequest extends MustLoginApiRequest<PaymentDiscount> {
    private String cityCode;

    private String adCode;

    public DepositRuleRequest() {
        super("user.deposit.activity");
    }

    /**
     * Written by hand instead of left to Lombok so that it returns this, which lets calls chain,
     * for example new DepositRuleRequest().setCityCode(c).setAdCode(a).
     */
    public DepositRuleRequest setCityCode(String cityCode) {
        this.cityCode = cityCode;
        return this;
    }

    public DepositRuleRequest setAdCode(String adCode) {
        this.adCode = adCode;
        return this;
    }

    /**
     * Gives the response data type as a runtime class, matching the generic parameter
     * PaymentDiscount.
     */
    @Override
    public Class<PaymentDiscount> getDataClazz() {
        return PaymentDiscount.class;
    }

}
