/*
 * Request object for one API call that carries the user's text in content; Lombok's chained
 * accessors make setContent return this, which lets the presenter build and send it in one
 * expression.
 */
package com.cytavel.userbundle.business.vip.collect.model.api;

import com.cytavel.bundlelibrary.business.command.base.BaseApiRequest;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@Data
@EqualsAndHashCode(callSuper = true)
@JsonIgnoreProperties(ignoreUnknown = true)
@Accessors(chain = true)
@ToString
public class CollectRightsRequest extends BaseApiRequest{

    private String content;

    public CollectRightsRequest() {
        super("cytavel.vip.collectRightsAndInterests");
    }
}
