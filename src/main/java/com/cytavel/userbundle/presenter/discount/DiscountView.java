/*
 * Presenter contract that starts discount loading from funds info, plus a callback for callers
 * that want the loaded discount instead of the default screen navigation.
 */
package com.cytavel.userbundle.presenter.discount;

import com.cytavel.bundlelibrary.business.presenter.base.Presenter;
import com.cytavel.userbundle.account.model.entity.FundsInfo;
import com.cytavel.userbundle.business.wallet.discountpay.model.entity.PaymentDiscount;

public abstract interface DiscountView
  extends Presenter
{
  public abstract void setFundsInfo(FundsInfo fundsInfo);
  
  public static abstract interface DiscountCallback
  {
    public abstract void onDiscountLoaded(PaymentDiscount discount);
  }
}
