package com.cytavel.userbundle.business.ridecard.renewalsjump.contract;

import com.cytavel.bundlelibrary.business.presenter.base.Presenter;
import com.cytavel.bundlelibrary.business.presenter.common.FailureCallback;
import com.cytavel.bundlelibrary.business.presenter.common.LoadingView;
import com.cytavel.bundlelibrary.business.presenter.common.ErrorView;
import com.cytavel.bundlelibrary.business.presenter.common.FinishableView;

/**
 * 续费跳转契约类
 */
public interface RenewalsJumpContract extends Presenter
{
    /**
     * 续费跳转视图
     */
    interface RenewalsJumpView extends FailureCallback, LoadingView, ErrorView, FinishableView
    {
    }

    /**
     * 检测跳转页面
     */
    void checkRenewalsJump();
}
