/*
 * Request body for the user.account.deleteCheck command, carrying an ID card number, mobile number
 * and verification code to be checked. Lombok generates the accessors, with chainable setters, and
 * an equals/hashCode that includes superclass fields. Unknown JSON properties are ignored, and the
 * reply is typed as DeleteAccountCheckResult.
 */
package com.cytavel.userbundle.business.deleteaccount.check.model.api;

import com.cytavel.bundlelibrary.business.command.model.api.MustLoginApiRequest;
import com.cytavel.userbundle.business.deleteaccount.model.DeleteAccountCheckResult;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@Data
@Accessors(chain = true)
@JsonIgnoreProperties(ignoreUnknown = true)
@EqualsAndHashCode(callSuper = true)
public class DeleteAccountCheckRequest extends MustLoginApiRequest<DeleteAccountCheckResult> {
    /**
     * 校验身份证号
     */
    private String cardId;
    /**
     * 校验手机号
     */
    private String mobile;
    /**
     * 校验验证码
     */
    private String code;


    public DeleteAccountCheckRequest() {
        super("user.account.deleteCheck");
    }

    @Override
    public Class<DeleteAccountCheckResult> getDataClazz() {
        return DeleteAccountCheckResult.class;
    }
}
