/*
 * Contract for the redirect screen: a single presenter call that starts the redirect, and a view
 * that needs only loading, error and finish behaviour from the shared view interfaces.
 */
package com.cytavel.userbundle.business.lifthouse.presenter;

import com.cytavel.bundlelibrary.business.presenter.base.Presenter;
import com.cytavel.bundlelibrary.business.presenter.common.BaseView;
import com.cytavel.bundlelibrary.business.presenter.common.ErrorView;
import com.cytavel.bundlelibrary.business.presenter.common.FinishView;
import com.cytavel.bundlelibrary.business.presenter.common.LoadingView;

public interface LiftHouseContract extends Presenter {
    void openRedirect(String redirectUrl, int jumpType);
    interface LiftHouseView extends BaseView, LoadingView, ErrorView, FinishView {

    }
}
