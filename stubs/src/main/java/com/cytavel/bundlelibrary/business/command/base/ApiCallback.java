/*
 * Routes onApiSuccess(data) to onApiSuccess(), dropping the data.
 */
package com.cytavel.bundlelibrary.business.command.base;

import com.cytavel.bundlelibrary.business.command.RequestCallback;
import com.cytavel.bundlelibrary.business.presenter.impl.AbstractPresenter;

/**
 * Stand-in for the framework's data-less callback: success carries no data.
 */
public abstract class ApiCallback extends RequestCallback<Object> {

  public ApiCallback(AbstractPresenter presenter) {
    super(presenter);
  }

  public abstract void onApiSuccess();

  @Override
  public final void onApiSuccess(Object data) {
    onApiSuccess();
  }
}
