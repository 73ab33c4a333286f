/*
 * Shows the screen for topping up the wallet. init binds the views, creates a DepositPresenter and
 * asks it to load funds. The presenter reports back through the DepositView methods, which fill in
 * the amount choices, set the hint text, show or hide the VIP row and enable or disable the pay
 * button. An amount chosen in the discount view is stored in discountMoney, and the pay button
 * sends that amount with the selected pay type to the presenter. Two shared-preference values
 * decide whether extra pay options show and whether an Alipay note appears.
 */
package com.cytavel.userbundle.business.wallet.walletpay;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytavel.bundlelibrary.business.activity.BaseBackActivity;
import com.cytavel.corebundle.sp.SPHandle;
import com.cytavel.userbundle.R;
import com.cytavel.userbundle.business.wallet.discountpay.model.entity.RuleInfo;
import com.cytavel.userbundle.business.wallet.discountpay.view.PaymentDiscountView;
import com.cytavel.userbundle.business.wallet.walletpay.deposit.DepositContract;
import com.cytavel.userbundle.business.wallet.walletpay.deposit.DepositPresenter;
import com.cytavel.userbundle.pay.view.EasyBikePayTypeView;

import java.util.ArrayList;

public class WalletPayActivity extends BaseBackActivity implements PaymentDiscountView.OnDiscountChangeListener, DepositContract.DepositView {
    /**
     * Holds 0 until onChange receives a non-null rule, so a payment submitted before any choice is
     * made sends 0.
     */
    private long discountMoney;
    @BindView(2131624590)
    LinearLayout memberLltView;
    private DepositContract presenter;
    @BindView(2131624592)
    EasyBikePayTypeView payTypeView;
    @BindView(2131624591)
    PaymentDiscountView paymentView;
    @BindView(2131624594)
    TextView payTextView;

    public static void start(Context context) {
        context.startActivity(new Intent(context, WalletPayActivity.class));    }

    private void showAliPayActive() {
        // A null default means a missing key and an empty value both leave the pay-type view's
        // existing text unchanged.
        String aliActive = SPHandle.getInstance(this, "sp_ali_pay_active").getString("ali_pay_active", null);
        if(!TextUtils.isEmpty(aliActive)) {
            payTypeView.setAliPayActiveText(aliActive);
        }
    }

    private void showPayMoreFold() {
        // Defaults to false when the preference has never been written.
        boolean fold = SPHandle.getInstance(this, "sp_pay_fold_show").getBoolean("pay_fold_show", false);
        payTypeView.setPayMoreShow(fold);
    }

    public int getTopBarId() {
        return R.id.top_bar;    }

    @Override
    public void showTopUpHint(String hint) {
        payTextView.setText(hint);    }

    @Override
    public void showDepositChoices(ArrayList<Integer> infoList) {
        ArrayList<RuleInfo> depositChoices = new ArrayList<>();
        // Wraps each amount in a new RuleInfo that has only its money set; for example, [10, 50]
        // becomes two rules with money 10 and 50. Unboxing into int would throw a
        // NullPointerException on a null element.
        for (Integer value : infoList) {
            int choice = value;
            RuleInfo ruleInfo = new RuleInfo();
            ruleInfo.setMoney(choice);
            depositChoices.add(ruleInfo);
        }
        paymentView.setRuleInfos(depositChoices);    }

    @Override
    public void setVipEnabled(boolean enable) {
        // 0 is View.VISIBLE and 8 is View.GONE, so a hidden row takes no layout space.
        memberLltView.setVisibility(enable?0:8);    }

    @Override
    public void setTopUpRequired(boolean enable) {
        payTextView.setEnabled(enable);    }

    @OnClick(2131624590)
    public void buyVipClick() {
        presenter.showRule();
    }

    protected int getContentView() {
        return R.layout.user_activity_pay_wallet;
    }

    @Override
    protected void init() {
        super.init();
        // Views must be bound before the presenter is created and loadFunds runs, because its
        // callbacks write to the bound fields. The unbinder is handed to the parent class.
        this.setUnbinder(ButterKnife.bind(this));
        presenter = new DepositPresenter(this, this);
        this.setPresenter(presenter);
        paymentView.setOnDiscountChangeListener(this);
        presenter.loadFunds();
        showPayMoreFold();
        showAliPayActive();
    }

    @Override
    public void onChange(RuleInfo ruleInfo) {
        // A null rule is ignored, which keeps the previously chosen amount.
        if(ruleInfo != null) {
            discountMoney = ruleInfo.getMoney();
        }
    }

    @Override
    protected void onDestroy() {
        presenter = null;
        super.onDestroy();
    }

    @OnClick(2131624593)
    public void onPayDetailClick() {
        presenter.goDeposit();
    }

    @OnClick(2131624594)
    public void onWalletPay() {
        // Sends the pay type selected at the moment of the click, together with the last amount
        // chosen.
        presenter.submitDeposit(payTypeView.getPayType(), discountMoney);
    }
}
