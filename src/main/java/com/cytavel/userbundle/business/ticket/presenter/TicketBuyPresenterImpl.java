/*
 * Drives the ticket package purchase: it loads the offer and the user's funds, fills the view, and
 * pays for the chosen package either from the account balance or through the inherited pay flow.
 * requestBuy starts both loads in parallel, and each result hides the loading indicator.
 * onBuyInfoLoaded stores buyInfo only for an unexpired offer. showPayDialog resolves the submitted
 * guid into selectedPackage and shows a payment picker, whose onChange callback sets payType and
 * starts either the balance purchase or startPreOrderPay. The balance route ends in
 * onPayResultCode, which opens the success screen and finishes the view on code 0, or shows a
 * failure dialog otherwise.
 */
package com.cytavel.userbundle.business.ticket.presenter;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.cytavel.bundlelibrary.business.dialog.EasyBikeDialog;
import com.cytavel.bundlelibrary.business.dialog.ShareDialog;
import com.cytavel.bundlelibrary.business.command.RequestCallback;
import com.cytavel.bundlelibrary.business.command.base.ApiCallback;
import com.cytavel.bundlelibrary.util.WebStarter;
import com.cytavel.common.utils.GsonUtils;
import com.cytavel.common.utils.MoneyUtils;
import com.cytavel.corebundle.ubt.UbtLogger;
import com.cytavel.mapbundle.CityLocation;
import com.cytavel.userbundle.R;
import com.cytavel.userbundle.account.AccountManager;
import com.cytavel.userbundle.account.model.entity.FundsInfo;
import com.cytavel.userbundle.business.ticket.model.api.BalanceBuyRequest;
import com.cytavel.userbundle.business.ticket.model.api.TicketBuyPreOrderRequest;
import com.cytavel.userbundle.business.ticket.model.api.TicketBuyRequest;
import com.cytavel.userbundle.business.ticket.model.entity.TicketBuyInfo;
import com.cytavel.userbundle.business.ticket.model.entity.TicketBuyPreOrder;
import com.cytavel.userbundle.business.ticket.model.entity.TicketInfo;
import com.cytavel.userbundle.business.ticket.view.TicketBuyView;
import com.cytavel.userbundle.pay.presenter.AbstractPayPresenter;
import com.cytavel.userbundle.pay.view.EasyBikePayView;
import com.cytavel.userbundle.scsshow.SuccessActivity;
import com.cytavel.userbundle.scsshow.model.entity.ReceiveHelloBiInfo;
import com.cytavel.userbundle.scsshow.model.entity.SuccessInfo;
import com.cytavel.userbundle.ubt.UserClickBtnUbtLogValues;
import com.cytavel.userbundle.ubt.UserPageViewUbtLogValues;
import com.cytavel.userbundle.ubt.UserPaymentUbtLogValues;
import com.cytavel.userbundle.ubt.UserUbtLogEvents;
import com.cytavel.userbundle.util.BonusRewardConfig;

import java.util.ArrayList;

public class TicketBuyPresenterImpl extends AbstractPayPresenter<TicketBuyPreOrder> implements TicketBuyPresenter, EasyBikePayView.OnPayChangeListener {

    /**
     * Cleared in onDestroy. buyInfo and selectedPackage must already be set by onBuyInfoLoaded and
     * showPayDialog before any payment path runs, since those paths dereference them directly.
     */
    private TicketBuyView2 ticketView;
    private TicketInfo selectedPackage;
    private TicketBuyInfo buyInfo;
    private ShareDialog payDialog;
    private FundsInfo fundsInfo;
    /**
     * buyType is the type passed to requestBuy and gates the type-2-only analytics events; payType
     * is the method last chosen in the pay picker.
     */
    private int buyType;
    private int payType;

    public TicketBuyPresenterImpl(Context context, TicketBuyView2 view) {
        super(context, "deposit", view);
        this.ticketView = view;
    }

    /**
     * Builds the pre-order from the selected package, the offer's config id and the current city
     * location. It stores the order via setPreOrder, then starts the inherited pay call with the
     * package price; it does nothing if no package is selected.
     */
    private void startPreOrderPay() {
        if (selectedPackage != null) {
            TicketBuyPreOrder order = new TicketBuyPreOrder();
            order.setAmount(selectedPackage.getPrice());
            order.setType(30);
            order.setCityCode(CityLocation.getInstance().getCityCode());
            order.setAdCode(CityLocation.getInstance().getAdCode());
            order.setCouponPackageConfigId(buyInfo.getConfigId());
            order.setCouponPackageId(selectedPackage.getPackageId());
            setPreOrder(order);
            pay(selectedPackage.getPrice(), payType);
        }
    }

    @Override
    public void openRule() {
        // Nothing opens until an unexpired offer has loaded, or when the offer has no rule URL.
        if (buyInfo != null) {
            String ruleUrl = buyInfo.getRuleUrl();
            if (!TextUtils.isEmpty(ruleUrl)) {
                WebStarter.start(context, ruleUrl);
            }
        }

    }

    /**
     * Acts only while the presenter is still alive. The reward amount is the package price times
     * the configured rate for the offer type, truncated to an int: a price of "10.00" with rate 5
     * gives 50, and "9.9" with rate 0.5 gives 4 (4.95 truncated).
     */
    @Override
    protected void onPayResultCode(int resultCode) {
        if (!isDestroy()) {
            // The payment event carries the package price parsed as a double and is logged only
            // for type 2.
            if(buyType == 2) {
                UbtLogger.onEvent(context, UserPaymentUbtLogValues.getPayment(payType, resultCode, context.getString(R.string.payment_ubt_category_ebike_ride_card), Double.parseDouble(selectedPackage.getPrice())));
            }
            if (resultCode == 0) {
                UbtLogger.onEvent(context, UserUbtLogEvents.CLICK_EBIKE_GIFT_PAY_SUCESS);
                BonusRewardConfig rewardConfig = BonusRewardConfig.getInstance(context);
                SuccessInfo successInfo = new SuccessInfo();
                successInfo.setTitle(context.getString(R.string.str_buy_coupon_success));
                ReceiveHelloBiInfo helloBiInfo = new ReceiveHelloBiInfo();
                int helloPrice;
                if (buyInfo.getType() == 2) {
                    helloPrice = (int) (Double.valueOf(selectedPackage.getPrice()) * rewardConfig.getEbikeCouponPackagePrice());
                } else {
                    helloPrice = (int) (Double.valueOf(selectedPackage.getPrice()) * rewardConfig.getBikeCouponPackagePrice());
                }
                helloBiInfo.setHelloBTitle(context.getString(R.string.str_free_deposit_ride_card_success, helloPrice));
                helloBiInfo.setHelloBMsg(context.getString(R.string.str_hlb_des));
                String clickEvent;
                if (buyInfo.getType() == 2) {
                    clickEvent = GsonUtils.toJson(UserClickBtnUbtLogValues.BUY_EV_TICKET_SUCCESS_HELLO_LIFE_HOUSE);
                } else {
                    clickEvent = GsonUtils.toJson(UserClickBtnUbtLogValues.BUY_TICKET_SUCCESS_HELLO_LIFE_HOUSE);
                }
                helloBiInfo.setClickUbtLogEvent(clickEvent);
                successInfo.setHelloBiInfo(helloBiInfo);
                successInfo.setBtnText(context.getString(R.string.deposit_pay_go));
                SuccessActivity.start(context, successInfo);
                // The purchase screen is closed after the success screen starts, so going back
                // does not return to it.
                ticketView.finish();
            } else {
                if (!isDestroy()) {
                    new EasyBikeDialog.Builder(context)
                            .setTitle(getString(R.string.ticket_buy_fail))
                            .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();

                }
            }
        }

    }

    /**
     * The offer and funds requests run concurrently and each callback calls hideLoading, so the
     * indicator is hidden by whichever finishes first.
     */
    @Override
    public void requestBuy(int type, String configId) {
        buyType = type;
        ticketView.showLoading();
        new TicketBuyRequest()
                .setType(type)
                .setConfigId(configId)
                .setCityCode(CityLocation.getInstance().getCityCode())
                .setAdCode(CityLocation.getInstance().getAdCode())
                .buildCmd(context, new RequestCallback<TicketBuyInfo>(this) {
                    @Override
                    public void onApiSuccess(TicketBuyInfo ticketBuyInfo) {
                        onBuyInfoLoaded(ticketBuyInfo);
                    }
                })
                .execute();
        AccountManager.getInstance().loadFundsInfo(context, new AccountManager.FundsCallback() {
            @Override
            public void onFundsLoaded(FundsInfo aFundsInfo) {
                TicketBuyPresenterImpl.this.onFundsLoaded(aFundsInfo);
            }
        });

    }

    public void onFundsLoaded(FundsInfo fundsInfo) {
        ticketView.hideLoading();
        this.fundsInfo = fundsInfo;
    }

    /**
     * An expired offer hides the content and shows its expiry text without storing buyInfo, so
     * openRule then does nothing for it.
     */
    public void onBuyInfoLoaded(TicketBuyInfo info) {
        ticketView.hideLoading();
        ticketView.setTopBarTitle(info.getType() == 2 ? getString(R.string.ele_ticket_buy) : getString(R.string.ticket_buy));
        if (info.isExpired()) {
            ticketView.hideContent();
            ticketView.showMessage(info.getExpiredCopy());
        } else {
            buyInfo = info;
            ticketView.showTicketImage(info.getPackageImage());
            // Submit is only ever enabled here, when at least one package exists; otherwise it
            // keeps whatever state the layout gave it.
            if (info.getPackages() != null && !info.getPackages().isEmpty()) {
                ticketView.setSubmitEnabled(true);
            }
            ArrayList<String> rules = info.getUsingRules();
            String ruleText = null;
            // Joins the rules with newlines, so ["A", "B"] becomes "A", a newline, then "B". An
            // empty leading rule leaves ruleText empty, so the next rule replaces it, and a null
            // or empty list leaves null.
            if (rules != null && rules.size() > 0) {
                for (String rule : rules) {
                    if (!TextUtils.isEmpty(ruleText)) {
                        ruleText = ruleText + "\n" + rule;
                    } else {
                        ruleText = rule;
                    }
                }
            }
            ticketView.setRuleText(ruleText);
            ticketView.setUsingTime(info.getUsingTimeDesc());
            ArrayList<TicketBuyView.TicketInfo> ticketInfos = new ArrayList<>();
            ArrayList<TicketInfo> ticketInfoList = info.getPackages();
            if (ticketInfoList != null && ticketInfoList.size() > 0) {
                // Each package becomes a display item keyed by its package id, which comes back as
                // the guid in showPayDialog. Prices are formatted with the common money string,
                // and the topic uses the original price.
                for (TicketInfo ticketInfo : ticketInfoList) {
                    TicketBuyView.TicketInfo buyInfo = new TicketBuyView.TicketInfo();
                    buyInfo.setGuid(ticketInfo.getPackageId());
                    buyInfo.setOriginPrice(getString(R.string.common_money, ticketInfo.getOriginPrice()));
                    buyInfo.setPrice(getString(R.string.common_money, ticketInfo.getPrice()));
                    buyInfo.setTopic(getString(R.string.ticket_topic, ticketInfo.getOriginPrice()));
                    buyInfo.setMessage(ticketInfo.getDesc());
                    buyInfo.setCornerIcon(ticketInfo.getCornerIcon());
                    ticketInfos.add(buyInfo);
                }
            }
            ticketView.setTicketInfos(ticketInfos);
            ticketView.setValidDate(info.getValidDate());
            ticketView.setMainTitle(info.getMainTitle());
            ticketView.setSubTitle(info.getSubTitle());
        }
    }

    /**
     * Sends the pre-order's fields, including its action, as a TicketBuyPreOrderRequest, with this
     * presenter as the callback.
     */
    @Override
    protected void submitPreOrder(TicketBuyPreOrder params) {
        new TicketBuyPreOrderRequest(params.getAction())
                .setType(params.getType())
                .setCouponPackageConfigId(params.getCouponPackageConfigId())
                .setCouponPackageId(params.getCouponPackageId())
                .setAmount(params.getAmount())
                .setCityCode(params.getCityCode())
                .setAdCode(params.getAdCode())
                .buildCmd(context, this)
                .execute();
    }

    /**
     * An empty guid means no package was picked and is ignored; otherwise the guid is matched
     * case-insensitively against the package ids.
     */
    @Override
    public void showPayDialog(String guid) {
        if (!TextUtils.isEmpty(guid)) {
            ArrayList<TicketInfo> ticketInfos = buyInfo.getPackages();
            if (ticketInfos != null && ticketInfos.size() != 0) {
                for (TicketInfo ticketInfo : ticketInfos) {
                    if (guid.equalsIgnoreCase(ticketInfo.getPackageId())) {
                        selectedPackage = ticketInfo;
                        break;
                    }
                }
                // A dialog that is still showing is reused, otherwise a new one is created; either
                // way its content is replaced with a fresh pay view.
                if (payDialog == null || !payDialog.isShowing()) {
                    payDialog = new ShareDialog(context, R.style.menudialog);
                }
                EasyBikePayView payView = new EasyBikePayView(context);
                // The balance option appears only once funds have loaded. It is marked usable when
                // the balance is at least the price, so a balance of 5.00 against a price of
                // "6.00" adds it as not enough. A price that fails to parse is caught, so the
                // dialog still opens without the balance row.
                if (fundsInfo != null) {
                    try {

                        double balance = fundsInfo.getAccountBalance();
                        if (balance >= Double.parseDouble(selectedPackage.getPrice())) {
                            payView.addBalancePayView(true, getString(R.string.balance_enough, MoneyUtils.format(balance)));
                        } else {
                            payView.addBalancePayView(false, getString(R.string.balance_not_enough, MoneyUtils.format(balance)));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                payView.setPayPrice(selectedPackage.getPrice());
                payView.setOnPayChangeListener(this);
                payDialog.setContentView(payView);
                payDialog.show();
                UbtLogger.onEvent(context, UserClickBtnUbtLogValues.CLICK_TICKET_BUY_GO_PAY);
                if(buyType == 2) {
                    UbtLogger.onEvent(context, UserPageViewUbtLogValues.PV_DEPOSIT_PAY_BUY_TICKET);
                }
            }
        }
    }

    /**
     * Completion of the balance purchase; it reuses the success path of onPayResultCode with code
     * 0.
     */
    public void onBalanceBuySuccess() {
        ticketView.hideLoading();
        onPayResultCode(0);
    }

    /**
     * Dismisses an open pay dialog so it does not outlive the screen, then drops the view
     * reference.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (payDialog != null && payDialog.isShowing()) {
            payDialog.dismiss();
        }
        ticketView = null;
    }

    /**
     * Called by the pay picker with the chosen method; the picker dialog is dismissed after either
     * route has started.
     */
    @Override
    public void onChange(int payType) {
        this.payType = payType;
        // 3 is paying from the account balance
        if (payType == 3) {
            ticketView.showLoading();
            new BalanceBuyRequest()
                    .setCouponPackageConfigId(buyInfo.getConfigId())
                    .setCouponPackageId(selectedPackage.getPackageId())
                    .setCityCode(CityLocation.getInstance().getCityCode())
                    .setAdCode(CityLocation.getInstance().getAdCode())
                    .setSystemCode("62")
                    .buildCmd(context, new ApiCallback(this) {
                        @Override
                        public void onApiSuccess() {
                            onBalanceBuySuccess();
                        }
                    })
                    .execute();
        } else {
            startPreOrderPay();
        }
        if (payDialog != null && payDialog.isShowing()) {
            payDialog.dismiss();
        }
    }

    /**
     * Code 3101 gets its own dialog and failure event, and hides the loading indicator itself;
     * every other failure goes to the inherited handling.
     */
    @Override
    public void onFailed(int code, String msg) {
        if (code == 3101) {
            ticketView.hideLoading();
            new EasyBikeDialog.Builder(context)
                    .setTitle(getString(R.string.ticket_buy_error_title))
                    .setMessage(getString(R.string.ticket_buy_error_msg))
                    .setPositiveButton(getString(R.string.know), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .create()
                    .show();
            UbtLogger.onEvent(context, UserUbtLogEvents.CLICK_EBIKE_GIFT_PAY_FAIL);
        } else {
            super.onFailed(code, msg);
        }
    }

}
