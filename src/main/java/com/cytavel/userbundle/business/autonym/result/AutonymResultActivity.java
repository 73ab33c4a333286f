/*
 * Shows the outcome of an identity verification: an image, a headline, an optional reason line and
 * a re-upload link, each set by the status code. init binds the views and registers with
 * AutonymActivityStack. It then creates the presenter, which first renders the status passed in
 * the launching intent and renders again once the server status arrives. The presenter calls back
 * through showStatus, showReason and finish, and the activity forwards re-upload clicks to it.
 * Back presses and exitAutonymFlow both hand off to AutonymActivityStack.finishAll instead of the
 * default back handling.
 */
package com.cytavel.userbundle.business.autonym.result;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytavel.bundlelibrary.business.activity.BaseBackActivity;
import com.cytavel.userbundle.R;
import com.cytavel.userbundle.business.autonym.AutonymActivityStack;
import com.cytavel.userbundle.business.autonym.result.presenter.AutonymResultPresenter;
import com.cytavel.userbundle.business.autonym.result.presenter.AutonymResultPresenterImpl;

public class AutonymResultActivity extends BaseBackActivity implements AutonymResultPresenter.AutonymResultView {
    private AutonymResultPresenter presenter;

    @BindView(R.id.autonym_result_img)
    ImageView resultImgView;
    @BindView(R.id.autonym_result_tv)
    TextView resultTxtView;
    @BindView(R.id.autonym_result_reason_tv)
    TextView reasonTxtView;
    @BindView(R.id.reupload_tv)
    TextView reuploadTxtView;


    protected int getContentView() {
        return R.layout.user_activity_autonym_result;
    }

    @Override
    protected void init() {
        super.init();
        // Binding must come before the presenter is created, because load() calls showStatus at
        // once, and showStatus writes into the bound views.
        setUnbinder(ButterKnife.bind(this));
        // Registered here and unregistered in finish(), keyed by the class's simple name.
        AutonymActivityStack.getInstance().register(this);

        presenter = new AutonymResultPresenterImpl(this, this);
        setPresenter(presenter);
        presenter.load();
    }

    @Override
    public int getTopBarId() {
        return R.id.top_bar;
    }

    @Override
    public void showStatus(int status) {
        // 2: still being checked, 3: rejected
        if(status == 2) {
            showChecking();
        } else if(status == 3) {
            showFail();
        }
    }

    @Override
    public void showReason(String reason) {
        // The presenter calls this only for status 3, after showFail has hidden the line, so a
        // non-empty reason shows it again.
        if(TextUtils.isEmpty(reason)) {
            reasonTxtView.setVisibility(View.GONE);
        } else {
            reasonTxtView.setText(reason);
            reasonTxtView.setVisibility(View.VISIBLE);
        }
    }

    protected void exitAutonymFlow() {
        AutonymActivityStack.getInstance().finishAll();
    }

    private void showChecking() {
        this.resultImgView.setImageResource(R.drawable.pic_identify_checking);
        this.resultTxtView.setText(getString(R.string.autonym_result_checking));
        // While checking, the reason line carries a progress note instead of a rejection reason.
        this.reasonTxtView.setText(getString(R.string.autonym_going_result));
        this.reasonTxtView.setVisibility(View.VISIBLE);
        this.reuploadTxtView.setVisibility(View.GONE);
    }

    private void showFail() {
        this.resultImgView.setImageResource(R.drawable.pic_identify_fail);
        this.resultTxtView.setText(getString(R.string.autonym_result_fail));
        this.reasonTxtView.setVisibility(View.GONE);
        this.reuploadTxtView.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.reupload_tv)
    public void onFialReset() {

        presenter.reupload();
    }

    @Override
    protected void onDestroy() {
        presenter = null;
        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish(). reupload() ends this screen through view.finish(), so this
        // also runs when leaving for a re-upload.
        AutonymActivityStack.getInstance().unregister(AutonymResultActivity.class.getSimpleName());
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed() is not called, so the default close of this single activity does
        // not happen here.
        AutonymActivityStack.getInstance().finishAll();
    }

}
