package com.cytavel.bundlelibrary.business.presenter.common;

/**
 * Stand-in for one of the framework's view roles, as the presenters call it.
 */
public interface FinishableView extends MessageView {

  void finish();

  void setResult(int resultCode, android.content.Intent data);

  boolean isFinishing();
}
