/*
 * Makes the presenter side a DiscountView, and nests the screen side as a view that can report
 * failures, show loading and errors, and finish itself.
 */
package com.cytavel.userbundle.business.wallet.payjump.mvp;

import com.cytavel.bundlelibrary.business.presenter.common.ErrorView;
import com.cytavel.bundlelibrary.business.presenter.common.FailureCallback;
import com.cytavel.bundlelibrary.business.presenter.common.FinishableView;
import com.cytavel.bundlelibrary.business.presenter.common.LoadingView;
import com.cytavel.userbundle.presenter.discount.DiscountView;

public interface PaymentJumpContract extends DiscountView {
    interface PaymentJumpView extends FailureCallback, LoadingView, ErrorView, FinishableView {

    }
}
