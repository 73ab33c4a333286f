/*
 * Contract for the ride-card history screen: the view accepts a title, pages of records, an
 * empty-state flag and an end-of-list signal, while the presenter offers an initial load and
 * further paging.
 */
package com.cytavel.userbundle.business.ridecard.history.presenter;

import com.cytavel.bundlelibrary.business.presenter.common.ErrorView;
import com.cytavel.bundlelibrary.business.presenter.common.LoadingView;
import com.cytavel.bundlelibrary.business.presenter.base.Presenter;
import com.cytavel.userbundle.business.ridecard.history.model.entity.RideCardHistory;

import java.util.List;

public interface RideCardHistoryPresenter extends Presenter {

    interface RideCardHistoryView
            extends LoadingView, ErrorView {

        void showMessage(String msg);

        /**
         * Receives one page, which the activity here appends to the rows already shown.
         */
        void showHistory(List<RideCardHistory> detail);

        void setEmptyVisible(boolean show);

        void showNoMoreData();
    }

    void load();

    void loadMore();
}
