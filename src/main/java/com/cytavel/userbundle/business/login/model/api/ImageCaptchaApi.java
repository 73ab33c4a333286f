/*
 * Builds the user.account.imageCaptcha request, which holds only a mobile number. It uses the same
 * CaptchaInfo response type as CaptchaApi, so both captcha calls are parsed into one entity.
 */
package com.cytavel.userbundle.business.login.model.api;

import com.cytavel.userbundle.business.login.model.entity.CaptchaInfo;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * 图形验证码
 *
 */
@Data
@EqualsAndHashCode(callSuper = true)
@Accessors(chain = true)
public class ImageCaptchaApi extends AbstractLoginApi<CaptchaInfo> {
    /* 手机号 */
    private String mobile;

    public ImageCaptchaApi() {
        super("user.account.imageCaptcha");
    }

    @Override
    public Class<CaptchaInfo> getDataClazz() {
        return CaptchaInfo.class;
    }
}
