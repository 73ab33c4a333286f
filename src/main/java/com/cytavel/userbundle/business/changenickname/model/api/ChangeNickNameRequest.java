/*
 * Request for the "user.account.setNickName" command carrying the new nickname. NickNamePresenter
 * builds it through the chained Lombok setter and executes it; unknown JSON fields are ignored.
 */
package com.cytavel.userbundle.business.changenickname.model.api;

import com.cytavel.bundlelibrary.business.command.base.BaseApiRequest;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@lombok.Data
@lombok.ToString
@lombok.EqualsAndHashCode(callSuper = true)
@JsonIgnoreProperties(ignoreUnknown = true)
@lombok.experimental.Accessors(chain = true)
public class ChangeNickNameRequest extends BaseApiRequest {

    public ChangeNickNameRequest() {
        super("user.account.setNickName");
    }

    private String nickName;

}
