/*
 * Describes the user.account.authInfo request: it adds no fields to AbstractLoginApi, and its
 * response data is typed as AuthInfo.
 */
package com.cytavel.userbundle.business.login.model.api;

import com.cytavel.userbundle.business.login.model.entity.AuthInfo;

import lombok.Data;
import lombok.EqualsAndHashCode;

@EqualsAndHashCode(callSuper = true)
@Data
public class AuthApi extends AbstractLoginApi<AuthInfo> {
    public AuthApi() {
        super("user.account.authInfo");
    }

    @Override
    public Class<AuthInfo> getDataClazz() {
        return AuthInfo.class;
    }
}
