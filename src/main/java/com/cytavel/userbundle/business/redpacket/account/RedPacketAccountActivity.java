/*
 * Screen where the user enters an account name and number to withdraw a red-packet amount. The
 * amount arrives as an intent extra and is handed to AccountPresenter, which shows it back through
 * showMoney. The presenter also validates the input, enables or disables submit, and closes the
 * screen.
 */
package com.cytavel.userbundle.business.redpacket.account;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytavel.bundlelibrary.business.activity.BaseBackActivity;
import com.cytavel.userbundle.R;
import com.cytavel.userbundle.R2;
import com.cytavel.userbundle.business.redpacket.account.presenter.AccountContract;
import com.cytavel.userbundle.business.redpacket.account.presenter.AccountPresenter;

public class RedPacketAccountActivity extends BaseBackActivity implements AccountContract.AccountView {
    @BindView(R2.id.red_packet_money)
    TextView moneyTxtView;
    @BindView(R2.id.red_packet_account_name_edt)
    EditText nameEdtView;
    @BindView(R2.id.red_packet_account_number_edt)
    EditText numberEdtView;
    @BindView(R2.id.red_packet_account_submit_tv)
    TextView submitTxtView;
    private AccountContract presenter;

    /**
     * Callers must use this so the "money" extra that init reads is present; the amount stays a
     * string throughout.
     */
    public static void start(Context activity, String money) {
        Intent intent = new Intent(activity, RedPacketAccountActivity.class);
        intent.putExtra("money", money);
        activity.startActivity(intent);
    }

    @Override
    public int getTopBarId() {
        return R.id.top_bar;
    }

    @Override
    public void showMoney(String money) {
        moneyTxtView.setText(money);
    }

    @Override
    public void setSubmitEnabled(boolean enabled) {
        submitTxtView.setEnabled(enabled);
    }
    @Override
    protected void onRightAction() {
        // The top bar's right action opens the help page through the presenter.
        presenter.openHelp();
    }

    @Override
    protected int getContentView() {
        return R.layout.user_activity_red_packet_account;
    }

    @Override
    protected void init() {
        super.init();
        // Views must be bound before setMoney runs, because setMoney calls showMoney, which writes
        // to moneyTxtView.
        setUnbinder(ButterKnife.bind(this));
        // The activity serves as both the presenter's context and its view.
        presenter = new AccountPresenter(this, this);
        setPresenter(presenter);
        // If the extra is absent, null is stored and shown, and later sent as the amount.
        presenter.setMoney(getIntent().getStringExtra("money"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy, so any presenter call after this point would fail.
        presenter = null;
    }

    @OnClick(R2.id.red_packet_account_submit_tv)
    public void onSubmit(){
        // Raw field text is passed on; the empty checks happen in the presenter.
        presenter.submitWithdraw(nameEdtView.getText().toString(),numberEdtView.getText().toString());
    }
}
