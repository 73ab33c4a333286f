/*
 * A screen that starts or cancels the Alipay agreement through SignPresenterImpl, or reports the
 * sign result when it is opened by the sign return link. init builds the presenter first, then
 * either handles the link or reads the isSign extra to choose sign or unsign. The presenter
 * finishes the screen after each outcome.
 */
package com.cytavel.userbundle.business.zmsign;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.cytavel.bundlelibrary.business.activity.BaseActivity;
import com.cytavel.userbundle.business.zmsign.presenter.SignPresenter;
import com.cytavel.userbundle.business.zmsign.presenter.SignPresenterImpl;

public class SignActivity extends BaseActivity implements SignPresenter.SignView {

    private SignPresenter presenter;

    public static void launch(Context context, boolean isSign) {
        Intent intent = new Intent(context, SignActivity.class);
        intent.putExtra("isSign", isSign);
        context.startActivity(intent);
    }

    /**
     * Only an Activity can start for a result; any other context falls back to a plain start, and
     * requestCode is then dropped.
     */
    public static void launchForResult(Context context, boolean isSign, int requestCode) {
        Intent intent = new Intent(context, SignActivity.class);
        intent.putExtra("isSign", isSign);
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * 处理签约回调
     *
     * @return 是否处理了签约
     */
    private boolean handleDeepLink() {
        boolean handled = false;
        Uri uri = getIntent().getData();

        // The scheme, host and path are joined into one string and compared ignoring case, so the
        // query part does not affect the match.
        if (uri != null && "sampleapp://app.example/sign".equalsIgnoreCase(uri.getScheme() + "://" + uri.getHost() + uri.getPath())) {
            handled = true;

            String status = uri.getQueryParameter("status");
            String code = uri.getQueryParameter("code");
            // Both status and code must match; a missing parameter yields null and counts as
            // failure.
            if ("NORMAL".equalsIgnoreCase(status) && "10000".equalsIgnoreCase(code)) {
                presenter.onSignResult(true);
            } else {
                presenter.onSignResult(false);
            }
        }

        return handled;
    }

    @Override
    protected int getContentView() {
        return 0;
    }

    @Override
    protected void init() {
        super.init();
        presenter = new SignPresenterImpl(this, this);
        setPresenter(presenter);
        // The presenter is created before this call because handleDeepLink reports through it.
        if (!handleDeepLink()) {
            if (getIntent().getBooleanExtra("isSign", false)) {
                presenter.requestSign();
            } else {
                presenter.requestUnsign();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter = null;
    }
}
