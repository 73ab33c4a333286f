/*
 * Drives sign and unsign requests for SignActivity and relays the results. requestSign fetches
 * sign parameters, hands them to AlipaySignLauncher and closes the view. onSignResult broadcasts
 * the outcome locally for SignReceiver. requestUnsign cancels the agreement and sets RESULT_OK.
 * Loading is shown before each request, and the view finishes on success or failure.
 */
package com.cytavel.userbundle.business.zmsign.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.cytavel.bundlelibrary.business.command.RequestCallback;
import com.cytavel.bundlelibrary.business.command.base.ApiCallback;
import com.cytavel.bundlelibrary.business.presenter.impl.AbstractPresenter;
import com.cytavel.userbundle.business.zmsign.AlipaySignLauncher;
import com.cytavel.userbundle.business.zmsign.model.api.AliNoPasswordPaySignRequest;
import com.cytavel.userbundle.business.zmsign.model.api.AliNoPasswordPayUnSignRequest;

public class SignPresenterImpl extends AbstractPresenter implements SignPresenter {

    private SignView view;

    public SignPresenterImpl(Context context, SignView view) {
        super(context, view);
        this.view = view;
    }

    @Override
    public void requestSign() {
        view.showLoading();
        new AliNoPasswordPaySignRequest()
                .setAliPayReturnUrl("sampleapp://app.example/sign")
                .buildCmd(context, new RequestCallback<String>(this) {
                    @Override
                    public void onApiSuccess(String data) {
                        launchSignPage(data);
                    }

                    @Override
                    public void onFailed(int resultCode, String errMsg) {
                        // super handles the failure as the base callback defines, then the screen
                        // closes either way.
                        super.onFailed(resultCode, errMsg);
                        view.finish();
                    }

                    /**
                     * 签约参数获取成功，开始跳转签约页面
                     * @param signParams 签约参数
                     */
                    public void launchSignPage(String signParams) {
                        view.hideLoading();
                        AlipaySignLauncher.launchAlipaySign(SignPresenterImpl.this.context, signParams);
                        // The screen closes as soon as Alipay is started; the outcome comes back
                        // only through the return link.
                        view.finish();
                    }

                }).execute();
    }

    /**
     * 处理签约结果
     *
     * @param isSuccess 是否签约成功
     */
    @Override
    public void onSignResult(boolean isSuccess) {
        // The action and extra key must match the ones SignReceiver checks.
        Intent signResultIntent = new Intent("com.cytavel.sign.result");
        signResultIntent.putExtra("signResult", isSuccess);
        LocalBroadcastManager.getInstance(context).sendBroadcast(signResultIntent);
        view.finish();
    }

    @Override
    public void requestUnsign() {
        view.showLoading();
        new AliNoPasswordPayUnSignRequest()
                .buildCmd(context, new ApiCallback(this) {

                    @Override
                    public void onApiSuccess() {
                        view.hideLoading();
                        // RESULT_OK reaches a caller only when the screen was opened with
                        // launchForResult from an Activity.
                        view.setResult(Activity.RESULT_OK);
                        view.finish();
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        super.onFailed(code, message);
                        view.finish();
                    }
                }).execute();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.view = null;
    }
}
