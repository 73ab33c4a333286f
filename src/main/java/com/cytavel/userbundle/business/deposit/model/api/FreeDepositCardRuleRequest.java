/*
 * Request for the user.guide.getFAQByGuid action that sends a guid and declares
 * FreeDepositCardRuleInfo as its response data type, both through the generic parameter and
 * through getDataClazz.
 */
package com.cytavel.userbundle.business.deposit.model.api;

import com.cytavel.corebundle.net.model.api.ApiRequest;
import com.cytavel.userbundle.business.deposit.model.entity.FreeDepositCardRuleInfo;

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
public class FreeDepositCardRuleRequest extends ApiRequest<FreeDepositCardRuleInfo> {

    private String guid;

    public FreeDepositCardRuleRequest() {
        super("user.guide.getFAQByGuid");
    }

    /**
     * Returns the class matching the generic parameter; the two must change together.
     */
    public Class<FreeDepositCardRuleInfo> getDataClazz() {
        return FreeDepositCardRuleInfo.class;
    }
}
