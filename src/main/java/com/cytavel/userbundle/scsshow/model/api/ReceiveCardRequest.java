/*
 * Request for receiving a card: it adds one int card type to the base request, ignores unknown
 * JSON fields, and compares the base fields in equality.
 */
package com.cytavel.userbundle.scsshow.model.api;

import com.cytavel.bundlelibrary.business.command.base.BaseApiRequest;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

import lombok.Data;
import lombok.EqualsAndHashCode;

@JsonIgnoreProperties(
        ignoreUnknown = true
)
@Data
@EqualsAndHashCode(callSuper = true)
public class ReceiveCardRequest extends BaseApiRequest {

    private int receiveCardType;

    /**
     * This fluent setter returns this so calls can be chained. Lombok skips its own setter because
     * a method with this name already exists.
     */
    public ReceiveCardRequest setReceiveCardType(int receiveCardType) {
        this.receiveCardType = receiveCardType;
        return this;
    }

    public ReceiveCardRequest() {
        // Each instance hands the same fixed "user.deposit.receiveCard" string to the base
        // request.
        super("user.deposit.receiveCard");
    }
}
