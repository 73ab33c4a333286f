/*
 * Presenter for the withdraw screen: it keeps the amount from setMoney, checks the name and
 * number, then sends a RedPacketWithdrawRequest. Loading and a disabled submit button cover the
 * time the request is in flight. Success closes the screen with a message, and onFailed handles
 * codes 806 and 807 with dialogs, passing other codes to the base presenter.
 */
package com.cytavel.userbundle.business.redpacket.account.presenter;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.cytavel.bundlelibrary.business.command.base.ApiCallback;
import com.cytavel.bundlelibrary.business.dialog.EasyBikeDialog;
import com.cytavel.bundlelibrary.business.presenter.impl.AbstractPresenter;
import com.cytavel.bundlelibrary.util.WebStarter;
import com.cytavel.environmentbundle.UrlEnvironmentHelper;
import com.cytavel.userbundle.R;
import com.cytavel.userbundle.business.redpacket.account.model.api.RedPacketWithdrawRequest;

public class AccountPresenter extends AbstractPresenter implements AccountContract {

    private AccountView view;
    /**
     * Set by setMoney and read when building the request; null until setMoney has been called.
     */
    private String amount;

    public AccountPresenter(Context context, AccountView view) {
        super(context, view);
        this.view = view;
    }

    @Override
    public void openHelp() {
        // The help page URL is built by the environment helper from a fixed query value.
        WebStarter.start(context, UrlEnvironmentHelper.buildUrl("guid=9bcb6c6c1d9b4b84a61fed46dffaeb3d"));
    }

    @Override
    public void setMoney(String money) {
        this.amount = money;
        view.showMoney(money);
    }

    @Override
    public void submitWithdraw(String name, String number) {
        // Name is checked before number, and each failure shows a message and returns before any
        // loading starts.
        if (TextUtils.isEmpty(name)) {
            view.showMessage(getString(R.string.account_name_empty));
            return;
        }
        if (TextUtils.isEmpty(number)) {
            view.showMessage(getString(R.string.account_number_empty));
            return;
        }
        // Submit stays disabled until success or onFailed re-enables it, which blocks duplicate
        // withdrawals.
        view.showLoading();
        view.setSubmitEnabled(false);
        new RedPacketWithdrawRequest()
                .setAccount(number)
                .setAccountName(name)
                .setAmount(amount)
                .setPlatform(RedPacketWithdrawRequest.TYPE_PLATFORM_ALI)
                .buildCmd(context, new ApiCallback(this) {
                    @Override
                    public void onApiSuccess() {
                        view.hideLoading();
                        // Re-enabled even though finish follows, so the button state matches
                        // whatever happens next.
                        view.setSubmitEnabled(true);
                        view.showMessage(getString(R.string.my_red_packet_submit_success));
                        view.finish();
                    }
                }).execute();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropped so the presenter no longer holds the destroyed screen.
        view = null;
    }

    @Override
    public void onFailed(int code, String message) {
        // Loading is hidden and submit re-enabled first, so every code path below leaves the form
        // usable again.
        hideLoading();
        view.setSubmitEnabled(true);
        // For code 806, both buttons only dismiss the dialog, leaving the user on the form to
        // correct the input.
        if (code == 806) {
            new EasyBikeDialog.Builder(context).
                    setMessage(message)
                    .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    })
                    .setPositiveButton(getString(R.string.input_reset), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();

                        }
                    })
                    .create().show();
            return;
        }
        // For code 807, the single button closes the dialog and then the whole screen.
        if (code == 807) {
            new EasyBikeDialog.Builder(context).
                    setMessage(message)
                    .setPositiveButton(getString(R.string.know), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            view.finish();
                        }
                    })
                    .create().show();
            return;
        }
        // Any other code goes to the base presenter's default failure handling.
        super.onFailed(code, message);
    }
}
