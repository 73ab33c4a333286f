/*
 * Declares the calls the renewals screen makes into its presenter, on top of the PayPresenter
 * payment calls, and a view that must also finish, take part in paying and redraw its list.
 */
package com.cytavel.userbundle.business.ridecard.renewals.presenter;

import com.cytavel.bundlelibrary.business.presenter.common.FinishableView;
import com.cytavel.userbundle.account.model.entity.FundsInfo;
import com.cytavel.userbundle.pay.presenter.PayPresenter;

public interface RenewalsPresenter extends PayPresenter{

    void loadFundsInfo(FundsInfo fundsInfo);

    void selectRenewal(int position);

    void continueDeposit();

    void showRuleDialog();

    void goDeposit();

    public static interface RenewalsView extends FinishableView, PayView {

        void refreshList();

    }
}
