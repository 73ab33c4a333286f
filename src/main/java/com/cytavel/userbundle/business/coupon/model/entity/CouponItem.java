package com.cytavel.userbundle.business.coupon.model.entity;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
@EqualsAndHashCode(callSuper = false)
@JsonIgnoreProperties(ignoreUnknown = true)
public class CouponItem implements Serializable {
    public static final int VERIFY_STATUS_NO_USED = 0;// 未使用
    public static final int VERIFY_STATUS_USED = 1;//已使用

    public static final int ACTIVITY_TYPE_OTHER =0;
    /**
     * Per the activityType comment, -99 hides the activity text and 0 shows it.
     */
    public static final int ACTIVITY_TYPE_DEFAULT =-99;


    public static final int PLATFORM_ALL =0;//支付宝+微信+APP

    public static final int PLATFORM_APP =1;//APP

    public static final int PLATFORM_ALI =2;//支付宝

    private String amount;//	优惠金额,	string
    private String name;//	优惠卷名称	string
    private String validDate;//	有效期,	string
    private String desc;//	优惠卷说明,	string
    private String area;//	适用车型,	string
    private String logo;//	logo,	string
    private String couponCode;//	优惠券code,	string
    private String couponBatchNo;//	优惠券批次code,	string
    private String startTime;//	优惠券使用起始时间,	string
    private String endTime;//	优惠券使用截止时间,	string
    /**
     * Compare with the VERIFY_STATUS_* constants; 1 covers both used and expired coupons.
     */
    private int verifyStatus;//	优惠券使用状态（0，未使用；1，已使用/已过期）,	number
    private int activityType;//	类型:-99 不显示，0活动显示
    private long effectiveTime;//	生效时间 时间戳
    private String activityPrompt;//	活动文本
    private String checkPrompt;
    private int usePort;//使用平台，见 PLATFORM_* 常量

    /**
     * Lombok's generated equals calls this, so only CouponItem instances compare equal.
     */
    public boolean canEqual(Object o) {
        return o instanceof CouponItem;
    }
}
