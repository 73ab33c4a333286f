package com.cytavel.bundlelibrary.business.activity;

/**
 * Stand-in for the framework's activity with a back action: the top bar's left action and the
 * back key both go through {@link #goBack()}, which finishes by default. An activity that has a
 * service entry (overrides {@link #onServiceEntry()}) gets it as the top bar's right action.
 */
public abstract class BaseBackActivity extends BaseActivity {

  @Override
  protected void init() {
    if (topBar != null) {
      topBar.setOnLeftClickListener(this::goBack);
      if (hasServiceEntry()) {
        topBar.setRightAction(SERVICE_ENTRY, this::onServiceEntry);
      }
    }
  }

  /** The label of the service entry. */
  static final String SERVICE_ENTRY = "客服";

  protected void onServiceEntry() {
  }

  private boolean hasServiceEntry() {
    for (Class<?> c = getClass(); c != BaseBackActivity.class; c = c.getSuperclass()) {
      try {
        c.getDeclaredMethod("onServiceEntry");
        return true;
      } catch (NoSuchMethodException e) {
        // Look in the superclass.
      }
    }
    return false;
  }

  protected void goBack() {
    finish();
  }

  @Override
  public void onBackPressed() {
    goBack();
  }
}
