/*
 * Loads two things at the same time, the account funds info and the ride-card package list, and
 * once both have succeeded it opens the purchase screen with the package and finishes the current
 * screen. Each success handler checks its data and finishes the view when anything is missing. A
 * shared counter in tryJump decides when both results have arrived. onFailed also finishes the
 * view, so a reported error ends the screen too.
 */
package com.cytavel.userbundle.business.ridecard.buyjump.presenter;

import android.content.Context;

import com.cytavel.bundlelibrary.business.command.RequestCallback;
import com.cytavel.bundlelibrary.business.presenter.impl.AbstractPresenter;
import com.cytavel.mapbundle.CityLocation;
import com.cytavel.userbundle.account.AccountManager;
import com.cytavel.userbundle.account.model.entity.FundsInfo;
import com.cytavel.userbundle.business.ridecard.buy.RideCardBuyActivity;
import com.cytavel.userbundle.business.ridecard.buy.model.entity.RideCardBuy;
import com.cytavel.userbundle.business.ridecard.buy.model.entity.RideCardInfo;
import com.cytavel.userbundle.business.ridecard.buyjump.model.api.RideCardBuyRequest;

import java.util.ArrayList;

public class BuyJumpPresenterImpl extends AbstractPresenter implements BuyJumpPresenter {

    private BuyJumpView view;

    private RideCardInfo rideCardInfo;
    private RideCardBuy rideCardBuy;

    /**
     * Counts successful arrivals, one from each data source; the jump fires when the count reaches
     * exactly 2, and onDestroy resets it.
     */
    private int loadCount;

    public BuyJumpPresenterImpl(Context context, BuyJumpView view) {
        super(context, view);
        this.view = view;
    }

    // Jumps only once both the funds info and the card package have arrived.
    private void tryJump() {
        // Arrival order does not matter: whichever handler calls second triggers the jump.
        loadCount++;
        if (loadCount == 2) {
            view.hideLoading();
            // Only the package is handed to the next screen; rideCardInfo serves here only as
            // proof that a platform 0 card exists.
            RideCardBuyActivity.start(context, rideCardBuy);
            view.finish();
        }
    }

    @Override
    public void load() {
        view.showLoading();
        // The funds result is dropped if the presenter has been destroyed in the meantime, so the
        // view cleared in onDestroy is not touched.
        AccountManager.getInstance().loadFundsInfo(context, new AccountManager.FundsCallback() {
            @Override
            public void onFundsLoaded(FundsInfo fundsInfo) {
                if (!isDestroy()) {
                    BuyJumpPresenterImpl.this.onFundsLoaded(fundsInfo);
                }
            }
        });
        // Platform 0 is requested, the same value onFundsLoaded looks for in the card list; both
        // location codes are read from the shared CityLocation instance at call time.
        new RideCardBuyRequest()
                .setAdCode(CityLocation.getInstance().getAdCode())
                .setCityCode(CityLocation.getInstance().getCityCode())
                .setPlatform(0)
                .buildCmd(context, new RequestCallback<RideCardBuy>(this) {
                    @Override
                    public void onApiSuccess(RideCardBuy cardBought) {
                        onRideCardBought(cardBought);
                    }
                }).execute();
    }

    public void onFundsLoaded(FundsInfo fundsInfo) {
        if (fundsInfo == null) {
            view.finish();
        } else {
            ArrayList<RideCardInfo> rideCardInfoList = fundsInfo.getRideCardList();
            if (rideCardInfoList == null || rideCardInfoList.size() == 0) {
                view.finish();
            } else {
                // Takes the first card whose platform is 0; if none matches, rideCardInfo stays
                // null and the screen finishes.
                for (RideCardInfo info : rideCardInfoList) {
                    if (info.getPlatform() == 0) {
                        rideCardInfo = info;
                        break;
                    }
                }
                if (rideCardInfo == null) {
                    view.finish();
                } else {
                    tryJump();
                }
            }
        }
    }

    public void onRideCardBought(RideCardBuy cardBought) {
        // A null package counts as a failure and closes the screen without waiting for the funds
        // result.
        if (cardBought == null) {
            view.finish();
        } else {
            rideCardBuy = cardBought;
            tryJump();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        view = null;
        rideCardInfo = null;
        rideCardBuy = null;
        loadCount = 0;
    }

    @Override
    public void onFailed(int code, String msg) {
        // The base handling runs first, then the screen closes no matter which request failed.
        super.onFailed(code, msg);
        view.finish();
    }
}
