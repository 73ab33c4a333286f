package com.cytavel.userbundle.business.login.model.api;

import com.cytavel.bundlelibrary.business.command.a.c;
import com.cytavel.environmentbundle.a;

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
public class VoiceVerificationCodeApi extends c {
    /* 手机号 */
    private String mobile;

    public VoiceVerificationCodeApi() {
        // Passes a.a().g() itself, as AbstractLoginApi does, because it extends c instead of that
        // base.
        super("user.account.sendVoiceCode", a.a().g());
    }

}
