/*
 * Presenter-bound callback for funds requests that first clears the saved last-deposit preference
 * when the account status is outside -1 and -2, then hands the result to the subclass's
 * onFundsInfo.
 */
package com.cytavel.userbundle.account.command;

import com.cytavel.bundlelibrary.business.command.RequestCallback;
import com.cytavel.bundlelibrary.business.presenter.impl.AbstractPresenter;
import com.cytavel.corebundle.sp.SPHandle;
import com.cytavel.userbundle.account.model.entity.FundsInfo;

public abstract class FundsInfoCommand
  extends RequestCallback<FundsInfo>
{
  public FundsInfoCommand(AbstractPresenter abstractPresenter)
  {
    super(abstractPresenter);
  }
  
  // Clears the stored deposit state unless the account status is -1 or -2.
  private void saveLastDepositStatus(int accountStatus)
  {
    switch (accountStatus)
    {
      case -2: 
      case -1: 
        return;
    }
    SPHandle.getInstance(this.presenter.getContext(), "sp_last_deposit_success").clear();
  }
  
  public void onApiSuccess(FundsInfo fundsInfo)
  {
    // Runs before onFundsInfo, so subclasses see the preference already cleared.
    saveLastDepositStatus(fundsInfo.getAccountStatus());
    onFundsInfo(fundsInfo);
  }
  
  public abstract void onFundsInfo(FundsInfo fundsInfo);
}
