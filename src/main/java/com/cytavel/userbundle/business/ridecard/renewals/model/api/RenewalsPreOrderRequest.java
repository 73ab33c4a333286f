/*
 * Extends the pre-order request with an amount, a type and the chosen package id. Lombok adds
 * chainable setters and equality that includes the parent's fields, and unknown JSON properties
 * are ignored.
 */
package com.cytavel.userbundle.business.ridecard.renewals.model.api;

import com.cytavel.userbundle.pay.model.api.PreOrderRequest;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@Data
@EqualsAndHashCode(callSuper = true)
@Accessors(chain = true)
@JsonIgnoreProperties(ignoreUnknown = true)
public class RenewalsPreOrderRequest extends PreOrderRequest {

    private String amount;

    private int type;

    private String freeCardPkgId;

    public RenewalsPreOrderRequest(String preOrderId) {
        super(preOrderId);
    }
}
