/*
 * Sets out the presenter operations and view callbacks for the ride card award screen. The
 * presenter side offers refresh, paged loading and claiming an award by guid. The view side adds
 * header, list, append and empty-state rendering on top of the shared loading and error views.
 */
package com.cytavel.userbundle.business.ridecard.award.contract;

import com.cytavel.bundlelibrary.business.presenter.common.ErrorView;
import com.cytavel.bundlelibrary.business.presenter.common.LoadingView;
import com.cytavel.bundlelibrary.business.presenter.base.Presenter;
import com.cytavel.userbundle.business.ridecard.award.model.entity.RideCardAward;

import java.util.List;

public interface RideCardAwardContract extends Presenter {

    void refresh();

    void loadAwards();

    void receiveAward(String guid);

    /**
     * The header and empty-state callbacks are meant for the first page, while appendAwards
     * receives each later page's list.
     */
    interface View extends LoadingView,ErrorView{
        /**
         * 显示标题
         */
        void showHeader(int totalRemainDate,int awardExpireDay,int firstExpireMonth,String ruleUrl);
        /**
         * 刷新奖励信息
         */
        void showAwards(List<RideCardAward> awards);

        /**
         * 更新空页面状态
         */
        void updateEmptyState(boolean isEmpty);

        /**
         * 加载更多，增量信息显示
         */
        void appendAwards(List<RideCardAward> awards);

        /**
         * 显示无数据状态
         */
        void showEmpty();

        /**
         * 领取成功
         */
        void onReceiveSuccess();
    }
}
