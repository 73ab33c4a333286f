/*
 * Drives the refund-explanation screen. Each button handler logs a click event and then closes the
 * view; the return-deposit handler opens the refund screen before closing. showRefundInfo fills
 * the title and, when a ride card is given, an HTML-formatted content line. The view reference is
 * cleared in onDestroy, so no method here may run after it.
 */
package com.cytavel.userbundle.business.deposit.refundexplain.presenter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;

import com.cytavel.bundlelibrary.business.presenter.impl.AbstractPresenter;
import com.cytavel.corebundle.ubt.UbtLogger;
import com.cytavel.userbundle.R;
import com.cytavel.userbundle.business.deposit.refund.RefundActivity;
import com.cytavel.userbundle.ubt.UserClickBtnUbtLogValues;

public class RefundExplainPresenter extends AbstractPresenter implements RefundExplainContract {

    private RefundExplainView view;

    public RefundExplainPresenter(Context context, RefundExplainView view) {
        super(context, view);
        this.view = view;
    }

    @Override
    public void onStayClicked() {
        UbtLogger.onEvent(context, UserClickBtnUbtLogValues.CLICK_EXPLAIN_STAY);
        view.finish();
    }

    @Override
    public void showRefundInfo(String depositStatusName, String rideCard) {
        view.setTitleText(depositStatusName);
        // Content is only ever made visible here, never hidden, so an empty ride card leaves the
        // content at its initial visibility.
        if (!TextUtils.isEmpty(rideCard)) {
            view.setContentVisible(true);
            view.setContentText(Html.fromHtml(getString(R.string.refund_deposit_ridecard, rideCard)));
        }
    }

    @Override
    public void onReturnDepositClicked() {
        UbtLogger.onEvent(context, UserClickBtnUbtLogValues.CLICK_EXPLAIN_RETURN_DEPOSIT);
        RefundActivity.start(context, null, null, 2,false);
        view.finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        view = null;
    }
}
