/*
 * Callback for the ride card request. On success it passes the data to handleCardInfo, which
 * inflates the card rights using the presenter's context. Subclasses override handleCardInfo and
 * call super first to add UI updates.
 */
package com.cytavel.userbundle.business.ridecard.myridecard.presenter;

import com.cytavel.bundlelibrary.business.command.RequestCallback;
import com.cytavel.bundlelibrary.business.presenter.impl.AbstractPresenter;
import com.cytavel.userbundle.business.ridecard.buy.model.entity.MyRideCardInfo;

public class MyRideCardCommand extends RequestCallback<MyRideCardInfo> {

    public MyRideCardCommand(AbstractPresenter presenter) {
        super(presenter);
    }

    @Override
    public void onApiSuccess(MyRideCardInfo data) {
        handleCardInfo(data);
    }

    public void handleCardInfo(MyRideCardInfo cardInfo) {
        cardInfo.inflateMyRideCardRights(presenter.getContext());
    }
}
