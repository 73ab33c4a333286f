/*
 * Shows the user's red packet balance screen. init binds the views with ButterKnife, creates a
 * RedPacketHomePresenter and asks it to load data. The presenter calls back through the
 * RedPacketHomeContract.View methods to fill in the amount, the withdraw-limit message and the
 * enabled state of the withdraw button. Clicks on the strategy, question and submit views and the
 * top bar's right action are forwarded to the presenter, which is held from init until onDestroy.
 */
package com.cytavel.userbundle.business.redpacket.home;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytavel.bundlelibrary.business.activity.BaseBackActivity;
import com.cytavel.userbundle.R;
import com.cytavel.userbundle.R2;
import com.cytavel.userbundle.business.redpacket.home.presenter.RedPacketHomeContract;
import com.cytavel.userbundle.business.redpacket.home.presenter.RedPacketHomePresenter;

public class MyRedPacketActivity extends BaseBackActivity implements RedPacketHomeContract.View {
    @BindView(R2.id.red_packet_money)
    TextView moneyTxtView;
    @BindView(R2.id.red_packet_msg)
    TextView msgTxtView;
    @BindView(R2.id.red_packet_money_unit)
    TextView moneyUnitTxtView;
    @BindView(R2.id.red_packet_submit)
    TextView submitTxtView;
    private RedPacketHomeContract presenter;

    /**
     * Starts the screen with a plain Intent and adds no extras or flags.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, MyRedPacketActivity.class));
    }

    @Override
    public int getTopBarId() {
        return R.id.top_bar;
    }

    @Override
    public void showAmount(String amount) {
        moneyTxtView.setText(amount);
        // The unit label becomes visible once an amount is set.
        moneyUnitTxtView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showWithdrawLimit(String limitAmount, int loadRatio) {
        // The format string receives limitAmount and then loadRatio as its two arguments, in that
        // order.
        msgTxtView.setText(getString(R.string.my_red_packet_msg, limitAmount, loadRatio));
    }

    @Override
    public void setWithdrawEnabled(boolean enabled) {
        submitTxtView.setEnabled(enabled);
    }

    @Override
    protected void onRightAction() {
        presenter.openDetail();
    }

    @Override
    protected int getContentView() {
        return R.layout.user_activity_my_red_packet;
    }

    @Override
    protected void init() {
        super.init();
        // The translucent status and navigation flags exist from API 19, so older devices keep the
        // default bars.
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        // Views are bound before the presenter exists, so they are ready when loadInfo triggers
        // callbacks. The unbinder is handed to the base activity.
        setUnbinder(ButterKnife.bind(this));
        presenter = new RedPacketHomePresenter(this, this);
        setPresenter(presenter);
        // Loading runs last, after the views and the presenter are both in place.
        presenter.loadInfo();
    }

    @Override
    protected void onDestroy() {
        // The presenter reference is dropped before the base class finishes destruction.
        presenter = null;
        super.onDestroy();
    }

    @OnClick(R2.id.red_packet_strategy)
    public void onRedPacketStrategy() {
        presenter.showGiftExplain();
    }

    @OnClick(R2.id.red_packet_submit)
    public void onRedPacketSubmit() {
        presenter.withdraw();
    }

    @OnClick(R2.id.red_packet_ques)
    public void onQuesClick(){
         presenter.showWithdrawRule();
    }
}
