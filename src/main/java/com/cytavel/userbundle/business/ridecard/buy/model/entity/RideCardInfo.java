/*
 * Describes one ride card's state and the actions allowed on it, bound from JSON with unknown
 * properties skipped. Lombok supplies the accessors, equals, hashCode and toString.
 */
package com.cytavel.userbundle.business.ridecard.buy.model.entity;

import java.io.Serializable;
import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

import lombok.Data;

@JsonIgnoreProperties(ignoreUnknown = true)
@Data
public class RideCardInfo implements Serializable {
    //平臺  默認
    public static final int TYPE_PLATFORM_DEFAULT= 0;

    //平臺 阿里
    public static final int TYPE_PLATFORM_ALI = 1;
    //不可使用
    public static final int STATUS_CARD_NOALLOW = 0;
    //正常得使用
    public static final int STATUS_CARD_PASS = 1;
    //凍結狀態
    public static final int STATUS_CARD_FREEZE = 2;
    //會員卡無效了
    public static final int STATUS_CARD_USE = 3;
    private String cardTitle;

    private boolean canBuy;

    private boolean canInvite;

    /**
     * Holds one of the STATUS_CARD_ constants; when the JSON has no value it defaults to 0, which
     * matches STATUS_CARD_NOALLOW.
     */
    private int cardStatus;
    private long expireDate;
    private int expireDateIfRefundDeposit;
    /**
     * When the JSON has no value it defaults to 0, which is TYPE_PLATFORM_DEFAULT rather than
     * TYPE_PLATFORM_ALI.
     */
    private int platform;
    private String cardName;
    private String cardDesc;
    private long remainDays;
    private boolean showExpireRemind;
    private List<RideCardRight> cardRights;
}
