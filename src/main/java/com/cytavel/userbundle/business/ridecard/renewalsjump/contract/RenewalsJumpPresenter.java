/*
 * Decides, from freshly loaded funds info, whether to open the ride-card renewals page, then
 * closes the host view. checkRenewalsJump shows loading and asks AccountManager for FundsInfo. On
 * success it hides loading, may start RenewalsActivity with that info, and finishes. On error it
 * hides loading and finishes without navigating. Both callbacks return first when isDestroy() is
 * true, because onDestroy nulls the view they call.
 */
package com.cytavel.userbundle.business.ridecard.renewalsjump.contract;

import android.content.Context;

import com.cytavel.bundlelibrary.business.presenter.impl.AbstractPresenter;
import com.cytavel.userbundle.account.AccountManager;
import com.cytavel.userbundle.account.model.entity.FundsInfo;
import com.cytavel.userbundle.business.ridecard.renewals.RenewalsActivity;

/**
 * 骑行卡续费页跳转Presenter
 */
public class RenewalsJumpPresenter extends AbstractPresenter implements RenewalsJumpContract
{
    //RenewalsJump视图处理器
    private RenewalsJumpView view;

    /**
     * Keeps the view typed as RenewalsJumpView so showLoading, hideLoading and finish can be
     * called on it.
     */
    public RenewalsJumpPresenter(Context context, RenewalsJumpView renewalsJumpView)
    {
        super(context, renewalsJumpView);
        this.view = renewalsJumpView;
    }

    @Override
    public void checkRenewalsJump()
    {
        view.showLoading();

        AccountManager.getInstance().loadFundsInfo(context, true, new AccountManager.FundsCallback()
        {
            @Override
            public void onFundsLoaded(FundsInfo fundsInfo)
            {
                // Guards a result that arrives after teardown, when view may already be null.
                if (isDestroy())
                {
                    return;
                }
                view.hideLoading();
                // The renewals page opens only when all four checks hold: free-deposit buy-card
                // type, the remind flag is set, and a package list that is non-null and non-empty.
                // The page finishes either way.
                if(fundsInfo.getInFreeDeptType() == FundsInfo.TYPE_FREEDEPOSIT_BUYCARD
                        && fundsInfo.isShowPurCardRemind()
                        && fundsInfo.getFreePurchaseCardPkgs() != null
                        && fundsInfo.getFreePurchaseCardPkgs().size() > 0)
                {
                    //跳转到续费页
                    RenewalsActivity.start(context, fundsInfo);
                }
                // Runs whether or not the renewals page was started, so the jump page closes in
                // both outcomes.
                view.finish();
            }
        }, new AccountManager.ErrorCallback()
        {
            @Override
            public void onError(int errorCode, String msg)
            {
                if (isDestroy())
                {
                    return;
                }
                view.hideLoading();
                // A load error ends the flow quietly: errorCode and msg are not shown and no page
                // opens.
                view.finish();
            }
        });
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        view = null;
    }
}
