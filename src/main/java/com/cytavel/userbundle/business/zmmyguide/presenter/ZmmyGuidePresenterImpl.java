/*
 * Runs the ZMMY apply flow. startZmmyApply may first confirm through a dialog; startAuth then
 * fetches AuthInfo, and launchAliAuth runs the Alipay PayTask on a worker thread.
 * AuthResultHandler receives that result, and a 9000 status while not destroyed leads to
 * requestZmxyFree. handleZmxyResult then shows the outcome on the success screen and finishes this
 * one. continueDeposit instead opens the refund explanation. setZmmyInfo must come first, since
 * both button actions read the stored info.
 */
package com.cytavel.userbundle.business.zmmyguide.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.cytavel.bundlelibrary.business.command.ApiCallback;
import com.cytavel.bundlelibrary.business.command.RequestCallback;
import com.cytavel.bundlelibrary.business.dialog.EasyBikeDialog;
import com.cytavel.bundlelibrary.business.presenter.impl.AbstractPresenter;
import com.cytavel.corebundle.ubt.UbtLogger;
import com.cytavel.mapbundle.CityLocation;
import com.cytavel.userbundle.R;
import com.cytavel.userbundle.business.deposit.model.api.ZmxyFreeRequest;
import com.cytavel.userbundle.business.deposit.model.entity.ZmxyResult;
import com.cytavel.userbundle.business.deposit.refundexplain.RefundExplainActivity;
import com.cytavel.userbundle.business.login.model.api.AuthApi;
import com.cytavel.userbundle.business.login.model.entity.AliAuthResult;
import com.cytavel.userbundle.business.login.model.entity.AuthInfo;
import com.cytavel.userbundle.business.wallet.home.model.entity.AliZmmyInfo;
import com.cytavel.userbundle.scsshow.SuccessActivity;
import com.cytavel.userbundle.scsshow.model.entity.SuccessInfo;
import com.cytavel.userbundle.ubt.UserClickBtnUbtLogValues;

public class ZmmyGuidePresenterImpl extends AbstractPresenter implements ZmmyGuidePresenter {

    private ZmmyGuideView view;
    /**
     * Created in the constructor with that thread's looper, so messages sent from the auth thread
     * are handled on that thread.
     */
    private AuthResultHandler handler;
    private AliZmmyInfo info;

    public ZmmyGuidePresenterImpl(Context context, ZmmyGuideView view) {
        super(context, view);
        this.view = view;
        handler = new AuthResultHandler();
    }

    private void requestZmxyFree(String authCode) {
        view.showLoading();
        // Sends the auth code with the current ad and city codes and autoRefund set to "1"; the
        // loading indicator shown above is hidden in handleZmxyResult.
        new ZmxyFreeRequest().setAdCode(CityLocation.getInstance().getAdCode())
                .setCityCode(CityLocation.getInstance().getCityCode())
                .setAutoRefund("1")
                .setCode(authCode)
                .buildCmd(context, new RequestCallback<ZmxyResult>(this) {
                    @Override
                    public void onApiSuccess(ZmxyResult result) {
                        handleZmxyResult(result);
                    }
                })
                .execute();
    }

    private void startAuth() {
        UbtLogger.onEvent(context, UserClickBtnUbtLogValues.CLICK_CONTINUE_ZMMY);
        view.showLoading();
        // The loading indicator stays up until launchAliAuth hides it.
        new AuthApi()
                .buildCmd(context, new RequestCallback<AuthInfo>(this) {
                    @Override
                    public void onApiSuccess(AuthInfo authInfo) {
                        launchAliAuth(authInfo);
                    }
                })
                .execute();
    }

    @Override
    public void startZmmyApply() {
        UbtLogger.onEvent(context, UserClickBtnUbtLogValues.CLICK_RETURN_DEPOSIT_ZMMY);
        // A non-empty zmxyText is shown as a confirmation, where continuing starts auth and the
        // negative button only closes the dialog; empty text goes straight to auth.
        String title = info.getZmxyText();
        if (!TextUtils.isEmpty(title)) {
            new EasyBikeDialog.Builder(context).setMessage(title)
                    .setPositiveButton(getString(R.string.str_continue_deposit), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            startAuth();
                        }
                    })
                    .setNegativeButton(R.string.str_think, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .create().show();
        } else {
            startAuth();
        }
    }

    public void handleZmxyResult(ZmxyResult result) {
        view.hideLoading();
        SuccessInfo debartInfo = new SuccessInfo();
        // Success and failure both open SuccessActivity with the ZM logo; success adds a message
        // and failure a button text.
        if (result.isZmxyFreeResult()) {
            debartInfo.setTitle(getString(R.string.str_zmmy_success));
            debartInfo.setMessage(getString(R.string.deposit_refund_submit_detail_));
        } else {
            debartInfo.setTitle(getString(R.string.apply_zmmy_fail_msg_));
            debartInfo.setBtnText(getString(R.string.know));
        }
        debartInfo.setShowZmLogo(true);
        SuccessActivity.start(context, debartInfo);
        view.finish();
    }

    public void launchAliAuth(final AuthInfo authInfo) {
        view.hideLoading();
        // With no AuthInfo, or an empty info string, the loading indicator is hidden and nothing
        // further happens.
        if (authInfo != null &&
                !TextUtils.isEmpty(authInfo.getInfoStr())) {

            // the Alipay call blocks, so it runs off the main thread and posts the result back
            Runnable authRunnable = new Runnable() {
                @Override
                public void run() {
                    // The cast requires the presenter's context to be an Activity, as it is when
                    // the presenter is built from GuideZmmyActivity.
                    PayTask alipay = new PayTask((Activity) context);
                    String result = alipay.pay(authInfo.getInfoStr());
                    Message msg = new Message();
                    // 1001 tags the message so that AuthResultHandler's switch picks it up; the
                    // handler ignores any other code.
                    msg.what = 1001;
                    msg.obj = result;
                    handler.sendMessage(msg);
                }
            };
            Thread authThread = new Thread(authRunnable);
            authThread.start();
        }
    }

    @Override
    public void setZmmyInfo(AliZmmyInfo info) {
        this.info = info;
        // info must be non-null here; its score is formatted into str_zmmy_score and shown as the
        // apply text.
        view.showApplyText(getString(R.string.str_zmmy_score, new Object[]{info.getZmxyScore()}));
    }

    @Override
    public void continueDeposit() {

        UbtLogger.onEvent(context, UserClickBtnUbtLogValues.CLICK_CONTINUE_DEPOSIT);

        // Passes the refund text and the card end date to the refund explanation screen, then
        // closes this one.
        RefundExplainActivity.start(context, info.getRefundText(), info.getCardEndDate());
        view.finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Because view is cleared here, the handler checks isDestroy before requesting, since
        // requestZmxyFree calls view.showLoading.
        view = null;
    }

    private class AuthResultHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1001:
                    // Parses the raw PayTask result string into a result status and an auth code.
                    AliAuthResult authRlt = new AliAuthResult((String) msg.obj);
                    String resultStatus = authRlt.getResultStatus();
                    // 仅在返回 9000 且页面未销毁时继续
                    if (TextUtils.equals(resultStatus, "9000") && !isDestroy()) {
                        // 获取authCode
                        requestZmxyFree(authRlt.getAuthCode());
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
