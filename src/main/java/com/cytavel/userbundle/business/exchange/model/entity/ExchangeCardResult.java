/*
 * Holds the server's reply to a code exchange: a result flag, display text and the kind of item
 * granted, with unknown JSON fields ignored.
 */
package com.cytavel.userbundle.business.exchange.model.entity;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class ExchangeCardResult {

    public static final int TYPE_COUPON = 0;
    public static final int TYPE_RIDE_CARD = 1;
    public static final int TYPE_COUPON_GROUP = 2;

    /**
     * Only a result of exactly 1 counts as success.
     */
    public boolean exchangeSuccess() {
        return exchangeResult == 1;
    }

    private int exchangeResult;
    private String exchangeResultText;

    /**
     * 0 骑行劵
     * 1 骑行卡
     */
    private int exchangeType;
}
