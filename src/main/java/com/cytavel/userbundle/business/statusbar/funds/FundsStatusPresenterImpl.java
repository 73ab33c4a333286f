/*
 * Chooses which single status message the funds status bar shows and reacts to taps on it.
 * updateFunds stores the car type and FundsInfo, then either shows the login prompt or runs
 * updateStatus. updateStatus tries a fixed chain of check methods: the first one that handles the
 * case paints the view and returns true, and if none does, the bar is hidden. Each status is
 * tagged with an integer type passed to showStatus, and onStatusClick maps that same type to a
 * destination page plus, for some types, a tracking event. The stored fundsInfo and carType are
 * shared by all checks and by click handling, so updateFunds must run before clicks can use them.
 */
package com.cytavel.userbundle.business.statusbar.funds;

import android.content.Context;
import android.content.Intent;

import com.cytavel.bundlelibrary.business.presenter.impl.AbstractPresenter;
import com.cytavel.bundlelibrary.util.WebStarter;
import com.cytavel.userbundle.R;
import com.cytavel.userbundle.account.model.entity.FundsInfo;
import com.cytavel.userbundle.business.autonym.result.AutonymResultActivity;
import com.cytavel.userbundle.business.autonym.system.AutonymFastActivity;
import com.cytavel.userbundle.business.deposit.payentry.DepositPayLauncher;
import com.cytavel.userbundle.business.login.LoginActivity;
import com.cytavel.userbundle.business.ridecard.buy.model.entity.RideCardInfo;
import com.cytavel.userbundle.business.ridecard.buyjump.RideCardBuyJumpActivity;
import com.cytavel.userbundle.business.ridecard.renewals.model.entity.RenewalInfo;
import com.cytavel.userbundle.business.wallet.payjump.PaymentJumpActivity;
import com.cytavel.userbundle.ubt.UserPageViewUbtLogValues;
import com.cytavel.userbundle.ubt.UserUbtLogEvents;
import com.cytavel.userbundle.util.ImagePickerUtil;
import com.cytavel.corebundle.ubt.UbtLogger;
import com.cytavel.environmentbundle.UrlEnvironmentHelper;

import java.util.ArrayList;
import java.util.List;

public class FundsStatusPresenterImpl extends AbstractPresenter implements FundsStatusPresenter {

    /**
     * Latest funds data from updateFunds. While it is null, updateStatus does nothing and
     * onStatusClick ignores every type except 0.
     */
    private FundsInfo fundsInfo;

    /**
     * Kept alongside the reference given to the superclass so it can be dropped in onDestroy;
     * every showStatus and setStatusVisible call goes through it directly.
     */
    private FundsStatusView view;

    /**
     * Set true when a check makes the bar visible and false when it hides it, following the
     * visibility the checks last asked for.
     */
    private boolean statusShown;

    /**
     * Car type from updateFunds. Values 1, 2 and 3 select different check paths in updateStatus
     * and different texts in checkNoDepositAccount; the value is also passed to deposit payment
     * for click types 1 and 4.
     */
    private int carType;

    public FundsStatusPresenterImpl(Context context, FundsStatusView view) {
        super(context, view);
        this.view = view;
    }

    /**
     * Type 0 prompts login and needs no funds data, which is why onStatusClick accepts type 0 even
     * when fundsInfo is null. The flag is set before the destroy check, so it changes even when
     * the view is not touched.
     */
    private void showNoLoginStatus() {
        statusShown = true;
        if (!isDestroy()) {
            view.showStatus(0, getString(R.string.no_login_text), getString(R.string.no_login_btn_text));
            view.setStatusVisible(true);
            view.resetStatus();
        }
    }

    /**
     * Order matters, because a check that returns true has already painted the bar and later
     * checks must not overwrite it. Example: carType 1 with surplusFreeDepDay -1 and accountStatus
     * -1 is handled by checkFreeDepositExpired. Otherwise checkNoDepositAccount would show its
     * generic type 1 deposit prompt for the same accountStatus.
     */
    private void updateStatus() {
        // Destroy is checked once here; the check methods below call the view without repeating
        // it.
        if (fundsInfo == null || isDestroy()) {
            return;
        }
        // The occupy warning takes priority over every status message and shows the funds info
        // instead of a status line.
        if (ImagePickerUtil.isOccupyWarnRequired(fundsInfo)) {
            view.showFundsInfo(fundsInfo);
            view.setStatusVisible(true);
            return;
        }
        // Free-deposit states are checked only for carType 1, and carType 2 only looks at the Zmxy
        // deposit. Other car types go straight to the account checks.
        if (carType == 1) {
            if (checkFreeDepositExpired() || checkFreeDepositInUse()) {
                return;
            }
        } else if (carType == 2 && checkZmxyCarType()) {
            return;
        }
        if (checkNoDepositAccount()) {
            return;
        }
        // 零时车余额出现负数
        if (checkNegativeBalance()) {
            return;
        }
        // 单车骑行卡续费提醒
        if (carType == 1 && checkRideCardStatus()) {
            return;
        }
        // 隐藏状态栏
        statusShown = false;
        view.setStatusVisible(false);
    }

    /**
     * 芝麻信用车型判断
     */
    private boolean checkZmxyCarType() {
        // Applies only when the free-deposit type is Zmxy and the applicable car type list is
        // non-empty. If the current carType is in that list, the bar shows the negative balance
        // status when the balance is below zero and is hidden otherwise; true is returned either
        // way, so updateStatus stops. If carType is not listed, false lets the normal account
        // checks run.
        List<Integer> inFreeApplyCarType = fundsInfo.getInFreeApplyCarType();
        if (fundsInfo.getInFreeDeptType() != FundsInfo.TYPE_FREEDEPOSIT_ZMXY ||
                inFreeApplyCarType == null || inFreeApplyCarType.size() <= 0) {
            return false;
        }
        if (inFreeApplyCarType.contains(carType)) {
            if (!checkNegativeBalance()) {
                statusShown = false;
                view.setStatusVisible(false);
            }
            // 相同车型展示余额信息
            return true;
        }
        // 不相同车型，不做状态展示处理
        return false;
    }

    /**
     * 单车骑行卡快过期提醒
     */
    private boolean checkRideCardStatus() {
        // Scans cards in list order, skips platforms other than 0, and stops at the first card
        // that qualifies, returning true after showing type 10. A status 3 card qualifies when it
        // can be bought and its remaining days are strictly below notifyCardDays. With
        // notifyCardDays 3, a card with 2 remaining days shows the renewal text with 2, while one
        // with 3 does not. A status 1 card qualifies when isShowExpireRemind is true.
        int notifyCardDays = fundsInfo.getNotifyCardDays();
        List<RideCardInfo> rideCardList = fundsInfo.getRideCardList();
        // 单车骑行卡
        for (RideCardInfo rideCardInfo : rideCardList) {
            int platform = rideCardInfo.getPlatform();
            int cardStatus = rideCardInfo.getCardStatus();
            // 单车骑行卡状态
            if (platform == 0) {
                if (cardStatus == 3) {
                    long remainDays = rideCardInfo.getRemainDays();
                    if (remainDays < notifyCardDays) {
                        if (rideCardInfo.isCanBuy()) {
                            statusShown = true;
                            view.showStatus(10,
                                    getString(R.string.top_status_card_renew, new Object[]{remainDays}),
                                    getString(R.string.card_renew));
                            view.setStatusVisible(true);
                        } else {
                            // A card that is about to expire but cannot be bought does not end the
                            // scan; a later card may still trigger the reminder.
                            continue;
                        }
                        return true;
                    }
                } else if (cardStatus == 1) {
                    if (rideCardInfo.isShowExpireRemind()) {
                        statusShown = true;
                        view.showStatus(10,
                                getString(R.string.top_status_card_over_renew),
                                getString(R.string.ride_card_renew));
                        view.setStatusVisible(true);
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 账户是否出现负数
     */
    private boolean checkNegativeBalance() {
        // Any balance below zero shows type 9, whose tap opens the payment page.
        if (fundsInfo.getAccountBalance() < 0) {
            view.showStatus(9, getString(R.string.top_status_balance), getString(R.string.easybike_pay_goto));
            displayStatus();
            return true;
        }
        return false;
    }

    /**
     * 普免过期
     */
    private boolean checkFreeDepositExpired() {
        int accountStatus = fundsInfo.getAccountStatus();
        // Only both values equal to -1 count as an expired free deposit; any other combination
        // falls through to the later checks.
        if (fundsInfo.getSurplusFreeDepDay() == -1 && accountStatus == -1) {
            // 免押账户，展示免押金过期状态,未使用免押金已经过期的状态
            // 下述条件都为true,显示各种条件下的免押状态
            int inFreeDeptType = fundsInfo.getInFreeDeptType();
            if (inFreeDeptType == FundsInfo.TYPE_FREEDEPOSIT_NORMAL) {
                //正常免押
                if (fundsInfo.isFreeExpireInScope()) {
                    view.showStatus(4,
                            getString(R.string.free_deposit_over_text),
                            getString(R.string.no_deposit_btn_text_));
                    displayStatus();
                }
            } else if (inFreeDeptType == FundsInfo.TYPE_FREEDEPOSIT_MIDDLEOLD) {
                //中老年免押
                view.showStatus(4,
                        getString(R.string.free_deposit_middleold_over),
                        getString(R.string.deposit_pay_title));
                displayStatus();
            } else if (inFreeDeptType == FundsInfo.TYPE_FREEDEPOSIT_YOUNG) {
                //青年免押
                view.showStatus(4,
                        getString(R.string.free_deposit_young_over),
                        getString(R.string.deposit_pay_title));
                displayStatus();
            } else if (inFreeDeptType == FundsInfo.TYPE_FREEDEPOSIT_ZMXY) {
                //芝麻信用免押
                view.showStatus(1,
                        getString(R.string.no_free_deposit_text),
                        getString(R.string.no_free_deposit_btn_text));
                displayStatus();
            } else if (inFreeDeptType == FundsInfo.TYPE_FREEDEPOSIT_UNDERGRADUATE) {
                //大学生免押
                view.showStatus(4,
                        getString(R.string.nodeposit_student_msg2),
                        getString(R.string.no_deposit_btn_text));
                displayStatus();
            } else if (inFreeDeptType == FundsInfo.TYPE_FREEDEPOSIT_BUYCARD) {
                //购卡免押,check  已经过期的购卡免押送的卡是否存在
                ArrayList<RenewalInfo> freePurchaseCardPkgs = fundsInfo.getFreePurchaseCardPkgs();
                // With the purchase-card reminder on, type 8 renewal is offered only when gifted
                // card packages remain; a null or empty list falls back to the type 1 deposit
                // prompt.
                if (fundsInfo.isShowPurCardRemind()) {
                    if (freePurchaseCardPkgs != null && freePurchaseCardPkgs.size() > 0) {
                        // 使用购卡免押的，允许续期的状态
                        view.showStatus(8, getString(R.string.deposit_free_card_over),
                                getString(R.string.str_renewals_));
                        displayStatus();
                    } else {
                        view.showStatus(1,
                                getString(R.string.no_free_deposit_text),
                                getString(R.string.no_free_deposit_btn_text));
                        displayStatus();
                    }
                } else {
                    //购卡免押 运营开关关闭，展示正常免押过期状态
                    view.showStatus(1,
                            getString(R.string.no_deposit_text_),
                            getString(R.string.no_deposit_btn_text_));
                    displayStatus();
                }
            }
            // Returned for every free-deposit type once the expired condition holds, including a
            // type matched by none of the branches above.
            return true;
        }
        return false;
    }

    /**
     * 普免处于免押状态
     */
    private boolean checkFreeDepositInUse() {
        // Only a positive number of remaining free-deposit days counts as in use. A value of 0 or
        // -1 returns false, so the account checks handle it.
        int surplusFreeDepDay = fundsInfo.getSurplusFreeDepDay();
        if (surplusFreeDepDay <= 0) {
            return false;
        }
        // Account status codes 2 and 3 take precedence and show type 5, whose tap opens the
        // certification result page with this account status.
        if (fundsInfo.getAccountStatus() == 2 || fundsInfo.getAccountStatus() == 3) {
            view.showStatus(5,
                    getString(R.string.no_autonym_text),
                    getString(R.string.no_autonym_btn_text));
            displayStatus();
            return true;
        }
        // Cert status 0 shows type 2, whose tap opens fast certification.
        if (fundsInfo.getCertStatus() == 0) {
            // 免押账户，但未实名: 展示免押认证
            view.showStatus(2,
                    getString(R.string.no_autonym_text),
                    getString(R.string.no_autonym_btn_text));
            displayStatus();
            return true;
        }
        // 零时车余额出现负数
        if (checkNegativeBalance()) {
            return true;
        }
        // 免押账户，且处于免押状态中
        int inFreeDeptType = fundsInfo.getInFreeDeptType();
        if (inFreeDeptType == FundsInfo.TYPE_FREEDEPOSIT_NORMAL) {
            // Version 2 shows remaining days and weekly ride times together while rides remain,
            // for example 12 days and 3 rides. At 0 rides it switches to type 4 with a pay button.
            if (fundsInfo.getFreeDepositVersion() == 2) {
                // 二次免押
                int freeDeptWeekRideTimes = fundsInfo.getFreeDeptWeekRideTimes();
                if (freeDeptWeekRideTimes > 0) {
                    // 未过期 剩余骑行次数 + 剩余免押天数
                    view.showStatus(3,
                            getString(R.string.nodeposit_second_exp,
                                    new Object[]{fundsInfo.getSurplusFreeDepDay(), freeDeptWeekRideTimes}),
                            null);
                } else {
                    // 过期次数用完 过期,显示过期状态
                    view.showStatus(4,
                            getString(R.string.nodeposit_second_over),
                            getString(R.string.no_deposit_btn_text_));
                }
            } else {
                //普免，展示有效期天数
                view.showStatus(4,
                        getString(R.string.free_deposit_text, new Object[]{fundsInfo.getSurplusFreeDepDay()}),
                        null);
            }
            // Both normal-type branches share this displayStatus call; the type 3 and days-only
            // type 4 texts pass a null button text.
            displayStatus();
        } else if (inFreeDeptType == FundsInfo.TYPE_FREEDEPOSIT_MIDDLEOLD) {
            //中老年免押
            view.showStatus(6,
                    getString(R.string.free_deposit_middleold_going, new Object[]{surplusFreeDepDay}),
                    getString(R.string.free_deposite_detail_text));
            displayStatus();
        } else if (inFreeDeptType == FundsInfo.TYPE_FREEDEPOSIT_YOUNG) {
            //青年免押
            view.showStatus(7,
                    getString(R.string.free_deposit_young_going, new Object[]{surplusFreeDepDay}),
                    getString(R.string.free_deposite_detail_text));
            displayStatus();
        } else if (inFreeDeptType == FundsInfo.TYPE_FREEDEPOSIT_ZMXY) {
            //芝麻信用免押
            if (!checkNegativeBalance() && !checkRideCardStatus()) {
                statusShown = false;
                view.setStatusVisible(false);
            }
        } else if (inFreeDeptType == FundsInfo.TYPE_FREEDEPOSIT_UNDERGRADUATE) {
            //大学生免押
            view.showStatus(3,
                    getString(R.string.nodeposit_student_msg1, new Object[]{surplusFreeDepDay}),
                    null);
            displayStatus();
        } else if (inFreeDeptType == FundsInfo.TYPE_FREEDEPOSIT_BUYCARD) {
            //购卡免押
            ArrayList<RenewalInfo> freePurchaseCardPkgs = fundsInfo.getFreePurchaseCardPkgs();
            // hasFreeCard decides only the button text. Type 8 is shown whenever the reminder
            // switch is on, even with no packages left.
            boolean hasFreeCard = freePurchaseCardPkgs != null && freePurchaseCardPkgs.size() > 0;
            if (fundsInfo.isShowPurCardRemind()) {
                // 展示可续费的状态
                view.showStatus(8, getString(R.string.deposit_free_card_going, new Object[]{surplusFreeDepDay}),
                        hasFreeCard ? getString(R.string.str_renewals) : null);
                displayStatus();
            } else {
                // 购卡免押  有效期内但不展示提醒状态
                statusShown = false;
                view.setStatusVisible(false);
            }
        }
        // Returns true for every positive surplus, even for a free-deposit type matched by none of
        // the branches above, so updateStatus ends here.
        return true;
    }

    /**
     * 检查正常非免押账户是否存在
     */
    private boolean checkNoDepositAccount() {
        int accountStatus = fundsInfo.getAccountStatus();
        // Values -1 and -2 both produce type 1. carType 3 gets the plain deposit text, and other
        // car types get the free-deposit prompt.
        if (accountStatus == -1 || accountStatus == -2) {
            // 正常账户，未缴押金状态
            if (carType == 3) {
                view.showStatus(1,
                        getString(R.string.no_deposit_text),
                        getString(R.string.no_deposit_btn_text));
            } else {
                view.showStatus(1,
                        getString(R.string.no_free_deposit_text),
                        getString(R.string.no_free_deposit_btn_text));
            }
            displayStatus();
        } else if (fundsInfo.getAccountStatus() == 2 || fundsInfo.getAccountStatus() == 3) {
            view.showStatus(5,
                    getString(R.string.no_autonym_text),
                    getString(R.string.no_autonym_btn_text));
            displayStatus();
        } else if (fundsInfo.getCertStatus() == 0) {
            // 普免账户，未实名
            view.showStatus(2,
                    getString(R.string.no_autonym_text),
                    getString(R.string.no_autonym_btn_text));
            displayStatus();
        } else {
            // Any other combination of account and cert status returns false, so the balance and
            // ride-card checks can run.
            return false;
        }
        return true;
    }

    /**
     * Called right after showStatus has set the texts, so the flag and the visibility change
     * together.
     */
    private void displayStatus() {
        statusShown = true;
        view.setStatusVisible(true);
    }

    @Override
    public FundsInfo getFundsInfo() {
        return fundsInfo;
    }

    /**
     * 点击处理
     */
    @Override
    public void onStatusClick(int type) {
        // Type 0 works without funds data; every other type needs fundsInfo, because it is passed
        // to the target or read from it. Types matched by no case, such as 11, do nothing.
        if (type == 0 || fundsInfo != null) {
            switch (type) {
                // *普免用户未缴纳押金，点击跳转押金缴纳页
                case 1:
                    // Types 1 and 4 both open deposit payment with the car type but log different
                    // status values, 2 and 3.
                    DepositPayLauncher.startDepositPay(context, fundsInfo, carType);
                    UbtLogger.onEvent(context, UserUbtLogEvents.CLICK_STATUSBAR_HOMEPAGE, new String[]{"status", "2"});
                    break;
                // *普免未实名，点击跳转快速认证页
                case 2:
                    AutonymFastActivity.start(context);
                    UbtLogger.onEvent(context, UserUbtLogEvents.CLICK_STATUSBAR_HOMEPAGE, new String[]{"status", "4"});
                    break;
                // *非普免过期，点击跳转缴押金选择页
                case 4:
                    DepositPayLauncher.startDepositPay(context, fundsInfo, carType);
                    UbtLogger.onEvent(context, UserUbtLogEvents.CLICK_STATUSBAR_HOMEPAGE, new String[]{"status", "3"});
                    break;
                case 3:
                    // Type 3 opens deposit payment without the car type and logs no event.
                    DepositPayLauncher.startDepositPay(context, fundsInfo);
                    break;
                case 5:
                    // 跳转去认证详情页
                    Intent intent = new Intent(context, AutonymResultActivity.class);
                    // The result page receives the account status that triggered type 5, which is
                    // 2 or 3 from the checks.
                    intent.putExtra("autonymResult", fundsInfo.getAccountStatus());
                    context.startActivity(intent);
                    break;
                case 6:
                    // Types 6 and 7 open web pages for the middle-aged and elderly and the youth
                    // free deposits, passing the guid query strings through UrlEnvironmentHelper
                    // unchanged.
                    WebStarter.start(context, UrlEnvironmentHelper.buildUrl("guid=ec851f8fd2dd495c8ac57a1bb6d43096"));
                    break;
                case 7:
                    WebStarter.start(context, UrlEnvironmentHelper.buildUrl("guid=48c068577b9848a2b530e8b1153b1348"));
                    break;
                case 8:
                    // Type 8 opens ride card purchase without logging, while type 10 opens the
                    // same page and logs both a click and a page view.
                    RideCardBuyJumpActivity.start(context);
                    break;
                case 0:
                    LoginActivity.start(context);
                    UbtLogger.onEvent(context, UserUbtLogEvents.CLICK_STATUSBAR_HOMEPAGE, new String[]{"status", "1"});
                    break;
                case 9:
                    PaymentJumpActivity.start(context, fundsInfo, false);
                    UbtLogger.onEvent(context, UserUbtLogEvents.CLICK_STATUSBAR_HOMEPAGE, new String[]{"status", "6"});
                    break;
                case 10:
                    RideCardBuyJumpActivity.start(context);
                    UbtLogger.onEvent(context, UserUbtLogEvents.CLICK_STATUSBAR_HOMEPAGE, new String[]{"status", "5"});
                    UbtLogger.onEvent(context, UserPageViewUbtLogValues.PV_RIDE_CARD_RENEW);
                    break;
            }
        }
    }

    @Override
    public void updateFunds(boolean isLogin, int carType, FundsInfo fundsInfo) {
        // Both fields are stored before branching, so later clicks and the next status pass see
        // the latest values; when logged out, the funds data is kept but not used for display.
        this.carType = carType;
        this.fundsInfo = fundsInfo;
        if (isLogin) {
            updateStatus();
        } else {
            showNoLoginStatus();
        }
    }


    @Override
    public void onDestroy() {
        // The view reference is dropped after the superclass teardown, so the presenter no longer
        // holds it.
        super.onDestroy();
        view = null;
    }
}
