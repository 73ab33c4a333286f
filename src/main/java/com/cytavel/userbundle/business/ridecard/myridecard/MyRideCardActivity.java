/*
 * Shows the user's ride card. Each time the screen resumes, the presenter loads card data and
 * calls back showRideCardInfo, which fills the card view, rebuilds the rights sections and shows
 * or hides the buy button. The card status decides the card layout: status 3 hides the rights,
 * time and operation button, and status 2 wires the operation button to a flow that logs an event
 * and asks the presenter to check the deposit. init creates the presenter before the views are
 * bound, and the buy button opens the purchase jump screen.
 */
package com.cytavel.userbundle.business.ridecard.myridecard;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytavel.bundlelibrary.business.activity.BaseBackActivity;
import com.cytavel.corebundle.ubt.UbtLogger;
import com.cytavel.userbundle.R;
import com.cytavel.userbundle.business.ridecard.buy.model.entity.MyRideCardInfo;
import com.cytavel.userbundle.business.ridecard.buy.model.entity.RideCardInfo;
import com.cytavel.userbundle.business.ridecard.buyjump.RideCardBuyJumpActivity;
import com.cytavel.userbundle.business.ridecard.myridecard.presenter.MyRideCardContract;
import com.cytavel.userbundle.business.ridecard.myridecard.presenter.MyRideCardPresenter;
import com.cytavel.userbundle.business.ridecard.myridecard.view.MyRideCardRightDescView;
import com.cytavel.userbundle.business.ridecard.view.RideCardView;
import com.cytavel.userbundle.ubt.UserClickBtnUbtLogValues;
import com.cytavel.userbundle.ubt.UserPageViewUbtLogValues;

public class MyRideCardActivity extends BaseBackActivity implements MyRideCardContract.MyRideCardContractView {

    @BindView(R.id.ride_card_view)
    public RideCardView rideCardView;

    @BindView(R.id.goto_buy_card_btn)
    public TextView buyCardBtn;

    @BindView(R.id.card_rights_ll)
    public LinearLayout cardRightsGroup;

    private MyRideCardContract presenter;
    /**
     * Acts only when the clicked card has status 2, so a click for any other status does nothing.
     * It relies on presenter, which init assigns before any click can arrive.
     */
    private RideCardView.OnOperationClickListener operationClickListener = new RideCardView.OnOperationClickListener() {
        @Override
        public void onClick(RideCardInfo rideCardInfo) {
            if (rideCardInfo.getCardStatus() == 2) {
                /*u事件埋点*/
                UbtLogger.onEvent(MyRideCardActivity.this, UserClickBtnUbtLogValues.CLICK_MY_RIDE_CARD_ACTIVE);
                /*去激活*/
                presenter.checkDeposit();
            }
        }
    };


    /**
     * Starts the screen without extras, because the screen loads all of its data itself on resume.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MyRideCardActivity.class);
        context.startActivity(intent);
    }

    /**
     * Builds a fresh RideCardInfo from only the status and remaining days. The card name always
     * comes from local resources and not from the server data.
     */
    @Override
    public void showRideCardInfo(MyRideCardInfo info) {
        /*构造骑行卡信息*/
        RideCardInfo rideCardInfo = new RideCardInfo();
        rideCardInfo.setCardStatus(info.getCardStatus());
        rideCardInfo.setRemainDays(info.getCardRemainDays());
        rideCardInfo.setCardName(getString(R.string.str_ride_card_view_name));
        // The info is handed to the view before the status branch, so the hide calls below act on
        // a card that is already populated.
        rideCardView.setRideCardInfo(rideCardInfo);
        /*监听激活*/
        if (rideCardInfo.getCardStatus() == 3) {
            rideCardView.showCardRights(false);
            rideCardView.showCardTime(false);
            rideCardView.showOperationBtn(false);
        } else if (rideCardInfo.getCardStatus() == 2) {
            /*未激活*/
            rideCardView.setOnOperationClickListener(operationClickListener);
        }
        /*添加骑行卡专属权益*/
        cardRightsGroup.removeAllViews();
        // The card's own rights are added only when the rights object exists and has at least one
        // right, and they always come before the joint rights section.
        if (info.getMyRideCardRights() != null && info.getMyRideCardRights().getRights().size() > 0) {
            MyRideCardRightDescView rideRightDescView = new MyRideCardRightDescView(this);
            rideRightDescView.setData(
                    MyRideCardRightDescView.CardRightDescViewData.convertFrom(
                            getString(R.string.str_my_ride_card_right_title),
                            info.getMyRideCardRights()));
            cardRightsGroup.addView(rideRightDescView);
        }

        /*添加联骑专属权益*/
        if (info.getJoinNameRights() != null && info.getJoinNameRights().size() > 0) {
            MyRideCardRightDescView rideRightDescView = new MyRideCardRightDescView(this);
            rideRightDescView.setData(
                    MyRideCardRightDescView.CardRightDescViewData.convertFrom(
                            getString(R.string.str_my_ride_join_card_right_title),
                            info.getJoinNameRights()));
            cardRightsGroup.addView(rideRightDescView);
        }

        // The buy button follows the server's canBuy flag on every load, so it can appear or
        // disappear between resumes.
        if (info.isCanBuy()) {
            buyCardBtn.setVisibility(View.VISIBLE);
        } else {
            buyCardBtn.setVisibility(View.GONE);
        }
    }

    protected int getContentView() {
        return R.layout.user_activity_my_ride_card;
    }

    @Override
    public int getTopBarId() {
        return R.id.top_bar;
    }

    protected boolean isTintStatusBar() {
        return true;
    }

    /**
     * Opens the purchase flow first and then logs the click event.
     */
    @OnClick(R.id.goto_buy_card_btn)
    public void goToBuyRideCard() {
        RideCardBuyJumpActivity.start(this);
        UbtLogger.onEvent(this, UserClickBtnUbtLogValues.CLICK_MY_RIDE_CARD_BUY);
    }

    /**
     * The presenter is created and registered before binding. onResume, which runs after init,
     * needs it for loadData.
     */
    @Override
    protected void init() {
        super.init();
        presenter = new MyRideCardPresenter(this, this);
        setPresenter(presenter);
        ButterKnife.bind(this);
        getTopBar().setTitle(R.string.str_user_my_ride_card_title);
        rideCardView = (RideCardView) findViewById(R.id.ride_card_view);
        buyCardBtn = (TextView) findViewById(R.id.goto_buy_card_btn);
        UbtLogger.onEvent(this, UserPageViewUbtLogValues.PV_MY_RIDE_CARD);
    }

    /**
     * Reloads on every resume, so the card refreshes when the user comes back, for example from
     * the purchase or deposit screens.
     */
    @Override
    protected void onResume() {
        super.onResume();
        presenter.loadData();
    }
}
