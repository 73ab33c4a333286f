/*
 * Request that claims one ride card award, identified by guid. Lombok's chained setters make
 * setGuid return this request, so the presenter can build and execute it in one expression.
 */
package com.cytavel.userbundle.business.ridecard.award.model.api;

import com.cytavel.bundlelibrary.business.command.base.BaseApiRequest;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

@JsonIgnoreProperties(
        ignoreUnknown = true
)
@Data
@EqualsAndHashCode(callSuper = true)
@Accessors(chain = true)
public class ReceiveRideCardAwardRequest extends BaseApiRequest {

    /**
     * 奖励guid
     */
    private String guid;


    public ReceiveRideCardAwardRequest() {
        super("cytavel.vip.receiveRideCardAward");
    }
}
