/*
 * Screen for changing the account's mobile number in two show types: type 3 collects a number to
 * validate, and type 2 collects a number and a code to bind. After ButterKnife binding, init
 * creates the presenter and routes code-button clicks to sendCaptcha and submit clicks to
 * validateMobile or bindMobile, chosen by the view's current show type. The presenter drives the
 * screen back through setShowType, stopCountDown and finish.
 */
package com.cytavel.userbundle.business.changemobile;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytavel.bundlelibrary.business.activity.BaseBackActivity;
import com.cytavel.userbundle.R;
import com.cytavel.userbundle.business.changemobile.presenter.ChangeMobileContract;
import com.cytavel.userbundle.business.changemobile.presenter.ChangeMobilePresenter;
import com.cytavel.userbundle.business.login.view.MobileCodeView;

public class ChangeMobileActivity extends BaseBackActivity implements ChangeMobileContract.ChangeMobileView, MobileCodeView.OnCodeClickListener,MobileCodeView.OnMobileCodeSubmitListener {
    @BindView(R.id.mobile_code_view)
    MobileCodeView mobileCodeView;
    @BindView(R.id.mobile_change_status_tv)
    TextView statusTxtView;

    private ChangeMobileContract presenter;

    public int getTopBarId() {
        return R.id.top_bar;
    }

    /**
     * Only types 2 and 3 restyle the hint, submit label, status colour and top icon; the code view
     * receives any type.
     */
    @Override
    public void setShowType(int showType) {
        mobileCodeView.setShowType(showType);
        if(showType == 2) {
            mobileCodeView.setMobileHint(getString(R.string.change_mobile_new_hint));
            mobileCodeView.setSubmitDetail(getString(R.string.change_mobile_confirm));
            statusTxtView.setTextColor(getResources().getColor(R.color.color_M));
            statusTxtView.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.bangding_phone2_red), null, null);
        } else if(showType == 3) {
            mobileCodeView.setMobileHint(getString(R.string.change_mobile_origin_hint));
            mobileCodeView.setSubmitDetail(getString(R.string.change_mobile_next));
            statusTxtView.setTextColor(getResources().getColor(R.color.color_L));
            statusTxtView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }

    @Override
    public void finish() {
        // Both this method and onDestroy close and null the code view, and the null check makes
        // whichever runs second a no-op.
        if(mobileCodeView != null) {
            mobileCodeView.close();
            mobileCodeView = null;
        }

        super.finish();
    }

    @Override
    public void stopCountDown() {
        mobileCodeView.stopCountDown();
    }

    protected int getContentView() {
        return R.layout.user_activity_change_mobile;
    }

    @Override
    protected void init() {
        super.init();

        // Binding must come before the listener calls below, since it injects mobileCodeView.
        setUnbinder(ButterKnife.bind(this));
        // The activity serves both as the context and as the view the presenter reports to.
        presenter = new ChangeMobilePresenter(this, this);
        setPresenter(presenter);

        mobileCodeView.setOnMobileCodeSubmitListener(this);
        mobileCodeView.setOnCodeClickListener(this);
    }

    @Override
    public void onCodeClick(String code) {
        presenter.sendCaptcha(code);
    }

    @Override
    protected void onDestroy() {
        if(mobileCodeView != null) {
            mobileCodeView.close();
            mobileCodeView = null;
        }
        presenter = null;

        super.onDestroy();
    }

    @Override
    public void onSubmitClick(MobileCodeView.ViewData viewData) {
        // Other show types ignore the submit.
        int showType = mobileCodeView.getShowType();
        if(showType == 3) {
            presenter.validateMobile(viewData.getMobile());
        } else if(showType == 2) {
            presenter.bindMobile(viewData.getMobile(), viewData.getCode());
        }
    }
}
