/*
 * Presenter contract for deposit checks: set funds info first, then checkDepositStatus returns
 * true when the user may go on.
 */
package com.cytavel.userbundle.presenter.deposit;

import com.cytavel.bundlelibrary.business.presenter.base.Presenter;
import com.cytavel.userbundle.account.model.entity.FundsInfo;

public interface DepositView extends Presenter
{
  public abstract void setFundsInfo(FundsInfo fundsInfo);
  
  public abstract boolean checkDepositStatus(int source);
  
  public static abstract interface Callback
  {
  }
}
