/*
 * Fetches ride-card history in pages for platform 0 or 1, choosing the request class and the cache
 * time tag by platform, and reports each page to the view. Paging is keyed on the time of the last
 * item received: load and loadMore both send lastItemTime and differ only in the refresh flag.
 * Each page updates that cursor, the empty flag and the end-of-list signal.
 */
package com.cytavel.userbundle.business.ridecard.history.presenter;

import android.content.Context;

import com.cytavel.bundlelibrary.business.presenter.impl.AbstractPresenter;
import com.cytavel.userbundle.R;
import com.cytavel.userbundle.business.ridecard.history.model.api.AliRideCardRecordRequest;
import com.cytavel.userbundle.business.ridecard.history.model.api.RideCardRecordRequest;
import com.cytavel.userbundle.business.ridecard.history.model.callback.RideCardApiCallback;
import com.cytavel.userbundle.business.ridecard.history.model.entity.RideCardHistory;

import java.util.List;

public class RideCardHistoryPresenterImpl extends AbstractPresenter implements RideCardHistoryPresenter {

    private int platform;
    private RideCardHistoryView view;

    /**
     * Cursor for the next page: 0 before anything has loaded, then the time of the last record of
     * the most recent non-empty page.
     */
    private long lastItemTime = 0;

    /**
     * Stays true until some page has data and is never set back, so a later empty page keeps the
     * existing rows and the empty label hidden.
     */
    private boolean empty = true;

    public RideCardHistoryPresenterImpl(Context context, int platform, RideCardHistoryView view) {
        super(context, view);
        this.platform = platform;
        this.view = view;
        // Any other platform value sets no title, and requestRecords then sends nothing.
        if (platform == 0) {
            view.showMessage(getString(R.string.person_detail_card_all));
        } else if (platform == 1) {
            view.showMessage(getString(R.string.person_detail_card_ali));
        }
    }

    private void onDataLoaded(List<RideCardHistory> data) {
        view.hideLoading();
        updateLastItemTime(data);
        if (data.size() != 0) {
            empty = false;
            view.showHistory(data);
        }
        view.setEmptyVisible(empty);
        // Fewer than 20 rows marks the end. A first page of 20 leaves paging open, and a following
        // page of 7 triggers showNoMoreData. A final page of exactly 20 therefore needs one more
        // pull that returns fewer rows.
        if (data.size() < 20)
            view.showNoMoreData();
    }

    private void requestRecords(boolean isRefresh) {
        if (platform == 0) {
            new RideCardRecordRequest()
                    .setPlatform(platform)
                    .setRefreshOrLoadMore(isRefresh)
                    .setLastItemTimestamp(lastItemTime)
                    .setLastLoaderTimeTag("last_load_time_helloridecard_all")
                    .buildCmd(context,
                            new RideCardApiCallback(this) {
                                @Override
                                public void onLoadSuccess(List<RideCardHistory> result, boolean cachedData) {
                                    onDataLoaded(result);
                                }
                            })
                    .execute();
        } else if (platform == 1) {
            new AliRideCardRecordRequest()
                    .setPlatform(platform)
                    .setRefreshOrLoadMore(isRefresh)
                    .setLastItemTimestamp(lastItemTime)
                    .setLastLoaderTimeTag("last_load_time_aliridecard_all")
                    .buildCmd(context,
                            new RideCardApiCallback(this) {
                                @Override
                                public void onLoadSuccess(List<RideCardHistory> result, boolean cachedData) {
                                    onDataLoaded(result);
                                }
                            })
                    .execute();
        }
    }

    private void updateLastItemTime(List<RideCardHistory> result) {
        if (result != null && result.size() > 0) {
            // Only the time of the list's last element is kept, so the next request continues
            // after it.
            lastItemTime = result.get(result.size() - 1).getTime();
        }
    }

    @Override
    public void load() {
        // load marks the call as a refresh and loadMore as a further page; the current cursor is
        // sent in both cases.
        requestRecords(true);
    }

    @Override
    public void loadMore() {
        requestRecords(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        view = null;
    }
}
