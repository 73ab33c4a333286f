/*
 * Presents the red packet home screen. loadInfo fetches the balance, keeps it in redPacketInfo and
 * pushes it to the view. withdraw sends a request only after a balance has loaded, and on success
 * reloads it. onFailed restores the withdraw button from the last loaded info. If no info has
 * loaded, it uses the base handling; otherwise codes 801, 804, 805 and 807 get their own screen or
 * dialog. The remaining actions open web pages or the detail screen.
 */
package com.cytavel.userbundle.business.redpacket.home.presenter;

import android.content.Context;
import android.content.DialogInterface;

import com.cytavel.bundlelibrary.business.command.RequestCallback;
import com.cytavel.bundlelibrary.business.command.base.ApiCallback;
import com.cytavel.bundlelibrary.business.dialog.EasyBikeDialog;
import com.cytavel.bundlelibrary.business.presenter.impl.AbstractPresenter;
import com.cytavel.bundlelibrary.util.WebStarter;
import com.cytavel.corebundle.ubt.UbtLogger;
import com.cytavel.environmentbundle.UrlEnvironmentHelper;
import com.cytavel.userbundle.R;
import com.cytavel.userbundle.business.redpacket.account.RedPacketAccountActivity;
import com.cytavel.userbundle.business.redpacket.account.model.api.RedPacketWithdrawRequest;
import com.cytavel.userbundle.business.redpacket.detail.RedPacketDetailActivity;
import com.cytavel.userbundle.business.redpacket.home.model.api.RedPacketRequest;
import com.cytavel.userbundle.business.redpacket.home.model.entity.RedPacketInfo;
import com.cytavel.userbundle.ubt.UserUbtLogEvents;
import com.cytavel.common.util.PhoneUtils;

public class RedPacketHomePresenter extends AbstractPresenter implements RedPacketHomeContract {

    /**
     * Kept apart from the base class so the callbacks can reach this contract's own View methods;
     * onDestroy clears it.
     */
    private View view;
    /**
     * The last successful reply from loadInfo, and null until one arrives. withdraw takes its
     * amount from here, and onFailed uses it to choose between base and code-specific handling.
     */
    private RedPacketInfo redPacketInfo;

     public RedPacketHomePresenter(Context context, View view) {
        super(context,view);
        this.view=view;
    }

    @Override
    public void openDetail() {
        RedPacketDetailActivity.start(context);
    }

    @Override
    public void loadInfo() {
        // On success, handleInfo hides the loading indicator again.
        view.showLoading();
        new RedPacketRequest()
                .buildCmd(context, new RequestCallback<RedPacketInfo>(this) {

                    @Override
                    public void onApiSuccess(RedPacketInfo data) {
                        handleInfo(data);
                    }

                    private void handleInfo(RedPacketInfo data) {
                        view.hideLoading();
                        // Stored before the view is updated, so a later withdraw sends the amount
                        // just shown.
                        redPacketInfo = data;

                        view.showAmount(data.getAmount());
                        view.showWithdrawLimit(data.getLowerLimitAmount(), data.getRemainWithdrawTime());
                        view.setWithdrawEnabled(data.isCanWithdraw());

                    }
                })
                .execute();
    }

    @Override
    public void showGiftExplain() {
        // Opens the explanation page through a fixed guid query and logs the click with page set
        // to 1.
        WebStarter.start(context, UrlEnvironmentHelper.buildUrl("guid=b164adc29a82436aa9ab2f9e2534a828"));
        UbtLogger.onEvent(context, UserUbtLogEvents.CLICK_GIFTEXPLAIN, new String[]{"page", "1"});
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
         // Drops the view reference once the base teardown has run.
         view = null;
    }

    @Override
    public void withdraw() {
        view.showLoading();
        // A withdrawal needs a loaded balance; with none, no request is sent.
        if (redPacketInfo != null) {
            // The button stays disabled while the request runs; loadInfo after success, or
            // onFailed, sets it again from canWithdraw.
            view.setWithdrawEnabled(false);
            // The request asks for the whole current amount, not a part chosen by the user.
            new RedPacketWithdrawRequest()
                    .setAmount(redPacketInfo.getAmount())
                    .buildCmd(context, new ApiCallback(this) {
                        @Override
                        public void onApiSuccess() {
                            view.hideLoading();
                            view.showMessage(getString(R.string.my_red_packet_submit_success));
                            // Reloads so that the balance and the button state show the result of
                            // the withdrawal.
                            loadInfo();
                        }
                    }).execute();
            // Logged as soon as the request is sent, whatever its outcome.
            UbtLogger.onEvent(context, UserUbtLogEvents.CLICK_WITHDRAW_MYGIFT);
        }
    }

    @Override
    public void showWithdrawRule() {
        WebStarter.start(context, UrlEnvironmentHelper.buildUrl("guid=9bcb6c6c1d9b4b84a61fed46dffaeb3d"));
    }

    @Override
    public void onFailed(int errorCode, String errorMsg) {
        hideLoading();
        // Re-enables the button that withdraw disabled when the last info allows withdrawing, and
        // keeps it off when no info has loaded.
        view.setWithdrawEnabled(redPacketInfo != null ? redPacketInfo.isCanWithdraw() : false);
        // With no info loaded, withdraw could not have sent a request, so the base handling
        // applies; every branch below reads the loaded amount.
        if (redPacketInfo == null) {
            super.onFailed(errorCode, errorMsg);
        } else {
            // Code 801 goes straight to RedPacketAccountActivity with the current amount.
            if (errorCode == 801) {
                RedPacketAccountActivity.start(context, redPacketInfo.getAmount());
            } else if (errorCode == 804) {
                // Code 804 shows the server message with Cancel and a button that dials the number
                // in R.string.services_phone_no.
                new EasyBikeDialog.Builder(context)
                        .setMessage(errorMsg)
                        .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setPositiveButton(getString(R.string.call_customer_service), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                PhoneUtils.callPhone(context, getString(R.string.services_phone_no));
                            }
                        })
                        .create().show();
            } else if (errorCode == 805) {
                // Code 805 shows the server message with Cancel and a button that opens
                // RedPacketAccountActivity with the current amount.
                new EasyBikeDialog.Builder(context)
                        .setMessage(errorMsg)
                        .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setPositiveButton(getString(R.string.input), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                RedPacketAccountActivity.start(context, redPacketInfo.getAmount());
                            }
                        })
                        .create().show();
            } else if (errorCode == 807) {
                // Code 807 shows the message with a single button that dismisses it and reloads
                // the info.
                new EasyBikeDialog.Builder(context)
                        .setMessage(errorMsg)
                        .setPositiveButton(getString(R.string.know), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                loadInfo();
                            }
                        })
                        .create().show();
            }
            else {
                // Any other code falls back to the base failure handling.
                super.onFailed(errorCode, errorMsg);
            }
        }
    }
}
