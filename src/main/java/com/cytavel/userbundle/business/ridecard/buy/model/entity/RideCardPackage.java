/*
 * One buyable package of a ride card, tied to its card through cardInfoGuid and read from JSON
 * with unknown fields ignored.
 */
package com.cytavel.userbundle.business.ridecard.buy.model.entity;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

import lombok.Data;

@JsonIgnoreProperties(ignoreUnknown = true)
@Data
public class RideCardPackage implements Serializable {
    /**
     * 货品id
     */
    private String guid;
    //骑行卡id
    private String cardInfoGuid;
    /**
     * 货品天数
     */
    private int days;
    /**
     * 货品原价
     */
    private String orgPrice;
    /**
     * 货品价格
     */
    private String price;

    /**
     * Kept apart from days; when the JSON has no value it stays 0.
     */
    private int awardDays;

    private String subScript;
}
