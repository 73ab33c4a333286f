/*
 * Request for the coopbiz.user.checkSupplement action that has no fields of its own and declares
 * VerifyStatusInfo as its response data type.
 */
package com.cytavel.userbundle.business.deposit.model.api;

import com.cytavel.bundlelibrary.business.command.model.api.MustLoginApiRequest;
import com.cytavel.userbundle.business.deposit.model.entity.VerifyStatusInfo;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@EqualsAndHashCode(callSuper = true)
@JsonIgnoreProperties(ignoreUnknown = true)
@Data
@Accessors(chain = true)
@ToString
public class VerifyStatusRequest extends MustLoginApiRequest<VerifyStatusInfo> {
    /**
     * With no fields, the request body holds only the action name and what MustLoginApiRequest
     * adds.
     */
    public VerifyStatusRequest() {
        super("coopbiz.user.checkSupplement");
    }

    public Class<VerifyStatusInfo> getDataClazz() {
        return VerifyStatusInfo.class;
    }
}
