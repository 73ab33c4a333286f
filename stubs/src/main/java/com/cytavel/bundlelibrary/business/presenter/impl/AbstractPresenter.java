package com.cytavel.bundlelibrary.business.presenter.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.cytavel.bundlelibrary.business.presenter.base.Presenter;
import com.cytavel.bundlelibrary.business.presenter.common.ErrorView;
import com.cytavel.bundlelibrary.business.presenter.common.LoadingView;
import com.cytavel.bundlelibrary.business.presenter.common.MessageView;

/**
 * Stand-in for the framework's presenter base: it holds the context and the view, knows when it
 * is destroyed, and gives requests their default failure handling.
 */
public abstract class AbstractPresenter implements Presenter {

  /** The module's login page, opened when a request finds no valid login. */
  public static final String LOGIN_ACTIVITY = "com.cytavel.userbundle.business.login.LoginActivity";

  protected Context context;
  private final Object view;
  private boolean destroy;

  public AbstractPresenter(Context context, Object view) {
    this.context = context;
    this.view = view;
  }

  public Context getContext() {
    return context;
  }

  /** The activity the presenter was made with. */
  public Activity getActivity() {
    return (Activity) context;
  }

  public String getString(int resId) {
    return context.getString(resId);
  }

  public String getString(int resId, Object... args) {
    return context.getString(resId, args);
  }

  public boolean isDestroy() {
    return destroy;
  }

  @Override
  public void onDestroy() {
    destroy = true;
  }

  /** A request was cancelled: the loading ends. */
  public void onCanceled() {
    hideLoading();
  }

  /** Ends the view's loading indicator. */
  public void hideLoading() {
    if (view instanceof LoadingView) {
      ((LoadingView) view).hideLoading();
    }
  }

  /** Default failure handling: the loading ends and the message is shown. */
  public void onFailed(int code, String msg) {
    if (view instanceof LoadingView) {
      ((LoadingView) view).hideLoading();
    }
    if (view instanceof ErrorView) {
      ((ErrorView) view).showError(msg);
    } else if (view instanceof MessageView) {
      ((MessageView) view).showMessage(msg);
    }
  }

  /** Default handling of a missing or expired login: the loading ends and login opens. */
  public void notLoginOrTokenInvalidError() {
    if (view instanceof LoadingView) {
      ((LoadingView) view).hideLoading();
    }
    Intent intent = new Intent().setClassName(context, LOGIN_ACTIVITY);
    if (!(context instanceof android.app.Activity)) {
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    context.startActivity(intent);
  }
}
