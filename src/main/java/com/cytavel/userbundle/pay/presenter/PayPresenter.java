/*
 * A contract for payment presenters whose PayView combines failure, message, loading and error
 * abilities; AbstractPayPresenter calls showLoading, hideLoading and showError on it.
 */
package com.cytavel.userbundle.pay.presenter;

import com.cytavel.bundlelibrary.business.presenter.base.Presenter;
import com.cytavel.bundlelibrary.business.presenter.common.ErrorView;
import com.cytavel.bundlelibrary.business.presenter.common.FailureCallback;
import com.cytavel.bundlelibrary.business.presenter.common.LoadingView;
import com.cytavel.bundlelibrary.business.presenter.common.MessageView;

public interface PayPresenter extends Presenter {
    interface PayView extends FailureCallback, MessageView, LoadingView, ErrorView {
    }
}
