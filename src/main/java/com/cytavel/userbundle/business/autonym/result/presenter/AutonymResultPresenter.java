/*
 * Contract between the verification-result screen and its presenter. The presenter loads the
 * status and handles re-upload. The view shows a status code and reason, closes itself, and gets
 * loading and error display from its parent interfaces.
 */
package com.cytavel.userbundle.business.autonym.result.presenter;

import com.cytavel.bundlelibrary.business.presenter.base.Presenter;
import com.cytavel.bundlelibrary.business.presenter.common.ErrorView;
import com.cytavel.bundlelibrary.business.presenter.common.LoadingView;

public interface AutonymResultPresenter extends Presenter {
    void load();
    void reupload();

    interface AutonymResultView extends LoadingView, ErrorView {
        void showStatus(int status);
        void showReason(String reason);
        void finish();
    }
}
