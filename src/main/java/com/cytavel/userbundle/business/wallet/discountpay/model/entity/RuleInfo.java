/*
 * One discount tier: a whole-number money amount and a discount given as a percentage of it.
 */
package com.cytavel.userbundle.business.wallet.discountpay.model.entity;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class RuleInfo implements Serializable{
    private int discount;
    private int money;
}
