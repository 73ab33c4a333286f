/*
 * Presenter for the ride card screen. loadData sends the card request for the current city and
 * area codes and, through an anonymous MyRideCardCommand, hands the result to the view.
 * checkDeposit loads the account funds and opens deposit payment. Both methods show loading first,
 * and each callback checks isDestroy so that a closed screen is not touched.
 */
package com.cytavel.userbundle.business.ridecard.myridecard.presenter;

import android.content.Context;

import com.cytavel.bundlelibrary.business.presenter.impl.AbstractPresenter;
import com.cytavel.mapbundle.CityLocation;
import com.cytavel.userbundle.R;
import com.cytavel.userbundle.account.AccountManager;
import com.cytavel.userbundle.account.model.entity.FundsInfo;
import com.cytavel.userbundle.business.deposit.payentry.DepositPayLauncher;
import com.cytavel.userbundle.business.ridecard.buy.model.api.MyRideCardRequest;
import com.cytavel.userbundle.business.ridecard.buy.model.entity.MyRideCardInfo;

public class MyRideCardPresenter extends AbstractPresenter implements MyRideCardContract {

    /**
     * Kept as the narrower view type so the presenter can call showRideCardInfo and showError.
     */
    private MyRideCardContractView view;

    public MyRideCardPresenter(Context context, MyRideCardContractView view) {
        super(context, view);
        this.view = view;
    }

    @Override
    public void checkDeposit() {
        view.showLoading();
        AccountManager.getInstance().loadFundsInfo(getContext(), new AccountManager.FundsCallback() {
            @Override
            public void onFundsLoaded(FundsInfo fundsInfo) {
                // The deposit payment screen opens only if this presenter is still alive when the
                // funds arrive.
                if (!isDestroy()) {
                    hideLoading();
                    DepositPayLauncher.startDepositPay(getContext(), fundsInfo, getString(R.string.top_deposit_msg));
                }
            }
        }, new AccountManager.ErrorCallback() {
            @Override
            public void onError(int i, String msg) {
                // On failure the error is shown before the loading indicator is hidden.
                if (!isDestroy()) {
                    view.showError(msg);
                    hideLoading();
                }
            }
        });
    }

    @Override
    public void loadData() {
        view.showLoading();
        // The override runs the parent's rights inflation first, so the view always receives info
        // whose rights are already inflated.
        final MyRideCardCommand myRideCardCommand = new MyRideCardCommand(this) {
            @Override
            public void handleCardInfo(MyRideCardInfo cardInfo) {
                // A destroyed presenter returns early, which also skips the inflation and all view
                // calls.
                if (isDestroy()) {
                    return;
                }
                super.handleCardInfo(cardInfo);
                view.hideLoading();
                view.showRideCardInfo(cardInfo);
            }
        };
        // The city and area codes are read at call time, so each resume sends the latest location.
        MyRideCardRequest apiCmd = new MyRideCardRequest()
                .setCityCode(CityLocation.getInstance().getCityCode())
                .setAdCode(CityLocation.getInstance().getAdCode());
        apiCmd.buildCmd(getContext(), myRideCardCommand).execute();
    }

}
