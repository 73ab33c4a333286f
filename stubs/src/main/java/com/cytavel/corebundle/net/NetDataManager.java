package com.cytavel.corebundle.net;

import android.content.Context;

import com.cytavel.account.store.AccountStore;
import com.cytavel.corebundle.net.model.data.NetData;

/**
 * Stand-in for the framework's network credentials holder: the token given here is the one later
 * requests send, the guid names the user (kept in the user store).
 */
public final class NetDataManager {

  private NetDataManager() {
  }

  public static void update(Context context, boolean notify, NetData data) {
    AccountStore.getInstance().getUserInfo().setToken(data.getToken());
    AccountStore.getInstance().getUserInfo().setGuid(data.getGuid());
  }
}
