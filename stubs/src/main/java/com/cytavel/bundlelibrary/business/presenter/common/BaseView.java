package com.cytavel.bundlelibrary.business.presenter.common;

/**
 * Stand-in for the framework's base view role: a screen that can show alerts and close.
 */
public interface BaseView extends AlertView {

  void finish();
}
