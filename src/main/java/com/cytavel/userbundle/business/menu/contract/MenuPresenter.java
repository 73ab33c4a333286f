/*
 * Drives the user menu screen. The constructor shows a cached avatar and subscribes to local
 * mobile-number change broadcasts. onStart fires four independent requests (funds, profile, VIP,
 * points) only when the stored login info carries a token, and each callback stores its result in
 * a field and pushes display values into the MenuView. The open and invite methods react to taps,
 * and several navigate only once the matching field has been filled by its load. onDestroy
 * unregisters the receiver and clears the view and cached data.
 */
package com.cytavel.userbundle.business.menu.contract;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.cytavel.bundlelibrary.business.command.RequestCallback;
import com.cytavel.bundlelibrary.business.presenter.impl.AbstractPresenter;
import com.cytavel.bundlelibrary.util.WebStarter;
import com.cytavel.corebundle.sp.SPHandle;
import com.cytavel.common.util.DistanceUtils;
import com.cytavel.common.utils.GsonUtils;
import com.cytavel.common.utils.MoneyUtils;
import com.cytavel.common.util.PhoneUtils;
import com.cytavel.corebundle.ubt.UbtLogger;
import com.cytavel.account.store.AccountStore;
import com.cytavel.mapbundle.CityLocation;
import com.cytavel.userbundle.R;
import com.cytavel.userbundle.account.AccountManager;
import com.cytavel.userbundle.account.model.entity.FundsInfo;
import com.cytavel.userbundle.business.credit.home.MyCreditActivity;
import com.cytavel.userbundle.business.hellobi.model.api.HelloBiPointInfoRequest;
import com.cytavel.userbundle.business.hellobi.model.entity.HelloBiPointInfo;
import com.cytavel.userbundle.business.lifthouse.model.api.DuibaAutoLoginRequest;
import com.cytavel.userbundle.business.lifthouse.model.entity.DuibaLink;
import com.cytavel.userbundle.business.login.model.entity.LoginInfo;
import com.cytavel.userbundle.business.menu.model.api.MineInfoRequest;
import com.cytavel.userbundle.business.menu.model.entity.MineInfo;
import com.cytavel.userbundle.business.menu.model.entity.MineShareInfo;
import com.cytavel.userbundle.business.menu.view.GlideCircleTransform;
import com.cytavel.userbundle.business.ridehistory.history.RideHistoryActivity;
import com.cytavel.userbundle.business.setinfo.SetInfoActivity;
import com.cytavel.userbundle.business.vip.home.VipHomePageActivity;
import com.cytavel.userbundle.business.vip.home.model.api.VipApiCallback;
import com.cytavel.userbundle.business.vip.home.model.api.VipInfoCheckRequest;
import com.cytavel.userbundle.business.vip.home.model.entity.VipInfo;
import com.cytavel.userbundle.business.vip.home.model.entity.VipLevelInfo;
import com.cytavel.userbundle.business.wallet.home.MyWalletNewActivity;
import com.cytavel.userbundle.receiver.ChangeMobileReceiver;
import com.cytavel.userbundle.ubt.UserClickBtnUbtLogValues;
import com.cytavel.userbundle.ubt.UserUbtLogEvents;

import java.math.BigDecimal;
import java.util.ArrayList;

public class MenuPresenter extends AbstractPresenter implements MenuContract
        , ChangeMobileReceiver.MobileChangeListener {

    private MenuView view;
    /**
     * Profile from MineInfoRequest; gates openPersonalInfo and decides whether ride history opens
     * with totals or without.
     */
    private MineInfo mineInfo;
    /**
     * Set by the funds callback; openMyWallet and openHelloStation do nothing until it is
     * non-null.
     */
    private FundsInfo fundsInfo;

    /**
     * The last URL passed to loadHeadImage, even when empty, forwarded to the VIP center.
     */
    private String headPortrait;

    /**
     * Parsed from cached JSON in loadShareInfo; inviteFriends reads its share URL.
     */
    private MineShareInfo shareInfo;
    private VipInfo vipInfo;
    /**
     * Formatted number, filled from the account store, then from the profile, then from change
     * broadcasts; openVipCenter requires it non-empty.
     */
    private String mobilePhone;
    /**
     * -1 until the profile arrives; getDefaultHeadIcon maps 0 and 1 to gendered images and
     * anything else to the neutral one.
     */
    private int sex = -1;
    /**
     * Keeps the first-use broadcast to one per presenter instance, although onStart reloads the
     * profile every time.
     */
    private boolean firstUseSent;

    public MenuPresenter(Context context, MenuView view) {
        super(context, view);
        this.view = view;
        // With no stored mobile, no avatar is set here and mobilePhone stays null until the
        // profile loads.
        String mobile = AccountStore.getInstance().getUserInfo().getMobile();
        if (!TextUtils.isEmpty(mobile)) {
            mobilePhone = PhoneUtils.formatMobile(mobile);
            // The cache is keyed by the raw, unformatted mobile and written by onMineInfoLoaded;
            // sex is still -1 here, so a missing URL shows the neutral image.
            String url = SPHandle.getInstance(context, "last_user_head_image").getString(mobile, null);
            loadHeadImage(url, sex);
        }
        // Registered with the local broadcast manager for this action only; onDestroy clears the
        // listener and unregisters it.
        changeMobileReceiver = new ChangeMobileReceiver();
        changeMobileReceiver.setListener(this);
        LocalBroadcastManager.getInstance(context)
                .registerReceiver(
                        changeMobileReceiver
                        , new IntentFilter("com.talrelia.mobile.change"));
    }

    @Override
    public void onFailed(int errorCode, String errorMsg) {
        // Hides the loading indicator and then shows errorMsg.
        view.hideLoading();
        view.showError(errorMsg);
    }

    @Override
    public void onStart() {
        super.onStart();
        // A null parse result or an empty token means no logged-in user, so nothing loads; the
        // four requests run without ordering and their results arrive in any order.
        LoginInfo loginInfo = GsonUtils.fromJson(AccountStore.getInstance().getUserInfo().getLoginInfo(), LoginInfo.class);
        if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getToken())) {
            loadFundsInfo();
            loadMineInfo();
            loadVipInfo();
            loadHelloBiPoint();
        }
    }

    private int getDefaultHeadIcon(int sex) {
        int default_head = R.drawable.user_headimg_nuetral;
        if (sex == 0) {
            default_head = R.drawable.user_headimg_man;
        } else if (sex == 1) {
            default_head = R.drawable.user_headimg_woman;
        }
        return default_head;
    }

    private void onHlbPointLoaded(HelloBiPointInfo pointInfo) {
        // A null result leaves the previously shown count unchanged.
        if (pointInfo != null) {
            view.onHlbCount(pointInfo.getPoint());
        }
    }

    private void onMineInfoLoaded(MineInfo mineInfo) {
        this.mineInfo = mineInfo;
        // sex must be set before loadHeadImage so the placeholder and fallback image match the
        // profile.
        sex = this.mineInfo.getSex();
        mobilePhone = PhoneUtils.formatMobile(this.mineInfo.getMobilePhone());
        view.setNickName(mineInfo.getNickName());
        String url = this.mineInfo.getHeadPortrait();
        loadHeadImage(url, sex);
        view.onCreditScoreRefresh(String.valueOf(this.mineInfo.getSumCreditScore()));
        // Refreshes the share message with every profile load.
        loadShareInfo();
        // Caches the URL under the raw mobile so the constructor can show the avatar on the next
        // launch before any request finishes.
        SPHandle.getInstance(context, "last_user_head_image").putString(this.mineInfo.getMobilePhone(), url);
        SPHandle.getInstance(context, "last_user_head_image").putInt("user_sex", sex);
        if (!firstUseSent) {
            firstUseSent = true;
            Intent result = new Intent("com.cytavel.userbundle.mineinfo");
            // isFirstUse is true only when the ride count is 0.
            result.putExtra("isFirstUse", this.mineInfo.getSumRideNumber() == 0);
            LocalBroadcastManager.getInstance(context).sendBroadcast(result);
        }
    }

    /**
     * Records url as headPortrait even when empty. With a URL and a live presenter, Glide loads it
     * circle-cropped with the sex-based placeholder and hands the result to the view; otherwise
     * the default image is set directly.
     */
    private void loadHeadImage(String url, int sex) {
        headPortrait = url;
        if (!TextUtils.isEmpty(url) && !isDestroy()) {
            Glide.with(context).load(url).placeholder(getDefaultHeadIcon(sex)).transform(new GlideCircleTransform(context)).into(new SimpleTarget<GlideDrawable>() {
                @Override
                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                    view.setUserDrawable(resource);
                }
            });
        } else {
            // Repeats the getDefaultHeadIcon mapping but loads the drawable through the activity's
            // resources.
            if (sex == 0) {
                view.setUserDrawable(getActivity().getResources().getDrawable(R.drawable.user_headimg_man));
            } else if (sex == 1) {
                view.setUserDrawable(getActivity().getResources().getDrawable(R.drawable.user_headimg_woman));
            } else {
                view.setUserDrawable(getActivity().getResources().getDrawable(R.drawable.user_headimg_nuetral));
            }

        }
    }

    private void loadFundsInfo() {
        if (view != null) {
            AccountManager.getInstance().loadFundsInfo(context, new AccountManager.FundsCallback() {
                @Override
                public void onFundsLoaded(FundsInfo fundsInfo) {
                    MenuPresenter.this.fundsInfo = fundsInfo;
                    // Checked again because the callback can arrive after onDestroy has nulled
                    // view.
                    if (view != null) {
                        view.setAccountBalance(MoneyUtils.format(fundsInfo.getAccountBalance()));
                    }
                }
            });
        }
    }

    /**
     * @desc 获取用户信息
     */
    public void loadMineInfo() {
        new MineInfoRequest()
                .buildCmd(context, new RequestCallback<MineInfo>(this) {
                    @Override
                    public void onApiSuccess(MineInfo data) {
                        // A null payload is ignored, so the screen keeps its previous profile
                        // values.
                        if (data != null) {
                            onMineInfoLoaded(data);
                        }
                    }

                    @Override
                    public void onFailed(int errCode, String message) {
                        super.onFailed(errCode, message);
                        // After the shared failure handling, null tells the view there is no
                        // credit score to show.
                        view.onCreditScoreRefresh(null);
                    }
                })
                .execute();
    }

    private void loadVipInfo() {
        // The VIP check is scoped to the current city location's ad code and city code.
        new VipInfoCheckRequest()
                .setAdCode(CityLocation.getInstance().getAdCode())
                .setCityCode(CityLocation.getInstance().getCityCode())
                .buildCmd(context, new VipApiCallback(this) {
                    @Override
                    public void onVipInfo(VipInfo vipinfo) {
                        vipInfo = vipinfo;
                        showVipLevel();
                    }
                })
                .execute();
    }

    private void loadHelloBiPoint() {
        new HelloBiPointInfoRequest()
                .buildCmd(context, new RequestCallback<HelloBiPointInfo>(this) {
                    @Override
                    public void onApiSuccess(HelloBiPointInfo data) {
                        onHlbPointLoaded(data);
                    }

                    @Override
                    public void onFailed(int errCode, String message) {
                        // Drops the server message and passes null to the shared failure handling.
                        super.onFailed(errCode, null);
                    }
                }).execute();
    }


    /**
     * levels holds ascending score thresholds. The index is the i where threshold[i] <= score <
     * threshold[i+1]. A score at or above the last threshold takes the last index. For example,
     * thresholds 0, 100, 500, 2000 and score 650 give level 2. A score below the first threshold,
     * or a score or threshold that fails to parse, leaves level 0.
     */
    private void showVipLevel() {
        if (vipInfo != null) {
            String userVipLevel = vipInfo.getLevelName();
            // The VIP block becomes visible only once a non-null vipInfo arrives; nothing hides it
            // again.
            view.onVipInfoVisible(true);
            view.onVipLevel(userVipLevel);
            ArrayList<VipLevelInfo> levels = vipInfo.getLevels();
            int level = 0;
            try {
                int score = Integer.parseInt(vipInfo.getScore());
                // With an empty levels list, get(-1) throws; the exception is caught and level
                // stays 0.
                if (score >= Integer.parseInt(levels.get(levels.size() - 1).getScore())) {
                    level = levels.size() - 1;
                } else {
                    for (int i = 0; i < levels.size() - 1; i++) {
                        int min = Integer.parseInt(levels.get(i).getScore());
                        int max = Integer.parseInt(levels.get(i + 1).getScore());
                        if (score >= min && score < max) {
                            level = i;
                            break;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Levels above 2 all share the last icon, so with five thresholds a top score gives
            // level 4, which shows the same icon as level 3.
            if(level == 0){
                view.onVipIcon(R.drawable.menu_vip_level_qingtong);
            }else if(level == 1){
                view.onVipIcon(R.drawable.menu_vip_level_baiyin);
            }else if(level == 2){
                view.onVipIcon(R.drawable.menu_vip_level_huangjin);
            }else {
                view.onVipIcon(R.drawable.menu_vip_level_bojin);
            }
        }
    }


    private void loadShareInfo() {
        // Reads share data cached under a fixed key rather than fetching it.
        String shareInfoJson = SPHandle.getInstance(context, "sp_myinfo_shareinfo").getString("myinfo_share_info",
                null);
        String shareMsg = null;
        // When nothing is cached, shareInfo keeps any earlier value, but the view still receives a
        // null message.
        if (shareInfoJson != null) {
            shareInfo = GsonUtils.fromJson(shareInfoJson, MineShareInfo.class);
            if (shareInfo != null) {
                shareMsg = shareInfo.getShareMsg();
            }
        }
        view.setShareMessage(shareMsg);
    }


    @Override
    public void openPersonalInfo() {
        UbtLogger.onEvent(context, UserClickBtnUbtLogValues.CLICK_PERSONAL_PERSONAL_INFO);
        // Taps before the profile loads are logged but do nothing; the profile is handed to
        // SetInfoActivity as an extra.
        if (mineInfo != null) {
            Intent intent = new Intent(context, SetInfoActivity.class);
            intent.putExtra("mineInfo", mineInfo);
            context.startActivity(intent);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void openHelloLifeHouse() {
        UbtLogger.onEvent(context, UserClickBtnUbtLogValues.CLICK_PERSONAL_HELLO_LIFE_HOUSE);
        // Loading shows before the request, and the success path hides it before opening the
        // returned link in the web page.
        view.showLoading();
        new DuibaAutoLoginRequest()
                .setAdCode(CityLocation.getInstance().getAdCode())
                .setCityCode(CityLocation.getInstance().getCityCode())
                .buildCmd(context, new RequestCallback<DuibaLink>(this) {
                    @Override
                    public void onApiSuccess(DuibaLink data) {
                        view.hideLoading();
                        WebStarter.start(context, data.getLink());
                    }
                })
                .execute();
    }

    @Override
    public void onMobileChanged(String newMobile) {
        // The profile copy is updated even after destroy; the formatted number only while the view
        // is alive.
        if (mineInfo != null) {
            mineInfo.setMobilePhone(newMobile);
        }
        if (view != null && !isDestroy()) {
            mobilePhone = PhoneUtils.formatMobile(newMobile);
        }
    }

    private ChangeMobileReceiver changeMobileReceiver;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null guard makes a repeated onDestroy skip the unregister; the listener is cleared
        // before unregistering.
        if (changeMobileReceiver != null) {
            changeMobileReceiver.setListener(null);
            LocalBroadcastManager.getInstance(context)
                    .unregisterReceiver(changeMobileReceiver);
            changeMobileReceiver = null;
        }
        mineInfo = null;
        vipInfo = null;
        view = null;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Asks Glide to release memory caches on every stop.
        Glide.with(context).onLowMemory();
    }

    @Override
    public void openMyWallet() {
        UbtLogger.onEvent(context, UserClickBtnUbtLogValues.CLICK_PERSONAL_MY_WALLET);
        UbtLogger.onEvent(context, UserUbtLogEvents.CLICK_MYWALLET);
        // The click is logged even when the funds have not loaded and no page opens.
        if (fundsInfo != null) {
            MyWalletNewActivity.start(context);
        }
    }

    @Override
    public void openHelloStation() {
        if (fundsInfo != null) {
            Intent intent = new Intent();
            // Launched by class name string, so this code has no compile-time reference to that
            // activity; the click is logged only after the launch.
            intent.setClassName(context, "com.cytavel.moments.business.main.MTMainActivity");
            context.startActivity(intent);
            UbtLogger.onEvent(context, UserClickBtnUbtLogValues.CLICK_PERSONAL_HELLO_STATION);
        }
    }

    @Override
    public void inviteFriends() {
        UbtLogger.onEvent(context, UserClickBtnUbtLogValues.CLICK_PERSONAL_INVITE_FRIENDS);
        // Nothing opens until share data with a non-empty URL has been loaded from the cache.
        if (shareInfo != null) {
            String shareUrl = shareInfo.getShareUrl();
            if (!TextUtils.isEmpty(shareUrl)) {
                WebStarter.start(context, shareUrl);
            }
        }
    }

    //点击我的行程
    @Override
    public void openMyTravels() {
        UbtLogger.onEvent(context, UserClickBtnUbtLogValues.CLICK_PERSONAL_MY_TRAVELS);
        if (mineInfo != null) {
            // Distance and carbon are divided by 1000 and formatted to one decimal, for example
            // 12345 becomes 12.345 before formatting; calories keep zero decimals. Without a
            // profile, the history opens without totals.
            String distance = DistanceUtils.format(new BigDecimal(mineInfo.getSumRideDistance().doubleValue() / 1000), 1);
            String carbon = DistanceUtils.format(new BigDecimal(mineInfo.getSumCarbon().doubleValue() / 1000), 1);
            String cal = DistanceUtils.format(mineInfo.getSumCal(), 0);
            RideHistoryActivity.startWithRideData(context, distance, carbon, cal);
        } else {
            RideHistoryActivity.start(context);
        }
    }

    @Override
    public void openCredit() {
        UbtLogger.onEvent(context, UserClickBtnUbtLogValues.CLICK_PERSONAL_LOOK_CREDIT);
        // Opens regardless of whether any data has loaded.
        MyCreditActivity.start(context);
    }

    @Override
    public void openVipCenter() {
        // Both the VIP data and a mobile number are required; the click events sit inside the
        // check, so ignored taps are not logged.
        if (vipInfo != null && !TextUtils.isEmpty(mobilePhone)) {
            UbtLogger.onEvent(context, UserClickBtnUbtLogValues.CLICK_VIP_ENTRY);
            UbtLogger.onEvent(context, UserUbtLogEvents.CLICK_MEMBER_CENTER);
            VipHomePageActivity.start(context, mobilePhone, headPortrait, sex, vipInfo);
        }
    }
}
