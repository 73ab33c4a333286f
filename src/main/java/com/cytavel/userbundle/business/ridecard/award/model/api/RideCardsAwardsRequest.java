/*
 * Asks for one page of ride card awards. The request is typed to RideCardsAwardsResult, which
 * getDataClazz names, and it extends MustLoginApiRequest.
 */
package com.cytavel.userbundle.business.ridecard.award.model.api;

import com.cytavel.bundlelibrary.business.command.model.api.MustLoginApiRequest;
import com.cytavel.userbundle.business.ridecard.award.model.entity.RideCardsAwardsResult;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * 骑行卡奖励列表
 */


@JsonIgnoreProperties(
        ignoreUnknown = true
)
@Data
@EqualsAndHashCode(callSuper = true)
@Accessors(chain = true)
public class RideCardsAwardsRequest extends MustLoginApiRequest<RideCardsAwardsResult> {

    /**
     * The presenter sets this to 20. The startIndex field carries the page number, starting at 1,
     * not an item offset.
     */
    private int pageSize;
    private int startIndex;

    public RideCardsAwardsRequest() {
        super("cytavel.vip.RideCardsAwards");
    }

    /**
     * Names the class the response data is read into; it must agree with the generic type
     * argument.
     */
    @Override
    public Class<RideCardsAwardsResult> getDataClazz() {
        return RideCardsAwardsResult.class;
    }
}
