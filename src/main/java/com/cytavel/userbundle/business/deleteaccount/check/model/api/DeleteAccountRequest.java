/*
 * Request for the user.account.delete command, sending a mobile number and a verifyCode, the same
 * field name DeleteAccountCheckResult returns. Unlike the check request, it extends BaseApiRequest
 * and declares no result type.
 */
package com.cytavel.userbundle.business.deleteaccount.check.model.api;

import com.cytavel.bundlelibrary.business.command.base.BaseApiRequest;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@Data
@Accessors(chain = true)
@JsonIgnoreProperties(ignoreUnknown = true)
@EqualsAndHashCode(callSuper = true)
public class DeleteAccountRequest extends BaseApiRequest {

    /**
     * 手机号
     */
    private String mobile;

    /**
     * 验证id
     */
    private String verifyCode;

    public DeleteAccountRequest() {
        super("user.account.delete");
    }
}
