/*
 * Carries a mobile number and verification code for the "user.account.bindMobile" command. Lombok
 * generates chained setters, and getDataClazz names LoginInfo as the type the MustLoginApiRequest
 * base parses the response into.
 */
package com.cytavel.userbundle.business.changemobile.model.api;

import com.cytavel.bundlelibrary.business.command.model.api.MustLoginApiRequest;
import com.cytavel.userbundle.business.login.model.entity.LoginInfo;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@lombok.Data
@lombok.EqualsAndHashCode(callSuper = true)
@lombok.ToString
@JsonIgnoreProperties(ignoreUnknown = true)
@lombok.experimental.Accessors(chain = true)
public class ChangeMobileBindRequest extends MustLoginApiRequest<LoginInfo> {

    public ChangeMobileBindRequest() {
        super("user.account.bindMobile");
    }

    private String mobile;

    private String code;

    @Override
    public Class<LoginInfo> getDataClazz() {
        return LoginInfo.class;
    }

}
