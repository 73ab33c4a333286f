/*
 * Request for the user.account.refund action carrying a token, reason descriptions and two
 * amounts; unlike the deposit refund request it declares no result type, and Lombok adds chained
 * setters and superclass-aware equality.
 */
package com.cytavel.userbundle.business.deposit.model.api;

import com.cytavel.bundlelibrary.business.command.base.BaseApiRequest;

import java.util.ArrayList;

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
public class AccountRefundApiRequest extends BaseApiRequest {

    private String token;
    private ArrayList<String> reasonDesc;

    private String refundMoney;
    private String returnAmount;

    public AccountRefundApiRequest() {
        super("user.account.refund");
    }
}
