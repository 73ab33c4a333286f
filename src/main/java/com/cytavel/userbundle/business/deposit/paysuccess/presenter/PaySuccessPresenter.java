/*
 * Turns a deposit or credit-authorization result into display calls on the view, logs a page event
 * for it, and decides where the button leads. showResult must run before onNextClicked because it
 * sets the flag that onNextClicked reads. Until then the flag is false, and the button only
 * finishes the screen.
 */
package com.cytavel.userbundle.business.deposit.paysuccess.presenter;

import android.app.Activity;
import android.content.Intent;

import com.cytavel.bundlelibrary.business.presenter.impl.AbstractPresenter;
import com.cytavel.corebundle.ubt.UbtLogger;
import com.cytavel.userbundle.R;
import com.cytavel.userbundle.ubt.UserUbtLogEvents;

public class PaySuccessPresenter extends AbstractPresenter implements PaySuccessContract {

    private PaySuccessContract.PaySuccessView view;
    /**
     * Copy of authState from the last showResult call; true sends the button to the main screen
     * instead of closing.
     */
    private boolean success;

    public PaySuccessPresenter(Activity activity, PaySuccessContract.PaySuccessView view) {
        super(activity, view);
        this.view = view;
    }

    @Override
    public void onNextClicked() {
        if (success) {
            Intent intent = new Intent();
            intent.setClassName(context, "com.cytavel.atlas.business.main.MainActivity");
            // CLEAR_TOP removes any activities above an existing main screen instance, so pressing
            // back does not return to this result screen.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            view.finish();
        }

    }

    @Override
    public void showResult(int depositType, boolean authState, boolean freeZmxy) {
        // Stored for every deposit type, including types that neither branch below handles.
        success = authState;
        // For type 101, authState selects the success or failure logo, message and log event, and
        // freeZmxy matters only on success. Any type other than 101 or 0 leaves the view as the
        // layout declares it.
        if (depositType == 101) {//芝麻信用
            if (authState) {
                view.showLogo(R.drawable.zmmy);
                view.showMessage(context.getResources().getString(R.string.deposit_pay_success_msg));
                // The explanation is only ever switched on; when freeZmxy is false nothing is
                // called and its layout visibility stays.
                if (freeZmxy) {
                    view.showExplain(true);
                }
                //芝麻信用授权成功
                UbtLogger.onEvent(context, UserUbtLogEvents.PV_SESAMESUCCESS_PAGE);

            } else {
                view.showLogo(R.drawable.zm_logo2);
                view.showMessage(context.getResources().getString(R.string.apply_zmmy_fail_msg));
                // Only the failure branch relabels the button; the other cases keep the layout's
                // text.
                view.showGoText(getString(R.string.know));
                UbtLogger.onEvent(context, UserUbtLogEvents.PV_SESAMEFAILURE_PAGE);

            }
        } else if (depositType == 0) {
            view.showLogo(R.drawable.chongzhi_success);
            view.showMessage(context.getResources().getString(R.string.deposit_pay_success_msg_));

            //押金支付
            UbtLogger.onEvent(context, UserUbtLogEvents.PV_DIPOSITSUCCESS_PAGE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        view = null;
    }
}
