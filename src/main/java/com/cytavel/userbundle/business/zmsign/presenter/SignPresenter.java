/*
 * The contract between SignActivity and SignPresenterImpl covers signing, unsigning and reporting
 * a sign result. Its view shows loading and errors, sets a result code and finishes.
 */
package com.cytavel.userbundle.business.zmsign.presenter;

import com.cytavel.bundlelibrary.business.presenter.base.Presenter;
import com.cytavel.bundlelibrary.business.presenter.common.ErrorView;
import com.cytavel.bundlelibrary.business.presenter.common.FailureCallback;
import com.cytavel.bundlelibrary.business.presenter.common.FinishableView;
import com.cytavel.bundlelibrary.business.presenter.common.LoadingView;

public interface SignPresenter extends Presenter {

    void requestSign();

    /**
     * Called with the outcome parsed from the return link.
     */
    void onSignResult(boolean isSuccess);

    void requestUnsign();

    interface SignView extends FailureCallback, LoadingView, ErrorView, FinishableView {

        @Override
        void finish();

        /**
         * 设置签约结果
         */
        void setResult(int code);
    }
}
