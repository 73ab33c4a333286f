/*
 * Drives the deposit-option screen on top of DepositPresenter, adding a free-deposit card package
 * as an alternative to paying the plain deposit. The inherited depositType field is the shared
 * switch: 24 selects the card package and 0 the plain deposit, and getDepositAmount, getOrderType,
 * placeOrder, submitPreOrder and onPayResultCode each handle 24 here and pass any other value to
 * the superclass. goDeposit fills the screen from fundsInfo and picks the default option. The user
 * may then switch options, and showPayDialog opens a pay-method picker whose onChange starts
 * payment through goToPay.
 */
package com.cytavel.userbundle.business.deposit.payfail.presenter;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cytavel.bundlelibrary.business.command.RequestCallback;
import com.cytavel.bundlelibrary.business.dialog.EasyBikeDialog;
import com.cytavel.bundlelibrary.business.dialog.ShareDialog;
import com.cytavel.common.utils.MoneyUtils;
import com.cytavel.corebundle.ubt.UbtLogger;
import com.cytavel.mapbundle.CityLocation;
import com.cytavel.userbundle.R;
import com.cytavel.userbundle.business.deposit.model.api.FreeDepositCardRuleRequest;
import com.cytavel.userbundle.business.deposit.model.entity.FreeDepositCardRuleInfo;
import com.cytavel.userbundle.business.deposit.presenter.DepositPresenter;
import com.cytavel.userbundle.business.ridecard.renewals.model.api.RenewalsPreOrderRequest;
import com.cytavel.userbundle.business.ridecard.renewals.model.entity.RenewalInfo;
import com.cytavel.userbundle.business.ridecard.renewals.model.entity.RenewalsPreOrder;
import com.cytavel.userbundle.pay.model.entity.PreOrder;
import com.cytavel.userbundle.pay.view.EasyBikePayView;
import com.cytavel.userbundle.ubt.UserUbtLogEvents;

import java.util.ArrayList;

public class DepositPayFailPresenterImpl extends DepositPresenter implements DepositPayFailPresenter, com.cytavel.userbundle.pay.view.EasyBikePayView.OnPayChangeListener {

    /**
     * Same object as the view given to super, kept with its narrower type for the option-card
     * setters; null after onDestroy().
     */
    private DepositPayFailPresenter.PayFailView payFailView;

    /**
     * Rule text for the card package, requested by goDeposit only while this is null;
     * showFreeCardRule shows nothing until it is set.
     */
    private FreeDepositCardRuleInfo ruleInfo;

    /**
     * First package in fundsInfo's free-purchase list, set only when that list is non-empty; its
     * price and package id are read whenever depositType is 24.
     */
    private RenewalInfo renewalInfo;

    /**
     * Each dialog is reused while it is showing and replaced by a new one otherwise; both are
     * dismissed in onDestroy().
     */
    private ShareDialog payDialog;
    private ShareDialog ruleDialog;

    public DepositPayFailPresenterImpl(Activity activity, DepositPayFailPresenter.PayFailView view) {
        super(activity, view);
        this.payFailView = view;
    }

    /**
     * Always shows the plain deposit option; the extra card line appears only for non-empty text,
     * so null or "" hides it.
     */
    private void showDepositInfo(double fee, String rideCardText){
        //显示支付押金
        payFailView.setDepositPayVisible(true);
        //支付金额
        payFailView.setDepositPayMoney(context.getResources().getString(R.string.common_money, MoneyUtils.format(fee)));
        //骑行卡信息
        if(!TextUtils.isEmpty(rideCardText)){
            payFailView.setPayRideCardVisible(true);
            payFailView.setPayRideCardText(rideCardText);
        } else {
            payFailView.setPayRideCardVisible(false);
        }
    }

    /**
     * Swaps backgrounds to mark the choice: 24 gives the card package the selected drawable and
     * the plain deposit the default one, 0 does the reverse, and any other value leaves both
     * untouched.
     */
    private void updateSelection(int depositType){
        if(depositType == 24){
            //支付背景
            payFailView.setDepositPayBackground(R.drawable.icon_deposit_default);
            //免押
            payFailView.setFreeCardBackground(R.drawable.icon_deposit_select);

        } else if(depositType == 0){
            //支付背景
            payFailView.setDepositPayBackground(R.drawable.icon_deposit_select);
            //免押
            payFailView.setFreeCardBackground(R.drawable.icon_deposit_default);
        }
    }

    @Override
    protected void onPayResultCode(int resultCode) {
        // Returns early once the presenter is destroyed, since the branches below use payFailView
        // and show dialogs.
        if (isDestroy()) return;

        if(depositType == 24){
            // Result code 0 counts as success: funds info is reloaded and the choice is logged;
            // any other code shows a failure dialog.
            if (resultCode == 0) {
                reloadFundsInfo();
                UbtLogger.onEvent(context, UserUbtLogEvents.CHOOSE_OPTION_SESAMEFAILURE, new String[]{"option", "3"});
            } else {
                //免押支付失败
                new EasyBikeDialog.Builder(context)
                        .setMessage(getString(R.string.deposit_free_card_pay_fail))
                        .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .create()
                        .show();

            }
            // Reached on both outcomes, so the pay button is enabled again after every
            // card-package attempt.
            payFailView.setPayEnabled(true);

        } else {
            super.onPayResultCode(resultCode);
        }

    }

    @Override
    protected void submitPreOrder(PreOrder preOrder) {
        // For the card package only a RenewalsPreOrder is sent, copied field by field into a
        // RenewalsPreOrderRequest; other PreOrder types send nothing here.
        if(depositType == 24){
            if(preOrder instanceof RenewalsPreOrder){
                RenewalsPreOrderRequest cmd = new RenewalsPreOrderRequest(preOrder.getAction());
                cmd.setType(preOrder.getType());
                cmd.setFreeCardPkgId(((RenewalsPreOrder) preOrder).getFreeCardPkgId());
                cmd.setAmount(((RenewalsPreOrder) preOrder).getAmount());
                cmd.setCityCode(preOrder.getCityCode());
                cmd.setAdCode(preOrder.getAdCode());

                // The presenter itself is passed to buildCmd as the handler for this request's
                // result.
                cmd.buildCmd(context, this).execute();
            }

        } else {
            super.submitPreOrder(preOrder);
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

        // payFailView is cleared last, after both dialogs are dismissed. Nothing may call through
        // it after onDestroy().
        payFailView = null;
    }

    @Override
    public void goDeposit() {
        // The superclass step runs before the option cards are filled in.
        super.goDeposit();

        // Without fundsInfo nothing below runs and no page-view event is logged.
        if(fundsInfo != null){

            ArrayList<RenewalInfo> freePurchaseCardPkgs = fundsInfo.getFreePurchaseCardPkgs();
            // A non-empty package list makes the card package the default choice; with several
            // packages only the first is offered, e.g. a list of two shows and charges for element
            // 0.
            if(freePurchaseCardPkgs != null && freePurchaseCardPkgs.size() > 0){
                //显示免押项目
                depositType = 24;
                payFailView.setFreeCardVisible(true);
                renewalInfo = freePurchaseCardPkgs.get(0);
                payFailView.setFreeCardTitle(context.getResources().getString(R.string.ride_buy_title, renewalInfo.getFeeCardRideCardDays()));
                payFailView.setFreeCardMoney(context.getResources().getString(R.string.common_money, MoneyUtils.format(renewalInfo.getFreeCardPrice())));

                // Requested only while no rule text is cached; a failed request leaves ruleInfo
                // null, so a later goDeposit asks again.
                if(ruleInfo == null){
                    FreeDepositCardRuleRequest cmd = new FreeDepositCardRuleRequest();
                    // The guid is the part of the literal after the "guid=" prefix, cut with
                    // substring from the prefix length to the literal's end.
                    cmd.setGuid(("guid=3bb9c759b4ee4fd096ecceac480cfd80").substring("guid=".length(), "guid=3bb9c759b4ee4fd096ecceac480cfd80".length()));
                    cmd.buildCmd(context, new RequestCallback<FreeDepositCardRuleInfo>(this) {
                        @Override
                        public void onApiSuccess(FreeDepositCardRuleInfo freeDepositCardRuleInfo) {
                            ruleInfo = freeDepositCardRuleInfo;
                        }
                    }).execute();
                }

            } else {
                //不显示免押项目
                depositType = 0;
                payFailView.setFreeCardVisible(false);
            }

            // The plain deposit option is shown in both branches, with its amount taken from
            // getNeedDeposit.
            showDepositInfo(fundsInfo.getNeedDeposit(), fundsInfo.getReceiveCardText());
            // Backgrounds are applied last, once depositType has been settled above.
            updateSelection(depositType);

            UbtLogger.onEvent(context, UserUbtLogEvents.PV_SESAMEFAILURE_PAGE);
        }
    }

    @Override
    protected void placeOrder() {
        // Card-package order: a RenewalsPreOrder gets the package id, price, order type 24 and the
        // current city and area codes, is stored through setPreOrder, and only then is the same
        // price paid with the inherited selectedPayType.
        if(depositType == 24){
            //免押支付订单
            String depositMoney = getDepositAmount();

            RenewalsPreOrder preOrder = new RenewalsPreOrder();
            preOrder.setFreeCardPkgId(getFreeCardPkgId());
            preOrder.setAmount(getDepositAmount());

            preOrder.setType(getOrderType());
            preOrder.setCityCode(CityLocation.getInstance().getCityCode());
            preOrder.setAdCode(CityLocation.getInstance().getAdCode());

            setPreOrder(preOrder);

            pay(depositMoney, selectedPayType);

        } else {
            super.placeOrder();
        }
    }

    @Override
    public String getDepositAmount() {
        if(depositType == 24){
            // The card price as text; this depends on renewalInfo, which goDeposit sets whenever
            // it offers this option.
            return String.valueOf(renewalInfo.getFreeCardPrice());
        }
        return super.getDepositAmount();
    }

    @Override
    public int getOrderType() {
        // The order type reuses the option value 24.
        if(depositType == 24){
            return 24;
        }
        return super.getOrderType();
    }

    @Override
    public void showPayDialog() {
        // A dialog already on screen is reused; otherwise a fresh one is built.
        if (payDialog == null || !payDialog.isShowing()) {
            payDialog = new ShareDialog(context, R.style.menudialog);
        }
        // A new pay view is built on each call so it shows the amount for the option selected
        // right now, and this presenter receives the chosen pay type through onChange.
        EasyBikePayView view = new EasyBikePayView(context);
        view.setPayPrice(getDepositAmount());
        view.setOnPayChangeListener(this);

        payDialog.setContentView(view);
        payDialog.show();
    }

    /**
     * Null when no card package was offered.
     */
    public String getFreeCardPkgId() {
        if(renewalInfo != null){
            return renewalInfo.getFreeCardPkgId();
        }
        return null;
    }

    @Override
    public void onChange(int payType) {
        // Payment is started before the picker dialog is dismissed.
        goToPay(payType);

        if (payDialog != null && payDialog.isShowing()) {
            payDialog.dismiss();
        }
    }

    @Override
    public void selectFreeCard() {
        // Only the selection changes; nothing is charged until the pay button opens the dialog.
        depositType = 24;
        updateSelection(depositType);
    }

    @Override
    public void selectDepositPay() {
        depositType = 0;
        updateSelection(depositType);
    }

    @Override
    public void showFreeCardRule() {
        if (ruleDialog == null || !ruleDialog.isShowing()) {
            ruleDialog = new ShareDialog(context, R.style.menudialog);
        }
        // The close button dismisses whatever dialog the ruleDialog field holds when it is tapped.
        View contentView = LayoutInflater.from(context).inflate(R.layout.user_view_free_deposit_card_rule_dialog, null);
        contentView.findViewById(R.id.rule_close_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ruleDialog.dismiss();
            }
        });
        // Without loaded rule text the tap does nothing; when present, the content is rendered
        // from HTML through Html.fromHtml before the dialog is shown.
        if(ruleInfo != null){
            ((TextView)contentView.findViewById(R.id.rule_title_tv)).setText(ruleInfo.getDescription());
            ((TextView) contentView.findViewById(R.id.rule_content_tv)).setText(Html.fromHtml(ruleInfo.getContent()));
            ruleDialog.setContentView(contentView);
            ruleDialog.show();
        }
    }
}
