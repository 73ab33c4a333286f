/*
 * Declares the refund-explanation screen's contract: the presenter handles the stay and
 * return-deposit buttons and fills in the title and optional ride-card content, and the view it
 * drives can also report failures and show loading.
 */
package com.cytavel.userbundle.business.deposit.refundexplain.presenter;

import com.cytavel.bundlelibrary.business.presenter.base.Presenter;
import com.cytavel.bundlelibrary.business.presenter.common.FailureCallback;
import com.cytavel.bundlelibrary.business.presenter.common.LoadingView;

public interface RefundExplainContract extends Presenter {

    void onReturnDepositClicked();

    interface RefundExplainView extends FailureCallback, LoadingView {

        void setContentText(CharSequence s);

        void setTitleText(String title);

        void setContentVisible(boolean visible);
    }

    void onStayClicked();

    void showRefundInfo(String depositStatusName, String rideCard);
}
