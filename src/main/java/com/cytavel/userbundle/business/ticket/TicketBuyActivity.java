/*
 * Hosts the ticket package purchase screen and acts as the passive view for
 * TicketBuyPresenterImpl. init binds the views, registers itself as the package selector's
 * listener, creates the presenter and asks it to load the offer. The presenter then pushes text,
 * the package list, the image and the enabled state back through the TicketBuyView2 setters.
 * Selecting a package records its guid in selectedGuid and updates the description and total
 * price. The submit click hands that guid to the presenter to open the payment dialog.
 */
package com.cytavel.userbundle.business.ticket;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cytavel.bundlelibrary.business.activity.BaseBackActivity;
import com.cytavel.bundlelibrary.business.view.TopBar;
import com.cytavel.corebundle.ubt.UbtLogger;
import com.cytavel.userbundle.R;
import com.cytavel.userbundle.R2;
import com.cytavel.userbundle.business.ticket.presenter.TicketBuyPresenter;
import com.cytavel.userbundle.business.ticket.presenter.TicketBuyPresenterImpl;
import com.cytavel.userbundle.business.ticket.view.TicketBuyView;
import com.cytavel.userbundle.ubt.UserPageViewUbtLogValues;
import com.cytavel.userbundle.ubt.UserUbtLogEvents;

import java.util.ArrayList;

/**
 * Screen for buying a ticket package.
 */
public class TicketBuyActivity extends BaseBackActivity implements TicketBuyPresenter.TicketBuyView2, TicketBuyView.OnBuyChangeListener {

    private TicketBuyPresenter presenter;

    @BindView(R2.id.ticket_buy_view)
    TicketBuyView buyView;
    @BindView(R2.id.ticket_rule_tv)
    TextView ruleTxtView;
    @BindView(R2.id.ticket_time_tv)
    TextView timeTxtTv;
    @BindView(R2.id.submit)
    TextView submitTxtView;
    @BindView(R2.id.title_tv)
    TextView titleTv;
    @BindView(R2.id.sub_title_tv)
    TextView subTitleTv;
    @BindView(R2.id.activity_cycle_tv)
    TextView activityCycleTv;
    @BindView(R2.id.scroll_view)
    ScrollView scrollView;
    @BindView(R2.id.top_bar)
    TopBar topBar;
    @BindView(R2.id.des_tv)
    TextView ticketDesTv;
    @BindView(R2.id.total_price_tv)
    TextView totalPriceTv;
    @BindView(R2.id.ticket_iv)
    ImageView ticketIv;

    /**
     * Guid of the package last reported by onChange; it stays null until a package is picked, and
     * showPayDialog ignores a submit with an empty guid.
     */
    private String selectedGuid;

    @Override
    public int getTopBarId() {
        return R.id.top_bar;
    }

    @Override
    public void setRuleText(String ruleText) {
        ruleTxtView.setText(ruleText);
    }

    @Override
    public void setTicketInfos(ArrayList<TicketBuyView.TicketInfo> ticketInfos) {
        buyView.setBuyInfos(ticketInfos);
    }

    @Override
    public void setSubmitEnabled(boolean enabled) {
        submitTxtView.setEnabled(enabled);
    }

    @Override
    public void setUsingTime(String time) {
        timeTxtTv.setText(time);
    }

    @Override
    public void setValidDate(String validDate) {
        activityCycleTv.setText(validDate);
    }

    @Override
    public void setMainTitle(String title) {
        titleTv.setText(title);
    }

    /**
     * Used when the offer has expired: the submit button is disabled and dimmed to half opacity,
     * and the whole scrollable content is removed from the layout.
     */
    @Override
    public void hideContent() {
        submitTxtView.setEnabled(false);
        submitTxtView.setAlpha(0.5f);
        scrollView.setVisibility(View.GONE);
    }

    @Override
    public void setSubTitle(String subTitle) {
        subTitleTv.setText(subTitle);
    }

    @Override
    protected int getContentView() {
        return R.layout.user_activity_ele_ticket;
    }

    /**
     * The image view is made visible even for an empty URL; Glide loads only when a URL is
     * present, so an empty value leaves whatever the layout already shows.
     */
    @Override
    public void showTicketImage(String ticketImage) {
        ticketIv.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(ticketImage)) {
            Glide.with((FragmentActivity) this)
                    .load(ticketImage)
                    .into(ticketIv);
        }
    }

    @Override
    protected void init() {
        super.init();
        // Views must be bound before the listener below is set and before the presenter can call
        // any setter.
        setUnbinder(ButterKnife.bind(this));
        buyView.setOnBuyChangeListener(this);
        presenter = new TicketBuyPresenterImpl(this, this);
        // A missing "type" extra falls back to 2, and the same value decides whether the page-view
        // event below is logged.
        int type = getIntent().getIntExtra("type", 2);
        presenter.requestBuy(type, getIntent().getStringExtra("configId"));
        if(type == 2) {
            UbtLogger.onEvent(this, UserPageViewUbtLogValues.PV_BUY_ELE_TICKET.andAdSource(getIntent().getStringExtra("adSource")));
        }
    }

    /**
     * Callback from the package selector; amount is logged one-based, so the first package (amount
     * 0) is logged as "1".
     */
    @Override
    public void onChange(int amount, TicketBuyView.TicketInfo buyInfo) {
        selectedGuid = buyInfo.getGuid();
        ticketDesTv.setText(buyInfo.getMessage());
        totalPriceTv.setText(getString(R.string.ticket_total_price, buyInfo.getPrice()));
        UbtLogger.onEvent(this, UserUbtLogEvents.CLICK_EBIKE_GIFT_TAB, "amount", Integer.toString(amount + 1));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter = null;
    }

    @OnClick(R2.id.buy_clause_rlly)
    public void onRuleClick() {
        presenter.openRule();
    }

    @OnClick(R2.id.submit)
    public void onSubmit() {
        presenter.showPayDialog(selectedGuid);
    }

}
