/*
 * Contract between the text-submission screen and its presenter: the presenter side exposes
 * submit, and the view side only gathers the failure, loading, error and finish capabilities from
 * the shared interfaces.
 */
package com.cytavel.userbundle.business.vip.collect.presenter;

import com.cytavel.bundlelibrary.business.presenter.common.FailureCallback;
import com.cytavel.bundlelibrary.business.presenter.common.ErrorView;
import com.cytavel.bundlelibrary.business.presenter.common.FinishableView;
import com.cytavel.bundlelibrary.business.presenter.common.LoadingView;
import com.cytavel.bundlelibrary.business.presenter.base.Presenter;

public interface CollectRightsContract extends Presenter{


    void submit(String content);


    interface CollectRightsView extends FailureCallback, LoadingView, ErrorView, FinishableView {

    }

}
