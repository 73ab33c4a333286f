package com.cytavel.bundlelibrary.cacheloader.callback;

import com.cytavel.bundlelibrary.business.command.RequestCallback;
import com.cytavel.bundlelibrary.business.presenter.impl.AbstractPresenter;
import com.cytavel.bundlelibrary.cacheloader.model.entity.LoaderResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the framework's paged-list callback: it hands on the answer's list (empty when the
 * answer has none) and whether the load was a refresh.
 */
public abstract class CacheLoaderCallback<E, R extends LoaderResult<E>> extends RequestCallback<R> {

  private boolean refresh;

  public CacheLoaderCallback(AbstractPresenter presenter) {
    super(presenter);
  }

  public void setRefresh(boolean refresh) {
    this.refresh = refresh;
  }

  public abstract void onLoadSuccess(List<E> data, boolean isRefresh);

  /** The whole answer, before its list is handed on; nothing by default. */
  public void onReceiverSuccess(R result) {
  }

  @Override
  public void onApiSuccess(R result) {
    if (result != null) {
      onReceiverSuccess(result);
    }
    List<E> list = result == null ? null : result.getResult();
    onLoadSuccess(list == null ? new ArrayList<E>() : list, refresh);
  }
}
