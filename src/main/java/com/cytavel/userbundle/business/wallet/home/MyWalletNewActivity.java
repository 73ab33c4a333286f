/*
 * Runs the wallet screen: the activity renders values the presenter pushes to it and turns user
 * actions into presenter calls. In init, the view binding fills the annotated fields, then a
 * WalletDepositPresenter is created with this activity as its view. Every click handler, the
 * ride-card operation listener, the top-bar right action and activity results are forwarded to
 * that presenter, which answers through the WalletView callbacks below. loadData runs in onResume,
 * so the presenter must already exist from init, and it is dropped again in onDestroy.
 */
package com.cytavel.userbundle.business.wallet.home;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytavel.bundlelibrary.business.activity.BaseBackActivity;
import com.cytavel.bundlelibrary.business.view.TopBar;
import com.cytavel.userbundle.R;
import com.cytavel.userbundle.R2;
import com.cytavel.userbundle.business.ridecard.buy.model.entity.RideCardInfo;
import com.cytavel.userbundle.business.ridecard.view.RideCardView;
import com.cytavel.userbundle.business.wallet.home.deposit.WalletDepositPresenter;
import com.cytavel.userbundle.business.wallet.home.deposit.WalletPresenter;

/**
 * @描述: 钱包
 */

public class MyWalletNewActivity extends BaseBackActivity implements RideCardView.OnOperationClickListener, WalletPresenter.WalletView {

    @BindView(R2.id.wallet_ride_card)
    RideCardView rideCardView;
    @BindView(R2.id.wallet_money_tv)
    TextView walletMoneyTxtView;
    @BindView(R2.id.mywallet_deposit_tv)
    TextView depositTxtView;
    @BindView(R2.id.tv_coupons_count)
    TextView couponsCountTxtView;
    @BindView(R2.id.wallet_redbag_tv)
    TextView redbagTxtView;
    @BindView(R2.id.mywallet_deposit_more_img)
    ImageView depositMoreImgView;
    @BindView(R2.id.tv_ali_no_password_status)
    TextView statusTextView;
    @BindView(R2.id.ride_card_gateway_layout)
    ViewGroup rideCardDetailGateWay;
    @BindView(R2.id.ride_card_container)
    ViewGroup rideCardContainer;
    private WalletPresenter presenter;

    /**
     * Launches the screen with a bare intent carrying no extras; all content comes from the
     * presenter once the screen resumes.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, MyWalletNewActivity.class));
    }

    /**
     * getTopBar resolves the bar through getTopBarId, so the title and right-action color apply to
     * R.id.top_bar.
     */
    private void initTopBar() {
        TopBar topBar = getTopBar();
        topBar.setTitle(R.string.menu_wallet);
        topBar.setRightActionColor(R.color.color_D);
    }

    @Override
    public int getTopBarId() {
        return R.id.top_bar;
    }

    /**
     * Passes the whole card to RideCardView, then decides from the card status alone whether the
     * gateway row is offered.
     */
    @Override
    public void showRideCard(RideCardInfo rideCardInfo) {
        rideCardView.setRideCardInfo(rideCardInfo);

        // Status 0 or 1 hides the gateway row; any other value, e.g. 2, shows it so the user can
        // reach openMyRideCard.
        if (rideCardInfo.getCardStatus() == 0 || rideCardInfo.getCardStatus() == 1) {
            rideCardDetailGateWay.setVisibility(View.GONE);
        } else {
            rideCardDetailGateWay.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void showWalletMoney(String balance) {
        // Appends a fixed suffix to the balance as given, with no number formatting here, so a
        // balance of "12.50" is shown as "12.50" followed by that suffix.
        walletMoneyTxtView.setText(String.format("%s元", balance));
    }

    @Override
    public void setRideCardContainerVisible(boolean visible) {
        rideCardContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setRideCardEnabled(boolean enabled) {
        rideCardView.setEnabled(enabled);
    }

    @Override
    public void showRedbag(String redCount) {
        redbagTxtView.setText(redCount);
    }

    @Override
    public void setDepositMoreVisible(boolean visible) {
        depositMoreImgView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Both null and an empty string reach setText(null), which leaves the deposit text blank; any
     * other value is shown unchanged.
     */
    @Override
    public void showDeposit(String depositStatus) {
        if (TextUtils.isEmpty(depositStatus)) {
            depositTxtView.setText(null);
        } else {
            depositTxtView.setText(depositStatus);
        }
    }

    @Override
    public void showStatus(String aliNoPasswordStatus) {
        statusTextView.setText(aliNoPasswordStatus);
    }

    @OnClick(R2.id.layout_wallet_pay)
    public void onPayClick() {
        presenter.goToPay();
    }

    @OnClick(R2.id.layout_coupons)
    public void onCouponsClick() {
        presenter.openCoupons();
    }

    @OnClick(R2.id.layout_redbag)
    public void onRedBagClick() {
        presenter.openRedBag();
    }

    @OnClick(R2.id.layout_exchange)
    public void onExchangeClick() {
        presenter.exchange();
    }

    @OnClick(R2.id.layout_ali_no_password)
    public void onAliNoPasswordPay() {
        presenter.aliNoPasswordPay();
    }

    @OnClick(R2.id.mywallet_deposit_llt)
    public void onRefundDeposite() {
        presenter.refundDeposit();
    }

    /**
     * Tapping the card view itself and the card's own operation callback in onClick both end in
     * openRideCard, so the two paths behave the same.
     */
    @OnClick(R2.id.wallet_ride_card)
    public void onCardLineClick() {
        presenter.openRideCard();
    }

    @Override
    public void onClick(RideCardInfo rideCard) {
        presenter.openRideCard();
    }

    /**
     * A tap on the gateway layout routes to openMyRideCard.
     */
    @OnClick(R2.id.ride_card_gateway_layout)
    public void onGotoMyRideCard() {
        presenter.openMyRideCard();
    }

    /**
     * The top bar's right action opens the details. Wallet data is loaded in onResume, so it is
     * fetched again each time the screen returns to the foreground.
     */
    @Override
    protected void onRightAction() {
        presenter.showRule();
    }

    @Override
    protected int getContentView() {
        return R.layout.user_activity_wallet_new;
    }

    @Override
    protected void init() {
        super.init();
        // Binding must come first: the annotated fields stay null until ButterKnife.bind runs, and
        // initTopBar and the listener line below depend on them. The returned Unbinder is handed
        // to the base class through setUnbinder.
        setUnbinder(ButterKnife.bind(this));
        initTopBar();

        // The activity is passed as both constructor arguments, and setPresenter hands the same
        // presenter to the base class.
        presenter = new WalletDepositPresenter(this, this);
        setPresenter(presenter);

        // Registers this activity as the card's operation listener, which routes to
        // onClick(RideCardInfo).
        rideCardView.setOnOperationClickListener(this);
    }

    @Override
    protected boolean isTintStatusBar() {
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded after the base handling so the presenter can react to screens it
        // started, such as pay or exchange flows.
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // The presenter reference is released before the base teardown runs.
        presenter = null;
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requires the presenter created in init; each return to the foreground triggers a fresh
        // load that ends in the show and set callbacks.
        presenter.loadData();
    }
}
