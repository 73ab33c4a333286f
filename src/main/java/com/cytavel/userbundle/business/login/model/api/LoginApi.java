/*
 * Builds the user.account.login request from mobile, code, client and location fields, and reads
 * the response as LoginInfo. The chained setters let callers fill the fields in one expression.
 */
package com.cytavel.userbundle.business.login.model.api;

import com.cytavel.userbundle.business.login.model.entity.LoginInfo;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

@Data
@EqualsAndHashCode(callSuper = true)
@Accessors(chain = true)
public class LoginApi extends AbstractLoginApi<LoginInfo> {
    private String mobile;
    private String code;
    private String clientId;
    private String city;
    private String cityCode;
    private String adCode;
    /**
     * Separate from the system code that AbstractLoginApi passes to super; it stays null unless a
     * caller sets it.
     */
    private String systemCode;

    public LoginApi() {
        super("user.account.login");
    }

    @Override
    public Class<LoginInfo> getDataClazz() {
        return LoginInfo.class;
    }
}
