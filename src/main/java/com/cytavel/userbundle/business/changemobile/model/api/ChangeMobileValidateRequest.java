/*
 * Request for the "user.account.validateMobile" command that carries only a mobile number. It
 * extends BaseApiRequest directly and declares no response data class, and unknown JSON fields are
 * ignored when parsing.
 */
package com.cytavel.userbundle.business.changemobile.model.api;

import com.cytavel.bundlelibrary.business.command.base.BaseApiRequest;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@lombok.Data
@lombok.ToString
@lombok.EqualsAndHashCode(callSuper = true)
@JsonIgnoreProperties(ignoreUnknown = true)
@lombok.experimental.Accessors(chain = true)
public class ChangeMobileValidateRequest extends BaseApiRequest {

    public ChangeMobileValidateRequest() {
        super("user.account.validateMobile");
    }

    private String mobile;

}
