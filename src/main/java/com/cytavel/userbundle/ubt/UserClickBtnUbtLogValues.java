/*
 * Defines click-tracking events for the user module as shared constants, each a ClickBtnLogEvent
 * built once when the class loads. Going by the string values, most take three strings: a button
 * name, the page it sits on and a business area. A few take two more strings, a label and an
 * outcome. The class has no methods and keeps no state beyond these fields, so other code picks a
 * constant and passes it to whatever reports it.
 */
package com.cytavel.userbundle.ubt;

import com.cytavel.bundlelibrary.ubt.ClickBtnLogEvent;

/**
 * Every field is public static final and holds its own instance, even where two constants carry
 * identical strings. Several constants share a button string and differ only in page or trailing
 * strings, so in code the field name is what tells them apart.
 */
public class UserClickBtnUbtLogValues {

    //退押金入口页
    public static final ClickBtnLogEvent CLICK_RETURN_DEPOSIT = new ClickBtnLogEvent("APP_退押金入口", "APP_我的钱包页面", "押金");
    //芝麻信用免押退押金入口页-->退押金页面
    public static final ClickBtnLogEvent CLICK_RETURN_DEPOSIT_ZMMY = new ClickBtnLogEvent("APP_芝麻信用免押金", "APP_退押金页面（有芝麻免押）", "押金");

    /**
     * One of two choices on the same page as CLICK_CONTINUE_DEPOSIT below: this one keeps the
     * deposit-free option, that one goes on with the refund. Both share page and area strings and
     * differ only in the button string.
     */
    public static final ClickBtnLogEvent CLICK_CONTINUE_ZMMY = new ClickBtnLogEvent("APP_继续免押", "APP_退押金页面（有芝麻免押）", "押金");

    // 退押金页面（有芝麻免押）点击继续退押金
    public static final ClickBtnLogEvent CLICK_CONTINUE_DEPOSIT = new ClickBtnLogEvent("APP_继续退押金", "APP_退押金页面（有芝麻免押）", "押金");
    //退押金页面（无芝麻免押）点击留下来
    public static final ClickBtnLogEvent CLICK_EXPLAIN_STAY = new ClickBtnLogEvent("APP_留下来", "APP_退押金页面（无芝麻免押）", "押金");
    //退押金页面（无芝麻免押）点击退回押金
    public static final ClickBtnLogEvent CLICK_EXPLAIN_RETURN_DEPOSIT = new ClickBtnLogEvent("APP_退回押金", "APP_退押金页面（无芝麻免押）", "押金");

    //退押原因页面-留下来
    public static final ClickBtnLogEvent CLICK_REASON_STAY = new ClickBtnLogEvent("APP_留下来", "APP_退押原因页", "押金");
    //退押原因页面-退回押金
    public static final ClickBtnLogEvent CLICK_REASON_RETURN_DEPOSIT = new ClickBtnLogEvent("APP_退回押金", "APP_退押原因页", "押金");

    //退押成功页面-马上免押金
    public static final ClickBtnLogEvent CLICK_RETURN_DEPOSIT_FREE_DEPOSIT = new ClickBtnLogEvent("APP_马上免押金", "APP_退押成功页", "押金");

    //多次还车失败露出按钮，还车成功
    public static final ClickBtnLogEvent MUTI_FAILD_FORCE_LOCK_SUCCESS = new ClickBtnLogEvent("APP_我要还车（多次）", "APP_助力车骑行中页面", "用户助力车", "还车", "还车成功");

    //多次还车失败露出按钮，还车失败
    public static final ClickBtnLogEvent MUTI_FAILD_FORCE_LOCK_FAIL = new ClickBtnLogEvent("APP_我要还车（多次）", "APP_助力车骑行中页面", "用户助力车", "还车", "还车失败");

    //个人中心-哈罗生活馆
    public static final ClickBtnLogEvent CLICK_PERSONAL_HELLO_LIFE_HOUSE = new ClickBtnLogEvent("APP_个人中心—哈罗生活馆", "APP_首页个人中心", "生活馆");
    //个人中心-哈罗币明细
    public static final ClickBtnLogEvent CLICK_PERSONAL_DETAIL = new ClickBtnLogEvent("APP_个人中心—哈罗币明细", "APP_首页个人中心", "生活馆");
    //哈罗币明细页-进入哈罗生活馆
    public static final ClickBtnLogEvent CLICK_DETAIL_HELLO_LIFE_HOUSE = new ClickBtnLogEvent("APP_哈罗币明细页_进入哈罗生活馆", "APP_哈罗币明细页", "生活馆");
    //进入生活馆-骑行结束页进入生活馆
    public static final ClickBtnLogEvent RIDE_OVER_HELLO_LIFE_HOUSE = new ClickBtnLogEvent("APP_骑行结束页-进入哈罗生活馆", "APP_骑行结束页_单车", "生活馆", "消费", "无消费");
    /**
     * Identical to the constant above except for the fifth string, the "has spending" outcome
     * instead of "no spending". The two events share button, page and label and can only be told
     * apart by that last value.
     */
    public static final ClickBtnLogEvent RIDE_OVER_HELLO_LIFE_HOUSE_HAS_CONSUME = new ClickBtnLogEvent("APP_骑行结束页-进入哈罗生活馆", "APP_骑行结束页_单车", "生活馆", "消费", "有消费");
    //助力车
    public static final ClickBtnLogEvent EV_RIDE_OVER_HELLO_LIFE_HOUSE = new ClickBtnLogEvent("APP_骑行结束页-进入哈罗生活馆", "APP_骑行结束页_助力车", "生活馆", "消费", "无消费");
    /**
     * Mirrors the bike pair above with the same button, label and outcomes. Only the page string
     * changes, with its suffix switching from bike to the assisted-vehicle ride-end page.
     */
    public static final ClickBtnLogEvent EV_RIDE_OVER_HELLO_LIFE_HOUSE_HAS_CONSUME = new ClickBtnLogEvent("APP_骑行结束页-进入哈罗生活馆", "APP_骑行结束页_助力车", "生活馆", "消费", "有消费");
    //进入生活馆-购卡成功页进入生活馆
    public static final ClickBtnLogEvent BUY_RIDE_CARD_SUCCESS_HELLO_LIFE_HOUSE = new ClickBtnLogEvent("APP_购卡成功页-进入哈罗生活馆", "APP_购卡成功页", "生活馆");
    //进入生活馆-免押包月/续费成功页进入生活馆
    public static final ClickBtnLogEvent FREEE_DEPOSIT_BUY_CRAD_SUCCESS_HELLO_LIFE_HOUSE = new ClickBtnLogEvent("APP_免押包月成功页-进入哈罗生活馆", "APP_免押包月成功页", "生活馆");
    /**
     * The renewal counterpart of the monthly-plan event above. Both its button and its page
     * strings differ, not just one of them, so the two events stay separate at both levels.
     */
    public static final ClickBtnLogEvent FREEE_DEPOSIT_BUY_CRAD_RENEWALS_SUCCESS_HELLO_LIFE_HOUSE = new ClickBtnLogEvent("APP_免押续费成功页-进入哈罗生活馆", "APP_免押续费成功页", "生活馆");
    //进入生活馆-购券礼包成功页进入生活馆
    public static final ClickBtnLogEvent BUY_TICKET_SUCCESS_HELLO_LIFE_HOUSE = new ClickBtnLogEvent("APP_购券礼包成功页-进入哈罗生活馆", "APP_购券礼包成功页_单车", "生活馆");
    /**
     * Uses the same button string as BUY_TICKET_SUCCESS_HELLO_LIFE_HOUSE. The page suffix alone
     * separates the bike purchase-success page from the assisted-vehicle one.
     */
    public static final ClickBtnLogEvent BUY_EV_TICKET_SUCCESS_HELLO_LIFE_HOUSE = new ClickBtnLogEvent("APP_购券礼包成功页-进入哈罗生活馆", "APP_购券礼包成功页_助力车", "生活馆");
    //会员中心
    public static final ClickBtnLogEvent CLICK_VIP_ENTRY = new ClickBtnLogEvent("APP_个人中心_会员中心", "APP_个人中心", "会员");

    /**
     * Entries inside the member centre all use the member-centre page string. That page string is
     * the entry button's name above with nothing added.
     */
    public static final ClickBtnLogEvent CLICK_VIP_GROWTH_STRATEGY = new ClickBtnLogEvent("APP_个人中心_会员中心_成长攻略", "APP_个人中心_会员中心", "会员");
    /**
     * Same page and area as the growth-strategy event. The button string is built the same way,
     * the member-centre prefix plus the item name, here member insurance.
     */
    public static final ClickBtnLogEvent CLICK_VIP_INSURANCE = new ClickBtnLogEvent("APP_个人中心_会员中心_会员保险", "APP_个人中心_会员中心", "会员");
    /**
     * Button string for the shop-discount entry, with the same prefix, page and area as the other
     * member-centre items.
     */
    public static final ClickBtnLogEvent CLICK_VIP_LIVING_FAVOUR = new ClickBtnLogEvent("APP_个人中心_会员中心_生活馆折扣", "APP_个人中心_会员中心", "会员");
    /**
     * Button string for the ride-card buy-and-get-free item in the member centre. The next
     * constant extends this exact string.
     */
    public static final ClickBtnLogEvent CLICK_VIP_RIDE_CARD = new ClickBtnLogEvent("APP_个人中心_会员中心_骑行卡买赠", "APP_个人中心_会员中心", "会员");
    /**
     * Its button string is the one above plus a suffix for claiming the gift. The page stays the
     * same, so the claim click and the item click differ only by that suffix.
     */
    public static final ClickBtnLogEvent CLICK_VIP_RIDE_CARD_DRAW = new ClickBtnLogEvent("APP_个人中心_会员中心_骑行卡买赠_领取", "APP_个人中心_会员中心", "会员");
    //会员中心-意见收集
    public static final ClickBtnLogEvent CLICK_VIP_SUGGESTION = new ClickBtnLogEvent("APP_个人中心_会员中心_意见收集", "APP_个人中心_会员中心", "会员");
    /**
     * Declared in the member block but logged under the marketing area. Its page string is the
     * ride-card purchase page, the same one CLICK_RIDE_CARD_GO_PAY uses.
     */
    public static final ClickBtnLogEvent CLICK_ELEME_VIP_DETAIL = new ClickBtnLogEvent("APP_查看赠饿了么会员详情", "APP_骑行卡购买页", "营销");
    //去支付—单车骑行卡-购卡页
    public static final ClickBtnLogEvent CLICK_RIDE_CARD_GO_PAY = new ClickBtnLogEvent("APP_去支付", "APP_骑行卡购买页", "支付");

    //去支付-激活页
    public static final ClickBtnLogEvent CLICK_DEPOSIT_GO_PAY = new ClickBtnLogEvent("APP_去支付", "APP_激活页", "支付");
    //去支付-券礼包购买页
    public static final ClickBtnLogEvent CLICK_TICKET_BUY_GO_PAY = new ClickBtnLogEvent("APP_去支付", "APP_券礼包购买页", "支付");

    //修改昵称
    public static final ClickBtnLogEvent CLICK_PERSONAL_CHANGE_NICKNAME = new ClickBtnLogEvent("APP_修改昵称", "APP_个人信息页", "个人信息");

    //我的页
    //哈罗驿站
    public static final ClickBtnLogEvent CLICK_PERSONAL_HELLO_STATION = new ClickBtnLogEvent("APP_哈罗驿站入口", "APP_个人中心页", "个人中心");
    //个人信息
    public static final ClickBtnLogEvent CLICK_PERSONAL_PERSONAL_INFO = new ClickBtnLogEvent("APP_个人信息", "APP_个人中心页", "个人中心");
    //查看信用分
    public static final ClickBtnLogEvent CLICK_PERSONAL_LOOK_CREDIT = new ClickBtnLogEvent("APP_查看信用分", "APP_个人中心页", "个人中心");
    //我的钱包
    public static final ClickBtnLogEvent CLICK_PERSONAL_MY_WALLET = new ClickBtnLogEvent("APP_我的钱包", "APP_个人中心页", "个人中心");
    //我的行程
    public static final ClickBtnLogEvent CLICK_PERSONAL_MY_TRAVELS = new ClickBtnLogEvent("APP_我的行程", "APP_个人中心页", "个人中心");
    //邀请好友
    public static final ClickBtnLogEvent CLICK_PERSONAL_INVITE_FRIENDS = new ClickBtnLogEvent("APP_邀请好友", "APP_个人中心页", "个人中心");

    //我的券卡
    //权益卡激活
    public static final ClickBtnLogEvent CLICK_MY_RIDE_CARD_ACTIVE = new ClickBtnLogEvent("APP_点击激活", "APP_骑行卡及权益详情页", "骑行卡");
    //权益卡购买
    public static final ClickBtnLogEvent CLICK_MY_RIDE_CARD_BUY = new ClickBtnLogEvent("APP_点击去购买", "APP_骑行卡及权益查看页", "骑行卡");
    //查看联名权益
    public static final ClickBtnLogEvent CLICK_MY_RIDE_JOINT_RIGHT = new ClickBtnLogEvent("APP_点击查看联名权益", "APP_骑行卡及权益详情页", "骑行卡");

    //联名卡
    //权益卡购买-联名权益
    public static final ClickBtnLogEvent CLICK_SEE_JOINT_RIGHT_IN_BUY = new ClickBtnLogEvent("APP_点击查看联名权益", "APP_单车骑行卡购买页", "骑行卡");

    // 选中骑行卡套餐
    public static final ClickBtnLogEvent CLICK_SELECT_PACKAGE = new ClickBtnLogEvent("APP_选中套餐项", "APP_单车骑行卡购买页", "骑行卡");

    // 点击芝麻免押或交押金后可购买更多优惠套餐
    public static final ClickBtnLogEvent CLICK_GO_ZMMY_IN_BUY = new ClickBtnLogEvent("APP_点击芝麻免押或交押金后可购买更多优惠套餐", "APP_骑行卡购买页", "骑行卡");

    /******************** 我的钱包模块 start  *****************************************************/
    // 点击购买骑行卡
    public static final ClickBtnLogEvent CLICK_MY_WALLET_MENU_GMQXK = new ClickBtnLogEvent("APP_点击购买骑行卡", "APP_我的钱包页", "骑行卡");

    // 点击续费骑行卡
    public static final ClickBtnLogEvent CLICK_MY_WALLET_MENU_XFQXK = new ClickBtnLogEvent("APP_点击续费骑行卡", "APP_我的钱包页", "骑行卡");

    // 点击激活骑行卡
    public static final ClickBtnLogEvent CLICK_MY_WALLET_MENU_JHQXK = new ClickBtnLogEvent("APP_点击激活骑行卡", "APP_我的钱包页", "骑行卡");

    // 查看骑行卡详情
    public static final ClickBtnLogEvent CLICK_MY_WALLET_MENU_QXKXQ = new ClickBtnLogEvent("APP_查看骑行卡详情", "APP_我的钱包页", "骑行卡");

    // 查看余额
    public static final ClickBtnLogEvent CLICK_MY_WALLET_MENU_CKYY = new ClickBtnLogEvent("APP_查看余额", "APP_我的钱包页", "我的钱包");

    // 查看红包
    public static final ClickBtnLogEvent CLICK_MY_WALLET_MENU_CKHB = new ClickBtnLogEvent("APP_查看红包", "APP_我的钱包页", "我的钱包");

    // 查看优惠券
    public static final ClickBtnLogEvent CLICK_MY_WALLET_MENU_CKYHQ = new ClickBtnLogEvent("APP_查看优惠券", "APP_我的钱包页", "我的钱包");

    // 兑换卡券
    public static final ClickBtnLogEvent CLICK_MY_WALLET_MENU_DHKJ = new ClickBtnLogEvent("APP_兑换卡券", "APP_我的钱包页", "我的钱包");

    // 支付宝免密
    public static final ClickBtnLogEvent CLICK_MY_WALLET_MENU_MMZF = new ClickBtnLogEvent("APP_支付宝免密", "APP_我的钱包页", "我的钱包");

    // 钱包明细
    public static final ClickBtnLogEvent CLICK_MY_WALLET_MENU_QMMX = new ClickBtnLogEvent("APP_钱包明细", "APP_我的钱包页", "我的钱包");
    /******************** 我的钱包模块 end    *****************************************************/
}
