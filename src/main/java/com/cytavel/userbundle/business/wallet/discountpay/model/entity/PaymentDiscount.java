/*
 * Reply data for the deposit-discount request: an amount, an on/off flag, a link and a list of
 * RuleInfo tiers, with unknown JSON fields ignored.
 */
package com.cytavel.userbundle.business.wallet.discountpay.model.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class PaymentDiscount implements Serializable {
    private BigDecimal account;
    private boolean enable;
    private ArrayList<RuleInfo> rules;
    private String url;

}
