package com.cytavel.core.manager;

import android.util.Log;

/**
 * Stand-in for the host's app manager: it hands out the host's account manager, whose refresh
 * asks the host to reload the account data (logged here; the host is not part of this bundle).
 */
public final class AppManager {

  private static final AppManager INSTANCE = new AppManager();

  /** The host's account manager. */
  public static final class AccountManager {

    public void refresh() {
      Log.i("AppManager", "account refresh requested");
    }
  }

  private final AccountManager accountManager = new AccountManager();

  private AppManager() {
  }

  public static AppManager getInstance() {
    return INSTANCE;
  }

  public AccountManager getAccountManager() {
    return accountManager;
  }
}
