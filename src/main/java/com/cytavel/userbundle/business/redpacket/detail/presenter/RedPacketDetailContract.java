/*
 * Defines the calls between the red packet detail screen and its presenter: the screen triggers
 * refresh, loadMore and openScheme, and the presenter answers through the view methods and the
 * inherited loading and error callbacks.
 */
package com.cytavel.userbundle.business.redpacket.detail.presenter;

import com.cytavel.bundlelibrary.business.presenter.base.Presenter;
import com.cytavel.bundlelibrary.business.presenter.common.ErrorView;
import com.cytavel.bundlelibrary.business.presenter.common.LoadingView;
import com.cytavel.userbundle.business.redpacket.detail.model.entity.RedPacketDetailInfo;

import java.util.List;

/**
 * Presenter side of the red packet detail screen. RedPacketDetailView is what the screen
 * implements.
 */
public interface RedPacketDetailContract extends Presenter {

    void refresh();

    void loadMore();

    void openScheme();

    interface RedPacketDetailView extends LoadingView, ErrorView {

        void showRecords(List<RedPacketDetailInfo> records);

        void setEmptyVisible(boolean visibile);

        /**
         * Lets openScheme close the screen after launching the next one.
         */
        void finish();

        void showNoMoreData();
    }
}
