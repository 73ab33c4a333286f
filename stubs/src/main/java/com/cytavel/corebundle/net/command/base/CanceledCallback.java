package com.cytavel.corebundle.net.command.base;

/**
 * Stand-in for the framework's cancel report of a command.
 */
public interface CanceledCallback {

  void onCanceled();
}
