/*
 * A request with no fields of its own that cancels the Alipay agreement; its callback receives no
 * data.
 */
package com.cytavel.userbundle.business.zmsign.model.api;

import com.cytavel.bundlelibrary.business.command.base.BaseApiRequest;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class AliNoPasswordPayUnSignRequest extends BaseApiRequest {
    public AliNoPasswordPayUnSignRequest() {
        super("user.account.aliPayAgreementUnSign");
    }
}
