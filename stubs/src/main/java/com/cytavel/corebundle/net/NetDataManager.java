package com.cytavel.corebundle.net;

import android.content.Context;

import com.cytavel.account.store.AccountStore;
import com.cytavel.corebundle.net.model.data.NetData;

/**
 * Stand-in for the network layer's session keeper: the session goes into the one user store,
 * where every must-login request reads its token.
 */
public final class NetDataManager {

  private NetDataManager() {
  }

  public static void update(Context context, boolean encrypt, NetData data) {
    AccountStore.UserInfo user = AccountStore.getInstance().getUserInfo();
    user.setToken(data.getToken());
    user.setGuid(data.getGuid());
  }
}
