/*
 * Request for the payment configuration, bound to the fixed action user.deposit.configInfo and
 * typed to PayConfigData; businessType is its only own field, and Lombok generates chained setters
 * that return this.
 */
package com.cytavel.userbundle.pay.model.api;

import com.cytavel.bundlelibrary.business.command.model.api.MustLoginApiRequest;
import com.cytavel.userbundle.pay.model.entity.PayConfigData;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * 支付配置请求类
 * 请求action user.deposit.configInfo
 *
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Data
@EqualsAndHashCode(callSuper = true)
@Accessors(chain = true)
public class PayConfigRequest extends MustLoginApiRequest<PayConfigData> {
    private String businessType;
    public PayConfigRequest() {
        super("user.deposit.configInfo");
    }

    /**
     * Reports PayConfigData as the data class, matching the generic argument given to the
     * superclass.
     */
    public Class<PayConfigData> getDataClazz() {
        return PayConfigData.class;
    }
}
