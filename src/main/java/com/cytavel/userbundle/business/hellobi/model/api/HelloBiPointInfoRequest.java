/*
 * Request for the user's point summary. Its constructor passes the command name to the base
 * request, and getDataClazz tells that base to map the response data to HelloBiPointInfo.
 */
package com.cytavel.userbundle.business.hellobi.model.api;

import com.cytavel.bundlelibrary.business.command.model.api.MustLoginApiRequest;
import com.cytavel.userbundle.business.hellobi.model.entity.HelloBiPointInfo;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
@JsonIgnoreProperties(ignoreUnknown = true)
public class HelloBiPointInfoRequest extends MustLoginApiRequest<HelloBiPointInfo> {

    public HelloBiPointInfoRequest() {
        super("user.point.getPointInfo");
    }

    @Override
    public Class<HelloBiPointInfo> getDataClazz() {
        return HelloBiPointInfo.class;
    }
}
