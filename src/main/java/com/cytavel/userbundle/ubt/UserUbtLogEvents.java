/*
 * Defines event constants for user behaviour tracking: each public static final field is built
 * once at class load from a key string and a Chinese description, then shared by reference. Fields
 * are grouped by area, covering login and registration, payments and deposits, the member center
 * and wallet, refunds, e-bike gift packs and unlock reminders.
 */
package com.cytavel.userbundle.ubt;

import com.talrelia.ckubt.event.UBTDebug;
import com.talrelia.ckubt.event.UBTEvent;

public class UserUbtLogEvents {

  /**
   * Login-flow events; renaming a field leaves its key unchanged, but editing the first string
   * produces a different key.
   */
  public static final UBTEvent CLICK_SEND_CAPTCHA = new UBTEvent("click_send_captcha","点击发送验证码");
  public static final UBTEvent CLICK_MOBILE_CODE = new UBTEvent("click_mobile_code","点击获取登录时的验证码");
  public static final UBTEvent CLICK_ALIPAY_LOGIN = new UBTEvent("click_alipay_login","登录页点击支付宝快登按钮");
  public static final UBTEvent LOGIN_SUCCESS = new UBTEvent("login_success","登录成功");
  /**
   * This key starts with a double underscore, like the keys of USER_DEPOSIT_SUCCESS and
   * USER_REFUND_DEPOSIT_SUCCESS further down, which sit beside plainly named counterparts such as
   * DEPOSIT_SUCCESS and REFUND_DEPOSIT_SUCCESS.
   */
  public static final UBTEvent USER_REGISTER = new UBTEvent("__register","注册");
  public static final UBTEvent USER_LOGIN_SUCCESS = new UBTEvent("user_login_success","用户成功登录");

  /**
   * These two are the only UBTDebug entries in the class; every other constant is a UBTEvent.
   */
  public static final UBTDebug PAY_FORMAT_ERROR = new UBTDebug("pay_format_error", "支付异常");
  public static final UBTDebug PAY_RESULT_CODE = new UBTDebug("pay_result_code", "支付结果");
  public static final UBTEvent DEPOSIT_SUCCESS = new UBTEvent("deposit_success","押金支付成功");
  public static final UBTEvent USER_DEPOSIT_SUCCESS = new UBTEvent("__deposit__success","交押金成功");
  public static final UBTEvent CLICK_DEPOSIT_TOPUP = new UBTEvent("click_deposit_topup","充押金页面点击“去支付”按钮");
  public static final UBTEvent CLICK_PAYMENT_MORE = new UBTEvent("click_payment_more","点击“查看更多支付方式”按钮");

  public static final UBTEvent CLICK_MYWALLET = new UBTEvent("click_mywallet","点击我的钱包入口");
  /**
   * Despite the PV_ prefix these member-center page views are UBTEvent constants, kept apart from
   * the PageViewLogEvent page views in UserPageViewUbtLogValues.
   */
  public static final UBTEvent PV_MEMBER_CENTER = new UBTEvent("PV_member_center","会员中心首页");
  public static final UBTEvent PV_MEMBER_INSURANCE = new UBTEvent("PV_member_insurance","会员保险页");
  public static final UBTEvent PV_MEMBER_RIDE_CARD_BUY=new UBTEvent("PV_member_ride_card_buy","会员买赠页");
  public static final UBTEvent PV_MEMBER_CUSTOMER_SERVICE=new UBTEvent("PV_member_customer_service","会员专属客服页");
  /**
   * Field name and key differ here (RULERS against rules), so a search for the key string will not
   * turn up the field name.
   */
  public static final UBTEvent PV_MEMBER_LIFEHALL_RULERS=new UBTEvent("PV_member_lifehall_rules","会员生活馆折扣说明页");
  public static final UBTEvent CLICK_MEMBER_CENTER=new UBTEvent("click_member_center","点击侧边栏会员中心");
  public static final UBTEvent CLICK_GROWTH_STRATEGY=new UBTEvent("click_growth_strategy","点击成长攻略");
  public static final UBTEvent CLICK_MEMBER_INSURANCE=new UBTEvent("click_member_insurance","点击会员保险");
  public static final UBTEvent CLICK_MEMBER_LIFEHALL=new UBTEvent("click_member_lifehall","点击生活馆折扣");
  public static final UBTEvent CLICK_MEMBER_RIDE_CARD_BUY=new UBTEvent("click_member_ride_card_buy","点击骑行卡买赠");
  public static final UBTEvent CLICK_MEMBER_RIDE_CARD_BUY_DRAW=new UBTEvent("click_member_ride_card_buy_draw","点击骑行卡买赠-领取");
  public static final UBTEvent CLICK_MEMBER_CUSTOMER_SERVICE=new UBTEvent("click_member_customer_service","点击专属客服");
  public static final UBTEvent CLICK_MEMBER_CUSTOMER_SERVICE_CALL=new UBTEvent("click_member_customer_service_call","点击专属客服-拨号");
  public static final UBTEvent CLICK_MEMBER_SUGGESTION=new UBTEvent("click_member_suggestion","点击意见收集");
  public static final UBTEvent CLICK_RIDINGCARD = new UBTEvent("click_ridingcard","点击骑行卡右上角按钮");
  public static final UBTEvent CLICK_MYBALANCE = new UBTEvent("click_mybalance","点击我的余额入口");
  public static final UBTEvent CLICK_MYWALLET_DETAIL = new UBTEvent("click_mywallet_detail","点击钱包明细入口");
  public static final UBTEvent CLICK_DETAIL = new UBTEvent("click_detail","点击钱包明细各栏目入口");
  public static final UBTEvent CLICK_RIDINGCARD_PURCHASE = new UBTEvent("click_ridingcard_purchase","点击骑行卡购买页的购买按钮");
  public static final UBTEvent CLICK_RIDING_PAY = new UBTEvent("click_riding_pay","点击骑行卡购买页的去支付按钮");
  public static final UBTEvent CLICK_STATUSBAR_HOMEPAGE = new UBTEvent("click_statusbar_homepage","点击首页顶部状态栏按钮");
  public static final UBTEvent CLICK_CHANNEL_H5SHARE = new UBTEvent("click_channel_h5share","点击（h5页面调起的）app本地分享弹框中各分享渠道");
  /**
   * Its key starts with a single underscore, unlike CLICK_CHANNEL_H5SHARE just above, though both
   * describe the share dialog opened from an H5 page.
   */
  public static final UBTEvent CHANNEL_H5SHARE_SUCCESS = new UBTEvent("_channel_h5share_success","各分享渠道分享成功埋点（h5页面调起的)");
  public static final UBTEvent CHOOSE_OPTION_DIPOSITPAGE = new UBTEvent("choose_option_dipositpage","交纳押金页面选择激活选项成功激活");
  public static final UBTEvent CHOOSE_OPTION_SESAMEFAILURE = new UBTEvent("choose_option_sesamefailure","芝麻免押失败页面选择激活选项成功激活");
  /**
   * Page-view counts for the deposit and sesame-credit deposit-free pages; the two CHOOSE_OPTION
   * entries above record a successful activation chosen on two of these pages.
   */
  public static final UBTEvent PV_DIPOSIT_PAGE = new UBTEvent("pv_diposit_page","交纳押金页面爆出量");
  public static final UBTEvent PV_DIPOSITSUCCESS_PAGE = new UBTEvent("pv_dipositsuccess_page","交纳押金成功页面爆出量");
  public static final UBTEvent PV_SESAMEFAILURE_PAGE = new UBTEvent("pv_sesamefailure_page","芝麻免押失败页面爆出量");
  public static final UBTEvent PV_SESAMESUCCESS_PAGE = new UBTEvent("pv_sesamesuccess_page","芝麻免押成功页面爆出量");
  /**
   * Two keys for the Alipay password-free payment switch, one from the wallet page and one from
   * the ride-end order page.
   */
  public static final UBTEvent CLICK_MIANMI_WALLET = new UBTEvent("click_mianmi_wallet","点击我的钱包页面支付宝免密开关");
  public static final UBTEvent CLICK_MIANMI_ORDERPAGE = new UBTEvent("click_mianmi_orderpage","点击开启骑行结束页支付宝免密");
  public static final UBTEvent CLICK_GIFT_HOMEPAGE = new UBTEvent("click_gift_homepage","点击我的红包入口");
  public static final UBTEvent CLICK_GIFTEXPLAIN = new UBTEvent("click_giftexplain","点击红包攻略");
  public static final UBTEvent CLICK_WITHDRAW_MYGIFT = new UBTEvent("click_withdraw_mygift","点击提现按钮");
  /**
   * Wallet top-up pair: a success event and a submit event whose field name drops the _submit
   * suffix its key carries; the refund entries below follow the same submit and success key
   * pattern.
   */
  public static final UBTEvent WALLET_PAY_BALANCE_SUCCESS = new UBTEvent("wallet_pay_balance_success","钱包充值成功");
  public static final UBTEvent WALLET_PAY_BALANCE = new UBTEvent("wallet_pay_balance_submit","钱包充值");

  public static final UBTEvent REFUND_BALANCE = new UBTEvent("refund_balance_submit","申请退余额");
  public static final UBTEvent REFUND_DEPOSIT = new UBTEvent("refund_deposit_submit","申请退押金");
  public static final UBTEvent REFUND_BALANCE_SUCCESS = new UBTEvent("refund_balance_success","退余额成功");
  public static final UBTEvent REFUND_DEPOSIT_SUCCESS = new UBTEvent("refund_deposit_success","退押金成功");
  /**
   * Shares its description with REFUND_DEPOSIT_SUCCESS but has its own double-underscore key, so
   * the two stay distinct entries.
   */
  public static final UBTEvent USER_REFUND_DEPOSIT_SUCCESS = new UBTEvent("__refund__deposit__success","退押金成功");

  public static final UBTEvent CLICK_FREEDEPOSIT_ARREARAGE_POPUP = new UBTEvent("click_freedeposit_arrearage_popup","余额不足弹窗点击去向按钮");
  public static final UBTEvent PAY_RIDINGCARD_SUCCESS = new UBTEvent("pay_ridingcard_success","购买骑行卡支付成功");
  public static final UBTEvent UNLOCKING_TIME = new UBTEvent("unlocking_time","开锁中页面加载时长");

  /**
   * E-bike coupon gift pack events: tier tap, buy tap, a failed repeat purchase and a successful
   * purchase.
   */
  public static final UBTEvent CLICK_EBIKE_GIFT_TAB = new UBTEvent("click_ebike_gift_tab","点击助力车优惠券礼包档位");
  public static final UBTEvent CLICK_EBIKE_GIFT_PAY = new UBTEvent("click_ebike_gift_pay","点击立即购买");
  public static final UBTEvent CLICK_EBIKE_GIFT_PAY_FAIL = new UBTEvent("click_ebike_gift_pay_fail","重复购买失败");
  public static final UBTEvent CLICK_EBIKE_GIFT_PAY_SUCESS = new UBTEvent("click_ebike_gift_pay_sucess","购买成功");

  /**
   * Reminder-dialog button taps on scan-to-unlock, one for trial users who hold a card and one for
   * elderly-privilege users at weekday peak hours.
   */
  public static final UBTEvent CLICK_SHIQI_YONGKA = new UBTEvent("click_shiqi_yongka","点击免押试骑体验且持卡用户点击扫码开锁时的用卡提醒弹窗按钮");
  public static final UBTEvent CLICK_ELDERLY_UNLOCK_REMIND = new UBTEvent("click_elderly_unlock_remind","中老年特权用户在工作日早晚高峰期，扫码开锁弹窗提醒，点击去向按钮");
  /**
   * The only camelCase key in the class; every other key uses underscores, mostly in lowercase.
   */
  public static final UBTEvent ADDRESS_LIST = new UBTEvent("addressList","通信录好友");

}
