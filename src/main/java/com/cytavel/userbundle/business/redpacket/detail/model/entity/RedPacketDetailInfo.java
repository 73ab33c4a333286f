/*
 * Holds one row of the red packet detail list, read from JSON with unknown properties ignored and
 * stored through the CacheItem contract. Lombok @Data generates the accessors, equals, hashCode
 * and toString, so every field below takes part in equality.
 */
package com.cytavel.userbundle.business.redpacket.detail.model.entity;

import com.cytavel.bundlelibrary.cacheloader.CacheItem;

import lombok.Data;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
@Data
public class RedPacketDetailInfo implements CacheItem {

    /**
     * Codes named for withdrawal progress; no code in this class reads them.
     */
    public static final int STATUS_REDPACKET_WITHDRAW_GOING = 1;
    public static final int STATUS_REDPACKET_WITHDRAW_FAILED = 2;
    public static final int STATUS_REDPACKET_WITHDRAW_FINISH = 3;

    /**
     * Codes named for the kind of detail row.
     */
    public static final int TYPE_RED_PACKET = 1;
    public static final int TYPE_RED_PACKET_WITHDRAW = 2;

    /**
     * Source codes are not consecutive (0, 6, 5), so compare against the constants rather than
     * relying on their order.
     */
    public static final int SOURCE_RED_PACKET_DEFAULT = 0;
    public static final int SOURCE_RED_PACKET_MONEY = 6;
    public static final int SOURCE_RED_PACKET_COLLECTCARD = 5;

    /**
     * 金额
     */
    private String amount;
    /**
     * 单车编号
     */
    private String bikeNo;
    /**
     * 提现状态
     */
    private int status;
    /**
     * 时间
     */
    private long time;
    /**
     * 收益明细类型
     */
    private int type;
    /**
     * 收益提现来源
     */
    private int source;
    /**
     * 文案描述
     */
    private String desc;
}
