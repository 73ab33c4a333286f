/*
 * Adapts a cache-loader callback for HelloBi history results. When a HelloBiHistory arrives, it
 * forwards the total score and next month's expiring amount to two abstract hooks that a subclass
 * implements.
 */
package com.cytavel.userbundle.business.hellobi.model.callback;

import com.cytavel.bundlelibrary.business.presenter.impl.AbstractPresenter;
import com.cytavel.bundlelibrary.cacheloader.callback.CacheLoaderCallback;
import com.cytavel.userbundle.business.hellobi.model.entity.HelloBiHistory;
import com.cytavel.userbundle.business.hellobi.model.entity.HelloBiRecord;

/**
 * 获取HelloBi历史记录的回调
 */

public abstract class HelloBiHistoryCallback extends CacheLoaderCallback<HelloBiRecord, HelloBiHistory> {

    public HelloBiHistoryCallback(AbstractPresenter presenter) {
        super(presenter);
    }

    @Override
    public void onReceiverSuccess(HelloBiHistory object) {
        // The count hook runs before the expiry hook. Both get the raw strings, which are null if
        // the response lacked the field.
        onHelloBiCount(object.getSumScore());
        onMonthExpireNum(object.getMonthExpireNum());
    }

    /**
     * 获取HelloBi数量的回调
     */
    public abstract void onHelloBiCount(String number);

    /**
     * 获取下个月到期HelloBi的回调
     */
    public abstract void onMonthExpireNum(String monthExpireNum);
}
