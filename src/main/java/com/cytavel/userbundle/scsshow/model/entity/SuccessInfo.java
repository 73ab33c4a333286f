/*
 * Result shown after a card is received: title, message with an int colour, button text and a
 * follow-up type (0 means deposit). It also holds optional nested ride-card or greeting info, the
 * showZmLogo flag and a list of joint card rights. Jackson skips unknown fields, and Lombok @Data
 * builds the accessors, equals and hashCode over every field.
 */
package com.cytavel.userbundle.scsshow.model.entity;

import com.cytavel.userbundle.business.ridecard.buy.model.entity.RideCardRight;

import java.io.Serializable;
import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

import lombok.Data;

@JsonIgnoreProperties(
        ignoreUnknown = true
)
@Data
public class SuccessInfo implements Serializable {

    /**
     * 标题
     */
    private String title;

    /**
     * 内容
     */
    private String message;

    /**
     * 内容颜色
     */
    private int messageColor;

    /**
     * 按钮文字
     */
    private String btnText;

    /**
     * 收卡之后的点击调转：0-保证金
     */
    private int type;

    /**
     * 若是赠送骑行卡之后跳转，赠送的骑行卡
     */
    private ReceiveRideCardInfo rideCardInfo;

    /**
     * 若是推荐人赠送消息curType=0，则弹出此文案
     */
    private ReceiveHelloBiInfo helloBiInfo;

    /**
     * 是否显示芝麻信用logo
     */
    private boolean showZmLogo;

    /**
     * 未得到信用分的，将芝麻信用赠送的权益展示
     */
    private List<RideCardRight> jointCardRights;
}
