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
  private boolean discountEnabled;
  
  public DiscountPresenter(Context context, LoadingView loadingView)
  {
    super(context, loadingView);
  }
  
  /**
   * A registered callback takes over. Otherwise an enabled rule opens the discount page and a
   * disabled one opens wallet payment.
   */
  private void onDiscountLoaded(PaymentDiscount paramPaymentDiscount)
  {
    hideLoading();
    if (this.callback != null) {
      this.callback.onDiscountLoaded(paramPaymentDiscount);
    } else if (paramPaymentDiscount.isEnable()) {
      PaymentDiscountNewActivity.start(this.context, paramPaymentDiscount, this.discountEnabled);
    } else {
      WalletPayActivity.start(this.context);
    }
  }
  
  private void loadDiscount(FundsInfo paramFundsInfo)
  {
    // Eligibility is taken from the same funds info before the request, so the discount page gets
    // a matching flag.
    this.discountEnabled = isDiscountEligible(paramFundsInfo);
    // Without a city code no request is sent, and a disabled rule is delivered in place of a
    // loaded one.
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
        public void onApiSuccess(PaymentDiscount paramAnonymousPaymentDiscount)
        {
          DiscountPresenter.this.onDiscountLoaded(paramAnonymousPaymentDiscount);
        }
      }).execute();
    }
  }
  
  public void setCallback(DiscountView.DiscountCallback paramDiscountCallback)
  {
    this.callback = paramDiscountCallback;
  }
  
  @Override
  public void setFundsInfo(FundsInfo paramFundsInfo)
  {
    // A null argument forces a fresh fetch that skips the 5-second cache, and the discount loads
    // from that result.
    if (paramFundsInfo == null)
    {
      AccountManager.getInstance().loadFundsInfo(this.context, true, new AccountManager.FundsCallback()
      {
        @Override
        public void onFundsLoaded(FundsInfo paramAnonymousFundsInfo)
        {
          DiscountPresenter.this.loadDiscount(paramAnonymousFundsInfo);
        }
      });
    }
    else
    {
      loadDiscount(paramFundsInfo);
    }
  }
  
  protected boolean isDiscountEligible(FundsInfo paramFundsInfo)
  {
    // Statuses -1 and -2 are eligible only with a ZMXY free deposit or free-deposit days left.
    // Every other status is eligible.
    switch (paramFundsInfo.getAccountStatus())
    {
      case -1: 
      case -2: 
        return (paramFundsInfo.getInFreeDeptType() == FundsInfo.TYPE_FREEDEPOSIT_ZMXY) || (paramFundsInfo.getSurplusFreeDepDay() > 0);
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
