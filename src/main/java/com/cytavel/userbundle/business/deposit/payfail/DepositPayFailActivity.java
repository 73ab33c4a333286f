/*
 * Presents two deposit options, a free-deposit card package and a plain deposit payment, and lets
 * the user pick one and pay. The activity only holds views: init() binds them, builds
 * DepositPayFailPresenterImpl with itself as both the Activity and the PayFailView, and forwards
 * each click to that presenter. The presenter in turn pushes text, visibility, option backgrounds
 * and the pay button's enabled state back through the PayFailView setters below.
 */
package com.cytavel.userbundle.business.deposit.payfail;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytavel.bundlelibrary.business.activity.BaseBackActivity;
import com.cytavel.userbundle.R;
import com.cytavel.userbundle.account.model.entity.FundsInfo;
import com.cytavel.userbundle.business.deposit.payfail.presenter.DepositPayFailPresenter;
import com.cytavel.userbundle.business.deposit.payfail.presenter.DepositPayFailPresenterImpl;

public class DepositPayFailActivity extends BaseBackActivity implements DepositPayFailPresenter.PayFailView {

    @BindView(R.id.layout_free_deposit_card)
    RelativeLayout layoutFreeDepositCard;

    @BindView(R.id.item_deposit_free_card_title_tv)
    TextView itemDepositFreeCardTitleTv;

    @BindView(R.id.item_deposit_free_card_money)
    TextView itemDepositFreeCardMoneyView;

    @BindView(R.id.item_deposit_free_card_rule)
    LinearLayout itemDepositFreeCardRule;

    @BindView(R.id.layout_deposit_pay)
    RelativeLayout layoutDepositPay;

    @BindView(R.id.item_deposit_pay_money)
    TextView itemDepositPayMoneyView;

    @BindView(R.id.item_deposit_pay_card_tv)
    TextView itemDepositPayRideCardView;

    @BindView(R.id.deposit_pay_go)
    TextView depositPayGo;

    /**
     * Created in init() and also registered with the base class through setPresenter.
     */
    private DepositPayFailPresenter presenter;

    /**
     * Launch helper: source and fundsInfo travel as the "isFrom" and "fundsInfo" extras, so any
     * reader must use these exact keys, and FundsInfo has to be a Parcelable or Serializable type
     * for putExtra to accept it.
     */
    public static void start(Context context, int source, FundsInfo fundsInfo) {
        Intent intent = new Intent(context, DepositPayFailActivity.class);
        intent.putExtra("isFrom", source);
        intent.putExtra("fundsInfo", fundsInfo);
        context.startActivity(intent);
    }

    public int getTopBarId() {
        return R.id.top_bar;
    }

    @Override
    public void setDepositPayBackground(int id) {
        // Takes a drawable resource id; the presenter passes either its selected or its default
        // drawable here to mark which option is chosen.
        layoutDepositPay.setBackgroundResource(id);
    }

    @Override
    public void setPayRideCardText(String text) {
        itemDepositPayRideCardView.setText(text);
    }

    @Override
    public void setPayEnabled(boolean enable) {
        depositPayGo.setEnabled(enable);
    }

    @Override
    public void setFreeCardBackground(int id) {
        layoutFreeDepositCard.setBackgroundResource(id);
    }

    @Override
    public void setFreeCardVisible(boolean isVisible) {
        // GONE rather than INVISIBLE, so a hidden option also gives up its space in the layout.
        layoutFreeDepositCard.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setDepositPayMoney(String money) {
        itemDepositPayMoneyView.setText(money);
    }

    @Override
    public void setDepositPayVisible(boolean isVisible) {
        layoutDepositPay.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setPayRideCardVisible(boolean isVisible) {
        itemDepositPayRideCardView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setFreeCardTitle(String title) {
        itemDepositFreeCardTitleTv.setText(title);
    }

    @Override
    public void setFreeCardMoney(String money) {
        itemDepositFreeCardMoneyView.setText(money);
    }

    /**
     * The inflated layout must contain all eight ids bound above, because each one is looked up as
     * a required view.
     */
    protected int getContentView() {
        return R.layout.user_activity_deposit_pay_fail;
    }

    @Override
    protected void init() {
        super.init();
        // Binding has to happen before anything touches a view field; the returned Unbinder is
        // handed to the base class through setUnbinder.
        setUnbinder(ButterKnife.bind(this));
        // The flag is written into this activity's own intent before the presenter is built, so it
        // is already present during presenter setup.
        getIntent().putExtra("isFirst", true);
        presenter = new DepositPayFailPresenterImpl(this, this);
        setPresenter(presenter);
        // Runs after the views are bound and before any listener is attached, so no click can
        // reach the presenter before it has initialised.
        presenter.init();
        itemDepositFreeCardRule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.showFreeCardRule();
            }
        });

        layoutFreeDepositCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping a whole option card only changes the selection; payment starts from
                // depositPayGo.
                presenter.selectFreeCard();
            }
        });

        layoutDepositPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.selectDepositPay();
            }
        });

        // The rule text is reached through itemDepositFreeCardRule.
        depositPayGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.showPayDialog();
            }
        });
    }
}
