/*
 * Describes the login-required API command "user.account.exchange": it sends a redemption code and
 * parses the response data into ExchangeCardResult, and chained setters let a caller set the code
 * and build the command in one expression.
 */
package com.cytavel.userbundle.business.exchange.model.api;

import com.cytavel.bundlelibrary.business.command.model.api.MustLoginApiRequest;
import com.cytavel.userbundle.business.exchange.model.entity.ExchangeCardResult;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

@Data
@EqualsAndHashCode(callSuper = true)
@Accessors(chain = true)
@JsonIgnoreProperties(ignoreUnknown = true)
public class ExchangeCardRequest extends MustLoginApiRequest<ExchangeCardResult> {

    private String code;

    public ExchangeCardRequest() {
        super("user.account.exchange");
    }

    @Override
    public Class<ExchangeCardResult> getDataClazz() {
        return ExchangeCardResult.class;
    }
}
