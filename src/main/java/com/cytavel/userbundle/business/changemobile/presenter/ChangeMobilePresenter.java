/*
 * Runs the mobile change flow against the backend. validateMobile checks a number and on success
 * switches the view to show type 2; sendCaptcha validates input and requests a code, and when the
 * response asks for an image captcha it shows a non-cancelable dialog whose input is sent back
 * with the same number. bindMobile submits the number and code, stores the returned token and key,
 * updates the network credentials, broadcasts the new number locally and finishes the view. The
 * captcha dialog callbacks reuse the number saved by an accepted sendCaptcha.
 */
package com.cytavel.userbundle.business.changemobile.presenter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.cytavel.bundlelibrary.business.command.RequestCallback;
import com.cytavel.bundlelibrary.business.command.base.ApiCallback;
import com.cytavel.bundlelibrary.business.dialog.EasyBikeDialog;
import com.cytavel.bundlelibrary.business.presenter.impl.AbstractPresenter;
import com.cytavel.corebundle.net.model.data.NetData;
import com.cytavel.corebundle.ubt.UbtLogger;
import com.cytavel.common.util.ConfigFileUtils;
import com.cytavel.common.utils.GsonUtils;
import com.cytavel.account.store.AccountStore;
import com.cytavel.userbundle.R;
import com.cytavel.userbundle.business.changemobile.model.api.ChangeMobileBindRequest;
import com.cytavel.userbundle.business.changemobile.model.api.ChangeMobileValidateRequest;
import com.cytavel.userbundle.business.login.model.api.CaptchaApi;
import com.cytavel.userbundle.business.login.model.api.ImageCaptchaApi;
import com.cytavel.userbundle.business.login.model.entity.CaptchaInfo;
import com.cytavel.userbundle.business.login.model.entity.LoginInfo;
import com.cytavel.userbundle.business.login.view.ImageCaptchaView;
import com.cytavel.userbundle.ubt.UserUbtLogEvents;

public class ChangeMobilePresenter extends AbstractPresenter implements ChangeMobileContract, ImageCaptchaView.OnCaptchaImageListener {
    private ChangeMobileView view;
    /**
     * The dialog and captcha view exist only while an image captcha is pending; both are dropped
     * once a code is sent or the dialog is closed.
     */
    private EasyBikeDialog dialog;
    private ImageCaptchaView captchaView;
    private String mobile;

    public ChangeMobilePresenter(Context context, ChangeMobileView changeMobileView) {
        super(context, changeMobileView);

        this.view = changeMobileView;
    }

    /**
     * On success the dialog closes. Image status 2 means the image answer was wrong, so the open
     * view gets a fresh image, and status 1 means an image is required. Any other failed status
     * does nothing beyond the loading hide done by the caller.
     */
    private void handleCaptchaInfo(CaptchaInfo captchaInfo) {
        if(captchaInfo.isOk()) {
            view.showMessage(getString(R.string.get_vercode_success));
            if(dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            captchaView = null;
        } else {
            final int imageStatus = captchaInfo.getImageStatus();
            if (imageStatus == 2) {
                view.showMessage(getString(R.string.captcha_image_error));
                if(captchaView != null) {
                    captchaView.onCaptchaClear();
                    captchaView.onCaptchaImage(captchaInfo.getImageCaptcha());
                }
            } else if(imageStatus == 1) {
                // The view is created once and reused until onCaptchaClose or a sent code clears it.
                if(captchaView == null) {
                    captchaView = new ImageCaptchaView(context);
                    captchaView.setOnCaptchaImageListener(this);
                }
                captchaView.onCaptchaImage(captchaInfo.getImageCaptcha());
                final EasyBikeDialog.Builder builder = new EasyBikeDialog.Builder(context)
                        .setContentView(captchaView)
                        .setCancelable(false);
                // A new dialog is built only when none is showing, so repeated status 1 responses
                // just swap the image in the open one.
                if(dialog == null || !dialog.isShowing()) {
                    dialog = builder.create();
                    dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                        @Override
                        public void onShow(DialogInterface dialog) {
                            // The captcha view is activated only once the dialog is on screen.
                            captchaView.active();
                        }
                    });
                    dialog.show();
                }
            }
        }
    }

    /**
     * When the stored login info parses, only its token and key are replaced and its other fields
     * are kept; otherwise the whole returned info is saved.
     */
    private void saveLoginInfo(LoginInfo loginInfo) {
        String loginStr = AccountStore.getInstance().getUserInfo().getLoginInfo();

        LoginInfo info = GsonUtils.fromJson(loginStr, LoginInfo.class);
        if(info != null) {
            info.setToken(loginInfo.getToken());
            info.setKey(loginInfo.getKey());

            AccountStore.getInstance().getUserInfo().setLoginInfo(GsonUtils.toJson(info));
        } else {
            AccountStore.getInstance().getUserInfo().setLoginInfo(GsonUtils.toJson(loginInfo));
        }
    }

    /**
     * Captcha is null on the first request and holds the typed image text on resubmission. On
     * failure the base handling runs first, then the view's countdown is stopped.
     */
    private void fetchCaptcha(String mobile, String captcha) {
        new CaptchaApi()
                .setMobile(mobile)
                .setCapText(captcha)
                .buildCmd(context, new RequestCallback<CaptchaInfo>(this) {
                    @Override
                    public void onApiSuccess(CaptchaInfo captchaInfo) {
                        view.hideLoading();
                        handleCaptchaInfo(captchaInfo);
                    }

                    @Override
                    public void onFailed(int errorCode,String errorMessage) {
                        super.onFailed(errorCode, errorMessage);

                        view.stopCountDown();
                    }
                })
                .execute();
    }

    private void onChangeSuccess(String newMobile) {
        view.hideLoading();
        view.showMessage(getString(R.string.change_mobile_success));

        // Local receivers of this action get the new number under newMobile before the screen
        // finishes.
        Intent intent = new Intent("com.talrelia.mobile.change");
        intent.putExtra("newMobile", newMobile);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);

        view.finish();
    }

    @Override
    public void validateMobile(String mobile) {
        // Only success is handled here; failures fall to ApiCallback's default handling.
        view.showLoading(getString(R.string.change_mobile_loading));
        new ChangeMobileValidateRequest().setMobile(mobile)
                .buildCmd(context, new ApiCallback(this) {
                    @Override
                    public void onApiSuccess() {
                        view.hideLoading();
                        view.setShowType(2);
                    }
                })
                .execute();
    }

    @Override
    public void bindMobile(final String mobile, String captcha) {
        view.showLoading();

        new ChangeMobileBindRequest()
                .setMobile(mobile)
                .setCode(captcha)
                .buildCmd(context, new RequestCallback<LoginInfo>(this) {
                    @Override
                    public void onApiSuccess(LoginInfo loginInfo) {
                        // The mobile set here reaches storage only when no login info was stored,
                        // since saveLoginInfo otherwise copies just the token and key; the
                        // account's mobile is then set directly.
                        loginInfo.setMobile(mobile);
                        saveLoginInfo(loginInfo);
                        AccountStore.getInstance().getUserInfo().setMobile(mobile);

                        // The client id comes from the systemid.cfg config file; the guid, token
                        // and key come from the bind response.
                        NetData netData = new NetData()
                                .setGuid(loginInfo.getGuid())
                                .setClientId(ConfigFileUtils.readConfig("systemid.cfg"))
                                .setToken(loginInfo.getToken())
                                .setKey(loginInfo.getKey());
                        com.cytavel.corebundle.net.NetDataManager.update(ChangeMobilePresenter.this.context, false, netData);

                        onChangeSuccess(mobile);
                    }
                })
                .execute();
    }

    @Override
    public void sendCaptcha(String mobile) {
        // Empty input, or any length other than 11, is rejected with an error and a stopped
        // countdown; a 10-character number fails the second check.
        if(TextUtils.isEmpty(mobile)) {
            view.showError(getString(R.string.change_mobile_new_hint));
            view.stopCountDown();
        } else if(mobile.length() != 11) {
            view.showError(getString(R.string.msg_phone_invalid));
            view.stopCountDown();
        } else {
            this.mobile = mobile;
            view.showLoading();
            fetchCaptcha(mobile, null);
            // Logged only for accepted numbers, tagged with page 2.
            UbtLogger.onEvent(context, UserUbtLogEvents.CLICK_SEND_CAPTCHA, new String[]{"page", "2"});
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared so the presenter stops holding the view after teardown.
        view = null;
    }

    @Override
    public void onCaptchaClose() {
        if(dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Dropping the view makes the next status 1 response build a fresh one.
        captchaView = null;
    }

    @Override
    public void onCaptchaRefresh() {
        // Fetches a new image for the stored number and shows it only if the captcha view is still
        // open.
        new ImageCaptchaApi()
                .setMobile(mobile)
                .buildCmd(context, new RequestCallback<CaptchaInfo>(this) {
                    @Override
                    public void onApiSuccess(CaptchaInfo captchaInfo) {
                        view.hideLoading();

                        if(captchaView != null) {
                            captchaView.onCaptchaClear();
                            captchaView.onCaptchaImage(captchaInfo.getImageCaptcha());
                        }
                    }
                })
                .execute();
    }

    @Override
    public void onInputFinish(String code) {
        // The typed image text goes through fetchCaptcha, so its result is handled like the first
        // request.
        fetchCaptcha(mobile, code);
    }
}
