/*
 * Contract between the chat-launch screen and its presenter: the view can report failures, show
 * loading and errors, and finish itself, while the presenter starts chat with optional
 * receptionist, skill-set and robot values.
 */
package com.cytavel.userbundle.business.sobot.presenter;

import com.cytavel.bundlelibrary.business.presenter.base.Presenter;
import com.cytavel.bundlelibrary.business.presenter.common.ErrorView;
import com.cytavel.bundlelibrary.business.presenter.common.FailureCallback;
import com.cytavel.bundlelibrary.business.presenter.common.FinishableView;
import com.cytavel.bundlelibrary.business.presenter.common.LoadingView;

public interface SobotContract extends Presenter {

    interface ChatView extends FailureCallback, LoadingView, ErrorView, FinishableView {
    }

    void startChat(String receptionistId, String skillSetId, String robotCode);
}
