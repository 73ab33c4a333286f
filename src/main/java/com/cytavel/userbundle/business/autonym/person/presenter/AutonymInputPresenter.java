/*
 * Contract between the verification input screen and its presenter: the view can finish, show
 * loading and errors, and submit its form, while the presenter validates the name, id and code and
 * closes the page.
 */
package com.cytavel.userbundle.business.autonym.person.presenter;

import com.cytavel.bundlelibrary.business.presenter.common.BaseView;
import com.cytavel.bundlelibrary.business.presenter.common.ErrorView;
import com.cytavel.bundlelibrary.business.presenter.common.FinishView;
import com.cytavel.bundlelibrary.business.presenter.common.LoadingView;
import com.cytavel.bundlelibrary.business.presenter.base.Presenter;

public interface AutonymInputPresenter extends Presenter {

    interface AutonymInputView extends FinishView, LoadingView, BaseView, ErrorView {
        @Override
        void finish();

        void submitForm();
    }

    void finishPage();

    void submit(String name, String id, String code);

}
