package com.cytavel.userbundle.business.login.model.api;

import com.cytavel.corebundle.net.model.api.ApiRequest;
import com.cytavel.environmentbundle.EnvironmentManager;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * 语音验证码
 *
 */
@Data
@EqualsAndHashCode(callSuper = true)
@Accessors(chain = true)
public class VoiceVerificationCodeApi extends ApiRequest<Object> {
    /* 手机号 */
    private String mobile;

    public VoiceVerificationCodeApi() {
        // Passes the system code itself, as AbstractLoginApi does, because it extends ApiRequest instead of that
        // base.
        super("user.account.sendVoiceCode", EnvironmentManager.getInstance().getSystemCode());
    }

}
