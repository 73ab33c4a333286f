/*
 * Shows the discounted deposit payment screen and forwards the user's choices to
 * PaymentDiscountPresenter, which calls back through the contract view setters to fill the rules,
 * the pay text and the button state. The screen is opened through start, which puts the discount
 * and an enable flag into the intent; init reads them back and builds the presenter.
 * PaymentDiscountView reports each chosen rule to onChange, which keeps its money in payMoney. A
 * click on the pay text submits payMoney with the pay type taken from EasyBikePayTypeView. Two
 * shared-preference stores decide whether more pay types are shown and which Alipay promotion text
 * appears.
 */
package com.cytavel.userbundle.business.wallet.discountpay;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytavel.bundlelibrary.business.activity.BaseBackActivity;
import com.cytavel.corebundle.sp.SPHandle;
import com.cytavel.userbundle.R;
import com.cytavel.userbundle.business.wallet.discountpay.model.entity.PaymentDiscount;
import com.cytavel.userbundle.business.wallet.discountpay.model.entity.RuleInfo;
import com.cytavel.userbundle.business.wallet.discountpay.presenter.PaymentDiscountContract;
import com.cytavel.userbundle.business.wallet.discountpay.presenter.PaymentDiscountPresenter;
import com.cytavel.userbundle.business.wallet.discountpay.view.PaymentDiscountView;
import com.cytavel.userbundle.pay.view.EasyBikePayTypeView;

import java.util.ArrayList;

/**
 * Acts as both the presenter's view and the rule-change listener, so the presenter and
 * PaymentDiscountView both report back to this one instance.
 */
public class PaymentDiscountNewActivity extends BaseBackActivity implements PaymentDiscountContract.PaymentDiscountContractView, PaymentDiscountView.OnDiscountChangeListener {

    @BindView(2131624591)
    PaymentDiscountView discountView;
    @BindView(2131624595)
    EasyBikePayTypeView payTypeView;
    @BindView(2131624508)
    TextView payTxtView;
    private PaymentDiscountContract presenter;
    private PaymentDiscount discount;
    /**
     * Stays 0 until a rule is chosen, and the presenter rejects amounts of 0 or less with an
     * error, so paying before picking a rule places no order.
     */
    private int payMoney;

    /**
     * The extra keys "paymentDiscount" and "isEnable" must match the keys read in init and in the
     * presenter constructor.
     */
    public static void start(Context context, PaymentDiscount discount, boolean isEnable) {
        Intent intent = new Intent(context, PaymentDiscountNewActivity.class);
        intent.putExtra("paymentDiscount", discount);
        intent.putExtra("isEnable", isEnable);
        context.startActivity(intent);
    }


    @Override
    public int getTopBarId() {
        return R.id.top_bar;
    }

    @Override
    public void setDiscount(PaymentDiscount discount) {
        // Called by the presenter after it loads a discount from the server, so that onPayDetail
        // later reads the loaded discount.
        this.discount = discount;
    }

    @Override
    public void setPayText(String tip) {
        payTxtView.setText(tip);
    }

    @Override
    public void setRules(ArrayList<RuleInfo> ruleInfos) {
        discountView.setRuleInfos(ruleInfos);
    }

    @Override
    public void setPayEnabled(boolean isEnabled) {
        payTxtView.setEnabled(isEnabled);
    }

    /**
     * 返回布局ID
     */
    @Override
    protected int getContentView() {
        return R.layout.user_activity_payment_discount_new;
    }

    @Override
    protected void init() {
        super.init();
        setUnbinder(ButterKnife.bind(this));

        discount = (PaymentDiscount) getIntent().getSerializableExtra("paymentDiscount");
        // The screen is asked to close when no discount was passed or the passed discount is not
        // enabled.
        if (discount == null || !discount.isEnable()) {
            finish();
        }
        discountView.setOnDiscountChangeListener(this);
        // The activity is passed as both context and view; the constructor either starts a network
        // load or applies the discount right away.
        presenter = new PaymentDiscountPresenter(this, discount, this);
        setPresenter(presenter);
        loadPayMoreShow();
        loadAliPayActiveText();
    }

    @Override
    public void onChange(RuleInfo ruleInfo) {
        // A null rule leaves payMoney at its previous value.
        if (ruleInfo != null) {
            payMoney = ruleInfo.getMoney();
        }
    }


    @Override
    protected void onDestroy() {
        presenter = null;
        super.onDestroy();
    }

    @OnClick(2131624596)
    public void onPayDetail() {
        presenter.showTip(discount.getUrl());
    }

    @OnClick(2131624508)
    public void onPricePay() {
        // payMoney widens from int to long here; for example, a rule worth 500 submits 500.
        presenter.submitPayment(payTypeView.getPayType(), payMoney);
    }

    /**
     * 是否显示更多支付方式
     */
    private void loadPayMoreShow() {
        SharedPreferences sp = getSharedPreferences("sp_pay_fold_show", MODE_PRIVATE);
        // Falls back to false when the flag was never stored, which keeps the extra pay types
        // folded.
        boolean isPayMoreShow = sp.getBoolean("pay_fold_show", false);
        payTypeView.setPayMoreShow(isPayMoreShow);
    }

    /**
     * 加载支付宝活动文案
     */
    private void loadAliPayActiveText() {
        String aliPayActiveText = SPHandle.getInstance(this, "sp_ali_pay_active").getString("ali_pay_active", null);
        // The text is only set when one is stored; a null or empty value leaves the view's default
        // in place.
        if (!TextUtils.isEmpty(aliPayActiveText)) {
            payTypeView.setAliPayActiveText(aliPayActiveText);
        }
    }
}
