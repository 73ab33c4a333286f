/*
 * Submits a nickname change and closes the screen with its result. changeNickName stores the name,
 * shows loading and runs the request. On success it marks the change and calls finishWithResult,
 * which returns RESULT_OK and adds the "nickname" extra only after a change succeeded.
 */
package com.cytavel.userbundle.business.changenickname.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.cytavel.bundlelibrary.business.command.base.ApiCallback;
import com.cytavel.bundlelibrary.business.presenter.impl.AbstractPresenter;
import com.cytavel.userbundle.R;
import com.cytavel.userbundle.business.changenickname.model.api.ChangeNickNameRequest;

public class NickNamePresenter extends AbstractPresenter implements NickNameContract {

  /**
   * 是否更新昵称了
   */
  private boolean nickNameChanged = false;
  private NickNameView view;
  private String nickName;

  public NickNamePresenter(Context context, NickNameView view) {
    super(context, view);
    this.view = view;
  }

  @Override
  public void finishWithResult() {
    Intent result = new Intent();
    // Without a successful change the result is still RESULT_OK but has no extra, so callers must
    // check whether the key is present.
    if (nickNameChanged) {
      result.putExtra("nickname", nickName);
    }
    view.setResult(Activity.RESULT_OK, result);
    view.finish();
  }

  @Override
  public void changeNickName(final String nickName) {
    this.nickName = nickName;
    view.showLoading(getString(R.string.nickname_changing));
    ChangeNickNameRequest com = new ChangeNickNameRequest().setNickName(nickName);
    com.buildCmd(context, new ApiCallback(this) {
      @Override
      public void onApiSuccess() {
        // Skips all view work if the presenter was destroyed before the response arrived.
        if (!isDestroy()) {
          nickNameChanged = true;
          view.hideLoading();
          view.showMessage(getString(R.string.nickname_change_success));
          finishWithResult();
        }
      }
    }).execute();
  }
}
