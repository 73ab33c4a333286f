package com.cytavel.bundlelibrary.business.command.base;

import com.cytavel.bundlelibrary.business.command.model.api.MustLoginApiRequest;

/**
 * Stand-in for the framework's data-less request of a logged-in user: the answer carries no data.
 */
public class BaseApiRequest extends MustLoginApiRequest<Object> {

  public BaseApiRequest(String action) {
    super(action);
  }
}
