package com.cytavel.bundlelibrary.business.presenter.common;

/**
 * Stand-in for one of the framework's view roles, as the presenters call it: errors, and the
 * plain messages that presenters show through it.
 */
public interface ErrorView extends MessageView {

  void showError(String message);
}
