package com.cytavel.bundlelibrary.business.presenter.common;

/**
 * Stand-in for one of the framework's view roles, as the presenters call it.
 */
public interface LoadingView {

  /** A view that shows no loading state (a status bar) keeps these as they are. */
  default void showLoading() {
  }

  default void showLoading(String message) {
  }

  default void hideLoading() {
  }

  void showError(String message);
}
