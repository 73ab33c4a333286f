/*
 * Abstract Lombok data holder for a pre-order: the action, city and district codes, and an int
 * type drawn from the TYPE_PREORDER_* constants.
 */
package com.cytavel.userbundle.pay.model.entity;

import lombok.Data;

/**
 * 预订单信息
 *
 */
@Data
public abstract class PreOrder {
    /**
     * The values are not contiguous (0, 1, 10, 20, 24, 30); a type field that is never set stays 0
     * and so reads as TYPE_PREORDER_DEPOSIT.
     */
    public static final int TYPE_PREORDER_DEPOSIT = 0;
    public static final int TYPE_PREORDER_BALANCE = 1;
    public static final int TYPE_PREORDER_VIP = 10;
    public static final int TYPE_PREORDER_RIDECARD = 20;
    public static final int TYPE_PREORDER_FREECARD = 24;
    public static final int TYPE_PREORDER_TICKETINFO = 30;

    private String action;
    private String cityCode;//城市编码
    private String adCode;//区县编码

    //预订单类型，取值见 TYPE_PREORDER_* 常量
    private int type;
}
