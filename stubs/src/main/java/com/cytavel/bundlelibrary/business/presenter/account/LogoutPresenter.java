package com.cytavel.bundlelibrary.business.presenter.account;

import android.content.Context;

import com.cytavel.account.store.AccountStore;

/**
 * Stand-in for the framework's logout: the user store forgets the user and its token.
 */
public class LogoutPresenter {

  private final Context context;

  public LogoutPresenter(Context context, Object view) {
    this.context = context;
  }

  public void logout() {
    AccountStore.getInstance().getUserInfo().clear();
  }
}
