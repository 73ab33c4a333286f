package com.cytavel.userbundle.business.hellobi.presenter;

import com.cytavel.bundlelibrary.business.presenter.base.Presenter;
import com.cytavel.bundlelibrary.business.presenter.common.ErrorView;
import com.cytavel.bundlelibrary.business.presenter.common.LoadingView;
import com.cytavel.userbundle.business.hellobi.model.entity.HelloBiRecord;

import java.util.List;

/**
 * Presenter contract for the point history screen; HelloBiHistoryView is the screen it drives, and
 * refresh and loadMore page the same list.
 */
public interface HelloBiHistoryContract extends Presenter {

    void refresh();

    void loadMore();

    void onLifeHouseClick();

    void onRuleClick();

    interface HelloBiHistoryView extends ErrorView, LoadingView {

        void showRecords(List<HelloBiRecord> taskList);

        void setEmpty(boolean empty);

        /**
         * The new-rule dot and tips each show until the presenter clears its own preference flag.
         */
        void setNewRulePointVisible(boolean visible);

        void showMonthExpireNum(String monthExpireNum);

        void setNewRuleTipsVisible(boolean visible);

        void finish();

        void showNoMoreRecords();

        void showHelloBiCount(String total);

    }

}
