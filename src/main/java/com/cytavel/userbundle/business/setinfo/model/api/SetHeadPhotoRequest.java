/*
 * Request for the API command "user.account.setPhoto" that carries a photo string; Jackson skips
 * unknown JSON properties and Lombok generates chainable accessors, equals and hashCode.
 */
package com.cytavel.userbundle.business.setinfo.model.api;

import com.cytavel.bundlelibrary.business.command.base.BaseApiRequest;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@EqualsAndHashCode(callSuper = true)
@Data
@Accessors(chain = true)
@JsonIgnoreProperties(ignoreUnknown = true)
public class SetHeadPhotoRequest extends BaseApiRequest {

    private String photo;

    public SetHeadPhotoRequest() {
        super("user.account.setPhoto");
    }
}
