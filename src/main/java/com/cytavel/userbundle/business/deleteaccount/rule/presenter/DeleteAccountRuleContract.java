/*
 * Contract between the deletion rule screen and its presenter: the view must support loading,
 * error and finish callbacks, and the presenter offers one action, checkDeleteAccount, triggered
 * from the read button.
 */
package com.cytavel.userbundle.business.deleteaccount.rule.presenter;

import com.cytavel.bundlelibrary.business.presenter.base.Presenter;
import com.cytavel.bundlelibrary.business.presenter.common.ErrorView;
import com.cytavel.bundlelibrary.business.presenter.common.FinishableView;
import com.cytavel.bundlelibrary.business.presenter.common.LoadingView;

public interface DeleteAccountRuleContract extends Presenter {
    interface RuleView extends LoadingView, ErrorView, FinishableView {
    }

    /**
     * <p>检查账号是否可以注销</p>
     *
     */
    void checkDeleteAccount();
}
