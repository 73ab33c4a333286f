package com.cytavel.bundlelibrary.business.command;

/**
 * Stand-in for the framework's typed request callback in its interface form (for a presenter
 * that is its own callback); {@link RequestCallback} is its class form.
 */
public interface ApiCallback<T> {

  void onApiSuccess(T data);

  void onFailed(int code, String msg);

  void notLoginOrTokenInvalidError();

  boolean isDestroy();
}
