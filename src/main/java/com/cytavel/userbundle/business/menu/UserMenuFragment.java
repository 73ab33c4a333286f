/*
 * Provides the fragment form of the user menu, usable inside another screen. Like the activity, it
 * renders values pushed by MenuPresenter and forwards taps to it, and it adds a nickname, a VIP
 * container and a station row. It also implements IRemote, so another module can switch the
 * station row on with a named call. initView reads that choice once, so the call must arrive
 * before initView to have any effect. Every view callback null-checks its widget, so updates that
 * arrive while views are unbound are dropped.
 */
package com.cytavel.userbundle.business.menu;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.taobao.atlas.remote.IRemote;
import android.taobao.atlas.remote.IRemoteTransactor;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytavel.bundlelibrary.business.fragments.BaseFragment;
import com.cytavel.userbundle.R;
import com.cytavel.userbundle.business.menu.contract.MenuContract;
import com.cytavel.userbundle.business.menu.contract.MenuPresenter;

public class UserMenuFragment extends BaseFragment implements IRemote, MenuContract.MenuView {

    @BindView(R.id.menu_head_img)
    ImageView headImgView;

    @BindView(R.id.menu_credit)
    TextView creditTxtView;

    @BindView(R.id.menu_price_tv)
    TextView priceTxtView;

    @BindView(R.id.menu_share_msg)
    TextView msgTxtView;

    @BindView(R.id.menu_nickname)
    TextView nickNameTxtView;

    @BindView(R.id.ll_vip)
    LinearLayout vipLlt;

    @BindView(R.id.tv_vip_level)
    TextView vipLevelTxtView;

    @BindView(R.id.menu_hlb_tv)
    TextView hlbTv;

    @BindView(R.id.menu_station_llt)
    LinearLayout stationLlt;

    /**
     * Assigned in initView; the click handlers and onActivityResult use it without checking for
     * null.
     */
    private MenuContract presenter;

    /**
     * Defaults to false, so the station row stays hidden unless the remote call sets it. It is
     * written by call() and read only in initView.
     */
    private boolean isShowHelloStation;

    @Override
    protected int getContentViewId() {
        return R.layout.user_view_menu;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        // The hosting base activity is the presenter's context, and this fragment is its view.
        presenter = new MenuPresenter(getBaseActivity(), this);
        setPresenter(presenter);
        // Visibility is applied once here; if call() changes the flag later, the row only updates
        // when initView runs again.
        if(stationLlt != null) {
            stationLlt.setVisibility(isShowHelloStation ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void setShareMessage(String message) {
        if(msgTxtView != null) {
            // Null or empty message collapses the label with GONE, and the text is still assigned.
            msgTxtView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
            msgTxtView.setText(message);
        }
    }

    @Override
    public void setAccountBalance(String balance) {
        if(priceTxtView != null) {
            // The balance is formatted through user_balance_price, matching the activity.
            priceTxtView.setText(getResources().getString(R.string.user_balance_price, balance));
        }
    }

    @Override
    public void setUserDrawable(Drawable drawable) {
        if(headImgView != null) {
            headImgView.setImageDrawable(drawable);
        }
    }

    @Override
    public void setNickName(String nickName) {
        if(nickNameTxtView != null) {
            nickNameTxtView.setText(nickName);
        }
    }

    @Override
    public void onVipInfoVisible(boolean visible) {
        if(vipLlt != null){
            // Hides or shows the whole VIP container (ll_vip) rather than just the level text,
            // unlike the activity.
            vipLlt.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onVipLevel(String levelName) {
        if(vipLevelTxtView != null) {
            vipLevelTxtView.setText(levelName);
        }
    }

    @Override
    public void onVipIcon(int iconRes) {
        // The drawable is loaded and sized even when the text view is unbound. Its bounds are set
        // because setCompoundDrawables uses them.
        Drawable drawable = getResources().getDrawable(iconRes);
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        }
        if(vipLevelTxtView != null) {
            vipLevelTxtView.setCompoundDrawables(drawable, null, null, null);
        }
    }

    @Override
    public void onHlbCount(String hlbCount) {
        if(hlbTv != null) {
            hlbTv.setText(getString(R.string.hellob_count, hlbCount));
        }
    }

    @Override
    public void onCreditScoreRefresh(String creditScore) {
        if(creditTxtView != null) {
            // A missing score hides the label with INVISIBLE, which keeps its layout space. For
            // example, "" leaves an empty slot, while "85" shows the label with 85 formatted in.
            if(TextUtils.isEmpty(creditScore)) {
                creditTxtView.setVisibility(View.INVISIBLE);
            } else {
                creditTxtView.setVisibility(View.VISIBLE);
                creditTxtView.setText(getString(R.string.menu_credit, creditScore));
            }
        }
    }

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

    /**
     * Only the call name "userMenuFragmentShowHelloStation" is acted on, matched without regard to
     * case. Any other name is ignored, the response callback is never used, and null is always
     * returned.
     */
    @Override
    public Bundle call(String callName, Bundle args, IRemoteTransactor.IResponse response) {
        if (callName.equalsIgnoreCase("userMenuFragmentShowHelloStation")) {
            if (args != null) {
                // Bundle.getBoolean returns false for a missing key, so args without
                // "isShowHelloStation" turn the row off.
                isShowHelloStation = args.getBoolean("isShowHelloStation");
            }
        }
        return null;
    }

    @Override
    public <T> T getRemoteInterface(Class<T> interfaceClass, Bundle extras) {
        return null;
    }

    /**
     * Bound through UserMenuFragment_ViewBinding like the other handlers, and delegates to the
     * presenter.
     */
    @OnClick(R.id.menu_station_llt)
    public void onStationClick(){
        presenter.openHelloStation();
    }
}
