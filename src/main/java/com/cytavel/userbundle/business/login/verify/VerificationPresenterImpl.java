/*
 * Runs the login entry screen along two paths. Alipay path: fetch auth info from the server, call
 * the Alipay SDK's PayTask on a background thread, and pass its raw result to AuthHandler. On
 * status "9000" it exchanges the auth code for a login, which LoginResultPresenter completes as
 * type 2. Phone path: check that the typed mobile has 11 characters, request a code, and show an
 * image captcha dialog if the server asks for one. On success it opens the code entry screen for
 * that mobile. The stored mobile and the captcha dialog state are shared between these steps and
 * the listener callbacks.
 */
package com.cytavel.userbundle.business.login.verify;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.alipay.sdk.app.PayTask;
import com.amap.api.maps.model.LatLng;
import com.cytavel.bundlelibrary.business.command.RequestCallback;
import com.cytavel.bundlelibrary.business.dialog.EasyBikeDialog;
import com.cytavel.bundlelibrary.business.presenter.impl.AbstractPresenter;
import com.cytavel.bundlelibrary.util.WebStarter;
import com.cytavel.common.util.ConfigFileUtils;
import com.cytavel.corebundle.ubt.UbtLogger;
import com.cytavel.environmentbundle.UrlEnvironmentHelper;
import com.cytavel.mapbundle.CityLocation;
import com.cytavel.userbundle.R;
import com.cytavel.userbundle.business.login.VerificationCodeActivity;
import com.cytavel.userbundle.business.login.model.api.AuthApi;
import com.cytavel.userbundle.business.login.model.api.CaptchaApi;
import com.cytavel.userbundle.business.login.model.api.ImageCaptchaApi;
import com.cytavel.userbundle.business.login.model.api.LoginAuthApi;
import com.cytavel.userbundle.business.login.model.entity.AliAuthResult;
import com.cytavel.userbundle.business.login.model.entity.AuthInfo;
import com.cytavel.userbundle.business.login.model.entity.CaptchaInfo;
import com.cytavel.userbundle.business.login.model.entity.LoginInfo;
import com.cytavel.userbundle.business.login.result.LoginResultCallback;
import com.cytavel.userbundle.business.login.result.LoginResultPresenter;
import com.cytavel.userbundle.business.login.view.ImageCaptchaDialog;
import com.cytavel.userbundle.business.login.view.ImageCaptchaLoginView;
import com.cytavel.userbundle.ubt.UserUbtLogEvents;

import java.lang.ref.WeakReference;

public class VerificationPresenterImpl extends AbstractPresenter implements VerificationPresenter, ImageCaptchaLoginView.OnCaptchaImageListener {

    private VerificationView view;
    private EasyBikeDialog errorDialog;

    private LoginResultCallback loginResultPresenter;

    /**
     * A handler that holds the presenter only weakly, so a pending auth result does not keep a
     * destroyed presenter alive.
     */
    private AuthHandler handler;

    /**
     * Set only by a sendCaptcha call that passes validation; reused by captcha resubmission,
     * refresh and the code entry screen.
     */
    private String mobile;
    private ImageCaptchaDialog captchaDialog;
    private ImageCaptchaLoginView captchaView;

    public VerificationPresenterImpl(Context context, VerificationView view) {
        super(context, view);
        this.view = view;
        this.handler = new AuthHandler(this);
        this.loginResultPresenter = new LoginResultPresenter(context, view);
    }

    /**
     * 处理从接口返回的鉴权信息
     */
    private void handleAuthInfo(final AuthInfo authInfo) {
        // Null auth info or empty infoStr stops here with loading hidden and no message shown.
        view.hideLoading();
        if (authInfo != null && !TextUtils.isEmpty(authInfo.getInfoStr())) {
            final Runnable authRunnable = new Runnable() {
                @Override
                public void run() {
                    // PayTask needs an Activity, so context must be one; otherwise the cast throws
                    // on the background thread.
                    PayTask task = new PayTask((Activity) context);
                    // The call blocks until the SDK returns, which is why it runs on its own
                    // thread.
                    String authResult = task.pay(authInfo.getInfoStr()); // 这里的参数为sdk需要的字段

                    Message message = new Message(); // 主线程处理结果
                    // 1001 is the only message code that AuthHandler acts on.
                    message.what = 1001;
                    message.obj = authResult;
                    // Skips posting once the screen is gone; onDestroy also removes any message
                    // already queued.
                    if (view != null && !isDestroy()) {
                        handler.sendMessage(message);
                    }
                }
            };

            new Thread(authRunnable).start(); // 在子线程中调用sdk
        }
    }

    private void handleCaptchaInfo(CaptchaInfo captchaInfo) {
        if (captchaInfo.isOk()) {
            view.showMessage(getString(R.string.get_vercode_success));
            if (captchaDialog != null && captchaDialog.isShowing()) {
                captchaDialog.dismiss();
            }
            if (captchaView != null) {
                captchaView.inactive();
                captchaView = null;
            }
            // Only after the server confirms the code was sent is the code entry screen opened
            // with the same mobile and this screen finished.
            VerificationCodeActivity.start(context, mobile);
            view.finish();
        } else {
            int status = captchaInfo.getImageStatus();
            if (status == 1) {
                if (captchaView == null) {
                    captchaView = new ImageCaptchaLoginView(context);
                    captchaView.setOnCaptchaImageListener(this);
                }
                captchaView.onCaptchaImage(captchaInfo.getImageCaptcha());
                if (captchaDialog == null || !captchaDialog.isShowing()) {
                    captchaDialog = new ImageCaptchaDialog(context);
                    // The reused view is detached from any earlier dialog's container, because a
                    // view can have only one parent and setContentView would fail otherwise.
                    if (captchaView.getParent() instanceof ViewGroup) {
                        ((ViewGroup) captchaView.getParent()).removeView(captchaView);
                    }
                    captchaDialog.setContentView(captchaView);
                    captchaDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                        @Override
                        public void onShow(DialogInterface dialog) {
                            captchaView.active();
                        }
                    });
                    captchaDialog.show();
                }
            } else if (status == 2) {
                // Built once and reused, so repeated wrong entries do not stack dialogs.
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
                // Refreshes the image only while a captcha view exists; after onCaptchaClose only
                // the error dialog appears.
                if (captchaView != null) {
                    captchaView.onCaptchaClear();
                    captchaView.onCaptchaImage(captchaInfo.getImageCaptcha());
                }
            }
        }
    }

    /**
     * captcha is null on the first send and is the dialog's typed text on resubmit.
     */
    private void requestCaptcha(String mobile, String captcha) {
        new CaptchaApi()
                .setMobile(mobile)
                .setCapText(captcha)
                .buildCmd(context, new RequestCallback<CaptchaInfo>(this) {
                    @Override
                    public void onApiSuccess(CaptchaInfo result) {
                        // Hides the loading that sendCaptcha showed, before acting on the reply.
                        view.hideLoading();
                        handleCaptchaInfo(result);
                    }

                    @Override
                    public boolean isDestroy() {
                        return VerificationPresenterImpl.super.isDestroy();
                    }

                    public void onCanceled() {
                        VerificationPresenterImpl.super.onCanceled();
                    }

                    @Override
                    public void onFailed(int i, String s) {
                        VerificationPresenterImpl.super.onFailed(i, s);
                    }
                }).execute();
    }

    /**
     * 请求接口，获取token，登录
     */
    private void loginWithAuthCode(String authCode) {
        view.showLoading();
        new LoginAuthApi()
                .setCode(authCode)
                .setClientId(ConfigFileUtils.readConfig("systemid.cfg"))
                .setCity(CityLocation.getInstance().getCityName())
                .setCityCode(CityLocation.getInstance().getCityCode())
                .setAdCode(CityLocation.getInstance().getAdCode())
                .setSystemCode("62") // 系统编号
                .buildCmd(context, new RequestCallback<LoginInfo>(this) {
                    @Override
                    public void onApiSuccess(LoginInfo result) {
                        view.hideLoading();
                        if (result != null && !TextUtils.isEmpty(result.getToken())) {
                            loginResultPresenter.onLoginSuccess(2, result);
                        } else {
                            view.showMessage(context.getString(R.string.ali_login_fail));
                        }
                    }
                }).execute();
    }

    /**
     * 开始支付宝登录
     */
    @Override
    public void startAlipayLogin() {
        view.showLoading();
        new AuthApi().buildCmd(context, new RequestCallback<AuthInfo>(this) {
            @Override
            public void onApiSuccess(AuthInfo result) {
                view.hideLoading();
                handleAuthInfo(result);
            }
        }).execute();

        UbtLogger.onEvent(context, UserUbtLogEvents.CLICK_ALIPAY_LOGIN);
    }

    @Override
    public void sendCaptcha(String input) {
        // Validation checks only emptiness and length. For example, a 10-character input shows the
        // invalid message, and any 11-character string passes.
        if (TextUtils.isEmpty(input)) {
            view.showError(getString(R.string.msg_phone_empty));
        } else if (input.length() != 11) {
            view.showError(getString(R.string.msg_phone_invalid));
        } else {
            // Stored before the request, because the captcha callbacks and the code entry screen
            // read this field.
            this.mobile = input;

            view.showLoading();

            requestCaptcha(mobile, null);

            UbtLogger.onEvent(context, UserUbtLogEvents.CLICK_SEND_CAPTCHA, new String[]{"page", "1"});

            String clientId = ConfigFileUtils.readConfig("systemid.cfg");
            // Position defaults to 0.0/0.0 when no current location is known, so the event is
            // still logged.
            double lat = 0.0d;
            double lng = 0.0d;
            LatLng latLng = CityLocation.getInstance().getCurLatLng();

            if (latLng != null) {
                lat = latLng.latitude;
                lng = latLng.longitude;
            }
            UbtLogger.onEvent(context, UserUbtLogEvents.CLICK_MOBILE_CODE,
                    new String[]{
                            "clientId", clientId,
                            "mobile", input,
                            "lat", String.valueOf(lat),
                            "lng", String.valueOf(lng)
                    }
            );
        }
    }

    @Override
    public void showUserAgreement() {
        // Opens a web page whose URL is built by the environment helper from a fixed guid query.
        WebStarter.start(context, UrlEnvironmentHelper.buildUrl("guid=3bbdc836ac0e470eb6b34256b44358f8"));
    }

    @Override
    public void showPrivacyPolicy() {
        WebStarter.start(context, UrlEnvironmentHelper.buildUrl("guid=7cd55c6e2d3f48308096caef03e8a2b6"));
    }

    /**
     * Clears the view and drops any queued auth message, so no Alipay result is handled after
     * teardown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        view = null;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Closing the dialog discards the captcha view, so the next demand builds a new one.
     */
    @Override
    public void onCaptchaClose() {
        if (captchaDialog != null && captchaDialog.isShowing()) {
            captchaDialog.dismiss();
        }
        captchaView = null;
    }

    /**
     * Fetches a new image for the stored mobile and swaps it into the captcha view, if one is
     * still open.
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
                        return VerificationPresenterImpl.super.isDestroy();
                    }

                    public void onCanceled() {
                        VerificationPresenterImpl.super.onCanceled();
                    }

                    @Override
                    public void onFailed(int i, String s) {
                        VerificationPresenterImpl.super.onFailed(i, s);
                    }
                }).execute();
    }

    /**
     * Resubmits the captcha request with the text typed into the image captcha view.
     */
    @Override
    public void onInputFinish(String captchaText) {
        requestCaptcha(mobile, captchaText);
    }

    /**
     * The no-argument Handler constructor binds to the looper of the thread that builds the
     * presenter, so handleMessage runs there rather than on the SDK thread.
     */
    static class AuthHandler extends Handler {

        private final WeakReference<VerificationPresenterImpl> presenterRef;

        public AuthHandler(VerificationPresenterImpl presenter) {
            this.presenterRef = new WeakReference<>(presenter);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1001: {
                    // Parses the raw SDK string. Only status "9000" goes on to the server login
                    // with the auth code; any other status shows the result's memo.
                    AliAuthResult authResult = new AliAuthResult((String) msg.obj);
                    String resultStatus = authResult.getResultStatus();
                    VerificationPresenterImpl presenter = presenterRef.get();
                    // Stops if the presenter has been collected or its view was cleared by
                    // onDestroy.
                    if (presenter == null || presenter.view == null) {
                        break;
                    }
                    if (TextUtils.equals(resultStatus, "9000")) { // 从后台拿结果
                        presenter.loginWithAuthCode(authResult.getAuthCode());
                    } else { // 错误提示
                        presenter.view.showMessage(authResult.getMemo());
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }
}
