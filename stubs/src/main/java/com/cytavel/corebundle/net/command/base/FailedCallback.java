package com.cytavel.corebundle.net.command.base;

/**
 * Stand-in for the framework's failure report of a command.
 */
public interface FailedCallback {

  void onFailed(int code, String msg);
}
