/*
 * Drives a deposit screen offering up to three options, chosen by the inherited depositType: a
 * cash deposit (0), buying a free-deposit ride card package (24), or a zmxy route (101) that runs
 * an Alipay auth and then a ZmxyFreeRequest. goDeposit reads the inherited fundsInfo to decide
 * which options the PayView shows, the select* methods switch depositType and icons, and payNow
 * branches on it. Types 0 and 24 open an EasyBikePayView dialog whose onChange starts payment;
 * type 24 then overrides placeOrder, submitPreOrder, getDepositAmount and onPayResultCode, while
 * type 0 falls through to DepositPresenter. The zmxy path goes from a network callback to a worker
 * thread and back through PayHandler to requestZmxyFreeCard.
 */
package com.cytavel.userbundle.business.deposit.pay.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.cytavel.bundlelibrary.business.command.ApiCallback;
import com.cytavel.bundlelibrary.business.command.RequestCallback;
import com.cytavel.bundlelibrary.business.dialog.EasyBikeDialog;
import com.cytavel.bundlelibrary.business.dialog.ShareDialog;
import com.cytavel.common.utils.MoneyUtils;
import com.cytavel.corebundle.sp.SPHandle;
import com.cytavel.corebundle.ubt.UbtLogger;
import com.cytavel.mapbundle.CityLocation;
import com.cytavel.userbundle.R;
import com.cytavel.userbundle.business.deposit.model.api.FreeDepositCardRuleRequest;
import com.cytavel.userbundle.business.deposit.model.api.ZmxyFreeRequest;
import com.cytavel.userbundle.business.deposit.model.entity.FreeDepositCardRuleInfo;
import com.cytavel.userbundle.business.deposit.model.entity.ZmxyResult;
import com.cytavel.userbundle.business.deposit.payfail.DepositPayFailActivity;
import com.cytavel.userbundle.business.deposit.presenter.DepositPresenter;
import com.cytavel.userbundle.business.login.model.api.AuthApi;
import com.cytavel.userbundle.business.login.model.entity.AliAuthResult;
import com.cytavel.userbundle.business.login.model.entity.AuthInfo;
import com.cytavel.userbundle.business.ridecard.renewals.model.api.RenewalsPreOrderRequest;
import com.cytavel.userbundle.business.ridecard.renewals.model.entity.RenewalInfo;
import com.cytavel.userbundle.business.ridecard.renewals.model.entity.RenewalsPreOrder;
import com.cytavel.userbundle.pay.model.entity.PreOrder;
import com.cytavel.userbundle.pay.view.EasyBikePayView;
import com.cytavel.userbundle.scsshow.SuccessActivity;
import com.cytavel.userbundle.scsshow.model.entity.ReceiveRideCardInfo;
import com.cytavel.userbundle.scsshow.model.entity.SuccessInfo;
import com.cytavel.userbundle.ubt.UserPageViewUbtLogValues;
import com.cytavel.userbundle.ubt.UserPaymentUbtLogValues;
import com.cytavel.userbundle.ubt.UserUbtLogEvents;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class DepositPayPresenterImpl extends DepositPresenter implements PayPresenter, EasyBikePayView.OnPayChangeListener {
    private ShareDialog payDialog;
    private ShareDialog ruleDialog;
    /**
     * Makes onResume skip showRule on the first resume only.
     */
    private boolean firstShow = true;
    private PayPresenter.PayView payView;
    /**
     * Cached rule text; stays null until the rule request succeeds, and showFreeCardRuleDialog
     * shows nothing until then.
     */
    private FreeDepositCardRuleInfo freeCardRuleInfo;
    /**
     * First free-card package from fundsInfo, set only in goDeposit; the type 24 amount and
     * package id are read from it.
     */
    private RenewalInfo selectedCardInfo;
    private PayHandler handler;
    /**
     * A non-empty station name hides the free-card option in goDeposit.
     */
    private String stationName;

    // the request uses the part after the "guid=" prefix
    private static final String FREE_CARD_RULE_GUID = "guid=3bb9c759b4ee4fd096ecceac480cfd80";

    /**
     * The no-argument Handler binds to the looper of the constructing thread, so this must be
     * built on a thread with a looper for PayHandler messages to be delivered.
     */
    public DepositPayPresenterImpl(Context context, String stationName, PayPresenter.PayView payView) {
        super(context, payView);
        this.payView = payView;
        this.stationName = stationName;
        handler = new PayHandler(this);
    }

    /**
     * Like the other show* helpers, this sets depositType only while it is still -1, so in
     * goDeposit the first option shown becomes the default: 101 if zmxy is shown, else 24 if the
     * free card is, else 0.
     */
    private void showDepositInfo(double amount, String subtitle) {
        if (depositType == -1) {
            depositType = 0;
        }

        payView.setDepositPrice(context.getResources().getString(R.string.common_money, MoneyUtils.format(amount)));
        if (!TextUtils.isEmpty(subtitle)) {
            payView.setDepositSubtitleVisible(true);
            payView.setDepositSubtitle(subtitle);
        }else{
            payView.setDepositSubtitleVisible(false);
        }
    }


    /**
     * The rule request fires only while freeCardRuleInfo is null, so repeated calls fetch the rule
     * once per presenter.
     */
    private void showFreeCardOption(Double price, int days) {
        payView.setFreeCardEnabled(true);
        payView.setFreeCardVisible(true);
        if (depositType == -1) {
            depositType = 24;
        }
        payView.setFreeCardTitle(context.getResources().getString(R.string.ride_buy_title, days));
        payView.setFreeCardPrice(context.getResources().getString(R.string.common_money, MoneyUtils.format(price)));

        if (freeCardRuleInfo == null) {
            // substring(5) drops the five characters of "guid=".
            new FreeDepositCardRuleRequest().setGuid(FREE_CARD_RULE_GUID.substring(5, FREE_CARD_RULE_GUID.length())).buildCmd(context, new RequestCallback<FreeDepositCardRuleInfo>(this) {
                @Override
                public void onApiSuccess(FreeDepositCardRuleInfo data) {
                    onRuleLoaded(data);
                }

                private void onRuleLoaded(FreeDepositCardRuleInfo data) {
                    freeCardRuleInfo = data;
                }
            }).execute();
        }
    }

    private void showZmxyOption(int score, String subtitle) {
        payView.setFreeCardEnabled(true);
        payView.setZmxyVisible(true);
        if (depositType == -1) {
            depositType = 101;
        }
        payView.setZmxyTipText(context.getResources().getString(R.string.zmxy_no_deposit_msg, String.valueOf(score)));

        if (!TextUtils.isEmpty(subtitle)) {
            payView.setZmxySubtitleVisible(true);
            payView.setZmxySubtitle(subtitle);
        }else{
            payView.setZmxySubtitleVisible(false);
        }
    }

    /**
     * Selected icon goes to the one matching option and default to the other two; any other value,
     * including -1, leaves the icons unchanged.
     */
    private void refreshOptionIcons(int selectType) {
        if (selectType == 101) {
            payView.setZmxyIconRes(R.drawable.icon_deposit_select);
            payView.setDepositIconRes(R.drawable.icon_deposit_default);
            payView.setFreeCardIconRes(R.drawable.icon_deposit_default);
        } else if (selectType == 24) {
            payView.setZmxyIconRes(R.drawable.icon_deposit_default);
            payView.setDepositIconRes(R.drawable.icon_deposit_default);
            payView.setFreeCardIconRes(R.drawable.icon_deposit_select);
        } else if (selectType == 0) {
            payView.setZmxyIconRes(R.drawable.icon_deposit_default);
            payView.setDepositIconRes(R.drawable.icon_deposit_select);
            payView.setFreeCardIconRes(R.drawable.icon_deposit_default);
        }
    }

    @Override
    protected void onPayResultCode(int code) {
        // Type 24 results are handled and logged here without reaching super; other types are
        // logged here and then passed to super.
        if (!isDestroy()) {
            if (depositType == 24) {
                // Code 0 counts as a successful card purchase: funds are reloaded so the screen
                // reflects the new state.
                if (code == 0) {
                    reloadFundsInfo();
                    UbtLogger.onEvent(context, UserUbtLogEvents.CHOOSE_OPTION_DIPOSITPAGE, new String[]{"option", "3"});
                } else {
                    EasyBikeDialog dialog = new EasyBikeDialog.Builder(context).setMessage(getString(R.string.deposit_free_card_pay_fail))
                            .setPositiveButton(getString(R.string.ok ), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create();

                    dialog.show();
                }
                // Re-enabled on success and on failure so the user can retry.
                payView.setPayEnabled(true);

                // getDepositAmount returns String.valueOf of the card price here, so parseDouble
                // turns e.g. "19.9" back into 19.9.
                UbtLogger.onEvent(context, UserPaymentUbtLogValues.getPayment(selectedPayType, code, context.getString(R.string.payment_ubt_category_deposit_pay_card), Double.parseDouble(getDepositAmount())));
                return;
            } else {
                UbtLogger.onEvent(context, UserPaymentUbtLogValues.getPayment(selectedPayType, code, context.getString(R.string.payment_ubt_category_deposit_pay), Double.parseDouble(getDepositAmount())));
            }

            super.onPayResultCode(code);
        }
    }

    @Override
    protected void submitPreOrder(PreOrder order) {
        if (depositType == 24) {
            // placeOrder builds a RenewalsPreOrder for type 24, so this check normally passes; any
            // other order type sends no request.
            if (order instanceof RenewalsPreOrder) {
                new RenewalsPreOrderRequest(order.getAction())
                    .setType(order.getType())
                    .setFreeCardPkgId(((RenewalsPreOrder)order).getFreeCardPkgId())
                    .setAmount(((RenewalsPreOrder)order).getAmount())
                    .setCityCode(order.getCityCode())
                    .setAdCode(order.getAdCode())
                    .buildCmd(context, this).execute();
            }
        } else {
            super.submitPreOrder(order);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (firstShow) {
            firstShow = false;
        } else {
            showRule();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (payDialog != null && payDialog.isShowing()) {
            payDialog.dismiss();
        }
        if (ruleDialog != null && ruleDialog.isShowing()) {
            ruleDialog.dismiss();
        }

        // The pay thread checks payView for null before posting its result. Clearing it here,
        // together with removing pending messages, stops an auth result from arriving after
        // release.
        payView = null;

        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void goDeposit() {
        super.goDeposit();

        // With fundsInfo null no options are configured and no page view is logged.
        if (fundsInfo != null) {
            List<Integer> freeApplyCarTypes = fundsInfo.getShowFreeApplyCarType();
            String tipText = fundsInfo.getReceiveCardText();
            boolean showZmxy = false;
            // The zmxy option shows only when the list of source values includes this presenter's
            // source.
            if (freeApplyCarTypes != null && freeApplyCarTypes.size() > 0 && freeApplyCarTypes.contains(source)) {
                // 展示芝麻选项
                showZmxy = true;
                showZmxyOption(fundsInfo.getZmxyFreeScore(), tipText);
            }

            if (!showZmxy) {
                payView.setZmxyVisible(false);
            }

            ArrayList<RenewalInfo> freeCards = fundsInfo.getFreePurchaseCardPkgs();
            // The free-card option needs source 1, an empty stationName and at least one package.
            // Only the first package is offered.
            if (fundsInfo.isShowPurchaseCard() && source == 1 && TextUtils.isEmpty(stationName)
                    && freeCards != null && freeCards.size() > 0) {
                // getDepositAmount and getFreeCardPkgId read this value when type 24 is selected.
                selectedCardInfo = freeCards.get(0);
                showFreeCardOption(selectedCardInfo.getFreeCardPrice(), selectedCardInfo.getFeeCardRideCardDays());
            } else {
                payView.setFreeCardVisible(false);
            }

            payView.setPayOptionsVisible(true);
            showDepositInfo(fundsInfo.getNeedDeposit(), tipText);
            // Icons are refreshed once after all options have had a chance to set the default
            // type.
            refreshOptionIcons(depositType);

            UbtLogger.onEvent(context, UserUbtLogEvents.PV_DIPOSIT_PAGE);
        }
    }

    @Override
    protected void placeOrder() {
        if (depositType == 24) {
            // The amount is read before setPreOrder and passed to pay as the price to charge.
            final String value = getDepositAmount();
            RenewalsPreOrder preOrder = new RenewalsPreOrder();
            preOrder.setFreeCardPkgId(getFreeCardPkgId());
            preOrder.setAmount(getDepositAmount());
            preOrder.setType(getOrderType());
            // City and ad codes come from the CityLocation singleton at order time.
            preOrder.setCityCode(CityLocation.getInstance().getCityCode());
            preOrder.setAdCode(CityLocation.getInstance().getAdCode());

            // 设置订单参数
            setPreOrder(preOrder);
            pay(value, selectedPayType);
        } else {
            super.placeOrder();
        }
    }

    @Override
    public String getDepositAmount() {
        // For type 24 the amount is the card price as a string, e.g. 20.0 gives "20.0"; other
        // types use the inherited deposit amount.
        return depositType == 24 ? String.valueOf(selectedCardInfo.getFreeCardPrice()) : super.getDepositAmount();
    }

    @Override
    public int getOrderType() {
        return depositType == 24 ? 24 : super.getOrderType();
    }

    @Override
    public void showFreeCardRuleDialog() {
        // A showing dialog is reused; otherwise a fresh one replaces it.
        if (ruleDialog == null || !ruleDialog.isShowing()) {
            ruleDialog = new ShareDialog(context, R.style.menudialog);
        }
        View rView = LayoutInflater.from(context).inflate(R.layout.user_view_free_deposit_card_rule_dialog, null);
        rView.findViewById(R.id.rule_close_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ruleDialog.dismiss();
            }
        });
        // If the rule request has not returned yet the tap does nothing; the content string is
        // rendered as HTML.
        if (freeCardRuleInfo != null) {
            ((TextView)rView.findViewById(R.id.rule_title_tv)).setText(freeCardRuleInfo.getDescription());
            ((TextView)rView.findViewById(R.id.rule_content_tv)).setText(Html.fromHtml(freeCardRuleInfo.getContent()));
            ruleDialog.setContentView(rView);
            ruleDialog.show();
        }
    }

    @Override
    public void selectFreeCardMode() {
        depositType = 24;
        refreshOptionIcons(depositType);
    }

    @Override
    public void selectDepositMode() {
        depositType = 0;
        refreshOptionIcons(depositType);
    }

    /**
     * Called by the EasyBikePayView in the pay dialog; the chosen value goes to the inherited
     * goToPay, then the dialog closes.
     */
    @Override
    public void onChange(int value) {
        goToPay(value);
        if (payDialog != null && payDialog.isShowing()) {
            payDialog.dismiss();
        }
    }


    /**
     * Null when goDeposit found no free-card package.
     */
    public String getFreeCardPkgId() {
        return selectedCardInfo == null ? null : selectedCardInfo.getFreeCardPkgId();
    }

    @Override
    public void selectZmxyMode() {
        depositType = 101;
        refreshOptionIcons(depositType);
    }

    @Override
    public void payNow() {
        // Type 101 never opens the pay dialog; it returns after starting auth or after opening the
        // fail screen.
        if (depositType == 101) {
            // The stored value is read as a millisecond timestamp; the default of 1 lies far in
            // the past, so auth proceeds when nothing was stored.
            long failtime = SPHandle.getInstance(context, "sp_ali_login_fail").getLong("ali_login_fail_times", 1L);
            // Auth is allowed only when more than 5 minutes (300000 ms) have passed since the
            // stored time; a value stored 2 minutes earlier sends the user to
            // DepositPayFailActivity instead.
            if (System.currentTimeMillis() - failtime > 5*60*1000) {
                payView.showLoading();
                new AuthApi().buildCmd(context, new RequestCallback<AuthInfo>(this) {

                    @Override
                    public void onApiSuccess(AuthInfo data) {
                        handleAuthInfo(data);
                    }

                    private void handleAuthInfo(final AuthInfo stringResult) {
                        payView.hideLoading();
                        // An empty auth string ends the flow silently after the loading indicator
                        // is hidden.
                        if (stringResult == null || TextUtils.isEmpty(stringResult.getInfoStr())) {
                            return;
                        }

                        Runnable payRunnable = new Runnable() {
                            @Override
                            public void run() {
                                // PayTask.pay returns its result string synchronously, so it runs
                                // on its own thread and the result goes back to the main thread
                                // through handler as message 1001.
                                String result = new PayTask((Activity) context).pay(stringResult.getInfoStr());
                                Message msg = new Message();
                                msg.what = 1001;
                                msg.obj = result;
                                // Skips posting once the presenter is destroyed; onDestroy also
                                // clears pending messages for results that arrive earlier.
                                if (payView != null && !isDestroy()) {
                                    handler.sendMessage(msg);
                                }
                            }
                        };
                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                    }
                }).execute();
            } else {
                DepositPayFailActivity.start(context, source, fundsInfo);
            }
            return;
        } else {
            if (payDialog == null || !payDialog.isShowing()) {
                payDialog = new ShareDialog(context, R.style.menudialog);
            }

            EasyBikePayView easyBikePayView = new EasyBikePayView(context);
            easyBikePayView.setPayPrice(getDepositAmount());
            easyBikePayView.setOnPayChangeListener(this);

            payDialog.setContentView(easyBikePayView);
            payDialog.show();

            if (depositType == 24) {
                UbtLogger.onEvent(context, UserPageViewUbtLogValues.PV_DEPOSIT_PAY_FREECARD );
            } else {
                UbtLogger.onEvent(context, UserPageViewUbtLogValues.PV_DEPOSIT_PAY_GO_ON);
            }
        }
    }

    /**
     * Called from PayHandler with the auth code of a successful auth result.
     */
    private void requestZmxyFreeCard(String authCode) {
        payView.showLoading();

        new ZmxyFreeRequest().setCode(authCode)
                .setAdCode(CityLocation.getInstance().getAdCode())
                .setCityCode(CityLocation.getInstance().getCityCode())
                .buildCmd(context, new RequestCallback<ZmxyResult>(this) {
                    @Override
                    public void onApiSuccess(ZmxyResult data) {
                        handleZmxyResult(data);
                    }

                    void handleZmxyResult(ZmxyResult result) {
                        payView.hideLoading();

                        // Both outcomes end by finishing the view: success opens SuccessActivity,
                        // failure opens DepositPayFailActivity.
                        if (result.isZmxyFreeResult()) {
                            SuccessInfo successInfo = new SuccessInfo();
                            successInfo.setTitle(DepositPayPresenterImpl.this.getString(R.string.str_zmmy_success));

                            String receiveCardDaysStr = fundsInfo.getReceiveCardDays();
                            // A ride card entry is added only for a positive day count, e.g. "7"
                            // adds a card titled with 7 days, while "0" or an empty string adds
                            // none.
                            if (!TextUtils.isEmpty(receiveCardDaysStr) && Integer.valueOf(receiveCardDaysStr) > 0) {
                                ReceiveRideCardInfo cardInfo = new ReceiveRideCardInfo();
                                cardInfo.setRideCardTitle(context.getString(R.string.vip_give_ride_title2, receiveCardDaysStr));
                                cardInfo.setRideCardMsg(context.getString(R.string.deposit_free_card_rule));
                                cardInfo.setType(0);
                                successInfo.setRideCardInfo(cardInfo);
                            }

                            successInfo.setType(1);
                            successInfo.setShowZmLogo(true);
                            SuccessActivity.start(context, successInfo);
                            UbtLogger.onEvent(context, UserUbtLogEvents.CHOOSE_OPTION_DIPOSITPAGE, new String[]{"option", "1"});
                        } else {
                            DepositPayFailActivity.start(context, source, fundsInfo);
                        }
                        payView.finish();
                    }
                }).execute();
    }

    /**
     * Static with a WeakReference so queued messages do not keep the presenter alive; once it is
     * collected the message is dropped.
     */
    static class PayHandler extends Handler {

        private WeakReference<DepositPayPresenterImpl> owner;

        PayHandler(DepositPayPresenterImpl owner) {
            this.owner = new WeakReference<>(owner);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1001:
                    final AliAuthResult aliAuthResult = new AliAuthResult((String) msg.obj);
                    // Only status "9000" continues to requestZmxyFreeCard; any other status ends
                    // the flow without feedback.
                    if (TextUtils.equals(aliAuthResult.getResultStatus(), "9000")) {
                        final DepositPayPresenterImpl presenter = owner.get();
                        if (presenter != null) {
                            presenter.requestZmxyFreeCard(aliAuthResult.getAuthCode());
                        }
                    }
                    break;
                // Any other message code is ignored.
                default:
                    break;
            }

        }
    }
}
