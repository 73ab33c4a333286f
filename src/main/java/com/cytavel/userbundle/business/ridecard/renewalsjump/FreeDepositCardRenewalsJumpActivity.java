/*
 * Runs the free-deposit ride-card renewal check without a screen of its own. init creates a
 * RenewalsJumpPresenter with this activity as both context and view, registers it, and starts the
 * check at once. The presenter then may open the renewals page, and it finishes this activity.
 */
package com.cytavel.userbundle.business.ridecard.renewalsjump;

import com.cytavel.bundlelibrary.business.activity.BaseBackActivity;
import com.cytavel.userbundle.business.ridecard.renewalsjump.contract.RenewalsJumpContract;
import com.cytavel.userbundle.business.ridecard.renewalsjump.contract.RenewalsJumpPresenter;

/**
 * 免押骑行卡续费跳转页
 * Activity本身不显示
 * 只检测是否符合跳转到续费页条件(免押购卡类型 且 需要提示购卡 且 卡包不为空)后,跳转到续费页
 * 其他情况下直接关闭
 */
public class FreeDepositCardRenewalsJumpActivity extends BaseBackActivity implements RenewalsJumpContract.RenewalsJumpView
{
    private RenewalsJumpContract presenter;

    protected int getContentView()
    {
        return -1;
    }

    @Override
    protected void init()
    {
        super.init();
        presenter = new RenewalsJumpPresenter(this, this);
        setPresenter(presenter);
        presenter.checkRenewalsJump();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Cleared after the base teardown so the activity keeps no link to the presenter once
        // destroyed.
        presenter = null;
    }
}
