/*
 * Shows the user's ride card awards and lets them claim each one. init binds the views and builds
 * the adapter over the shared awards list, then creates the presenter, which is refreshed on every
 * resume. The presenter calls back into showHeader, showAwards, appendAwards, updateEmptyState and
 * showEmpty. A claim tap saves the item's position and asks the presenter to receive it.
 * onReceiveSuccess then updates that item and the header total locally rather than reloading.
 */
package com.cytavel.userbundle.business.ridecard.award;

import android.text.Html;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytavel.bundlelibrary.business.activity.BaseBackActivity;
import com.cytavel.bundlelibrary.business.view.PullListView;
import com.cytavel.bundlelibrary.util.WebStarter;
import com.cytavel.corebundle.ubt.UbtLogger;
import com.cytavel.userbundle.R;
import com.cytavel.userbundle.business.ridecard.award.adapter.RideCardsAwardListAdapter;
import com.cytavel.userbundle.business.ridecard.award.contract.RideCardAwardContract;
import com.cytavel.userbundle.business.ridecard.award.contract.RideCardAwardPresenter;
import com.cytavel.userbundle.business.ridecard.award.model.entity.RideCardAward;
import com.cytavel.userbundle.business.ridecard.buyjump.RideCardBuyJumpActivity;
import com.cytavel.userbundle.ubt.UserPageViewUbtLogValues;
import com.cytavel.userbundle.ubt.UserUbtLogEvents;
import com.cytavel.util.NumberUtils;

import java.util.ArrayList;
import java.util.List;

import lombok.NonNull;

public class MyRideCardsAwardsActivity extends BaseBackActivity
        implements RideCardAwardContract.View, RideCardsAwardListAdapter.OnReceiveClickListener {

    @BindView(R.id.ride_cards_awards_days_tv)
    public TextView awardsDaysTv;

    @BindView(R.id.ride_cards_awards_days_limit_tv)
    public TextView awardsDaysLimitTv;

    @BindView(R.id.ride_cards_awards_lv)
    PullListView rideCardsAwardsLv;

    @BindView(R.id.viewstub_empty)
    ViewStub emptyViewStub;

    @BindView(R.id.expire_month_hint_tv)
    TextView expireMonthHintTv;

    @BindView(R.id.ride_cards_awards_container)
    View rideCardsAwardsListViewContainer;

    /**
     * Inflated from emptyViewStub on first need and reused afterwards, because a ViewStub can be
     * inflated only once.
     */
    private View emptyView;

    private RideCardsAwardListAdapter adapter;
    private RideCardAwardContract presenter;

    /**
     * The same list the adapter shows. showAwards and appendAwards change it in place, then hand
     * it back through updateSource.
     */
    private ArrayList<RideCardAward> awards;
    /**
     * Only the most recent receive tap is remembered. onReceiveSuccess updates the item at this
     * position.
     */
    private int selectedPosition;
    /**
     * Running total shown in awardsDaysTv. It is set by showHeader and then increased locally by
     * addAwardDays.
     */
    private int awardDays;
    /**
     * Rule page content from showHeader, and null until the header has arrived.
     */
    private String ruleContent;

    @Override
    protected int getContentView() {
        return R.layout.user_activity_my_ride_cards_awards;
    }

    @Override
    protected void init() {
        // Binding comes first so the view fields used below are set; the unbinder is handed to the
        // base class.
        setUnbinder(ButterKnife.bind(this));
        super.init();

        awards = new ArrayList<>();

        adapter = new RideCardsAwardListAdapter(this, awards);
        adapter.setClickListener(this);

        rideCardsAwardsLv.setOpenPull(false);
        rideCardsAwardsLv.setAdapter(adapter);

        presenter = new RideCardAwardPresenter(this, this);
        setPresenter(presenter);

        rideCardsAwardsLv.setOnPullToRefreshListener(pullListener);

        UbtLogger.onEvent(this, UserUbtLogEvents.PV_MEMBER_RIDE_CARD_BUY);
        UbtLogger.onEvent(this, UserPageViewUbtLogValues.PV_VIP_RIDE_CARD);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes on every resume, so coming back to this screen shows current awards.
        presenter.refresh();
    }

    private PullListView.OnPullToRefreshListener pullListener = new PullListView.OnPullToRefreshListener() {
        @Override
        public void onRefreshEnabled(boolean isRefreshEnabled) {

        }

        @Override
        public void onPull() {
            // Further awards are asked for only once some are shown; with an empty list a pull
            // does nothing.
            if (awards != null && awards.size() > 0) {
                presenter.loadAwards();
            }
        }
    };

    @Override
    public void showHeader(int days, int userDays, int validPeriod, String content) {
        // Kept so that addAwardDays can raise the shown total without a reload.
        awardDays = days;
        awardsDaysTv.setText(Html.fromHtml(getResources().getString(R.string.str_total_award_day, days)));
        // userDays goes through NumberUtils.toChineseNumber before it is put into the limit text.
        awardsDaysLimitTv.setText(Html.fromHtml(getResources().getString(R.string.str_award_days_limit_desc, NumberUtils.toChineseNumber(String.valueOf(userDays)))));
        expireMonthHintTv.setText(getResources().getString(R.string.str_my_ride_card_award_validate_month_hint, validPeriod));
        ruleContent = content;
    }

    @Override
    public void showAwards(List<RideCardAward> list) {
        // Ends any pull in progress, then replaces the whole list contents.
        rideCardsAwardsLv.onPullFinish();
        awards.clear();
        awards.addAll(list);
        adapter.updateSource(awards);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void updateEmptyState(boolean isShow) {

        if (isShow) {
            rideCardsAwardsListViewContainer.setVisibility(View.GONE);
            // The first time only, the stub is inflated and its buy link is wired to
            // openBuyRideCard.
            if (emptyView == null) {
                emptyView = emptyViewStub.inflate();
                View buyRCardText = emptyView.findViewById(R.id.buy_ride_card_tv);
                buyRCardText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openBuyRideCard();
                    }
                });
            }
            emptyView.setVisibility(View.VISIBLE);
        } else {
            rideCardsAwardsListViewContainer.setVisibility(View.VISIBLE);
            // Null means the empty view was never inflated, so there is nothing to hide.
            if (emptyView != null) {
                emptyView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void appendAwards(@NonNull List<RideCardAward> detailList) {
        // A null list is rejected before the shown items are touched.
        if (detailList == null) {
            throw new NullPointerException("detailList");
        }
        rideCardsAwardsLv.onPullFinish();
        awards.addAll(detailList);
        adapter.updateSource(awards);
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getTopBarId() {
        return R.id.top_bar;
    }

    @Override
    public void finish() {
        // Every call to finish hands RESULT_OK back to the caller.
        setResult(RESULT_OK);
        super.finish();
    }

    @Override
    public void showEmpty() {
        // Marks the list as having no further data; the items already shown stay.
        rideCardsAwardsLv.onPullNoMoreData();
    }

    @Override
    public void onReceiveSuccess() {
        // The item is marked with status 1 and its days are added to the header locally, with no
        // server reload.
        RideCardAward award = (RideCardAward) adapter.getItem(selectedPosition);
        award.setAwardStatus(1);
        addAwardDays(award.getAwardDay());
        adapter.notifyDataSetChanged();
    }

    private void openBuyRideCard() {
        RideCardBuyJumpActivity.start(this);
    }

    @OnClick(R.id.ride_card_award_rule_tv)
    public void jumpToRideCardAwardRulePage() {
        UbtLogger.onEvent(this, UserPageViewUbtLogValues.PV_VIP_RIDE_CARD_MANUAL);
        // ruleContent comes from showHeader and is opened under the award rule title.
        WebStarter.start(this, getString(R.string.title_ride_card_award_title), ruleContent);
    }

    @Override
    public void onReceiveClick(RideCardAward rideCardAward, int position) {
        UbtLogger.onEvent(this, UserUbtLogEvents.CLICK_MEMBER_RIDE_CARD_BUY_DRAW);
        // Saved before the request, so onReceiveSuccess can find the same item.
        selectedPosition = position;
        presenter.receiveAward(rideCardAward.getGuid());
    }

    private void addAwardDays(int days) {
        // Example: with the header at 10 days, receiving a 3-day award makes it 13.
        awardDays += days;
        awardsDaysTv.setText(Html.fromHtml(getResources().getString(R.string.str_total_award_day, awardDays)));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Released after the base class has run its own teardown.
        presenter = null;
    }
}
