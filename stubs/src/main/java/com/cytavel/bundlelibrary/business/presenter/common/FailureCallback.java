package com.cytavel.bundlelibrary.business.presenter.common;

/**
 * Stand-in for the framework's view that request failures are reported to; it can be closed.
 */
public interface FailureCallback {

  void finish();
}
