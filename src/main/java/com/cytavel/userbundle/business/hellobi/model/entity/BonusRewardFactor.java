/*
 * Holds one double per account kind: bike and e-bike coupon packages, ride payments, monthly
 * payment, and the month, season, half-year, year and other ride cards. It is bound from JSON with
 * unknown properties ignored, and Lombok's @Data supplies the accessors, equals, hashCode and
 * toString.
 */
package com.cytavel.userbundle.business.hellobi.model.entity;

import java.io.Serializable;

import lombok.Data;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * bonusRewardFactor的JavaBean实体
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Data
public class BonusRewardFactor implements Serializable {

    /**
     * 车券包账户
     */
    private double bikeCouponPackage;
    /**
     * 电单车车券包账户
     */
    private double ebikeCouponPackage;
    /**
     * 电单车骑行消费账户
     */
    private double ebikeRide;
    /**
     * 月付骑行账户
     */
    private double freeMonthlyPayment;
    /**
     * 半年卡账户
     */
    private double halfYearRideCard;
    /**
     * 月卡账户
     */
    private double monthRideCard;
    /**
     * 单车骑行消费账户
     */
    private double ridePayment;
    /**
     * 季卡账户
     */
    private double seasonRideCard;
    /**
     * 年卡账户
     */
    private double yearRideCard;
    /**
     * 其他次卡账户
     */
    private double otherRideCard;

    /**
     * The generated equals calls this, so an instance can equal only a BonusRewardFactor or a
     * subclass. An absent JSON field stays 0.0.
     */
    public boolean canEqual(Object o) {
        return o instanceof BonusRewardFactor;
    }
}
