/*
 * Shows a loading state while PaymentJumpPresenter decides where payment goes next. start packs
 * the funds info and a show-message flag into the intent. init reads them back, creates the
 * presenter with this activity as both context and view, and registers it. The presenter then
 * opens the next screen and finishes this one.
 */
package com.cytavel.userbundle.business.wallet.payjump;

import android.content.Context;
import android.content.Intent;

import com.cytavel.bundlelibrary.business.activity.BaseActivity;
import com.cytavel.userbundle.account.model.entity.FundsInfo;
import com.cytavel.userbundle.business.wallet.payjump.mvp.PaymentJumpContract;
import com.cytavel.userbundle.business.wallet.payjump.mvp.PaymentJumpPresenter;

public class PaymentJumpActivity extends BaseActivity implements PaymentJumpContract.PaymentJumpView {

    private PaymentJumpContract presenter;

    public static void start(Context context, FundsInfo fundsInfo, boolean isShowMessage) {
        Intent intent = new Intent(context, PaymentJumpActivity.class);
        // fundsInfo may be null; the presenter then loads it on its own.
        intent.putExtra("fundsInfo", fundsInfo);
        intent.putExtra("isShowMessage", isShowMessage);
        context.startActivity(intent);
    }

    protected int getContentView() {
        return -1;
    }

    @Override
    protected void init() {
        super.init();
        showLoading();
        FundsInfo fundsInfo = (FundsInfo) getIntent().getSerializableExtra("fundsInfo");
        // If the isShowMessage extra is missing, it defaults to true, so the message is shown.
        this.presenter = new PaymentJumpPresenter(this,
                fundsInfo,
                getIntent().getBooleanExtra("isShowMessage", true),
                this);
        this.setPresenter(this.presenter);
        this.presenter.setFundsInfo(fundsInfo);
    }

    @Override
    protected void onDestroy() {
        this.presenter = null;
        super.onDestroy();
    }
}
