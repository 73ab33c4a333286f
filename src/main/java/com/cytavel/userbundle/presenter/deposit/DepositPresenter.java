/*
 * Decides what happens when the user tries to go on, using funds info set beforehand.
 * checkDepositStatus maps account status, cert status, balance and free-deposit fields either to
 * true or to an internal code. handleDepositStatus turns that code into an alert, dialog,
 * verification screen or deposit payment launch. These codes are the presenter's own, not account
 * status values; for example account status -3 becomes code 6. A DiscountPresenter owned by this
 * presenter starts the top-up flow and is destroyed in onDestroy.
 */
package com.cytavel.userbundle.presenter.deposit;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;

import com.cytavel.bundlelibrary.business.dialog.EasyBikeDialog;
import com.cytavel.bundlelibrary.business.presenter.impl.AbstractPresenter;
import com.cytavel.bundlelibrary.business.presenter.common.AlertView;
import com.cytavel.bundlelibrary.business.presenter.common.FinishableView;
import com.cytavel.bundlelibrary.business.presenter.common.LoadingView;
import com.cytavel.corebundle.sp.SPHandle;
import com.cytavel.userbundle.R;
import com.cytavel.userbundle.account.model.entity.FundsInfo;
import com.cytavel.userbundle.business.autonym.result.AutonymResultActivity;
import com.cytavel.userbundle.business.autonym.system.AutonymFastActivity;
import com.cytavel.userbundle.business.deposit.payentry.DepositPayLauncher;
import com.cytavel.userbundle.business.selfoccupy.SelfOccupationDialog;
import com.cytavel.userbundle.presenter.discount.DiscountPresenter;
import com.cytavel.userbundle.presenter.discount.DiscountView;
import com.cytavel.userbundle.util.ImagePickerUtil;

public class DepositPresenter extends AbstractPresenter
  implements DepositView
{
  private DepositView.Callback callback;
  private DiscountView discountView;
  private FinishableView messageView;
  private AlertView alertView;
  private FundsInfo fundsInfo;
  
  public DepositPresenter(Context context, FinishableView finishableView, LoadingView loadingView, AlertView alertView)
  {
    super(context, loadingView);
    this.messageView = finishableView;
    this.alertView = alertView;
    this.discountView = new DiscountPresenter(context, loadingView);
  }
  
  private void showSelfOccupationDialog()
  {
    new SelfOccupationDialog(this.context).bindFundsInfo(this.fundsInfo).show();
  }
  
  /**
   * Codes 0 and 3 lead to payment, 4 and 5 to identity verification, 1 to top-up, 2 to a
   * report-status message, and 6 and 7 to freeze notices; any other code does nothing. source is
   * read only on the payment path.
   */
  public void handleDepositStatus(final int status, int source)
  {
    if ((status != 0) && (status != 3))
    {
      if ((status != 4) && (status != 5))
      {
        if (status == 1)
        {
          this.alertView.showAlert(1, getString(R.string.msg_no_money), null, getString(R.string.btn_pay_money), getString(R.string.cancel), new AlertView.OnButtonClickListener()
          {
            public void onClick()
            {
              // If fundsInfo is null here, the discount presenter fetches funds info itself before
              // loading discounts.
              DepositPresenter.this.discountView.setFundsInfo(DepositPresenter.this.fundsInfo);
            }
          }, null);
        }
        else if (status == 2)
        {
          this.messageView.showMessage(getString(R.string.msg_in_report_status));
        }
        else if (status == 7)
        {
          // The longer freeze explanation is left-aligned.
          new EasyBikeDialog.Builder(this.context).setTitle(getString(R.string.temp_freeze_detail_title)).setMessage(getString(R.string.temp_freeze_detail_msg)).setMessageGravity(Gravity.LEFT).setPositiveButton(getString(R.string.know), new DialogInterface.OnClickListener()
          {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
              dialog.dismiss();
            }
          }).create().show();
        }
        else if (status == 6)
        {
          this.alertView.showAlert(1, getString(R.string.all_freeze_detail_title), getString(R.string.all_freeze_detail_msg, new Object[] { getString(R.string.services_phone_no) }), getString(R.string.know), null, null, null);
        }
      }
      else
      {
        this.alertView.showAlert(1, getString(R.string.msg_no_autonym), null, getString(R.string.btn_goto_autonym), getString(R.string.cancel), new AlertView.OnButtonClickListener()
        {
          public void onClick()
          {
            // Code 4 opens the quick verification flow, while code 5 opens the result screen with
            // the raw account status as autonymResult.
            if (status == 4)
            {
              AutonymFastActivity.start(DepositPresenter.this.context);
              return;
            }
            Intent intent = new Intent(DepositPresenter.this.context, AutonymResultActivity.class);
            intent.putExtra("autonymResult", DepositPresenter.this.fundsInfo.getAccountStatus());
            DepositPresenter.this.context.startActivity(intent);
          }
        }, null);
      }
    }
    else if (SPHandle.getInstance(this.context, "sp_last_deposit_success").getBoolean("last_deposit_status", false))
    {
      // When the saved last-deposit flag is true, a wait dialog replaces the payment launch;
      // FundsInfoCommand clears this flag once the account leaves the -1 and -2 states.
      new EasyBikeDialog.Builder(this.context).setTitle(getString(R.string.deposit_pay_going_wait)).setPositiveButton(getString(R.string.know), new DialogInterface.OnClickListener()
      {
        @Override
        public void onClick(DialogInterface dialog, int which)
        {
          dialog.dismiss();
        }
      }).create().show();
    }
    else if ((source == 1) && (this.fundsInfo.getInFreeDeptType() == FundsInfo.TYPE_FREEDEPOSIT_NORMAL) && (this.fundsInfo.isFreeExpireInScope()))
    {
      // From source 1, a normal free deposit whose expiry is in scope opens payment with an extra
      // top message.
      DepositPayLauncher.startDepositPay(this.context, this.fundsInfo, source, getString(R.string.top_deposit_msg1));
    }
    else
    {
      DepositPayLauncher.startDepositPay(this.context, this.fundsInfo, source);
    }
  }
  
  @Override
  public void setFundsInfo(FundsInfo fundsInfo)
  {
    this.fundsInfo = fundsInfo;
  }
  
  // Returns true when the user may go on; otherwise shows the prompt that fits the account state.
  @Override
  public boolean checkDepositStatus(int source)
  {
    if (this.fundsInfo != null) {
      // The self-occupation warning is checked before every account-status branch.
      if (ImagePickerUtil.checkOccupyWarnAllowed(this.context, this.fundsInfo))
      {
        showSelfOccupationDialog();
      }
      else if (this.fundsInfo.getAccountStatus() == -3)
      {
        showStatusAlert(6);
      }
      else if (this.fundsInfo.getAccountStatus() == -4)
      {
        showStatusAlert(7);
      }
      else if (this.fundsInfo.getAccountStatus() == -2)
      {
        // For status -2, an uncertified user goes to quick verification (code 4), and a certified
        // user may go on if free deposit is active, otherwise goes to payment (code 3).
        if (this.fundsInfo.getCertStatus() == 0)
        {
          handleDepositStatus(4, source);
        }
        else
        {
          if (DepositPayLauncher.isFreeDepositActive(this.fundsInfo)) {
            return true;
          }
          handleDepositStatus(3, source);
        }
      }
      else if (this.fundsInfo.getAccountStatus() == -1)
      {
        // For status -1 from source 1, no remaining free-deposit days leads to payment, and
        // remaining days let the user go on only when cert status is 1. From source 2, a ZMXY free
        // deposit covering car type 2 lets the user go on. Every other case goes to payment with
        // code 0.
        if (source == 1)
        {
          if (this.fundsInfo.getSurplusFreeDepDay() <= 0)
          {
            handleDepositStatus(0, source);
          }
          else
          {
            if (this.fundsInfo.getCertStatus() == 1) {
              return true;
            }
            showStatusAlert(4);
          }
        }
        else if (source == 2) {
          if ((this.fundsInfo.getInFreeDeptType() == FundsInfo.TYPE_FREEDEPOSIT_ZMXY) && (this.fundsInfo.getInFreeApplyCarType().contains(Integer.valueOf(2)))) {
            return true;
          }
          handleDepositStatus(0, source);
        }
        else
        {
          handleDepositStatus(0, source);
        }
      }
      else if (this.fundsInfo.getAccountBalance() < 0)
      {
        // The balance is checked only after the -1 to -4 states, so a negative balance prompts
        // top-up (code 1) only for other statuses.
        showStatusAlert(1);
      }
      else if (this.fundsInfo.getAccountStatus() == 1)
      {
        showStatusAlert(4);
      }
      else if ((this.fundsInfo.getAccountStatus() == 2) || (this.fundsInfo.getAccountStatus() == 3))
      {
        showStatusAlert(5);
      }
      else
      {
        // Any remaining state with a non-negative balance, e.g. account status 0, lets the user go
        // on.
        return true;
      }
    }
    // Also reached when fundsInfo is null, in which case no prompt appears and the caller is still
    // blocked.
    return false;
  }
  
  /**
   * Always passes source 1, so for codes 0 and 3 the top-message check can apply.
   */
  public void showStatusAlert(int status)
  {
    handleDepositStatus(status, 1);
  }
  
  @Override
  public void onDestroy()
  {
    super.onDestroy();
    if (this.discountView != null)
    {
      this.discountView.onDestroy();
      this.discountView = null;
    }
    this.messageView = null;
    this.alertView = null;
    this.fundsInfo = null;
    this.callback = null;
  }
}
