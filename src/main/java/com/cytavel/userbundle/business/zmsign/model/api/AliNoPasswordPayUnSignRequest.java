package com.cytavel.userbundle.business.zmsign.model.api;

import com.cytavel.bundlelibrary.business.command.simple.SimpleApiRequest;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class AliNoPasswordPayUnSignRequest extends SimpleApiRequest {
    public AliNoPasswordPayUnSignRequest() {
        super("user.account.aliPayAgreementUnSign");
    }
}
