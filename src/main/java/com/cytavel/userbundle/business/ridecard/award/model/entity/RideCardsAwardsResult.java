/*
 * Groups a list of RideCardAward entries with the summary figures shown next to them: days until
 * expiry, the remaining gifted days, the expiry month and a rule link. Jackson reads it from JSON
 * and skips unknown fields.
 */
package com.cytavel.userbundle.business.ridecard.award.model.entity;

import java.util.List;

import lombok.Data;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
@Data
public class RideCardsAwardsResult {
    /**
     * 赠送骑行卡列表
     */
    private List<RideCardAward> awardList;
    /**
     * 还有多少天过期
     */
    private int expireDay;
    /**
     * 剩余赠送时长
     */
    private int totalAwardDay;
    /**
     * 规则URL
     */
    private String ruleUrl;
    /**
     * 几月过期
     */
    private int expireMonth;

}
