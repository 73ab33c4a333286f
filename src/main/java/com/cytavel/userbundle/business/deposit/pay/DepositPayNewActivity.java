/*
 * Screen where the user picks one of three deposit rows (zmxy, free deposit card or deposit
 * payment) and then taps pay. start() packs the funds info, origin code and optional station name
 * into the intent. init() binds the views, shows the station name banner, builds a
 * DepositPayPresenterImpl and forwards every tap to it. The presenter owns the selection logic and
 * drives the screen back through the PayView setters below, which only change text, backgrounds,
 * visibility and the pay button's enabled state.
 */
package com.cytavel.userbundle.business.deposit.pay;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytavel.bundlelibrary.business.activity.BaseBackActivity;
import com.cytavel.bundlelibrary.business.view.NoDoubleClickListener;
import com.cytavel.corebundle.ubt.UbtLogger;
import com.cytavel.userbundle.R;
import com.cytavel.userbundle.R2;
import com.cytavel.userbundle.account.model.entity.FundsInfo;
import com.cytavel.userbundle.business.deposit.pay.presenter.DepositPayPresenterImpl;
import com.cytavel.userbundle.business.deposit.pay.presenter.PayPresenter;
import com.cytavel.userbundle.ubt.UserPageViewUbtLogValues;

public class DepositPayNewActivity extends BaseBackActivity implements PayPresenter.PayView {

    /**
     * The station name is added only when it is non-empty, so init() reads null for both an absent
     * and an empty name and hides the banner either way.
     */
    public static void start(Context context, FundsInfo fundsInfo, int isFrom, String stationName) {
        Intent intent = new Intent(context, DepositPayNewActivity.class);
        intent.putExtra("fundsInfo", fundsInfo);
        intent.putExtra("isFrom", isFrom);
        if(!TextUtils.isEmpty(stationName)) {
            intent.putExtra("topShowMsg", stationName);
        }
        context.startActivity(intent);
    }

    @BindView(R2.id.top_activate_tv) TextView topShowTxtView;

    @BindView(R2.id.layout_free_deposit) LinearLayout freeDepositLayout;
    @BindView(R2.id.layout_deposit_zmmy) LinearLayout layoutDepositZmmy;
    @BindView(R2.id.item_deposit_zmmy_dis_tv) TextView itemDepositZmmyDisTv;
    @BindView(R2.id.item_deposit_zmmy_card_tv) TextView itemDepositZmmyCardView;

    @BindView(R2.id.layout_free_deposit_card) RelativeLayout layoutFreeDepositCard;
    @BindView(R2.id.item_deposit_free_card_title_tv) TextView itemDepositFreeCardTitleTv;
    @BindView(R2.id.item_deposit_free_card_money) TextView itemDepositFreeCardMoneyView;
    @BindView(R2.id.item_deposit_free_card_rule) LinearLayout itemDepositFreeCardRule; // 免押卡 优惠规则

    @BindView(R2.id.layout_deposit_pay) RelativeLayout layoutDepositPay;
    @BindView(R2.id.item_deposit_pay_money) TextView itemDepositPayMoneyView;
    @BindView(R2.id.item_deposit_pay_card_tv) TextView itemDepositPayRideCardView;

    @BindView(R2.id.deposit_pay_tv) TextView depositPayTv;

    private PayPresenter presenter;

    protected int getContentView() {
        return R.layout.user_activity_deposit_pay_new;
    }

    @Override
    protected void init() {
        super.init();
        setUnbinder(ButterKnife.bind(this));

        // Sets isFirst on this activity's own intent before the presenter is built, so any later
        // read of the intent sees true.
        getIntent().putExtra("isFirst", true);

        final String stationName= getIntent().getStringExtra("topShowMsg");
        // Uses GONE rather than INVISIBLE, so a missing station name leaves no blank gap above the
        // options.
        topShowTxtView.setVisibility(TextUtils.isEmpty(stationName) ? View.GONE : View.VISIBLE);
        topShowTxtView.setText(stationName);
        // The presenter receives this activity in two argument positions, plus the same station
        // name shown in the banner.
        presenter = new DepositPayPresenterImpl(this, stationName, this);
        setPresenter(presenter);
        // Must come after ButterKnife.bind above, because the presenter may call the PayView
        // setters during init and they dereference the bound fields.
        presenter.init();

        // No row changes its own look here; backgrounds change only when the presenter calls the
        // set...IconRes callbacks.
        layoutDepositZmmy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.selectZmxyMode();
            }
        });
        layoutFreeDepositCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.selectFreeCardMode();
            }
        });
        // Opens the free card rule dialog through the presenter; it is wired separately from the
        // free card row's own selection listener.
        itemDepositFreeCardRule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.showFreeCardRuleDialog();
            }
        });
        layoutDepositPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.selectDepositMode();
            }
        });
        // Only the pay button uses NoDoubleClickListener, so its handler is onNoDoubleClick rather
        // than onClick.
        depositPayTv.setOnClickListener(new NoDoubleClickListener() {
            public void onNoDoubleClick(View v) {
                presenter.payNow();
            }
        });
        // The deep link "/first_deposit_pay" puts adSource; start() does not, so it is null then.
        UbtLogger.onEvent(this, UserPageViewUbtLogValues.PV_DEPOSIT_PAY.andAdSource(getIntent().getStringExtra("adSource")));
    }


    public int getTopBarId() {
        return R.id.top_bar;
    }

    /**
     * Each set...IconRes method replaces a whole row's background with the drawable the presenter
     * chooses; the three rows are set independently.
     */
    @Override public void setZmxyIconRes(int iconRes) {
        layoutDepositZmmy.setBackgroundResource(iconRes);
    }

    @Override public void setZmxyTipText(String tipText) {
        itemDepositZmmyDisTv.setText(tipText);
    }

    /**
     * A disabled view receives no clicks, so disabling this button keeps its listener from
     * reaching payNow().
     */
    @Override public void setPayEnabled(boolean enable) {
        depositPayTv.setEnabled(enable);
    }

    @Override public void setDepositIconRes(int iconRes) {
        layoutDepositPay.setBackgroundResource(iconRes);
    }

    /**
     * Toggles freeDepositLayout, which is a different view from the card row toggled by
     * setFreeCardVisible.
     */
    @Override public void setFreeCardEnabled(boolean enabled) {
        freeDepositLayout.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    @Override public void setFreeCardIconRes(int iconRes) {
        layoutFreeDepositCard.setBackgroundResource(iconRes);
    }

    @Override public void setZmxySubtitle(String subtitle) {
        itemDepositZmmyCardView.setText(subtitle);
    }

    /**
     * Hides the whole zmxy row, while setZmxySubtitleVisible hides only its subtitle text.
     */
    @Override public void setZmxyVisible(boolean visible) {
        layoutDepositZmmy.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override public void setZmxySubtitleVisible(boolean visible) {
        itemDepositZmmyCardView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override public void setFreeCardTitle(String title) {
        itemDepositFreeCardTitleTv.setText(title);
    }

    /**
     * Toggles the deposit payment row; its price and subtitle setters still update the views while
     * the row is hidden.
     */
    @Override public void setPayOptionsVisible(boolean visible) {
        layoutDepositPay.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override public void setFreeCardPrice(String price) {
        itemDepositFreeCardMoneyView.setText(price);
    }

    @Override public void setFreeCardVisible(boolean visible) {
        layoutFreeDepositCard.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override public void setDepositSubtitle(String subtitle) {
        itemDepositPayRideCardView.setText(subtitle);
    }

    @Override public void setDepositSubtitleVisible(boolean visible) {
        itemDepositPayRideCardView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override public void setDepositPrice(String depositPrice) {
        itemDepositPayMoneyView.setText(depositPrice);
    }

}
