/*
 * Request to receive points, sent under its command name. It carries a pointId whose Lombok setter
 * returns this, so callers can chain it after construction.
 */
package com.cytavel.userbundle.business.hellobi.model.api;

import com.cytavel.bundlelibrary.business.command.base.BaseApiRequest;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = true)
@JsonIgnoreProperties(ignoreUnknown = true)
public class HelloBiReceiveRequest extends BaseApiRequest {
    private String pointId;
    public HelloBiReceiveRequest() {
        super("user.point.receive");
    }

}
