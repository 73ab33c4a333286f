/*
 * Waits for two asynchronous results, the funds info and the payment discount, then sends the user
 * to the discount page or to the wallet pay page and closes the jump screen. Funds info comes from
 * the constructor or, when that is null, from AccountManager. The discount arrives through
 * onDiscountLoaded, because the presenter registers itself as its own discount callback. Both
 * paths go through checkFundsReady, where fundsReady marks the first arrival, so the second one
 * triggers navigation whichever comes first. A failed request finishes the screen.
 */
package com.cytavel.userbundle.business.wallet.payjump.mvp;

import android.content.Context;

import com.cytavel.userbundle.R;
import com.cytavel.userbundle.account.AccountManager;
import com.cytavel.userbundle.account.model.entity.FundsInfo;
import com.cytavel.userbundle.business.wallet.discountpay.PaymentDiscountNewActivity;
import com.cytavel.userbundle.business.wallet.discountpay.model.entity.PaymentDiscount;
import com.cytavel.userbundle.business.wallet.walletpay.WalletPayActivity;
import com.cytavel.userbundle.presenter.discount.DiscountPresenter;
import com.cytavel.userbundle.presenter.discount.DiscountView;

public class PaymentJumpPresenter
        extends DiscountPresenter
        implements DiscountView.DiscountCallback, PaymentJumpContract {

    private PaymentJumpContract.PaymentJumpView view;
    private boolean showMessage;
    /**
     * Marks that the first of the two results has arrived; the constructor sets it at once when
     * funds info is passed in.
     */
    private boolean fundsReady;
    private FundsInfo fundsInfo;
    private PaymentDiscount discount;

    public PaymentJumpPresenter(Context context, FundsInfo fundsInfo, boolean isShowMessage, PaymentJumpContract.PaymentJumpView view) {
        super(context, view);
        this.view = view;
        this.showMessage = isShowMessage;
        // Registers this object, so onDiscountLoaded is called when the discount arrives.
        this.setCallback(this);
        if (fundsInfo != null) {
            this.fundsReady = true;
            this.fundsInfo = fundsInfo;
        } else {
            view.showLoading();
            AccountManager.getInstance().loadFundsInfo(context, new AccountManager.FundsCallback() {
                @Override
                public void onFundsLoaded(FundsInfo fundsInfo) {
                    // The account load can return after onDestroy has set view to null; in that
                    // case the result is dropped.
                    if (PaymentJumpPresenter.this.view == null) {
                        return;
                    }
                    view.hideLoading();
                    PaymentJumpPresenter.this.fundsInfo = fundsInfo;
                    PaymentJumpPresenter.this.checkFundsReady();
                }
            });
        }

    }

    // Proceeds only once both the funds info and the discount have arrived.
    private void checkFundsReady() {
        if (!this.fundsReady) {
            this.fundsReady = true;
        } else {
            // Reached on the second arrival; if there is no funds info, for example because the
            // load returned null, the screen just closes.
            if (this.fundsInfo == null) {
                this.view.finish();
                return;
            }

            this.openNextPage();
        }

    }

    private void openNextPage() {
        if (this.discount.isEnable()) {
            // Passes whether isDiscountEligible finds the user eligible, based on the loaded funds
            // info.
            PaymentDiscountNewActivity.start(this.context, this.discount, this.isDiscountEligible(this.fundsInfo));
        } else {
            if (this.showMessage) {
                this.view.showMessage(this.getString(R.string.payment_discount_over));
            }

            WalletPayActivity.start(this.context);
        }

        // Runs after either branch, so the jump screen closes once the next page has been started.
        this.view.finish();
    }

    @Override
    public void onDiscountLoaded(PaymentDiscount discount) {
        this.view.hideLoading();
        this.discount = discount;
        this.checkFundsReady();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.fundsInfo = null;
        this.view = null;
    }

    @Override
    public void onFailed(int requestId, String message) {
        super.onFailed(requestId, message);
        this.view.finish();
    }
}
