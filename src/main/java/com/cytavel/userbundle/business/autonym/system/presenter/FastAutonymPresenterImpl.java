/*
 * Runs the Alipay route of identity verification and its success handling. startAlipayAuth fetches
 * auth info from the server, and handleAuthInfo runs the Alipay PayTask on a new thread.
 * AuthResultHandler brings the result back to the presenter's thread, where a matching status
 * leads submitAlipayCode to send the auth code. Once the server accepts it, checkVerifyStatus may
 * query licence status for car launches, then shows a licence dialog or calls showSuccess. Values
 * stored by setArguments decide whether success is broadcast or shown on a success screen, and
 * openAutonymPage forwards them to the manual form.
 */
package com.cytavel.userbundle.business.autonym.system.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.cytavel.bundlelibrary.business.command.RequestCallback;
import com.cytavel.bundlelibrary.business.command.base.ApiCallback;
import com.cytavel.bundlelibrary.business.dialog.EasyBikeDialog;
import com.cytavel.bundlelibrary.business.presenter.impl.AbstractPresenter;
import com.cytavel.common.utils.GsonUtils;
import com.cytavel.userbundle.R;
import com.cytavel.userbundle.business.autonym.AutonymActivityStack;
import com.cytavel.userbundle.business.autonym.system.AutonymActivity;
import com.cytavel.userbundle.business.autonym.system.AutonymFastActivity;
import com.cytavel.userbundle.business.autonym.system.model.entity.AutonymAlipayRequest;
import com.cytavel.userbundle.business.deposit.model.api.VerifyStatusRequest;
import com.cytavel.userbundle.business.deposit.model.entity.VerifyStatusInfo;
import com.cytavel.userbundle.business.license.drivinglicense.DrivingLicenseUploadActivity;
import com.cytavel.userbundle.business.license.idcard.IDCardUploadActivity;
import com.cytavel.userbundle.business.login.model.api.AuthApi;
import com.cytavel.userbundle.business.login.model.entity.AliAuthResult;
import com.cytavel.userbundle.business.login.model.entity.AuthInfo;
import com.cytavel.userbundle.scsshow.SuccessActivity;
import com.cytavel.userbundle.scsshow.model.entity.ReceiveHelloBiInfo;
import com.cytavel.userbundle.scsshow.model.entity.ReceiveRideCardInfo;
import com.cytavel.userbundle.scsshow.model.entity.SuccessInfo;
import com.cytavel.userbundle.ubt.UserClickBtnUbtLogValues;

import java.lang.ref.WeakReference;

public class FastAutonymPresenterImpl extends AbstractPresenter implements FastAutonymPresenter {

    private FastAutonymView view;

    /**
     * Launch values from setArguments: openType and certStatus choose how success is reported,
     * while rideCardDays and helloBMsg choose the extra success content.
     */
    private boolean certStatus;
    private String rideCardDays;
    private String helloBMsg;
    private String subtitle;

    private int openType ;

    public FastAutonymPresenterImpl(Context context, FastAutonymView view) {
        super(context, view);
        this.view = view;
        // A Handler built without a Looper argument attaches to the constructing thread's Looper,
        // so pay results posted from the worker thread are handled there.
        handler=new AuthResultHandler(this);
    }

    /**
     * Holds the presenter only weakly, so a pending pay result does not keep a destroyed presenter
     * alive; if the presenter has been collected, the result is dropped.
     */
    private static class AuthResultHandler extends Handler {
        private WeakReference<FastAutonymPresenterImpl> activityRef;

        AuthResultHandler(FastAutonymPresenterImpl activity) {
            activityRef = new WeakReference<FastAutonymPresenterImpl>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ALIPAY_SDK_FLAG:
                    AliAuthResult authResult = new AliAuthResult((String) msg.obj);
                    // Only a result status of "9000" goes on to submit the auth code; any other
                    // status ends the flow with no message, and loading is already hidden.
                    if (TextUtils.equals(authResult.getResultStatus(), "9000")) {
                        FastAutonymPresenterImpl presenter = activityRef.get();
                        if (presenter != null) {
                            presenter.submitAlipayCode(authResult.getAuthCode());
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Message code for pay results; the handler ignores every other what value.
     */
    private static final int ALIPAY_SDK_FLAG = 1001;

    private AuthResultHandler handler;

    private void handleAuthInfo(final AuthInfo authInfo) {
        // Loading is hidden before the null check, so an empty response ends quietly with no
        // dialog or error.
        view.hideLoading();
        if (authInfo == null || TextUtils.isEmpty(authInfo.getInfoStr()))
            return;
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // PayTask needs an Activity, so the context given to the constructor must be one;
                // pay returns the result string that the message carries as obj.
                PayTask task = new PayTask((Activity) context);
                String result = task.pay(authInfo.getInfoStr());
                Message msg = new Message();
                msg.what = ALIPAY_SDK_FLAG;
                msg.obj = result;
                // After onDestroy clears view, or once the presenter reports itself destroyed, the
                // result is discarded instead of posted.
                if (view == null || isDestroy()){
                    return;
                }
                handler.sendMessage(msg);
            }
        };
        // Alipay call runs on a worker thread, the result comes back through the handler
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private void submitAlipayCode(String code) {
        view.showLoading();
        // Exchanges the Alipay auth code with the server; only onApiSuccess continues, to
        // checkVerifyStatus, and this class adds no failure handling of its own.
        new AutonymAlipayRequest()
                .setCode(code)
                .setSystemCode("62")
                .buildCmd(context, new ApiCallback(this) {
                    @Override
                    public void onApiSuccess() {
                        checkVerifyStatus();
                    }
                })
                .execute();
    }

    /**
     * isCertId picks one of two dialogs: true offers the ID card upload screen, false offers the
     * driving licence screen. Every exit (either button or a cancel) finishes the view, so the
     * verification screen closes however the dialog is left.
     */
    private void showCertDialog(boolean isCertId) {
        EasyBikeDialog.Builder builder = new EasyBikeDialog.Builder(context);
        if (isCertId) {
            builder.setTitle(getString(R.string.id_card_dialog_autonym_title))
                    .setPositiveButton(getString(R.string.id_card_dialog_autonym_button), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            //身份证认证界面
                            IDCardUploadActivity.start(context);
                            view.finish();
                        }
                    }).setNegativeButton(getString(R.string.msg_later), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    view.finish();
                }
            });
        } else {
            builder.setTitle(getString(R.string.driving_license_autonym_dialog_title))
                    .setPositiveButton(getString(R.string.id_card_dialog_autonym_button), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            //驾驶证认证界面;
                            DrivingLicenseUploadActivity.start(context);
                            view.finish();
                        }
                    }).setNegativeButton(getString(R.string.msg_later), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    view.finish();
                }
            });
        }
        EasyBikeDialog dialog = builder.create();
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                view.finish();
            }
        });
        dialog.show();
    }

    /**
     * Second stage, after the server accepts the code. Only launches with isFromCar on the
     * Activity's Intent, which startFromCar sets, fetch the verification status; every other
     * launch goes straight to showSuccess.
     */
    private void checkVerifyStatus() {
        view.hideLoading();
        Intent intent = ((Activity) context).getIntent();
        if (intent.getBooleanExtra("isFromCar", false)) {
            view.showLoading();
            new VerifyStatusRequest()
                    .buildCmd(context, new RequestCallback<VerifyStatusInfo>(this) {
                        @Override
                        public void onApiSuccess(VerifyStatusInfo data) {
                            view.hideLoading();
                            // Trace: null data finishes with no success; a verified ID card gives
                            // the ID card dialog; a verified driving licence alone gives the
                            // licence dialog; with neither verified, showSuccess runs.
                            if (data == null) {
                                view.finish();
                            } else if (data.isDriveLicenceVerifed() || data.isIdCardVerifed()) {
                                showCertDialog(data.isIdCardVerifed());
                            } else {
                                showSuccess();
                            }
                        }
                    })
                    .execute();

        } else
            showSuccess();
    }

    private void showSuccess() {
        // TYPE_SUBTITLE launches get a local broadcast with autonymResult 1 instead of the success
        // screen.
        if (openType == AutonymFastActivity.TYPE_SUBTITLE) {
            Intent intent = new Intent("com.cytavel.userbundle.autonym.result");
            intent.putExtra("autonymResult", 1);
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        } else {
            SuccessInfo successInfo = new SuccessInfo();
            successInfo.setTitle(getString(R.string.register_success_detail));
            // rideCardDays takes precedence: with days "30" and a greeting both set, only the
            // ride-card block is added, titled from vip_give_ride_title2 formatted with "30". With
            // both empty, the page keeps the default title and only the message.
            if (!TextUtils.isEmpty(rideCardDays)) {
                ReceiveRideCardInfo receiveRideCardInfo = new ReceiveRideCardInfo();
                receiveRideCardInfo.setRideCardTitle(context.getString(R.string.vip_give_ride_title2, rideCardDays));
                receiveRideCardInfo.setRideCardMsg(context.getString(R.string.deposit_free_card_rule));
                receiveRideCardInfo.setType(0);
                successInfo.setRideCardInfo(receiveRideCardInfo);
            } else if (!TextUtils.isEmpty(helloBMsg)) {
                successInfo.setTitle(getString(R.string.register_free_deposit_card_success_detail));
                ReceiveHelloBiInfo receiveHelloBiInfo = new ReceiveHelloBiInfo();
                receiveHelloBiInfo.setHelloBTitle(helloBMsg);
                receiveHelloBiInfo.setHelloBMsg(context.getString(R.string.str_hlb_des));
                receiveHelloBiInfo.setClickUbtLogEvent(GsonUtils.toJson(UserClickBtnUbtLogValues.FREEE_DEPOSIT_BUY_CRAD_SUCCESS_HELLO_LIFE_HOUSE));
                successInfo.setHelloBiInfo(receiveHelloBiInfo);
            }
            successInfo.setMessageColor(context.getResources().getColor(R.color.color_ff5a1f));
            successInfo.setMessage(context.getResources().getString(R.string.autonym_less_than_16));

            SuccessActivity.start(context, successInfo);
        }


        // Sent only when certStatus is true, which only startWithCertStatus can set.
        if (certStatus) {
            Intent intent = new Intent("com.cytavel.autonym.change");
            //发送本地广播
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        }

        // Reached on every success path, after the broadcasts and any start of the success screen;
        // it calls the shared stack this activity registered with.
        AutonymActivityStack.getInstance().finishAll();

    }



    @Override
    public void openAutonymPage() {
        // Rebuilds the extras the matching start method put on this screen's Intent, so
        // AutonymActivity sees the same launch values; openType 0 or any unknown code passes only
        // openType.
        Bundle bundle = new Bundle();
        bundle.putInt("openType", openType);
        if (openType == AutonymFastActivity.TYPE_NORMAL) {
            bundle.putBoolean("isCertStatus", false);
        } else if (openType == AutonymFastActivity.TYPE_CERT_STATUS) {
            bundle.putBoolean("isCertStatus", certStatus);
        }else if (openType == AutonymFastActivity.TYPE_FROM_CAR) {
            bundle.putBoolean("isFromCar", true);
            bundle.putBoolean("isCertStatus", false);
        } else if (openType == AutonymFastActivity.TYPE_RECEIVE_CARD) {
            bundle.putString("receiveCardDays", rideCardDays);
            bundle.putString("hellobMsg", helloBMsg);
        } else if (openType == AutonymFastActivity.TYPE_SUBTITLE) {
            bundle.putString("subtitle", subtitle);
        }
        AutonymActivity.start(context, bundle);
    }

    @Override
    public void setArguments(int openType, boolean certStatus, String receiveCardDays, String hellobMsg, String subtitle) {
        this.openType = openType;
        this.certStatus = certStatus;
        this.rideCardDays = receiveCardDays;
        this.helloBMsg = hellobMsg;
        this.subtitle = subtitle;

    }


    @Override
    public void startAlipayAuth() {
        view.showLoading();
        // First step of the Alipay route: fetch the auth string from the server, then
        // handleAuthInfo runs the SDK.
        new AuthApi()
                .buildCmd(context, new RequestCallback<AuthInfo>(this) {
                    @Override
                    public void onApiSuccess(AuthInfo data) {
                        view.hideLoading();
                        handleAuthInfo(data);
                    }
                })
                .execute();
    }








    @Override
    public void onDestroy() {
        super.onDestroy();
        // The pay worker checks this cleared view before posting its result.
        this.view = null;
    }
}
