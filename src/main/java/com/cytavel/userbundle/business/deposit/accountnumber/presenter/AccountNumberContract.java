/*
 * Pairs the account-number presenter with the view it drives: loadReasons stores the reason list
 * and card flag that submitAccount later sends, and the view can show loading, errors and
 * messages, set a result code and finish.
 */
package com.cytavel.userbundle.business.deposit.accountnumber.presenter;

import com.cytavel.bundlelibrary.business.presenter.common.ErrorView;
import com.cytavel.bundlelibrary.business.presenter.common.FinishableView;
import com.cytavel.bundlelibrary.business.presenter.common.LoadingView;
import com.cytavel.bundlelibrary.business.presenter.common.MessageView;
import com.cytavel.bundlelibrary.business.presenter.base.Presenter;

import java.util.ArrayList;

public interface AccountNumberContract extends Presenter {

    public interface AccountNumberView extends LoadingView, ErrorView, MessageView, FinishableView {
        @Override
        void finish();

        void setResult(int code);
    }

    void submitAccount(String name, String no);
    void loadReasons(ArrayList<String> reasonDescs, boolean canGetCard);
}
