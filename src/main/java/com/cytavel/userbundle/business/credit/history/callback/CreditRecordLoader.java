/*
 * Fixes the cache loader callback's types to credit record items and CreditRecordResult, then
 * passes the presenter to the base. The class is abstract, so a concrete subclass must supply
 * whatever the base leaves undefined.
 */
package com.cytavel.userbundle.business.credit.history.callback;

import com.cytavel.bundlelibrary.business.presenter.impl.AbstractPresenter;
import com.cytavel.bundlelibrary.cacheloader.callback.CacheLoaderCallback;
import com.cytavel.userbundle.business.credit.history.model.entity.CreditRecordResult;
import com.cytavel.userbundle.business.credit.home.model.entity.CreditItem;

/**
 * 信用记录Loader
 * 
 */
public abstract class CreditRecordLoader extends CacheLoaderCallback<CreditItem, CreditRecordResult>
{
    //================================ 构造方法 ================================
    
    public CreditRecordLoader(AbstractPresenter activityPresenter)
    {
        super(activityPresenter);
    }

}
