/*
 * Shows the signed-in user's menu screen as an Activity and acts as the view side of MenuContract.
 * MenuPresenter pushes the avatar, balance, share message, VIP level and icon, hlb count and
 * credit score into the bound widgets through the MenuView callbacks. Taps on menu entries flow
 * the other way, with each handler only forwarding to one presenter method. init must bind views
 * before creating the presenter, and activity results are passed on to the presenter after the
 * base class has handled them.
 */
package com.cytavel.userbundle.business.menu;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytavel.bundlelibrary.business.activity.BaseActivity;
import com.cytavel.userbundle.R;
import com.cytavel.userbundle.business.menu.contract.MenuContract;
import com.cytavel.userbundle.business.menu.contract.MenuPresenter;

public class UserMenuActivity extends BaseActivity implements MenuContract.MenuView {

    @BindView(R.id.menu_head_img)
    ImageView headImgView;

    @BindView(R.id.menu_credit)
    TextView creditTxtView;

    @BindView(R.id.menu_price_tv)
    TextView priceTxtView;

    @BindView(R.id.menu_share_msg)
    TextView msgTxtView;

    @BindView(R.id.tv_vip_level)
    TextView vipLevelTxtView;

    @BindView(R.id.menu_hlb_tv)
    TextView hlbTv;

    /**
     * Created in init and cleared in onDestroy; the click handlers and onActivityResult
     * dereference it without a null check, so they rely on running between those two points.
     */
    private MenuContract presenter;

    @Override
    protected int getContentView() {
        return R.layout.user_view_menu;
    }

    @Override
    protected void init() {
        super.init();
        // ButterKnife.bind fills the fields and click handlers through
        // UserMenuActivity_ViewBinding; the returned Unbinder is handed to the base class.
        setUnbinder(ButterKnife.bind(this));
        // The activity is passed twice, once as the context argument and once as the MenuView the
        // presenter reports to.
        presenter = new MenuPresenter(this, this);
        setPresenter(presenter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void setShareMessage(String message) {
        // Null or empty text hides the label entirely (GONE, so it takes no space), e.g. "" gives
        // GONE while "hi" gives VISIBLE; the text is set either way.
        msgTxtView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        msgTxtView.setText(message);
    }

    @Override
    public void setAccountBalance(String balance) {
        // The balance string is inserted into the user_balance_price format resource rather than
        // shown raw.
        priceTxtView.setText(getResources().getString(R.string.user_balance_price, balance));
    }

    @Override
    public void setUserDrawable(Drawable drawable) {
        headImgView.setImageDrawable(drawable);
    }

    @Override
    public void setNickName(String nickName) {

    }

    @Override
    public void onVipInfoVisible(boolean visible) {
        vipLevelTxtView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onVipLevel(String levelName) {
        vipLevelTxtView.setText(levelName);
    }

    @Override
    public void onVipIcon(int iconRes) {
        // setCompoundDrawables draws a drawable at its own bounds, so bounds are set to its
        // minimum size first; the null check skips that step and still passes null, which clears
        // the left icon.
        Drawable drawable = getResources().getDrawable(iconRes);
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        }
        vipLevelTxtView.setCompoundDrawables(drawable, null, null, null);
    }

    @Override
    public void onHlbCount(String hlbCount) {
        hlbTv.setText(getString(R.string.hellob_count, hlbCount));
    }

    @Override
    public void onCreditScoreRefresh(String creditScore) {
        // Null or empty score falls back to the literal "100" in the menu_credit format, e.g. ""
        // shows the text for 100 while "85" shows 85; the fragment version hides the label
        // instead.
        if(TextUtils.isEmpty(creditScore)) {
            creditTxtView.setText(getString(R.string.menu_credit, "100"));
        } else {
            creditTxtView.setText(getString(R.string.menu_credit, creditScore));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared only after super.onDestroy has run.
        presenter = null;
    }

    /**
     * Click handlers are attached by UserMenuActivity_ViewBinding through debouncing listeners;
     * each one only delegates to the presenter.
     */
    @OnClick(R.id.menu_head_img)
    public void onHeadClick() {
        presenter.openPersonalInfo();
    }

    @OnClick(R.id.menu_credit)
    public void onCreditClick(){
        presenter.openCredit();
    }

    @OnClick({R.id.tv_vip_level})
    public void onVipClick() {
        presenter.openVipCenter();
    }

    @OnClick(R.id.menu_wallet_llt)
    public void onWalletClick() {
        presenter.openMyWallet();
    }

    @OnClick(R.id.menu_hlb_llt)
    public void onHlbClick() {
        presenter.openHelloLifeHouse();
    }

    @OnClick(R.id.menu_invite_llt)
    public void onInviteClick() {
        presenter.inviteFriends();
    }

    @OnClick(R.id.menu_route_llt)
    public void onRouteClick() {
        presenter.openMyTravels();
    }
}
