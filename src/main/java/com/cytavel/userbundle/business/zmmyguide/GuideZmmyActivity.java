/*
 * Shows the ZMMY guide screen for an AliZmmyInfo passed in the launching intent. init binds the
 * views, creates the presenter and hands it the info. The two buttons forward to the presenter,
 * either to start the ZMMY apply flow or to continue to the deposit path. The presenter holds the
 * logic and calls back through showApplyText.
 */
package com.cytavel.userbundle.business.zmmyguide;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytavel.bundlelibrary.business.activity.BaseBackActivity;
import com.cytavel.corebundle.ubt.UbtLogger;
import com.cytavel.userbundle.R;
import com.cytavel.userbundle.R2;
import com.cytavel.userbundle.business.wallet.home.model.entity.AliZmmyInfo;
import com.cytavel.userbundle.business.zmmyguide.presenter.ZmmyGuidePresenter;
import com.cytavel.userbundle.business.zmmyguide.presenter.ZmmyGuidePresenterImpl;
import com.cytavel.userbundle.ubt.UserPageViewUbtLogValues;

public class GuideZmmyActivity extends BaseBackActivity implements ZmmyGuidePresenter.ZmmyGuideView {

    @BindView(R2.id.apply_zmmy)
    TextView applyZmmy;

    public static void start(Context context, AliZmmyInfo info) {
        // init reads this back with getSerializableExtra under the same zmmyInfo key.
        Intent intent = new Intent(context, GuideZmmyActivity.class);
        intent.putExtra("zmmyInfo", info);
        context.startActivity(intent);
    }

    private ZmmyGuidePresenter presenter;

    @Override
    public int getTopBarId() {
        return R.id.top_bar;
    }

    @Override
    protected int getContentView() {
        return R.layout.user_activity_guide_zmmy;
    }

    @Override
    protected void init() {
        super.init();
        // Binding must come before setZmmyInfo, which calls showApplyText and so needs applyZmmy
        // to be bound.
        setUnbinder(ButterKnife.bind(this));
        presenter = new ZmmyGuidePresenterImpl(this, this);
        setPresenter(presenter);
        // The presenter needs this info before either button is pressed, because both actions read
        // it.
        presenter.setZmmyInfo((AliZmmyInfo) getIntent().getSerializableExtra("zmmyInfo"));

        UbtLogger.onEvent(this, UserPageViewUbtLogValues.PV_RETURN_DEPOSIT_ZMMY);
    }

    @Override
    public void showApplyText(String text) {
        applyZmmy.setText(text);
    }

    @OnClick(R2.id.apply_zmmy)
    public void onApplyZmmyClick() {
        presenter.startZmmyApply();
    }

    @OnClick(R2.id.continue_deposit)
    public void onContinueDepositClick() {
        presenter.continueDeposit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter = null;
    }

}
