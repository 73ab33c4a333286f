package com.cytavel.account.store;

import android.content.Context;
import android.content.SharedPreferences;

import com.cytavel.corebundle.app.HostApplication;

/**
 * Stand-in for the framework's user store: the logged-in user's token, mobile and login info,
 * kept in the SharedPreferences file {@value #PREFS}.
 */
public final class AccountStore {

  public static final String PREFS = "user_store";

  private static final AccountStore INSTANCE = new AccountStore();

  /** The stored user; each getter reads the preferences, each setter writes them. */
  public static final class UserInfo {

    private SharedPreferences prefs() {
      return HostApplication.get().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public String getToken() {
      return prefs().getString("token", null);
    }

    public void setToken(String token) {
      prefs().edit().putString("token", token).apply();
    }

    /** The user's id. */
    public String getGuid() {
      return prefs().getString("guid", null);
    }

    public void setGuid(String guid) {
      prefs().edit().putString("guid", guid).apply();
    }

    public String getMobile() {
      return prefs().getString("mobile", null);
    }

    public void setMobile(String mobile) {
      prefs().edit().putString("mobile", mobile).apply();
    }

    /** The login answer as JSON. */
    public String getLoginInfo() {
      return prefs().getString("login_info", null);
    }

    public void setLoginInfo(String loginInfo) {
      prefs().edit().putString("login_info", loginInfo).apply();
    }

    /** Logging out forgets the user. */
    public void clear() {
      prefs().edit().clear().apply();
    }
  }

  private final UserInfo userInfo = new UserInfo();

  private AccountStore() {
  }

  public static AccountStore getInstance() {
    return INSTANCE;
  }

  public UserInfo getUserInfo() {
    return userInfo;
  }
}
