/*
 * Serializable JSON holder for a ride-card prompt with a title, a message and an int type. The two
 * constants give the values 0 (deposit turned into a ride card) and 1 (first card purchase), but
 * the field is never checked against them.
 */
package com.cytavel.userbundle.scsshow.model.entity;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

import lombok.Data;

@JsonIgnoreProperties(
        ignoreUnknown = true
)
@Data
public class ReceiveRideCardInfo implements Serializable {

    /**
     * 保证金 -> 骑行卡
     */
    public static final int TYPE_DEPOSIT = 0;

    /**
     * 首次购买骑行卡
     */
    public static final int TYPE_BUY_CARD = 1;

    /**
     * 标题
     */
    private String rideCardTitle;

    /**
     * 内容
     */
    private String rideCardMsg;

    /**
     * 点击类型
     */
    private int type;
}
