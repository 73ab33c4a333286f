/*
 * Runs the delete-account flow. requestCaptcha asks for a verification code; when the server
 * demands an image captcha, a dialog holding ImageCaptchaView is shown, and its input retries the
 * request with the typed text. checkDeleteAccount sends mobile, ID card and code to a check
 * request; on success, a confirm dialog calls deleteAccount with the verify code the check
 * returned, which then logs out and opens the success screen. The mobile field is shared state: it
 * is set by both public entry points and read by the captcha callbacks and the confirm step, so
 * one of those entry points must run first.
 */
package com.cytavel.userbundle.business.deleteaccount.check.contract;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.cytavel.bundlelibrary.business.command.RequestCallback;
import com.cytavel.bundlelibrary.business.command.base.ApiCallback;
import com.cytavel.bundlelibrary.business.dialog.EasyBikeDialog;
import com.cytavel.bundlelibrary.business.presenter.account.LogoutPresenter;
import com.cytavel.bundlelibrary.business.presenter.impl.AbstractPresenter;
import com.cytavel.userbundle.R;
import com.cytavel.userbundle.business.deleteaccount.check.model.api.DeleteAccountCheckRequest;
import com.cytavel.userbundle.business.deleteaccount.check.model.api.DeleteAccountRequest;
import com.cytavel.userbundle.business.deleteaccount.model.DeleteAccountCheckResult;
import com.cytavel.userbundle.business.deleteaccount.success.DeleteAccountSuccessActivity;
import com.cytavel.userbundle.business.login.model.api.CaptchaApi;
import com.cytavel.userbundle.business.login.model.api.ImageCaptchaApi;
import com.cytavel.userbundle.business.login.model.entity.CaptchaInfo;
import com.cytavel.userbundle.business.login.view.ImageCaptchaView;

public class DeleteAccountPresenter extends AbstractPresenter implements DeleteAccountContract, ImageCaptchaView.OnCaptchaImageListener {
    /**
     * Nulled in onDestroy, which is why most callbacks check isDestroy before touching it.
     */
    private DeleteAccountContract.DeleteAccountView view;
    /**
     * Created on the first image-captcha demand and reset to null when the code request succeeds
     * or the captcha is closed, so the next demand builds a fresh view.
     */
    private ImageCaptchaView captchaView;
    /**
     * Kept so it can be dismissed on success or close, and so a second dialog is not opened while
     * one is showing.
     */
    private Dialog captchaDialog;
    private String mobile;

    public DeleteAccountPresenter(Context context, DeleteAccountContract.DeleteAccountView view) {
        super(context, view);
        this.view = view;
    }

    /**
     * An ok result reports success and closes any captcha dialog; otherwise imageStatus picks the
     * step, and any status other than 1 or 2 does nothing.
     */
    private void showCaptcha(CaptchaInfo captchaInfo) {
        if (captchaInfo.isOk()) {
            view.showMessage(getString(R.string.get_vercode_success));
            if (null != captchaDialog && captchaDialog.isShowing()) {
                captchaDialog.dismiss();
            }
            captchaView = null;
        } else {
            switch (captchaInfo.getImageStatus()) {
                // the entered image captcha was wrong
                case 2:
                    view.showMessage(getString(R.string.captcha_image_error));
                    if (null != captchaView) {
                        // Clears the wrong input before showing the new image the server sent with
                        // the failure.
                        captchaView.onCaptchaClear();
                        captchaView.onCaptchaImage(captchaInfo.getImageCaptcha());
                    }
                    break;
                // an image captcha has to be entered
                case 1:
                    if (null == captchaView) {
                        captchaView = new ImageCaptchaView(context);
                        captchaView.setOnCaptchaImageListener(this);
                    }
                    // Runs for both a new and a reused view, so each demand shows the latest
                    // image.
                    captchaView.onCaptchaImage(captchaInfo.getImageCaptcha());
                    // Not cancelable, so back presses and outside taps do not close it; this
                    // presenter dismisses it on success or in onCaptchaClose.
                    EasyBikeDialog.Builder builder = new EasyBikeDialog.Builder(context)
                            .setContentView(captchaView)
                            .setCancelable(false);
                    // If a dialog is already showing, the builder is discarded and the existing
                    // dialog keeps the refreshed view.
                    if (null == captchaDialog || !captchaDialog.isShowing()) {
                        captchaDialog = builder.create();
                        captchaDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                            @Override
                            public void onShow(DialogInterface dialog) {
                                // active() is called only once the dialog is on screen.
                                captchaView.active();
                            }
                        });
                        captchaDialog.show();
                    }
                    break;
            }
        }
    }

    /**
     * Final step, reached only from the confirm dialog; verifyCode here is the one returned by the
     * check request, not the code the user typed.
     */
    private void deleteAccount(String mobile, String verifyCode) {
        view.showLoading(getString(R.string.str_delete_account_ing));
        com.cytavel.userbundle.business.deleteaccount.check.model.api.DeleteAccountRequest request = new DeleteAccountRequest()
                .setMobile(mobile)
                .setVerifyCode(verifyCode);
        request.buildCmd(context, new ApiCallback(this) {
            public void onApiSuccess() {
                // Logs out with a null view first, then opens the success screen.
                new LogoutPresenter(DeleteAccountPresenter.this.context, null).logout();
                DeleteAccountSuccessActivity.start(DeleteAccountPresenter.this.context);
            }
        }).execute();
    }

    /**
     * Shared by the first code request (imageCaptCha null) and the retry from the captcha dialog
     * (the typed text); the response is passed to showCaptcha.
     */
    private void fetchCaptcha(String mobile, String imageCaptCha) {
        CaptchaApi request = new CaptchaApi()
                .setMobile(mobile)
                .setCapText(imageCaptCha);
        request.buildCmd(this.context, new RequestCallback<CaptchaInfo>(this) {
            public void onApiSuccess(CaptchaInfo captchaInfo) {
                // The response is ignored once the callback reports destroy, since the view may be
                // null by then.
                if (!this.isDestroy()) {
                    DeleteAccountPresenter.this.view.hideLoading();
                    DeleteAccountPresenter.this.showCaptcha(captchaInfo);
                }

            }

            @Override
            public void onFailed(int code, String msg) {
                super.onFailed(code, msg);
                // The base failure handling runs first, then the view's code countdown is stopped.
                DeleteAccountPresenter.this.view.stopCountDown();
            }
        }).execute();
    }

    /**
     * Checks mobile, ID card and code on the server; on success it only asks for confirmation, and
     * deletion waits until the user presses confirm.
     */
    private void verifyAccount(final String mobile, final String cardId, String verifyCode) {
        view.showLoading(getString(R.string.str_delete_account_ing));
        DeleteAccountCheckRequest request = new DeleteAccountCheckRequest()
                .setCardId(cardId)
                .setMobile(mobile)
                .setCode(verifyCode);
        request.buildCmd(context, new RequestCallback<DeleteAccountCheckResult>(this) {
            public void onApiSuccess(final DeleteAccountCheckResult deleteAccountCheckResult) {
                if (!isDestroy()) {
                    DeleteAccountPresenter.this.view.hideLoading();
                    Dialog dialog = new EasyBikeDialog.Builder(DeleteAccountPresenter.this.context)
                            .setTitle(R.string.str_delete_account_confirm_title)
                            .setMessage(R.string.str_delete_account_confirm_content)
                            .setPositiveButton(R.string.str_delete_account_confirm, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                    // Uses the stored mobile field, set by checkDeleteAccount,
                                    // together with the verify code from the check result.
                                    deleteAccount(DeleteAccountPresenter.this.mobile, deleteAccountCheckResult.getVerifyCode());
                                }
                            })
                            .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                }
                            }).create();
                    dialog.show();
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (!isDestroy()) {
                    DeleteAccountPresenter.this.view.hideLoading();
                    // 3005 gets its own explanation dialog
                    if (code == 3005) {
                        EasyBikeDialog.Builder builder = new EasyBikeDialog.Builder(DeleteAccountPresenter.this.context);
                        builder.setTitle(R.string.str_delete_account_fail_reason_4)
                                .setPositiveButton(R.string.str_know, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.dismiss();
                                    }
                                });
                        Dialog dialog = builder.create();
                        dialog.show();
                    } else {
                        // Every other failure code goes to the presenter's own onFailed.
                        DeleteAccountPresenter.this.onFailed(code, msg);
                    }
                }
            }
        }).execute();
    }

    @Override
    public void onInputFinish(String text) {
        // Retries the code request for the stored mobile with the typed image text; showCaptcha
        // then closes the dialog or shows a new image.
        fetchCaptcha(mobile, text);
    }

    @Override
    public void onCaptchaRefresh() {
        // Asks for a new image only; the view is updated only if it still exists, since
        // onCaptchaClose may have nulled it in the meantime.
        ImageCaptchaApi request = new ImageCaptchaApi()
                .setMobile(mobile);
        request.buildCmd(context, new RequestCallback<CaptchaInfo>(this) {
            public void onApiSuccess(CaptchaInfo captchaInfo) {
                DeleteAccountPresenter.this.view.hideLoading();
                if (null != captchaView) {
                    captchaView.onCaptchaClear();
                    captchaView.onCaptchaImage(captchaInfo.getImageCaptcha());
                }
            }
        }).execute();
    }

    @Override
    public void onCaptchaClose() {
        // Closing drops the view as well, so the next image demand builds both the view and the
        // dialog again.
        if (null != captchaDialog && captchaDialog.isShowing()) {
            captchaDialog.dismiss();
        }
        captchaView = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        view = null;
    }

    @Override
    public void requestCaptcha(String mobile) {
        // Stored for the captcha dialog callbacks, which call back without a mobile.
        this.mobile = mobile;
        fetchCaptcha(mobile, null);
    }

    @Override
    public void checkDeleteAccount(String mobile, String cardId, String verifyCode) {
        // Stored for the confirm dialog, which passes this field to deleteAccount.
        this.mobile = mobile;
        verifyAccount(mobile, cardId, verifyCode);
    }
}
