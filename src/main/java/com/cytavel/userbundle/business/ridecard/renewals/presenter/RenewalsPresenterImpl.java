/*
 * Drives the renewal screen. loadFundsInfo fills the shared list with a header row and the package
 * rows, preselects the recommended package, and fetches the rule text that showRuleDialog
 * displays. selectRenewal changes which package is selected. goDeposit opens a pay dialog, and
 * onChange then stores a RenewalsPreOrder and starts payment. onPayResultCode either opens a
 * success screen with an optional bonus and finishes the view, or shows a failure message.
 * continueDeposit hands over to the deposit payment flow.
 */
package com.cytavel.userbundle.business.ridecard.renewals.presenter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cytavel.bundlelibrary.business.command.RequestCallback;
import com.cytavel.bundlelibrary.business.dialog.ShareDialog;
import com.cytavel.common.utils.GsonUtils;
import com.cytavel.common.utils.MoneyUtils;
import com.cytavel.corebundle.ubt.UbtLogger;
import com.cytavel.mapbundle.CityLocation;
import com.cytavel.userbundle.R;
import com.cytavel.userbundle.account.model.entity.FundsInfo;
import com.cytavel.userbundle.business.deposit.model.api.FreeDepositCardRuleRequest;
import com.cytavel.userbundle.business.deposit.model.entity.FreeDepositCardRuleInfo;
import com.cytavel.userbundle.business.deposit.payentry.DepositPayLauncher;
import com.cytavel.userbundle.business.ridecard.renewals.model.api.RenewalsPreOrderRequest;
import com.cytavel.userbundle.business.ridecard.renewals.model.entity.RenewalInfo;
import com.cytavel.userbundle.business.ridecard.renewals.model.entity.RenewalsPreOrder;
import com.cytavel.userbundle.pay.presenter.AbstractPayPresenter;
import com.cytavel.userbundle.pay.view.EasyBikePayView;
import com.cytavel.userbundle.scsshow.SuccessActivity;
import com.cytavel.userbundle.scsshow.model.entity.ReceiveHelloBiInfo;
import com.cytavel.userbundle.scsshow.model.entity.SuccessInfo;
import com.cytavel.userbundle.ubt.UserClickBtnUbtLogValues;
import com.cytavel.userbundle.ubt.UserPageViewUbtLogValues;
import com.cytavel.userbundle.ubt.UserPaymentUbtLogValues;
import com.cytavel.userbundle.util.BonusRewardConfig;

import java.util.ArrayList;

public class RenewalsPresenterImpl extends AbstractPayPresenter<RenewalsPreOrder> implements RenewalsPresenter, EasyBikePayView.OnPayChangeListener{

    /**
     * The activity creates this list and its adapter shows it. It is only changed in place here,
     * and refreshList makes the adapter show each change.
     */
    private ArrayList<RenewalInfo> renewalList;

    private RenewalsView view;

    private FundsInfo fundsInfo;

    /**
     * The package that is charged. It stays null until a recommended package is found or the user
     * taps one, and goDeposit returns early while it is null.
     */
    private RenewalInfo selectedRenewal;

    private ShareDialog payDialog;

    private FreeDepositCardRuleInfo ruleInfo;

    private ShareDialog ruleDialog;

    public RenewalsPresenterImpl(Context context, ArrayList<RenewalInfo> renewalList, RenewalsView view) {
        super(context, "deposit", view);
        this.view = view;
        this.renewalList = renewalList;
    }

    /**
     * Reads fundsInfo, so it runs only from loadFundsInfo. If several packages are marked
     * recommended, each one is checked, but the last becomes selectedRenewal. With no packages,
     * only the header is added.
     */
    private void buildRenewalList() {

        ArrayList<RenewalInfo> data = fundsInfo.getFreePurchaseCardPkgs();
        if (data != null && data.size() > 0) {
            renewalList.addAll(fundsInfo.getFreePurchaseCardPkgs());
            for (RenewalInfo info : renewalList) {
                if (info.isRecommend()) {
                    info.setCheck(true);
                    selectedRenewal = info;
                }
                // 1: card package item
                info.setType(1);

            }
        }

        RenewalInfo title = new RenewalInfo();
        // 0: header item
        title.setType(0);
        title.setSurplusFreeDepDay(fundsInfo.getSurplusFreeDepDay());
        // Inserting at index 0 moves every package down by one. selectRenewal compares adapter
        // positions directly with these list indexes.
        renewalList.add(0, title);
        view.refreshList();

    }



    @Override
    public void showRuleDialog() {

        // A new dialog is built only when none is showing. If one is visible, it is reused and
        // only its content is set again.
        if (ruleDialog == null || !ruleDialog.isShowing()) {
            ruleDialog = new ShareDialog(context, R.style.menudialog);
        }

        View ruleView = LayoutInflater.from(context).inflate(R.layout.user_view_free_deposit_card_rule_dialog, null);

        ruleView.findViewById(R.id.rule_close_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ruleDialog.dismiss();
            }
        });

        // Until the rule request answers, ruleInfo is null and a tap shows nothing.
        if (ruleInfo != null) {
            ((TextView)ruleView.findViewById(R.id.rule_title_tv)).setText(ruleInfo.getDescription());
            ((TextView)ruleView.findViewById(R.id.rule_content_tv)).setText(Html.fromHtml(ruleInfo.getContent()));

            ruleDialog.setContentView(ruleView);

            ruleDialog.show();
        }

    }

    @Override
    protected void onPayResultCode(int resultCode) {
        // Skips all handling once the presenter is destroyed, since onDestroy clears view.
        if (!isDestroy()) {

            // 0: payment succeeded
            if (resultCode == 0) {

                SuccessInfo successInfo = new SuccessInfo();
                successInfo.setTitle(context.getString(R.string.str_free_deposit_ride_card_renewals_success, selectedRenewal.getFeeCardRideCardDays()));

                // Bonus amount: the price is rounded to two decimals, parsed back to a double,
                // multiplied by the configured factor, and truncated. For example, a price of 12.5
                // with a factor of 2 gives 25, and any product below 1 gives 0, so no bonus block
                // is added.
                int hellB = (int)(Double.valueOf(MoneyUtils.formatTwoDecimals(selectedRenewal.getFreeCardPrice()))
                        * BonusRewardConfig.getInstance(context).getFreeMonthlyPaymentPrice());


                if (hellB > 0) {
                    ReceiveHelloBiInfo hellBiInfo = new ReceiveHelloBiInfo();
                    hellBiInfo.setHelloBTitle(context.getString(R.string.str_free_deposit_ride_card_success, hellB));
                    hellBiInfo.setHelloBMsg(context.getString(R.string.str_hlb_des));
                    hellBiInfo.setClickUbtLogEvent(GsonUtils.toJson(UserClickBtnUbtLogValues.FREEE_DEPOSIT_BUY_CRAD_RENEWALS_SUCCESS_HELLO_LIFE_HOUSE));

                    successInfo.setHelloBiInfo(hellBiInfo);
                }

                SuccessActivity.start(context, successInfo);
                view.finish();

            } else {
                view.showMessage(getString(R.string.pay_fail));
            }

            // Logged for success and for failure alike, with the result code and the selected
            // price.
            UbtLogger.onEvent(context, UserPaymentUbtLogValues.getPayment(
                    payType,
                    resultCode,
                    context.getString(R.string.payment_ubt_category_deposit_free_card_keep),
                    selectedRenewal.getFreeCardPrice()));
        }
    }

    @Override
    public void loadFundsInfo(FundsInfo fundsInfo) {
        // The list is built synchronously before the rule request goes out, so the packages appear
        // even if that request fails.
        this.fundsInfo = fundsInfo;
        buildRenewalList();

        // substring(5, ...) drops the leading "guid=" so that only the text after it is sent. The
        // callback only stores the result, and showRuleDialog reads it on a later tap.
        new FreeDepositCardRuleRequest()
                .setGuid("guid=3bb9c759b4ee4fd096ecceac480cfd80"
                        .substring(5, "guid=3bb9c759b4ee4fd096ecceac480cfd80".length()))
                .buildCmd(context, new RequestCallback<FreeDepositCardRuleInfo>(this){
                    @Override
                    public void onApiSuccess(FreeDepositCardRuleInfo freeDepositCardRuleInfo) {
                        ruleInfo = freeDepositCardRuleInfo;
                    }
                }).execute();
    }

    @Override
    protected void submitPreOrder(RenewalsPreOrder order) {

        // Copies each pre-order field into the request and uses this presenter as the callback.
        new RenewalsPreOrderRequest(order.getAction())
                .setType(order.getType())
                .setFreeCardPkgId(order.getFreeCardPkgId())
                .setAmount(order.getAmount())
                .setCityCode(order.getCityCode())
                .setAdCode(order.getAdCode())
                .buildCmd(context, this).execute();


    }

    @Override
    public void selectRenewal(int position) {

        // Only package rows (type 1) change. If the position points at the header, every check is
        // cleared, but the previous selectedRenewal is kept.
        for (int index = 0; index < renewalList.size(); index++) {
            RenewalInfo info = renewalList.get(index);
            if (info.getType() == 1) {
                if (index == position) {
                    info.setCheck(true);
                    selectedRenewal = info;
                } else {
                    info.setCheck(false);
                }
            }
        }

        view.refreshList();
    }

    @Override
    public void continueDeposit() {
        DepositPayLauncher.startDepositPay(context, fundsInfo);
    }

    /**
     * Closes any dialog still on screen and drops the view reference.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (payDialog != null && payDialog.isShowing()) {
            payDialog.dismiss();
        }

        if (ruleDialog != null && ruleDialog.isShowing()) {
            ruleDialog.dismiss();
        }

        view = null;

    }


    @Override
    public void goDeposit() {
        // Nothing is charged until a package is selected.
        if (selectedRenewal == null) {
            return;
        }

        if (payDialog == null || !payDialog.isShowing()) {
            payDialog = new ShareDialog(context, R.style.menudialog);
        }

        EasyBikePayView payView = new EasyBikePayView(context);
        // Shows the same two-decimal amount that onChange later charges.
        payView.setPayPrice(MoneyUtils.formatTwoDecimals(selectedRenewal.getFreeCardPrice()));
        payView.setOnPayChangeListener(this);

        payDialog.setContentView(payView);
        payDialog.show();

        UbtLogger.onEvent(context, UserPageViewUbtLogValues.PV_DEPOSIT_PAY_KEEP_FREECARD);
    }

    /**
     * Called by the pay view when the user picks a pay type. The pre-order for the selected
     * package is stored with setPreOrder before pay runs, and then the dialog is closed.
     */
    @Override
    public void onChange(int payType) {
        if (fundsInfo != null) {
            String amount = MoneyUtils.formatTwoDecimals(selectedRenewal.getFreeCardPrice());

            RenewalsPreOrder preOrder = new RenewalsPreOrder();
            preOrder.setAmount(amount);
            preOrder.setFreeCardPkgId(selectedRenewal.getFreeCardPkgId());
            preOrder.setType(24);
            preOrder.setCityCode(CityLocation.getInstance().getCityCode());
            preOrder.setAdCode(CityLocation.getInstance().getAdCode());

            setPreOrder(preOrder);

            pay(amount, payType);

            if (payDialog != null && payDialog.isShowing()) {
                payDialog.dismiss();
            }
        }
    }
}
