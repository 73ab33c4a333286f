/*
 * Pre-order request for a deposit that adds an amount and a type to PreOrderRequest.
 */
package com.cytavel.userbundle.business.deposit.model.api;

import com.cytavel.userbundle.pay.model.api.PreOrderRequest;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@Data
@EqualsAndHashCode(callSuper = true)
@JsonIgnoreProperties(ignoreUnknown = true)
@Accessors(chain = true)
@ToString
public class DepositPreOrderRequest extends PreOrderRequest {

    private String amount;
    private int type;

    /**
     * With this constructor declared, Lombok generates no no-argument one, so every instance needs
     * a pre-apply number, which goes to PreOrderRequest.
     */
    public DepositPreOrderRequest(String preApplyNo) {
        super(preApplyNo);
    }
}
