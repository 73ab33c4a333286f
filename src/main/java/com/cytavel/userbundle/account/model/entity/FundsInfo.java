/*
 * Holds a user's funds and deposit state as one serializable bean: balances and deposits,
 * month-card and ride-card details, deposit-free eligibility, rewards and limits, and prompt
 * texts. Lombok's @Data generates the accessors, equals, hashCode and toString from the instance
 * fields. Jackson skips JSON properties it does not recognise when reading. The only hand-written
 * logic is canEqual.
 */
package com.cytavel.userbundle.account.model.entity;

import com.cytavel.userbundle.business.ridecard.buy.model.entity.RideCardInfo;
import com.cytavel.userbundle.business.ridecard.renewals.model.entity.RenewalInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class FundsInfo implements Serializable {
    /**
     * Its value 2 matches the value that the comment on freeDepositVersion gives for the second
     * deposit-free version.
     */
    public static final int DEPOSIT_VERSION_SECOND = 2;

    /**
     * These codes 0 to 6 are static, so they are not part of a serialized instance, its JSON, or
     * equals and hashCode.
     */
    public static int TYPE_FREEDEPOSIT_NO = 0; //非免押
    public static int TYPE_FREEDEPOSIT_NORMAL = 1; //常规用户
    public static int TYPE_FREEDEPOSIT_MIDDLEOLD = 2; //中老年用户
    public static int TYPE_FREEDEPOSIT_YOUNG = 3;// 非应届生/非在校生
    public static int TYPE_FREEDEPOSIT_ZMXY = 4; // 芝麻信用用户
    public static int TYPE_FREEDEPOSIT_UNDERGRADUATE = 5; // 应届生 在校生
    public static int TYPE_FREEDEPOSIT_BUYCARD = 6; //  购买骑行卡免押

    /**
     * 账号
     */
    private int accountStatus;

    /**
     * 实名认证
     */
    private int certStatus;

    private double accountBalance;
    private double deposit;
    private String depositChoice;
    private double needDeposit;
    private int monthCardRemainDays;
    private boolean aliPayAgreementOpen;

    /**
     * 当前月卡是否已过期,0没有包月卡，或者包月卡已过期；
     * 1有包月卡
     */
    private boolean canGetMonthCard;
    /**
     * 获取月卡剩余天数
     */
    private int monthCardFreeTime;
    /**
     * 月卡名
     */
    private String cardTitle;
    /**
     * 月卡图片地址
     */
    private String cardUrl;

    /**
     * 用户对应车型的骑行卡列表
     */
    private ArrayList<RideCardInfo> rideCardList;

    private String depositAwardCardText;
    /**
     * 简单免押领取摩托车券文案
     */
    private String motorcycleCouponsText;
    /**
     * 奖励车券免押免费骑行时间
     */
    private int depositAwardFreeDay;

    /**
     * 红包余额
     */
    private String redPacketBalance;

    /**
     * 月卡提醒天数
     */
    private int notifyCardDays;

    /**
     * 免押剩余天数
     */
    private int freeDepositDay;

    /**
     * 免押金剩余天数
     */
    private int surplusFreeDepDay;

    /**
     * 免押获得的车券张数
     */
    private int freeDepositGiftMoney;

    /**
     * Being a boolean, this field always serializes as true or false and is false in a new
     * instance.
     */
    private boolean freeExpireInScope;

    private boolean studentFreeDeposit;

    /**
     * 区分免押新老版本  1-无免押 2-第二版免押
     */
    private int freeDepositVersion;

    /**
     * 免押奖励车券张数
     */
    private int freeDeptAwardCoupons;

    /**
     * 免押期间用户骑行次数上限  freeDeptWeekRideTimes  >  freeDeptLimitRideTimes返回-1时，客户端显示“无限制”否则显示实际限制次数   例：3次每周
     */
    private int freeDeptLimitRideTimes;

    /**
     * 周期时间，默认 1 每周，月卡10、半月卡 9、周卡 8、季 12、半年 13、年 14
     */
    private int freeDeptWeekRideTimes;

    /**
     * 1简单免押 2信用免押 3信用骑行卡免押
     */
    private int inFreeDeptType;

    /**
     * 中老年上升高龄 56-60-70岁，
     */
    private String olderFreeAge;

    /**
     * 中老年免押奖励 骑行卡类型
     */
    private String olderFreeAward;

    /**
     * 中老年免押奖励骑行卡免费天数
     */
    private String olderFreeDays;

    /**
     * 提示用车时间文案
     */
    private ArrayList<String> peakTimes;

    /**
     * showFreeDeptCardType = 1 则展示杭州信用无忧卡
     */
    private int showFreeDeptCardType;


    /**
     * 芝麻信用免押分数
     */
    private int zmxyFreeScore;

    /**
     * 用户当前芝麻分
     */
    private int zmxyScore;


    /**
     * 免押用户退押系列
     * 【天数、免费额度、赠送车券文案】
     */
    private int freePurchaseCardDay;
    /**
     * This field is a String, while freePurchaseCardDay, the first field in this group, is an int.
     */
    private String freePurchaseCardFree;

    private String freshAwardCartText;
    private String freshPowerCouponText;

    /**
     * 有免押入口的车型
     */
    private List<Integer> showFreeApplyCarType;

    /**
     * 享受免押的车型
     */
    private List<Integer> inFreeApplyCarType;

    /**
     * 是否显示购骑行卡
     */
    private boolean showPurchaseCard;

    /**
     * 是否显示购骑行卡提醒
     */
    private boolean showPurCardRemind;

    /**
     * 购骑行卡套餐体系
     */
    private ArrayList<RenewalInfo> freePurchaseCardPkgs;

    /**
     * 收藏赠送车券文案
     */
    private String receiveCardText;

    /**
     * 免押的前30天 收藏有礼文案
     */
    private String receiveCardDays;

    /**
     *车被占用提示
     */
    private String bikeOccupyWarn;

    /**
     * 提醒类型 0弹框 1分享开车地址
     * <p>
     * 大于0显示菜单入口
     */
    private int bikeOccupyWarnType;

    /**
     * 是否没有订单数据 true没有订单 false有订单
     */
    private boolean newUserByOrder ;

    /**
     * This returns true for any FundsInfo, including subclasses. Because the generated equals also
     * asks the other object's canEqual, a subclass that overrides this method can refuse to equal
     * a plain FundsInfo, which keeps equals symmetric.
     */
    public boolean canEqual(Object o) {
        return o instanceof FundsInfo;
    }

}
