/*
 * Fixes the generic types of CacheLoaderCallback to RideCardHistory entries and RideCardRecord
 * results, so subclasses need not repeat them; the presenter is passed unchanged to the
 * superclass.
 */
package com.cytavel.userbundle.business.ridecard.history.model.callback;

import com.cytavel.bundlelibrary.business.presenter.impl.AbstractPresenter;
import com.cytavel.bundlelibrary.cacheloader.callback.CacheLoaderCallback;
import com.cytavel.userbundle.business.ridecard.history.model.entity.RideCardHistory;
import com.cytavel.userbundle.business.ridecard.renewals.model.entity.RideCardRecord;

public abstract class RideCardApiCallback extends CacheLoaderCallback<RideCardHistory, RideCardRecord> {
    public RideCardApiCallback(AbstractPresenter callBackPresenter) {
        super(callBackPresenter);
    }
}
