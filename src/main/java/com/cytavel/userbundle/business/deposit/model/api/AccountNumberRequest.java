/*
 * Request for the user.deposit.manRefund action carrying an account, a name, a type and reason
 * descriptions; Lombok adds chained setters and equality that includes the superclass, and unknown
 * JSON properties are ignored.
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
public class AccountNumberRequest extends BaseApiRequest {

    private String account;
    private String name;
    //提现类型
    private int type = 1;

    private ArrayList<String> reasonDesc;

    public AccountNumberRequest() {
        super("user.deposit.manRefund");
    }
}
