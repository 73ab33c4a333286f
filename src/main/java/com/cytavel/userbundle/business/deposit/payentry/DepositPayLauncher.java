/*
 * Opens DepositPayNewActivity for a deposit payment, checks whether free deposit is active, and
 * builds a bare launch intent. The shorter overloads default behavior to 1 and source to null
 * before reaching the four-argument method.
 */
package com.cytavel.userbundle.business.deposit.payentry;

import android.content.Context;
import android.content.Intent;

import com.cytavel.userbundle.account.model.entity.FundsInfo;
import com.cytavel.userbundle.business.deposit.pay.DepositPayNewActivity;

public class DepositPayLauncher {

    public static void startDepositPay(Context context, FundsInfo fundsInfo) {
        startDepositPay(context, fundsInfo, 1);
    }

    public static void startDepositPay(Context context, FundsInfo fundsInfo, int behavior) {
        startDepositPay(context, fundsInfo, behavior, null);
    }

    public static void startDepositPay(Context context, FundsInfo fundsInfo, String from) {
        startDepositPay(context, fundsInfo, 1, from);
    }

    public static void startDepositPay(Context context, FundsInfo fundsInfo, int behavior, String from) {
        // A null fundsInfo opens nothing and reports nothing.
        if (fundsInfo != null) {
            DepositPayNewActivity.start(context, fundsInfo, behavior, from);
        }
    }

    // A missing FundsInfo is treated as active.
    public static boolean isFreeDepositActive(FundsInfo fundsInfo) {
        // Both conditions must hold: a type above TYPE_FREEDEPOSIT_NO with 0 days left gives
        // false, with 3 days left gives true.
        return fundsInfo == null || (fundsInfo.getInFreeDeptType() > FundsInfo.TYPE_FREEDEPOSIT_NO
                && fundsInfo.getSurplusFreeDepDay() > 0);
    }

    public static Intent buildIntent(Context context) {
        Intent intent = new Intent(context, DepositPayNewActivity.class);
        // Carries isFrom as 1 but no FundsInfo.
        intent.putExtra("isFrom", 1);
        return intent;
    }
}
