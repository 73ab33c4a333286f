package com.cytavel.bundlelibrary.cacheloader.model.api;

import android.content.Context;

import com.cytavel.bundlelibrary.business.command.model.api.MustLoginApiRequest;
import com.cytavel.bundlelibrary.cacheloader.callback.CacheLoaderCallback;
import com.cytavel.bundlelibrary.cacheloader.model.entity.LoaderResult;
import com.cytavel.corebundle.net.command.base.Command;

import org.codehaus.jackson.annotate.JsonIgnore;

/**
 * Stand-in for the framework's paged-list request: it sends whether this is a refresh and the
 * time of the last item shown, and parses the answer into {@link #getResultClazz()}.
 */
public abstract class CacheLoaderApi<E, T, R extends LoaderResult<E>> extends MustLoginApiRequest<E> {

  private boolean refreshOrLoadMore;
  private long lastItemTimestamp;
  private String lastLoaderTimeTag;

  public CacheLoaderApi(String action) {
    super(action);
  }

  @JsonIgnore
  public abstract Class<T> getTableClazz();

  @JsonIgnore
  public abstract Class<R> getResultClazz();

  public boolean isRefreshOrLoadMore() {
    return refreshOrLoadMore;
  }

  public CacheLoaderApi<E, T, R> setRefreshOrLoadMore(boolean refreshOrLoadMore) {
    this.refreshOrLoadMore = refreshOrLoadMore;
    return this;
  }

  public long getLastItemTimestamp() {
    return lastItemTimestamp;
  }

  public CacheLoaderApi<E, T, R> setLastItemTimestamp(long lastItemTimestamp) {
    this.lastItemTimestamp = lastItemTimestamp;
    return this;
  }

  public String getLastLoaderTimeTag() {
    return lastLoaderTimeTag;
  }

  public CacheLoaderApi<E, T, R> setLastLoaderTimeTag(String lastLoaderTimeTag) {
    this.lastLoaderTimeTag = lastLoaderTimeTag;
    return this;
  }

  public Command buildCmd(Context context, CacheLoaderCallback<E, R> callback) {
    callback.setRefresh(refreshOrLoadMore);
    return buildCmd(context, getResultClazz(), callback);
  }
}
