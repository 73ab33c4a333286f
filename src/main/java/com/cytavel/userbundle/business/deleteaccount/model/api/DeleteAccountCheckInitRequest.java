/*
 * Request for the user.account.deleteCheckInit command, carrying one init flag that defaults to
 * false. The chainable setter lets the rule presenter call setInit(true) inline before building
 * the command.
 */
package com.cytavel.userbundle.business.deleteaccount.model.api;

import com.cytavel.bundlelibrary.business.command.base.BaseApiRequest;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@Data
@Accessors(chain = true)
@JsonIgnoreProperties(ignoreUnknown = true)
@EqualsAndHashCode(callSuper = true)
public class DeleteAccountCheckInitRequest extends BaseApiRequest {

    private boolean init;

    public DeleteAccountCheckInitRequest() {
        super("user.account.deleteCheckInit");
    }
}
