/*
 * Request for a call that requires login, carrying a list of phone contacts and a token, whose
 * response data is an UnRegistryPersonResult. The constructor passes a fixed command name to
 * MustLoginApiRequest, and getDataClazz returns the class the response data is typed as.
 */
package com.cytavel.userbundle.business.contact.model.api;

import com.cytavel.bundlelibrary.business.command.model.api.MustLoginApiRequest;
import com.cytavel.userbundle.business.contact.model.entity.ContactInfo;
import com.cytavel.userbundle.business.contact.model.entity.UnRegistryPersonResult;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@Data
@EqualsAndHashCode(callSuper = true)
@JsonIgnoreProperties(ignoreUnknown = true)
@Accessors(chain = true)
public class UnRegistryPersonRequest extends MustLoginApiRequest<UnRegistryPersonResult> {

    private List<ContactInfo> phones;

    private String token;

    public UnRegistryPersonRequest() {
        super("user.invite.getUnregistryPerson");
    }

    @Override
    public Class<UnRegistryPersonResult> getDataClazz() {
        return UnRegistryPersonResult.class;
    }

}
