/*
 * Builds the user.account.sendCodeV2 request, which carries capText and mobile and reads its
 * response as CaptchaInfo. The Lombok setters return this, so callers can set both fields in one
 * chained expression.
 */
package com.cytavel.userbundle.business.login.model.api;

import com.cytavel.userbundle.business.login.model.entity.CaptchaInfo;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

@Data
@EqualsAndHashCode(callSuper = true)
@Accessors(chain = true)
public class CaptchaApi extends AbstractLoginApi<CaptchaInfo> {

    private String capText;

    private String mobile;

    public CaptchaApi() {
        super("user.account.sendCodeV2");
    }

    @Override
    public Class<CaptchaInfo> getDataClazz() {
        return CaptchaInfo.class;
    }
}
