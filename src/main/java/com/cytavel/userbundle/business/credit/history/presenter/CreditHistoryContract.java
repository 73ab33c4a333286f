/*
 * Contract between the credit history screen and its presenter: the screen asks for more rows or a
 * switch between all and bad records, and the presenter answers through the view calls below.
 */
package com.cytavel.userbundle.business.credit.history.presenter;

import com.cytavel.bundlelibrary.business.presenter.base.Presenter;
import com.cytavel.bundlelibrary.business.presenter.common.ErrorView;
import com.cytavel.bundlelibrary.business.presenter.common.LoadingView;
import com.cytavel.userbundle.business.credit.home.model.entity.CreditItem;

import java.util.List;

public interface CreditHistoryContract extends Presenter {
    void loadMore();

    /**
     * Starts a fresh load of the chosen list; true means all records, false means bad records
     * only.
     */
    void switchRecordType(boolean isAllRecords);

    interface CreditHistoryView extends LoadingView, ErrorView {
        void showRefreshedList(List<CreditItem> list);

        /**
         * True shows the empty state; the presenter sets it only on a refresh that returns no
         * rows.
         */
        void setEmpty(boolean empty);

        void appendList(List<CreditItem> list);

        void setHasMore(boolean hasMore);
    }
}
