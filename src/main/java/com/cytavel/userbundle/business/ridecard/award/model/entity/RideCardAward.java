/*
 * Holds one gifted ride-card entry that Jackson reads from JSON, ignoring unknown fields, with
 * Lombok generating the accessors, equals and toString. awardStatus takes one of the three
 * constants below.
 */
package com.cytavel.userbundle.business.ridecard.award.model.entity;

import lombok.Data;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
@Data
public class RideCardAward {
    /**
     * guid
     */
    private String guid;
    /**
     * 赠送天数
     */
    private int awardDay;
    /**
     * 赠送说明
     */
    private String awardDesc;
    /**
     * 赠送状态：0待领取，1已领取，2已过期
     */
    private int awardStatus;
    /**
     * 赠送日期或者赠送时间
     */
    private String awardTime;

    /**
     * Values for awardStatus. Being static, these constants get no Lombok accessors and are not
     * part of equals or toString.
     */
    public static final int AWARD_STATUS_UN_RECEIVED = 0;

    public static final int AWARD_STATUS_RECEIVED = 1;

    public static final int AWARD_STATUS_EXPIRED = 2;
}
