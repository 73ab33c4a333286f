/*
 * Contract for the ZMMY guide screen: the presenter takes the info and either starts the ZMMY
 * apply flow or continues to deposit, while the view adds showApplyText to the failure, loading,
 * finish and error callbacks.
 */
package com.cytavel.userbundle.business.zmmyguide.presenter;

import com.cytavel.bundlelibrary.business.presenter.base.Presenter;
import com.cytavel.bundlelibrary.business.presenter.common.ErrorView;
import com.cytavel.bundlelibrary.business.presenter.common.FailureCallback;
import com.cytavel.bundlelibrary.business.presenter.common.FinishView;
import com.cytavel.bundlelibrary.business.presenter.common.LoadingView;
import com.cytavel.userbundle.business.wallet.home.model.entity.AliZmmyInfo;

public interface ZmmyGuidePresenter extends Presenter {

    void startZmmyApply();

    /**
     * Must be called before startZmmyApply or continueDeposit, which read the stored info.
     */
    void setZmmyInfo(AliZmmyInfo info);

    void continueDeposit();

    interface ZmmyGuideView extends FailureCallback, LoadingView, FinishView, ErrorView {
        void showApplyText(String text);
    }
}
