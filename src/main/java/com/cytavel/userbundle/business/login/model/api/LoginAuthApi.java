/*
 * Builds the user.account.aliEasyLogin request, which returns LoginInfo like LoginApi. It takes
 * location, client, code and systemCode fields but no mobile number.
 */
package com.cytavel.userbundle.business.login.model.api;

import com.cytavel.corebundle.net.model.api.ApiRequest;
import com.cytavel.userbundle.business.login.model.entity.LoginInfo;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

@Data
@EqualsAndHashCode(callSuper = true)
@Accessors(chain = true)
public class LoginAuthApi extends ApiRequest<LoginInfo> {
    private String city;
    private String cityCode;
    private String adCode;
    private String clientId;
    private String code;
    private String systemCode;

    /**
     * Uses the one-argument ApiRequest constructor instead of extending AbstractLoginApi, so no
     * environment system code is supplied at construction.
     */
    public LoginAuthApi() {
        super("user.account.aliEasyLogin");
    }

    @Override
    public Class<LoginInfo> getDataClazz() {
        return LoginInfo.class;
    }
}
