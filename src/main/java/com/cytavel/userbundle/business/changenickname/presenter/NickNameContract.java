/*
 * Contract between the nickname screen and its presenter. The presenter takes a nickname to submit
 * and handles finishing with a result, and the view supplies failure, loading, message and finish
 * callbacks.
 */
package com.cytavel.userbundle.business.changenickname.presenter;

import com.cytavel.bundlelibrary.business.presenter.common.FailureCallback;
import com.cytavel.bundlelibrary.business.presenter.common.FinishableView;
import com.cytavel.bundlelibrary.business.presenter.common.LoadingView;
import com.cytavel.bundlelibrary.business.presenter.common.MessageView;
import com.cytavel.bundlelibrary.business.presenter.base.Presenter;

public interface NickNameContract extends Presenter {

  void changeNickName(String nickName);

  void finishWithResult();

  interface NickNameView extends FailureCallback, LoadingView, MessageView, FinishableView {
  }
}
