package com.cytavel.bundlelibrary.business.presenter.common;

/**
 * Stand-in for the framework's view role that shows an alert with a title, a message and up to
 * two buttons.
 */
public interface AlertView {

  /** Called when an alert button is tapped. */
  interface OnButtonClickListener {
    void onClick();
  }

  void showAlert(int type, String title, String message, String positiveText, String negativeText,
      OnButtonClickListener positiveListener, OnButtonClickListener negativeListener);
}
