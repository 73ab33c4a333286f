/*
 * Shows the result screen after a deposit payment or credit authorization. init binds the views,
 * creates a PaySuccessPresenter and passes it three intent extras. The presenter then calls back
 * into the show methods to set the logo, message, explanation visibility and button text. The
 * single button forwards its clicks to the presenter, which either opens the main screen or
 * finishes this activity.
 */
package com.cytavel.userbundle.business.deposit.paysuccess;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytavel.bundlelibrary.business.activity.BaseBackActivity;
import com.cytavel.userbundle.R;
import com.cytavel.userbundle.R2;
import com.cytavel.userbundle.business.deposit.paysuccess.presenter.PaySuccessContract;
import com.cytavel.userbundle.business.deposit.paysuccess.presenter.PaySuccessPresenter;

public class DepositPaySuccessActivity extends BaseBackActivity implements PaySuccessContract.PaySuccessView {

    @BindView(R2.id.deposit_pay_success_logo)
    ImageView depositPaySuccessLogo;
    @BindView(R2.id.deposit_pay_success_msg)
    TextView depositPaySuccessMsg;
    @BindView(R2.id.deposit_explain)
    TextView depositExplain;
    @BindView(R2.id.deposit_pay_go)
    TextView depositPayGo;

    /**
     * Typed as the contract, so the activity reaches only showResult, onNextClicked and the
     * Presenter base methods; cleared in onDestroy.
     */
    private PaySuccessContract presenter;

    public int getTopBarId() {
        return R.id.top_bar;
    }

    protected int getContentView() {
        return R.layout.user_activity_deposit_pay_success;
    }

    @Override
    protected void init() {
        super.init();
        // Views are bound before the presenter exists because showResult, called below, writes to
        // them straight away through the show methods.
        setUnbinder(ButterKnife.bind(this));
        presenter = new PaySuccessPresenter(this, this);
        setPresenter(presenter);
        // Missing extras fall back to 0, false and false. With 0 the presenter takes its plain
        // deposit branch, and a false second argument makes the button finish this screen.
        presenter.showResult(getIntent().getIntExtra("depositType", 0), getIntent().getBooleanExtra("zmxyFreeResult", false), getIntent().getBooleanExtra("isDeposit", false));
    }

    @Override
    public void showLogo(int resourceId) {
        depositPaySuccessLogo.setImageResource(resourceId);
    }

    @Override
    public void showMessage(String message) {
        depositPaySuccessMsg.setText(message);
    }

    @Override
    public void showExplain(boolean show) {
        // GONE rather than INVISIBLE, so the hidden explanation takes no layout space.
        depositExplain.setVisibility(show?View.VISIBLE:View.GONE);
    }

    @Override
    public void showGoText(String text) {
        depositPayGo.setText(text);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter = null;
    }

    @OnClick(R2.id.deposit_pay_go)
    public void onViewClicked() {
        // The presenter picks the destination from the flag it stored in showResult.
        presenter.onNextClicked();
    }
}
