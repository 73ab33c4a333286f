/*
 * Loads the city's deposit discount rule for given funds info, then either hands it to a
 * registered callback or opens the discount or wallet payment screen itself. Null funds info is
 * first force-refreshed through AccountManager. The eligibility flag, derived from account status,
 * is stored before the request and passed to the discount screen.
 */
package com.cytavel.userbundle.presenter.discount;

import android.content.Context;
import android.text.TextUtils;

import com.cytavel.bundlelibrary.business.command.RequestCallback;
import com.cytavel.bundlelibrary.business.presenter.impl.AbstractPresenter;
import com.cytavel.bundlelibrary.business.presenter.common.LoadingView;
import com.cytavel.userbundle.account.AccountManager;
import com.cytavel.userbundle.account.model.entity.FundsInfo;
import com.cytavel.userbundle.business.wallet.discountpay.PaymentDiscountNewActivity;
import com.cytavel.userbundle.business.wallet.discountpay.model.api.DepositRuleRequest;
import com.cytavel.userbundle.business.wallet.discountpay.model.entity.PaymentDiscount;
import com.cytavel.userbundle.business.wallet.walletpay.WalletPayActivity;
import com.cytavel.mapbundle.CityLocation;

public class DiscountPresenter
  extends AbstractPresenter
  implements DiscountView
{
  private DiscountView.DiscountCallback callback;
  /**
   * Recomputed on each loadDiscount call and read when the discount screen opens.
   */
  private boolean discountEnabled;
  
  public DiscountPresenter(Context context, LoadingView loadingView)
  {
    super(context, loadingView);
  }
  
  private void onDiscountLoaded(PaymentDiscount discount)
  {
    hideLoading();
    // Without a callback, an enabled discount opens the discount screen and a disabled one goes
    // straight to the wallet payment screen.
    if (this.callback != null) {
      this.callback.onDiscountLoaded(discount);
    } else if (discount.isEnable()) {
      PaymentDiscountNewActivity.start(this.context, discount, this.discountEnabled);
    } else {
      WalletPayActivity.start(this.context);
    }
  }
  
  private void loadDiscount(FundsInfo fundsInfo)
  {
    this.discountEnabled = isDiscountEligible(fundsInfo);
    // With no city code, no request is sent; a disabled discount is built locally, which leads to
    // the wallet screen when no callback is set.
    if (TextUtils.isEmpty(CityLocation.getInstance().getCityCode()))
    {
      PaymentDiscount discount = new PaymentDiscount();
      discount.setEnable(false);
      if (this.callback != null) {
        this.callback.onDiscountLoaded(discount);
      } else {
        onDiscountLoaded(discount);
      }
    }
    else
    {
      new DepositRuleRequest().setAdCode(CityLocation.getInstance().getAdCode()).setCityCode(CityLocation.getInstance().getCityCode()).buildCmd(this.context, new RequestCallback<PaymentDiscount>(this)
      {
        public void onApiSuccess(PaymentDiscount discount)
        {
          DiscountPresenter.this.onDiscountLoaded(discount);
        }
      }).execute();
    }
  }
  
  public void setCallback(DiscountView.DiscountCallback callback)
  {
    this.callback = callback;
  }
  
  @Override
  public void setFundsInfo(FundsInfo fundsInfo)
  {
    if (fundsInfo == null)
    {
      // Passing true bypasses the 5-second cache, and with no error callback, failures fall back
      // to AccountManager's toast.
      AccountManager.getInstance().loadFundsInfo(this.context, true, new AccountManager.FundsCallback()
      {
        @Override
        public void onFundsLoaded(FundsInfo fundsInfo)
        {
          DiscountPresenter.this.loadDiscount(fundsInfo);
        }
      });
    }
    else
    {
      loadDiscount(fundsInfo);
    }
  }
  
  protected boolean isDiscountEligible(FundsInfo fundsInfo)
  {
    // For -1 and -2, eligibility needs a ZMXY free deposit or at least one remaining free-deposit
    // day; e.g. a normal type with 0 days gives false. Every other status is eligible.
    switch (fundsInfo.getAccountStatus())
    {
      case -1: 
      case -2: 
        return (fundsInfo.getInFreeDeptType() == FundsInfo.TYPE_FREEDEPOSIT_ZMXY) || (fundsInfo.getSurplusFreeDepDay() > 0);
    }
    return true;
  }
  
  @Override
  public void onDestroy()
  {
    super.onDestroy();
    this.callback = null;
  }
}
