package com.cytavel.bundlelibrary.business.command;

import com.cytavel.bundlelibrary.business.presenter.impl.AbstractPresenter;

/**
 * Stand-in for the framework's typed request callback. Failures and a missing login go to the
 * presenter's default handling unless a subclass overrides them; nothing is delivered once the
 * presenter is destroyed.
 */
public abstract class RequestCallback<T> implements ApiCallback<T> {

  protected final AbstractPresenter presenter;

  public RequestCallback() {
    this(null);
  }

  public RequestCallback(AbstractPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public abstract void onApiSuccess(T data);

  public void onFailed(int code, String msg) {
    if (presenter != null) {
      presenter.onFailed(code, msg);
    }
  }

  public void notLoginOrTokenInvalidError() {
    if (presenter != null) {
      presenter.notLoginOrTokenInvalidError();
    }
  }

  public boolean isDestroy() {
    return presenter != null && presenter.isDestroy();
  }
}
