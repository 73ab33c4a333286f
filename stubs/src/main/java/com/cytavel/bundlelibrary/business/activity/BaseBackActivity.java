package com.cytavel.bundlelibrary.business.activity;

/**
 * Stand-in for the framework's activity with a back action: the top bar's left action and the
 * back key both go through {@link #goBack()}, which finishes by default; its right action goes
 * to {@link #onRightAction()}.
 */
public abstract class BaseBackActivity extends BaseActivity {

  @Override
  protected void init() {
    if (topBar != null) {
      topBar.setOnLeftClickListener(this::goBack);
      topBar.setOnRightClickListener(this::onRightAction);
    }
  }

  protected void goBack() {
    finish();
  }

  /** The top bar's right action. */
  protected void onRightAction() {
  }

  @Override
  public void onBackPressed() {
    goBack();
  }
}
