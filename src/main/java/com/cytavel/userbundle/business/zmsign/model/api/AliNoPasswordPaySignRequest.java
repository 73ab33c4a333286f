/*
 * A login-required API request that fetches Alipay agreement sign parameters as a String, which
 * SignPresenterImpl passes to AlipaySignLauncher.
 */
package com.cytavel.userbundle.business.zmsign.model.api;

import com.cytavel.bundlelibrary.business.command.model.api.MustLoginApiRequest;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = true)
@JsonIgnoreProperties(ignoreUnknown = true)
public class AliNoPasswordPaySignRequest extends MustLoginApiRequest<String> {


    /**
     * Return link for the sign flow; SignPresenterImpl sets it to the same link SignActivity
     * matches.
     */
    private String aliPayReturnUrl;

    public AliNoPasswordPaySignRequest() {
        super("user.account.aliPayAgreementSign");
    }

    @Override
    public Class<String> getDataClazz() {
        return String.class;
    }
}
