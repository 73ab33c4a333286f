/*
 * Runs the discounted deposit top-up on top of AbstractPayPresenter. The constructor either
 * fetches the discount for the current location with DepositRuleRequest or applies the discount it
 * was given; applyDiscount then pushes the rules, the wallet balance and any disabled state to the
 * view. submitPayment builds a DepositPreOrder and calls the base pay; submitPreOrder sends the
 * stored pre-order fields with this presenter as callback. A result code of 0 reloads the balance
 * through BalancePayPresenter, whose onResult callback opens the success screen and closes this
 * one.
 */
package com.cytavel.userbundle.business.wallet.discountpay.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.cytavel.bundlelibrary.business.command.RequestCallback;
import com.cytavel.bundlelibrary.business.dialog.EasyBikeDialog;
import com.cytavel.bundlelibrary.util.WebStarter;
import com.cytavel.corebundle.ubt.UbtLogger;
import com.cytavel.environmentbundle.UrlEnvironmentHelper;
import com.cytavel.mapbundle.CityLocation;
import com.cytavel.userbundle.R;
import com.cytavel.userbundle.business.deposit.model.api.DepositPreOrderRequest;
import com.cytavel.userbundle.business.deposit.model.entity.DepositPreOrder;
import com.cytavel.userbundle.business.wallet.discountpay.model.api.DepositRuleRequest;
import com.cytavel.userbundle.business.wallet.discountpay.model.entity.PaymentDiscount;
import com.cytavel.userbundle.business.wallet.walletpay.balance.BalancePayContract;
import com.cytavel.userbundle.business.wallet.walletpay.balance.BalancePayPresenter;
import com.cytavel.userbundle.pay.presenter.AbstractPayPresenter;
import com.cytavel.userbundle.scsshow.SuccessShowMsgActivity;
import com.cytavel.userbundle.scsshow.model.entity.SuccessShowInfo;
import com.cytavel.userbundle.ubt.UserPageViewUbtLogValues;
import com.cytavel.userbundle.ubt.UserPaymentUbtLogValues;
import com.cytavel.userbundle.ubt.UserUbtLogEvents;

/**
 * 功能描述：押金支付折扣
 */
public class PaymentDiscountPresenter extends AbstractPayPresenter<DepositPreOrder>
        implements PaymentDiscountContract, BalancePayContract.ResultCallback {
    /**
     * Shares the same view for loading and balance display, and reports back to this presenter
     * through onResult.
     */
    private BalancePayContract walletPresenter;
    private PaymentDiscountContractView view;
    /**
     * Defaults to false and is read from the intent only when a discount with an account was
     * passed in; on the remote-load path it stays false, so applyDiscount disables paying and
     * shows the top-up text.
     */
    private boolean enabled;
    /**
     * Remembered from submitPayment so that the later result event can log the amount.
     */
    private long amount;

    public PaymentDiscountPresenter(final Context context, PaymentDiscount paymentDiscount, PaymentDiscountContractView view) {
        super(context, "deposit", view);
        this.view = view;
        this.walletPresenter = new BalancePayPresenter(context, view, view);
        this.walletPresenter.setResultCallback(this);
        // A discount with no account makes the screen fetch a full discount from the server
        // instead of using the one it was given.
        if (paymentDiscount == null || paymentDiscount.getAccount() == null) {
            view.showLoading();
            DepositRuleRequest request = new DepositRuleRequest();
            request.setAdCode(CityLocation.getInstance().getAdCode()).setCityCode(CityLocation.getInstance().getCityCode());
            request.buildCmd(context, new RequestCallback<PaymentDiscount>(this) {
                @Override
                public void onApiSuccess(PaymentDiscount discount) {
                    onDiscountLoaded(discount);
                }
            }).execute();
        } else {
            Activity activity= (Activity) context;
            // The context must be an Activity for this cast; a missing "isEnable" extra counts as
            // enabled.
            enabled = activity.getIntent().getBooleanExtra("isEnable", true);
            applyDiscount(paymentDiscount);
        }
    }

    private void applyDiscount(PaymentDiscount paymentDiscount) {
        // Guards against a network callback that arrives after the view was cleared in onDestroy.
        if (view != null && !isDestroy()) {
            view.setRules(paymentDiscount.getRules());
            if (paymentDiscount.getAccount() != null) {
                walletPresenter.setBalance(paymentDiscount.getAccount().doubleValue());
            }
            if (!enabled) {
                view.setPayEnabled(false);
                view.setPayText(getString(R.string.str_deposit_to_top_up));
            }
        }
    }

    @Override
    protected void onPayResultCode(int resultCode) {
        if (isDestroy()) return;
        // A code of 0 means success and triggers a balance reload; any other code shows a failure
        // dialog.
        if (resultCode == 0) {
            walletPresenter.loadBalance();
        } else {
            if (isDestroy()) {
                return;
            }
            new EasyBikeDialog.Builder(context)
                    .setMessage(getString(R.string.wallet_pay_fail))
                    .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .create()
                    .show();
        }
        // The button is enabled again on both paths once the result is known.
        view.setPayEnabled(true);
        UbtLogger.onEvent(context, UserPaymentUbtLogValues.getPayment(payType, resultCode, context.getString(R.string.payment_ubt_category_pay_balance), amount));
    }

    @Override
    public void submitPayment(int payType, long amount) {
        // For example, a payMoney of 0 with no chosen rule ends here with an error message, and no
        // pre-order is created.
        if (amount <= 0) {
            view.showError(getString(R.string.wallet_pay_error));
            return;
        }
        this.amount = amount;
        // The button stays disabled until onPayResultCode, onPayFailure or, while enabled,
        // onResume turns it back on, which blocks double submission.
        view.setPayEnabled(false);
        DepositPreOrder preOrder = new DepositPreOrder();
        // The amount is sent as a string, so 500 becomes "500"; the type is fixed at 1 for this
        // flow.
        preOrder.setAmount(Long.toString(amount));
        preOrder.setType(1);
        preOrder.setCityCode(CityLocation.getInstance().getCityCode());
        preOrder.setAdCode(CityLocation.getInstance().getAdCode());
        // The pre-order is stored before pay is called, so it is in place when submitPreOrder
        // receives it.
        setPreOrder(preOrder);
        pay(Long.toString(amount), payType);
        UbtLogger.onEvent(context, UserUbtLogEvents.CLICK_DEPOSIT_TOPUP);
        UbtLogger.onEvent(context, UserPageViewUbtLogValues.PV_SHOW_PAY_VIEW_PREORDER);
    }

    @Override
    protected void submitPreOrder(DepositPreOrder preOrder) {
        DepositPreOrderRequest request = new DepositPreOrderRequest(preOrder.getAction());
        request.setType(preOrder.getType())
                .setAmount(preOrder.getAmount())
                .setAdCode(preOrder.getAdCode())
                .setCityCode(preOrder.getCityCode());
        // This presenter is the callback, so the response flows back through the base payment
        // handling.
        request.buildCmd(context, this).execute();
    }

    public void onDiscountLoaded(PaymentDiscount paymentDiscount) {
        view.hideLoading();
        // A missing or disabled discount closes the screen instead of showing empty rules.
        if (paymentDiscount == null || !paymentDiscount.isEnable()) {
            view.finish();
            return;
        }
        // The activity gets the discount before it is applied, so its detail click reads the
        // loaded discount.
        view.setDiscount(paymentDiscount);
        applyDiscount(paymentDiscount);
    }

    @Override
    public void showTip(String url) {
        // Opens a fixed help page whose address is built for the current environment by
        // UrlEnvironmentHelper.
        WebStarter.start(context, UrlEnvironmentHelper.buildUrl("guid=34ee3d15e0984bc581f802cac435dbfd"));
    }

    @Override
    protected void onPayFailure(int resultCode, String resultStatus) {
        super.onPayFailure(resultCode, resultStatus);
        // Runs after the base failure handling, so the user can try again.
        view.setPayEnabled(true);
    }

    @Override
    public void onResult(String message) {
        SuccessShowInfo showInfo = new SuccessShowInfo();
        showInfo.setTitle(getString(R.string.wallet_pay_title));
        showInfo.setSubTitle(getString(R.string.pay_success));
        // The success message is only added when the balance presenter supplies non-empty text.
        if (!TextUtils.isEmpty(message)) {
            showInfo.setMessage(getString(R.string.wallet_pay_ok_message, message));
            showInfo.setMessageColor(context.getResources().getColor(R.color.color_M));
        }
        SuccessShowMsgActivity.start(context, showInfo);
        view.finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A disabled discount keeps the button off even after returning to the screen.
        if (enabled) {
            view.setPayEnabled(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (walletPresenter != null) {
            walletPresenter.onDestroy();
            walletPresenter = null;
        }
        // Clearing view makes applyDiscount skip any late discount callback.
        view = null;
    }
}
