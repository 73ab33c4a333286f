/*
 * Describes the logged-in API call named "user.award.info". getDataClazz tells the base request to
 * read the reply data as RedPacketInfo.
 */
package com.cytavel.userbundle.business.redpacket.home.model.api;

import com.cytavel.bundlelibrary.business.command.model.api.MustLoginApiRequest;
import com.cytavel.userbundle.business.redpacket.home.model.entity.RedPacketInfo;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

@Data
@EqualsAndHashCode(callSuper = true)
@Accessors(chain = true)
@JsonIgnoreProperties(ignoreUnknown = true)
public class RedPacketRequest extends MustLoginApiRequest<RedPacketInfo> {
    private String token;

    public RedPacketRequest() {
        // The API name is handed to the base request here, so changing it changes which server
        // call is made.
        super("user.award.info");
    }

    @Override
    public Class<RedPacketInfo> getDataClazz() {
        return RedPacketInfo.class;
    }
}
