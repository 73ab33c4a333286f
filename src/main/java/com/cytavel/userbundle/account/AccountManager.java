/*
 * Keeps one shared holder of the user's funds info and serves it either from a short-lived cache
 * or from a funds request carrying the current city and area codes. Every loadFundsInfo overload
 * funnels into the four-argument form, which chooses between cache and network. A successful
 * response stores the fetch time and value before the caller's callback runs. Failures go to the
 * error callback when one is given and otherwise to a toast; a not-logged-in or invalid-token
 * reply opens the login screen.
 */
package com.cytavel.userbundle.account;

import android.content.Context;
import android.widget.Toast;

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
   * Stays zero until the first successful fetch, and the cache check treats zero as no data.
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
  
  private void fetchFundsInfo(final Context context, final AccountManager.FundsCallback accountManagerCallback, final AccountManager.ErrorCallback errorCallback)
  {
    new FundsInfoRequest().setCityCode(CityLocation.getInstance().getCityCode()).setAdCode(CityLocation.getInstance().getAdCode()).buildCmd(context, new RequestCallback<FundsInfo>()
    {
      public boolean isDestroy()
      {
        return false;
      }
      
      public void notLoginOrTokenInvalidError()
      {
        LoginActivity.start(context);
      }
      
      public void onApiSuccess(FundsInfo fundsInfo)
      {
        // Time and value are stored before the callback, so a loadFundsInfo call made inside
        // onFundsLoaded can already be served from the cache.
        AccountManager.this.lastFetchTime = System.currentTimeMillis();
        AccountManager.this.cachedFundsInfo = fundsInfo;
        if (accountManagerCallback != null) {
          accountManagerCallback.onFundsLoaded(fundsInfo);
        }
      }
      
      public void onCanceled() {}
      
      public void onFailed(int code, String msg)
      {
        if (errorCallback != null)
        {
          errorCallback.onError(code, msg);
        }
        else
        {
          // Errors while building or showing the toast are caught and printed, so onFailed does
          // not throw from this fallback path.
          try
          {
            MidToast midToast = MidToast.makeText(context, msg, Toast.LENGTH_SHORT);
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
  
  public void loadFundsInfo(Context context, AccountManager.FundsCallback accountManagerCallback)
  {
    loadFundsInfo(context, accountManagerCallback, null);
  }
  
  public void loadFundsInfo(Context context, AccountManager.FundsCallback accountManagerCallback, AccountManager.ErrorCallback errorCallback)
  {
    loadFundsInfo(context, false, accountManagerCallback, errorCallback);
  }
  
  public void loadFundsInfo(Context context, boolean forceRefresh, AccountManager.FundsCallback accountManagerCallback)
  {
    loadFundsInfo(context, forceRefresh, accountManagerCallback, null);
  }
  
  // Serves the cached funds info when it was fetched less than 5 seconds ago, unless a refresh is forced.
  public void loadFundsInfo(Context context, boolean forceRefresh, AccountManager.FundsCallback accountManagerCallback, AccountManager.ErrorCallback errorCallback)
  {
    // All five conditions must hold for a cache hit; e.g. fetched at t=10000 ms and called at
    // t=14000 ms gives 4000 < 5000, so the cached object is returned synchronously, while at
    // t=15000 ms a new request goes out. A null success callback always takes the network path,
    // which still refreshes the cache.
    if ((!forceRefresh) && (this.lastFetchTime != 0L) && (this.cachedFundsInfo != null) && (System.currentTimeMillis() - this.lastFetchTime < 5000L) && (accountManagerCallback != null))
    {
      accountManagerCallback.onFundsLoaded(this.cachedFundsInfo);
    }
    else
    {
      fetchFundsInfo(context, accountManagerCallback, errorCallback);
    }
  }
  
  public static abstract interface ErrorCallback
  {
    public abstract void onError(int code, String msg);
  }
  
  public static abstract interface FundsCallback
  {
    public abstract void onFundsLoaded(FundsInfo fundsInfo);
  }
}
