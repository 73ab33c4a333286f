/*
 * Drives the ride card award screen by paging award lists from the server and claiming single
 * awards. Load results go through renderResult, which uses pageIndex to choose between replacing
 * the list and appending to it. Failures hide the loading indicator through onFailed. After
 * onDestroy the view reference is null.
 */
package com.cytavel.userbundle.business.ridecard.award.contract;

import android.content.Context;

import com.cytavel.bundlelibrary.business.command.RequestCallback;
import com.cytavel.bundlelibrary.business.command.base.ApiCallback;
import com.cytavel.bundlelibrary.business.presenter.impl.AbstractPresenter;
import com.cytavel.userbundle.business.ridecard.award.model.api.ReceiveRideCardAwardRequest;
import com.cytavel.userbundle.business.ridecard.award.model.api.RideCardsAwardsRequest;
import com.cytavel.userbundle.business.ridecard.award.model.entity.RideCardAward;
import com.cytavel.userbundle.business.ridecard.award.model.entity.RideCardsAwardsResult;

import java.util.List;

public class RideCardAwardPresenter extends AbstractPresenter
        implements RideCardAwardContract {
    private RideCardAwardContract.View view;

    /**
     * Holds the page number to request next. It starts at 1 and moves forward only after a
     * non-empty page, so a refresh followed by two loads asks for pages 1, 2 and 3.
     */
    private int pageIndex = 1;

    public RideCardAwardPresenter(Context context,View view) {
        super(context,view);
        this.view = view;
    }

    @Override
    public void refresh() {
        pageIndex = 1;
        loadAwards();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        view = null;
    }

    @Override
    public void loadAwards() {
        view.showLoading();
        // The page number is sent as startIndex with a fixed page size of 20.
        new RideCardsAwardsRequest().setPageSize(20).setStartIndex(
                pageIndex).buildCmd(context, new RequestCallback<RideCardsAwardsResult>(this) {
            @Override
            public void onApiSuccess(RideCardsAwardsResult rideCardsAwardsResult) {
                renderResult(rideCardsAwardsResult);
            }
        }).execute();
    }

    private void renderResult(RideCardsAwardsResult data) {
        view.hideLoading();

        boolean isEmpty = false;
        List<RideCardAward> rideCardAwards = data.getAwardList();
        if (rideCardAwards == null || rideCardAwards.isEmpty()) {
            isEmpty = true;
        }

        // Only the first page updates the header and the empty flag, so an empty later page does
        // not wipe out the header.
        if (pageIndex == 1) {
            view.showHeader(data.getTotalAwardDay(),
                    data.getExpireDay(), data.getExpireMonth(), data.getRuleUrl());
            view.updateEmptyState(isEmpty);
        }

        // Whether empty means a null or zero-size list, showEmpty is called on any page, including
        // past the first.
        if (isEmpty) {
            view.showEmpty();
        } else {
            if (pageIndex == 1) {
                view.showAwards(rideCardAwards);
            } else {
                view.appendAwards(rideCardAwards);
            }
            // Incremented only after a page is shown, so a later loadAwards call after an empty
            // page asks for the same page again.
            pageIndex++;
        }
    }

    @Override
    public void receiveAward(String guid) {
        view.showLoading();
        new ReceiveRideCardAwardRequest().setGuid(guid).buildCmd(context, new ApiCallback(this) {
            @Override
            public void onApiSuccess() {
                view.hideLoading();
                view.onReceiveSuccess();
            }
        }).execute();
    }

    @Override
    public void onFailed(int errorCode, String errorMsg) {
        // The loading indicator is hidden before the base failure handling runs, so it does not
        // stay on screen after an error.
        view.hideLoading();
        super.onFailed(errorCode,errorMsg);
    }
}
