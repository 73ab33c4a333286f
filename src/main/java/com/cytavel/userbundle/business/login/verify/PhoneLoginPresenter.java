/*
 * Drives login by SMS or voice code for a mobile number fixed at construction. sendCaptcha
 * requests a code. The server may instead demand an image captcha, which is shown in a dialog; its
 * input, refresh and close events come back through the listener methods here. loginWithCode sends
 * the code with city and client data and hands a successful reply, as login type 1, to a
 * LoginResultPresenter built over the same view. onFailed shows the server's message in a
 * dismissable dialog and keeps at most one such dialog showing at a time.
 */
package com.cytavel.userbundle.business.login.verify;

import android.content.Context;
import android.content.DialogInterface;

import com.cytavel.bundlelibrary.business.command.RequestCallback;
import com.cytavel.bundlelibrary.business.command.base.ApiCallback;
import com.cytavel.bundlelibrary.business.dialog.EasyBikeDialog;
import com.cytavel.bundlelibrary.business.presenter.impl.AbstractPresenter;
import com.cytavel.common.util.ConfigFileUtils;
import com.cytavel.mapbundle.CityLocation;
import com.cytavel.userbundle.R;
import com.cytavel.userbundle.business.login.model.api.CaptchaApi;
import com.cytavel.userbundle.business.login.model.api.ImageCaptchaApi;
import com.cytavel.userbundle.business.login.model.api.LoginApi;
import com.cytavel.userbundle.business.login.model.api.VoiceVerificationCodeApi;
import com.cytavel.userbundle.business.login.model.entity.CaptchaInfo;
import com.cytavel.userbundle.business.login.model.entity.LoginInfo;
import com.cytavel.userbundle.business.login.result.LoginResultCallback;
import com.cytavel.userbundle.business.login.result.LoginResultPresenter;
import com.cytavel.userbundle.business.login.view.ImageCaptchaDialog;
import com.cytavel.userbundle.business.login.view.ImageCaptchaLoginView;

public class PhoneLoginPresenter extends AbstractPresenter implements PhoneLoginContract, ImageCaptchaLoginView.OnCaptchaImageListener {

    private PhoneLoginView view;

    /**
     * Handles everything after a successful login, using this presenter's context and view.
     */
    private LoginResultCallback resultPresenter;

    private String mobile;
    /**
     * The captcha view outlives its dialog across retries. It is reset to null once a code is sent
     * or the dialog is closed, so the next demand builds a fresh one.
     */
    private ImageCaptchaDialog captchaDialog;
    private ImageCaptchaLoginView captchaView;
    /**
     * Built once and reused for every wrong-image-captcha reply.
     */
    private EasyBikeDialog errorDialog;
    /**
     * Rebuilt for each failure, but shown only when no earlier failure dialog is still visible.
     */
    private EasyBikeDialog failDialog;

    public PhoneLoginPresenter(Context context, PhoneLoginView view, String mobile) {
        super(context, view);

        this.view = view;
        this.mobile = mobile;

        this.resultPresenter = new LoginResultPresenter(context, view);
    }

    /**
     * Success dismisses any captcha dialog. Image status 1 shows the image for entry. Status 2
     * shows the image error message and swaps in the new image. Any other status does nothing.
     */
    private void handleCaptchaInfo(CaptchaInfo captchaInfo) {
        if (captchaInfo.isOk()) {
            view.showMessage(getString(R.string.get_vercode_success));
            if (captchaDialog != null && captchaDialog.isShowing()) {
                captchaDialog.dismiss();
            }
            // Dropping the view forces a new one to be built for the next captcha demand.
            captchaView = null;
        } else {
            int status = captchaInfo.getImageStatus();
            if (status == 1) {
                if (captchaView == null) {
                    captchaView = new ImageCaptchaLoginView(context);
                    captchaView.setOnCaptchaImageListener(this);
                }
                captchaView.onCaptchaImage(captchaInfo.getImageCaptcha());
                // A new dialog is made only when none is showing, so a repeated demand while the
                // dialog is open just swaps the image.
                if (captchaDialog == null || !captchaDialog.isShowing()) {
                    captchaDialog = new ImageCaptchaDialog(context);
                    captchaDialog.setContentView(captchaView);
                    captchaDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                        @Override
                        public void onShow(DialogInterface dialog) {
                            // The view is activated only once the dialog is actually on screen.
                            captchaView.active();
                        }
                    });
                    captchaDialog.show();
                }
            } else if (status == 2) {
                if (errorDialog == null) {
                    errorDialog = new EasyBikeDialog.Builder(context).setMessage(getString(R.string.captcha_image_error))
                            .setPositiveButton(getString(R.string.fine), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create();
                }
                if (!errorDialog.isShowing()) {
                    errorDialog.show();
                }
                // Refreshes the image only if a captcha view still exists; after onCaptchaClose it
                // is null, so only the error dialog appears.
                if (captchaView != null) {
                    captchaView.onCaptchaClear();
                    captchaView.onCaptchaImage(captchaInfo.getImageCaptcha());
                }
            }
        }
    }

    /**
     * captcha is null on the first request, and is the typed image text when resubmitting from the
     * dialog.
     */
    private void requestCaptcha(String mobile, String captcha) {
        new CaptchaApi()
                .setMobile(mobile)
                .setCapText(captcha)
                .buildCmd(context, new RequestCallback<CaptchaInfo>(this) {
                    @Override
                    public void onApiSuccess(CaptchaInfo result) {
                        view.hideLoading();
                        handleCaptchaInfo(result);
                    }

                    // Delegates to the presenter's base lifecycle, so this callback sees the
                    // presenter's own destroyed state.
                    @Override
                    public boolean isDestroy() {
                        return PhoneLoginPresenter.super.isDestroy();
                    }

                    public void onCanceled() {
                        PhoneLoginPresenter.super.onCanceled();
                    }

                    @Override
                    public void onFailed(int i, String s) {
                        PhoneLoginPresenter.super.onFailed(i, s);
                        // After the base failure handling, the view is told the captcha request
                        // failed so it can react.
                        view.onCaptchaFailed();
                    }
                }).execute();
    }

    @Override
    public void requestVoiceCode() {
        view.showLoading();
        // Asks the server to deliver the code by voice for the stored mobile; loading is hidden on
        // success.
        new VoiceVerificationCodeApi()
                .setMobile(mobile)
                .buildCmd(context, new ApiCallback(this) {
                    @Override
                    public void onApiSuccess() {
                        view.hideLoading();
                        view.showMessage(getString(R.string.get_voice_vercode_success));
                    }
                }).execute();
    }

    @Override
    public void loginWithCode(String code) {
        view.showLoading(getString(R.string.login_wait_info));

        new LoginApi()
                .setCity(CityLocation.getInstance().getCityName())
                .setCityCode(CityLocation.getInstance().getCityCode())
                .setAdCode(CityLocation.getInstance().getAdCode())
                .setClientId(ConfigFileUtils.readConfig("systemid.cfg"))
                .setMobile(mobile)
                .setCode(code)
                .setSystemCode("62")
                .buildCmd(context, new RequestCallback<LoginInfo>(this) {
                    @Override
                    public void onApiSuccess(LoginInfo result) {
                        // Overwrites the reply's mobile with the number entered here, because
                        // LoginResultPresenter stores it as the user's mobile.
                        result.setMobile(mobile);

                        // Login type 1 marks phone-code login, both for routing and for the page
                        // field of the success event.
                        resultPresenter.onLoginSuccess(1, result);
                    }
                }).execute();
    }

    @Override
    public void sendCaptcha() {
        // The first request carries no image text; the server's reply decides whether an image
        // captcha is needed.
        requestCaptcha(mobile, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        view = null;
    }

    /**
     * Closing the dialog also discards the captcha view, so a later demand starts from scratch.
     */
    @Override
    public void onCaptchaClose() {
        if (captchaDialog != null && captchaDialog.isShowing()) {
            captchaDialog.dismiss();
        }
        captchaView = null;
    }

    /**
     * Fetches a new image for the same mobile and swaps it into the open captcha view; if the view
     * is gone, the image is dropped.
     */
    @Override
    public void onCaptchaRefresh() {
        new ImageCaptchaApi()
                .setMobile(mobile)
                .buildCmd(context, new RequestCallback<CaptchaInfo>(this) {
                    @Override
                    public void onApiSuccess(CaptchaInfo result) {
                        view.hideLoading();
                        if (captchaView != null) {
                            captchaView.onCaptchaClear();
                            captchaView.onCaptchaImage(result.getImageCaptcha());
                        }
                    }

                    @Override
                    public boolean isDestroy() {
                        return PhoneLoginPresenter.super.isDestroy();
                    }

                    public void onCanceled() {
                        PhoneLoginPresenter.super.onCanceled();
                    }

                    @Override
                    public void onFailed(int i, String s) {
                        PhoneLoginPresenter.super.onFailed(i, s);
                    }
                }).execute();
    }

    /**
     * Hides loading and shows the server message. The button also tells the view the dialog was
     * dismissed. While one failure dialog is showing, later failures are not shown.
     */
    @Override
    public void onFailed(int i, String s) {
        hideLoading();
        EasyBikeDialog.Builder builder = new EasyBikeDialog.Builder(context)
                .setMessage(s)
                .setPositiveButton(getString(R.string.fine), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        view.onDialogDismissed();
                        dialog.dismiss();
                    }
                });
        if (failDialog == null || !failDialog.isShowing()) {
            failDialog = builder.create();
            failDialog.show();
        }
    }

    /**
     * Resubmits the captcha request with the text typed into the image captcha view.
     */
    @Override
    public void onInputFinish(String captchaText) {
        requestCaptcha(mobile, captchaText);
    }
}
