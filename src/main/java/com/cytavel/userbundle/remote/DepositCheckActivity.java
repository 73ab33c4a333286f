/*
 * Shows no layout and works as a router. It loads the user's funds information and then, based on
 * a stored "recent deposit succeeded" flag and the free-deposit state, either shows a wait dialog
 * or launches the matching payment or renewal page. It finishes itself on every path, including a
 * load error.
 */
package com.cytavel.userbundle.remote;

import android.content.DialogInterface;

import com.cytavel.bundlelibrary.business.activity.BaseActivity;
import com.cytavel.bundlelibrary.business.dialog.EasyBikeDialog;
import com.cytavel.corebundle.sp.SPHandle;
import com.cytavel.userbundle.R;
import com.cytavel.userbundle.account.AccountManager;
import com.cytavel.userbundle.account.model.entity.FundsInfo;
import com.cytavel.userbundle.business.deposit.payentry.DepositPayLauncher;
import com.cytavel.userbundle.business.ridecard.renewals.RenewalsActivity;

/**
 * 查询用户的保证金信息，处理相关逻辑
 */

public class DepositCheckActivity extends BaseActivity {

    private int bikeType;
    private FundsInfo fundsInfo;

    @Override protected int getContentView() {
        return 0;
    }

    @Override protected void init() {
        super.init();
        // Missing extra defaults to 1. Only type 1 can take either of the two free-deposit
        // branches in checkDepositStatus.
        bikeType = getIntent().getIntExtra("bikeType", 1);
        // Passed through to AccountManager.loadFundsInfo; defaults to false when absent.
        boolean isRefresh = getIntent().getBooleanExtra("isRefresh", false);
        // checkDepositStatus runs only from this success callback, so fundsInfo is always set
        // before it is read.
        AccountManager.getInstance().loadFundsInfo(this, isRefresh, new AccountManager.FundsCallback() {
            @Override public void onFundsLoaded(FundsInfo fundsInfo) {
                DepositCheckActivity.this.fundsInfo = fundsInfo;
                checkDepositStatus();
            }
        }, new AccountManager.ErrorCallback() {
            // On a load error, the activity closes without any message.
            @Override public void onError(int code, String msg) {
                finish();
            }
        });
    }

    private void checkDepositStatus() {
        // UserClearCacheReceiver clears this preference file, which resets the flag to its false
        // default.
        boolean success = SPHandle.getInstance(DepositCheckActivity.this, "sp_last_deposit_success")
            .getBoolean("last_deposit_status", false);
        if (success) { //最近缴纳保证金成功
            EasyBikeDialog dialog = new EasyBikeDialog.Builder(DepositCheckActivity.this)
                .setMessage(getString(R.string.deposit_pay_going_wait))
                .setPositiveButton(getString(R.string.know), new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        finish();
                    }
                })
                .create();
            // Back or an outside tap dismisses the dialog without pressing the button, and this
            // listener still closes the activity.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override public void onDismiss(DialogInterface dialogInterface) {
                    finish();
                }
            });
            dialog.show();
        } else {
            // Type 1 with a normal free deposit whose expiry falls in range goes to deposit
            // payment with an added message string.
            if (bikeType == 1
                && fundsInfo.getInFreeDeptType() == FundsInfo.TYPE_FREEDEPOSIT_NORMAL
                && fundsInfo.isFreeExpireInScope()) {
                DepositPayLauncher.startDepositPay(this, fundsInfo, bikeType, getString(R.string.top_deposit_msg1));
                finish();
            } else if (bikeType == 1
                && fundsInfo.getInFreeDeptType() == FundsInfo.TYPE_FREEDEPOSIT_BUYCARD
                && fundsInfo.isShowPurCardRemind()
                && fundsInfo.getFreePurchaseCardPkgs() != null
                && fundsInfo.getFreePurchaseCardPkgs().size() > 0) {
                RenewalsActivity.start(this, fundsInfo);
                finish();
            } else {
                DepositPayLauncher.startDepositPay(this, fundsInfo, bikeType);
                finish();
            }
        }
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // Drops the funds reference when the activity is torn down.
        fundsInfo = null;
    }
}
