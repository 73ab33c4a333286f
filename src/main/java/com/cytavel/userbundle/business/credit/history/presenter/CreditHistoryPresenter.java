/*
 * Presenter for the credit history list. switchRecordType picks all or bad records and starts a
 * refresh, loadMore asks for the next page, and both build a cache-loader request that pages by
 * the time of the last item shown. Results return through CreditRecordLoader to onRecordsLoaded,
 * which drives loading, empty, list and has-more state on the view.
 */
package com.cytavel.userbundle.business.credit.history.presenter;

import android.content.Context;

import com.cytavel.bundlelibrary.business.presenter.impl.AbstractPresenter;
import com.cytavel.userbundle.business.credit.history.callback.CreditRecordLoader;
import com.cytavel.userbundle.business.credit.history.model.api.BadCreditRecordRequest;
import com.cytavel.userbundle.business.credit.history.model.api.CreditRecordRequest;
import com.cytavel.userbundle.business.credit.home.model.entity.CreditItem;

import java.util.List;

public class CreditHistoryPresenter extends AbstractPresenter implements CreditHistoryContract {
    private CreditHistoryView view;
    /**
     * Paging cursor: the time of the last item received, sent with each request; it keeps its
     * value when no rows come back.
     */
    private long lastItemTimestamp = 0;
    private boolean isAllRecords;

    public CreditHistoryPresenter(Context context, CreditHistoryView view) {
        super(context, view);
        this.view = view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping the view here means a load that finishes after destruction would call methods
        // on null.
        view = null;
    }

    private void updateLastTimestamp(List<CreditItem> data) {
        if (data != null && data.size() > 0) {
            // Takes the final item as the cursor, for example the 20th of a 20-item page.
            int lastPosition = data.size() - 1;
            lastItemTimestamp = data.get(lastPosition).getTime();
        }
    }

    private void onRecordsLoaded(List<CreditItem> data, boolean isRefresh) {
        view.hideLoading();
        updateLastTimestamp(data);
        // An empty page counts as empty only on refresh; an empty load-more keeps the current
        // list.
        if (data.size() == 0 && isRefresh) {
            view.setEmpty(true);
        } else {
            view.setEmpty(false);
            if (isRefresh) {
                view.showRefreshedList(data);
            } else {
                view.appendList(data);
            }
        }

        // A page below 20 items ends paging: 12 items gives false, 20 gives true.
        view.setHasMore(data.size() < 20 ? false : true);
    }

    private void loadRecords(boolean isRefresh) {
        view.showLoading();
        if (isAllRecords) {
            CreditRecordRequest request = new CreditRecordRequest();
            // Type 0 and its own last-load time tag keep this list's cache timing apart from the
            // bad-record list.
            request.setType(0).setRefreshOrLoadMore(isRefresh).setLastItemTimestamp(
                    lastItemTimestamp).setLastLoaderTimeTag("last_load_time_credit_all").buildCmd(
                    context, new CreditRecordLoader(this) {
                        public void onLoadSuccess(List<CreditItem> data, boolean isRefresh) {
                            onRecordsLoaded(data, isRefresh);
                        }
                    }).execute();
        } else {
            BadCreditRecordRequest request = new BadCreditRecordRequest();
            request.setType(1).setRefreshOrLoadMore(isRefresh).setLastItemTimestamp(
                    lastItemTimestamp).setLastLoaderTimeTag("last_load_time_credit_bad").buildCmd(
                    context, new CreditRecordLoader(this) {
                        public void onLoadSuccess(List<CreditItem> data, boolean isRefresh) {
                            onRecordsLoaded(data, isRefresh);
                        }
                    }).execute();
        }
    }

    @Override
    public void loadMore() {
        loadRecords(false);
    }

    @Override
    public void switchRecordType(boolean isAllRecords) {
        this.isAllRecords = isAllRecords;
        // Always a refresh, so the new list replaces whatever the view showed before.
        loadRecords(true);
    }
}
