package com.cytavel.bundlelibrary.business.command.model.api;

import com.cytavel.corebundle.net.model.api.ApiRequest;

/**
 * Stand-in for the framework's request of a logged-in user: it sends the stored token.
 */
public class MustLoginApiRequest<T> extends ApiRequest<T> {

  public MustLoginApiRequest(String action) {
    super(action);
  }

  @Override
  public boolean isMustLogin() {
    return true;
  }
}
