/*
 * Loads red packet records page by page for the detail screen, using the time of the last record
 * received as the cursor for the next request. refresh and loadMore differ only in the flag passed
 * to the request. Both hand each successful non-empty page to the view, update the empty state and
 * signal the end of the list when a page is short.
 */
package com.cytavel.userbundle.business.redpacket.detail.presenter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.cytavel.bundlelibrary.business.presenter.impl.AbstractPresenter;
import com.cytavel.bundlelibrary.cacheloader.callback.CacheLoaderCallback;
import com.cytavel.userbundle.business.redpacket.detail.model.api.RedPacketDetailRequest;
import com.cytavel.userbundle.business.redpacket.detail.model.entity.RedPacketDetailInfo;
import com.cytavel.userbundle.business.redpacket.detail.model.entity.RedPacketRecord;
import com.cytavel.userbundle.business.scheme.main.MainScheme;

import java.util.List;

public class RedPacketDetailPresenter extends AbstractPresenter implements RedPacketDetailContract {

    private RedPacketDetailContract.RedPacketDetailView view;
    /**
     * Zero until the first non-empty page arrives; after that it holds the time of the last record
     * loaded.
     */
    private long lastItemTimestamp = 0L;
    /**
     * Turns false on the first non-empty page and is never reset, so a later empty page keeps the
     * empty view hidden.
     */
    private boolean empty = true;

    public RedPacketDetailPresenter(Context context, RedPacketDetailContract.RedPacketDetailView view) {
        super(context, view);
        this.view = view;
    }

    private void updateLastTimestamp(List<RedPacketDetailInfo> records) {
        if (records != null && records.size() > 0) {
            lastItemTimestamp = records.get(records.size() - 1).getTime();
        }
    }

    private void loadRecords(boolean refresh) {
        // The tag is the same preference key that the activity sets to -1 when it is destroyed.
        new RedPacketDetailRequest().setRefreshOrLoadMore(refresh).setLastItemTimestamp(lastItemTimestamp).setLastLoaderTimeTag("last_load_time_redpacket_all")
                .buildCmd(context, new CacheLoaderCallback<RedPacketDetailInfo, RedPacketRecord>(this) {
                    @Override
                    public void onLoadSuccess(List<RedPacketDetailInfo> data, boolean more) {
                        view.hideLoading();
                        updateLastTimestamp(data);
                        // An empty page leaves both the list and the cursor unchanged.
                        if (data.size() != 0) {
                            empty = false;
                            view.showRecords(data);
                        }
                        view.setEmptyVisible(empty);
                        // fewer than a full page means the end of the list
                        if (data.size() < 20) {
                            view.showNoMoreData();
                        }
                    }


                }).execute();
    }

    @Override
    public void refresh() {
        loadRecords(true);
    }

    @Override
    public void loadMore() {
        loadRecords(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        view = null;
    }

    @Override
    public void openScheme() {
        try {
            Uri uri = Uri.parse(MainScheme.MAIN_PATH);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(intent);
            // The detail screen closes only if starting the main screen did not throw.
            view.finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
