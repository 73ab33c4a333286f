package com.cytavel.bundlelibrary.business.presenter.common;

/**
 * Stand-in for one of the framework's view roles, as the presenters call it: errors, and the
 * plain messages and the loading indicator that presenters show through it.
 */
public interface ErrorView extends MessageView, LoadingView {

  void showError(String message);
}
