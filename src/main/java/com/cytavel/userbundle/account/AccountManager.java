package com.cytavel.userbundle.account;

import android.content.Context;

import com.cytavel.bundlelibrary.business.command.RequestCallback;
import com.cytavel.bundlelibrary.business.view.MidToast;
import com.cytavel.mapbundle.CityLocation;
import com.cytavel.userbundle.account.model.api.FundsInfoRequest;
import com.cytavel.userbundle.account.model.entity.FundsInfo;
import com.cytavel.userbundle.business.login.LoginActivity;

public class AccountManager
{
  private static AccountManager instance;
  /**
   * 0 means never fetched. Together with cachedFundsInfo, it defines the 5-second reuse window.
   */
  private long lastFetchTime;
  private FundsInfo cachedFundsInfo;
  
  private AccountManager() {}
  
  public static AccountManager getInstance()
  {
    if (instance == null) {
      instance = new AccountManager();
    }
    return instance;
  }
  
  private void fetchFundsInfo(final Context paramContext, final AccountManager.FundsCallback accountManagerCallback, final AccountManager.ErrorCallback errorCallback)
  {
    new FundsInfoRequest().setCityCode(CityLocation.getInstance().getCityCode()).setAdCode(CityLocation.getInstance().getAdCode()).buildCmd(paramContext, new RequestCallback<FundsInfo>()
    {
      // Returning false means the result is always delivered, because this request is not tied to
      // any screen's lifetime.
      public boolean isDestroy()
      {
        return false;
      }
      
      public void notLoginOrTokenInvalidError()
      {
        LoginActivity.start(paramContext);
      }
      
      public void onApiSuccess(FundsInfo paramAnonymousFundsInfo)
      {
        // Every success refreshes the cache and restarts the window, including forced refreshes.
        AccountManager.this.lastFetchTime = System.currentTimeMillis();
        AccountManager.this.cachedFundsInfo = paramAnonymousFundsInfo;
        if (accountManagerCallback != null) {
          accountManagerCallback.onFundsLoaded(paramAnonymousFundsInfo);
        }
      }
      
      public void onCanceled() {}
      
      public void onFailed(int paramAnonymousInt, String paramAnonymousString)
      {
        // An error callback replaces the toast. Without one, the server message is toasted and any
        // exception from showing it is swallowed.
        if (errorCallback != null)
        {
          errorCallback.onError(paramAnonymousInt, paramAnonymousString);
        }
        else
        {
          try
          {
            MidToast midToast = MidToast.makeText(paramContext, paramAnonymousString, 0);
            if (midToast != null) {
              midToast.show();
            }
          }
          catch (Exception e)
          {
            e.printStackTrace();
          }
        }
      }
    }).execute();
  }
  
  public void loadFundsInfo(Context paramContext, AccountManager.FundsCallback accountManagerCallback)
  {
    // These overloads default to no forced refresh and no error callback.
    loadFundsInfo(paramContext, accountManagerCallback, null);
  }
  
  public void loadFundsInfo(Context paramContext, AccountManager.FundsCallback accountManagerCallback, AccountManager.ErrorCallback errorCallback)
  {
    loadFundsInfo(paramContext, false, accountManagerCallback, errorCallback);
  }
  
  public void loadFundsInfo(Context paramContext, boolean paramBoolean, AccountManager.FundsCallback accountManagerCallback)
  {
    loadFundsInfo(paramContext, paramBoolean, accountManagerCallback, null);
  }
  
  // Serves the cached funds info when it was fetched less than 5 seconds ago, unless a refresh is forced.
  public void loadFundsInfo(Context paramContext, boolean paramBoolean, AccountManager.FundsCallback accountManagerCallback, AccountManager.ErrorCallback errorCallback)
  {
    // A cache hit also requires a callback, so a null callback always triggers a fetch. Example:
    // fetched at 10000 ms, a call at 14999 ms is served from the cache, while one at 15000 ms
    // fetches again.
    if ((!paramBoolean) && (this.lastFetchTime != 0L) && (this.cachedFundsInfo != null) && (System.currentTimeMillis() - this.lastFetchTime < 5000L) && (accountManagerCallback != null))
    {
      accountManagerCallback.onFundsLoaded(this.cachedFundsInfo);
    }
    else
    {
      fetchFundsInfo(paramContext, accountManagerCallback, errorCallback);
    }
  }
  
  public static abstract interface ErrorCallback
  {
    public abstract void onError(int paramInt, String paramString);
  }
  
  public static abstract interface FundsCallback
  {
    public abstract void onFundsLoaded(FundsInfo paramFundsInfo);
  }
}
