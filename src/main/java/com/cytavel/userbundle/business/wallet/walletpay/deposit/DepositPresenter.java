/*
 * Drives the wallet top-up screen. loadFunds fetches funds, and handleFunds shows the top-up hint,
 * parses the deposit choices and hands the current balance to a BalancePayPresenter as its
 * baseline. submitDeposit builds a DepositPreOrder and starts the inherited pay flow, and
 * submitPreOrder sends such an order as a DepositPreOrderRequest. A pay result code of 0 makes the
 * balance presenter reload funds, and its onResult leads to showSuccess, which opens the success
 * screen and closes this one; any other code shows a failure dialog. onDestroy also destroys the
 * balance presenter.
 */
package com.cytavel.userbundle.business.wallet.walletpay.deposit;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.cytavel.bundlelibrary.business.dialog.EasyBikeDialog;
import com.cytavel.bundlelibrary.util.WebStarter;
import com.cytavel.corebundle.sp.SPHandle;
import com.cytavel.corebundle.ubt.UbtLogger;
import com.cytavel.environmentbundle.UrlEnvironmentHelper;
import com.cytavel.mapbundle.CityLocation;
import com.cytavel.userbundle.R;
import com.cytavel.userbundle.account.AccountManager;
import com.cytavel.userbundle.account.model.entity.FundsInfo;
import com.cytavel.userbundle.business.deposit.model.api.DepositPreOrderRequest;
import com.cytavel.userbundle.business.deposit.model.entity.DepositPreOrder;
import com.cytavel.userbundle.business.wallet.walletpay.balance.BalancePayContract;
import com.cytavel.userbundle.business.wallet.walletpay.balance.BalancePayPresenter;
import com.cytavel.userbundle.pay.presenter.AbstractPayPresenter;
import com.cytavel.userbundle.scsshow.SuccessShowMsgActivity;
import com.cytavel.userbundle.scsshow.model.entity.SuccessShowInfo;
import com.cytavel.userbundle.ubt.UserUbtLogEvents;

import java.util.ArrayList;

public class DepositPresenter extends AbstractPayPresenter<DepositPreOrder>
        implements BalancePayContract.ResultCallback, DepositContract {

    private DepositView depositView;
    private BalancePayPresenter balancePresenter;


    public DepositPresenter(Context context, DepositView view) {
        super(context, "deposit", view);
        this.depositView = view;
        // The deposit view serves as both the error view and the loading view of the balance
        // presenter, and this presenter receives its result.
        balancePresenter = new BalancePayPresenter(context, view, view);
        balancePresenter.setResultCallback(this);


        // VIP is enabled only when the int stored under vip in the sp_function_test preferences is
        // exactly 1; a missing key reads as 0.
        view.setVipEnabled(SPHandle.getInstance(context, "sp_function_test")
                .getInt("vip", 0) == 1);
    }

    @Override
    public void onResult(String content) {
        showSuccess(content);
    }

    @Override
    public void loadFunds() {
        // The loading indicator is hidden in handleFunds, which ignores the result if the view is
        // already gone.
        depositView.showLoading();
        AccountManager.getInstance()
                .loadFundsInfo(context, new AccountManager.FundsCallback() {
                    @Override
                    public void onFundsLoaded(FundsInfo fundsInfo) {
                        handleFunds(fundsInfo);
                    }
                });
        UbtLogger.onEvent(context, UserUbtLogEvents.WALLET_PAY_BALANCE);
    }

    @Override
    public void onPayResultCode(int code) {
        if(!isDestroy()) {
            // Code 0 is the only success path; it rechecks funds so that the success screen can
            // show the new balance.
            if (code == 0) {
                balancePresenter.loadBalance();
            } else {
                if(!isDestroy()) {
                    new EasyBikeDialog.Builder(context)
                            .setMessage(getString(R.string.wallet_pay_fail))
                            .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                }
            }
        }
    }

    @Override
    public void submitDeposit(int payType, long amount) {
        // Zero or negative amounts are rejected before any pre-order is built.
        if (amount <= 0) {
            depositView.showError(getString(R.string.wallet_pay_error));
        } else {
            DepositPreOrder depositPreOrder = new DepositPreOrder();
            // The amount travels as a string, both in the pre-order and to pay; for example, 3000
            // becomes "3000".
            depositPreOrder.setAmount(Long.toString(amount));
            depositPreOrder.setType(1);
            depositPreOrder.setCityCode(CityLocation.getInstance().getCityCode());
            depositPreOrder.setAdCode(CityLocation.getInstance().getAdCode());
            setPreOrder(depositPreOrder);

            pay(Long.toString(amount), payType);
        }
    }


    @Override
    protected void submitPreOrder(DepositPreOrder preOrder) {
        // Copies the action, type, amount, ad code and city code from the pre-order into the
        // request, with this presenter as the command callback.
        new DepositPreOrderRequest(preOrder.getAction())
                .setType(preOrder.getType())
                .setAmount(preOrder.getAmount())
                .setAdCode(preOrder.getAdCode())
                .setCityCode(preOrder.getCityCode())
                .buildCmd(context, this)
                .execute();
    }

    @Override
    public void showRule() {
        WebStarter.start(context, UrlEnvironmentHelper.buildUrl("vip?channel=czybar"));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (balancePresenter != null) {
            balancePresenter.onDestroy();
            balancePresenter = null;
        }

        depositView = null;
    }

    @Override
    public void goDeposit() {
        if (!isDestroy()) {
            WebStarter.start(context, UrlEnvironmentHelper.buildUrl("guid=34ee3d15e0984bc581f802cac435dbfd"));
        }
    }



    private void handleFunds(FundsInfo fundsInfo) {
        // The funds load can complete after onDestroy has cleared the view, and in that case the
        // result is dropped.
        if (depositView == null) {
            return;
        }
        depositView.hideLoading();
        if (fundsInfo == null) {
            // Without funds info the screen closes.
            depositView.finish();
        } else {
            boolean status = isDepositSatisfied(fundsInfo);
            // setTopUpRequired is only called here, and only with false; a satisfied deposit
            // leaves that view state untouched.
            if(!status){
                depositView.setTopUpRequired(status);
                depositView.showTopUpHint(getString(R.string.str_deposit_to_top_up));
            }

          
            String diposits = fundsInfo.getDepositChoice();
            // Stores the pre-payment balance so that the reload after payment can tell whether it
            // changed.
            balancePresenter.setBalance(fundsInfo.getAccountBalance());
            // Choices are parsed only when the string contains a comma: "10,20,x,30" gives [10,
            // 20, 30], while a single "50" shows no choices.
            if(!TextUtils.isEmpty(diposits) && diposits.contains(",")){
                String[] diposit = diposits.split(",");
                ArrayList<Integer> items = new ArrayList<>();
                for(String s : diposit){
                    try {
                        // Blank pieces, such as the first one in ",10", are skipped; pieces that
                        // are not numbers are dropped by the catch.
                        if(!TextUtils.isEmpty(s)) {
                            items.add(Integer.parseInt(s));
                        }
                    }
                    catch (Exception e){
                        // 跳过无法解析的项
                    }
                }
                depositView.showDepositChoices(items);
            }
        }
    }

    /**
     * balance is null when the reload found no change or no funds, or failed or was cancelled; in
     * those cases the success screen gets no balance message.
     */
    private void showSuccess(String balance) {
        SuccessShowInfo successShowInfo = new SuccessShowInfo();
        successShowInfo.setTitle(getString(R.string.wallet_pay_ok));
        successShowInfo.setSubTitle(getString(R.string.wallet_pay_ok_detail));
        successShowInfo.setSubTitleColor(context.getResources().getColor(R.color.color_B1));
        if (!TextUtils.isEmpty(balance)) {
            successShowInfo.setMessage(getString(R.string.wallet_pay_ok_message, new Object[]{balance}));
            successShowInfo.setMessageColor(context.getResources().getColor(R.color.color_M));
        }

        SuccessShowMsgActivity.start(context, successShowInfo);

        UbtLogger.onEvent(context, UserUbtLogEvents.WALLET_PAY_BALANCE_SUCCESS);

        // Closes the deposit screen once the success screen is started, which ends the payment
        // flow.
        depositView.finish();

    }

    /**
     * Any account status other than -1 and -2 counts as satisfied. For those two, the ZMXY
     * free-deposit type passes; otherwise the account needs at least one remaining free-deposit
     * day, so 0 days fails and 3 passes.
     */
    protected boolean isDepositSatisfied(FundsInfo fundsInfo) {
        int status = fundsInfo.getAccountStatus();
        if (status != -1 && status != -2) {
            return true;
        } else {
            if (fundsInfo.getInFreeDeptType() == FundsInfo.TYPE_FREEDEPOSIT_ZMXY) {
                //免押用户可直接充值成功
                return true;
            } else {
                return fundsInfo.getSurplusFreeDepDay() > 0;
            }
        }
    }

}
