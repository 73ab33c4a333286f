/*
 * Describes the API call named "user.credit.info", built on MustLoginApiRequest, whose response
 * data is parsed into CreditInfoResult. getDataClazz tells the base request which class to parse
 * into, and unknown JSON fields are ignored.
 */
package com.cytavel.userbundle.business.credit.home.model.api;

import com.cytavel.bundlelibrary.business.command.model.api.MustLoginApiRequest;
import com.cytavel.userbundle.business.credit.home.model.entity.CreditInfoResult;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

import lombok.Data;
import lombok.EqualsAndHashCode;

@JsonIgnoreProperties(ignoreUnknown = true)
@Data
@EqualsAndHashCode(callSuper = true)
public class CreditInfoRequest extends MustLoginApiRequest<CreditInfoResult> {
    public Class<CreditInfoResult> getDataClazz() {
        return CreditInfoResult.class;
    }

    public CreditInfoRequest() {
        super("user.credit.info");
    }


}
