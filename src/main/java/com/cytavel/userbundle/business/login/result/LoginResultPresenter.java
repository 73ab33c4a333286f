/*
 * Completes a login the server has accepted. It stores the mobile and the serialized login data,
 * puts guid, token and key into the network layer, and configures the event recorder with user and
 * city data. handleLoginResult then routes the user. It either goes straight to the fallback or
 * the main page, or, for first logins and zmxyFreeResult "-1" or "1", first queries account funds
 * and picks deposit payment, the success page, real-name verification or the main page. loginType
 * and zmxyResult are kept in fields so the asynchronous funds reply can read them. Callers pass 1
 * from phone-code login and 2 from Alipay authorization.
 */
package com.cytavel.userbundle.business.login.result;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.amap.api.maps.model.LatLng;
import com.talrelia.ckubt.UBTEventRecorder;
import com.talrelia.ckubt.UBTGlobalInfoConfig;
import com.cytavel.bundlelibrary.business.presenter.impl.AbstractPresenter;
import com.cytavel.corebundle.sp.SPHandle;
import com.cytavel.common.util.ConfigFileUtils;
import com.cytavel.common.utils.GsonUtils;
import com.cytavel.corebundle.net.NetDataManager;
import com.cytavel.corebundle.net.model.data.NetData;
import com.cytavel.corebundle.ubt.UbtLogger;
import com.cytavel.mapbundle.CityLocation;
import com.cytavel.account.store.AccountStore;
import com.cytavel.userbundle.R;
import com.cytavel.userbundle.account.command.FundsInfoCommand;
import com.cytavel.userbundle.account.model.api.FundsInfoRequest;
import com.cytavel.userbundle.account.model.entity.FundsInfo;
import com.cytavel.userbundle.business.autonym.system.AutonymFastActivity;
import com.cytavel.userbundle.business.deposit.payentry.DepositPayLauncher;
import com.cytavel.userbundle.business.login.model.entity.LoginInfo;
import com.cytavel.userbundle.scsshow.SuccessActivity;
import com.cytavel.userbundle.scsshow.model.entity.ReceiveRideCardInfo;
import com.cytavel.userbundle.scsshow.model.entity.SuccessInfo;
import com.cytavel.userbundle.ubt.UserUbtLogEvents;

public class LoginResultPresenter extends AbstractPresenter implements LoginResultCallback {

    private LoginResultView view;
    private Context context;
    /**
     * Copied here by handleLoginResult because the funds reply in queryFundsAndRoute runs later
     * and reads the field rather than a parameter.
     */
    private int loginType;
    /**
     * Holds the login's zmxyFreeResult string for the same asynchronous funds reply; it may be
     * null if the server omits it.
     */
    private String zmxyResult;
    /**
     * Optional. When non-null it replaces the jump to the main page in both routing paths: the
     * direct path and the funds path's last branch.
     */
    private LoginFallback fallback;

    public LoginResultPresenter(Context context, LoginResultView view) {
        super(context, view);
        this.context = context;
        this.view = view;
    }

    /**
     * Left empty, so this presenter takes no action of its own on that error.
     */
    @Override
    public void notLoginOrTokenInvalidError() {

    }

    @Override
    public void onLoginSuccess(int loginType, LoginInfo loginInfo) {
        // The mobile comes from loginInfo; phone-code login copies the typed number into it before
        // calling here.
        AccountStore.getInstance().getUserInfo().setMobile(loginInfo.getMobile());
        AccountStore.getInstance().getUserInfo().setLoginInfo(GsonUtils.toJson(loginInfo));

        // The network layer must hold the new guid, token and key before any later request,
        // including the funds query that handleLoginResult may start.
        NetData data = new NetData();
        data.setGuid(loginInfo.getGuid());
        // The client id is read from the same config file that each login request sends to the
        // server.
        data.setClientId(ConfigFileUtils.readConfig("systemid.cfg"));
        data.setToken(loginInfo.getToken());
        data.setKey(loginInfo.getKey());
        NetDataManager.update(this.context, false, data);

        // The event recorder gets the user's id, phone and current city so later events carry
        // them.
        UBTGlobalInfoConfig config = new UBTGlobalInfoConfig();
        config.setUserID(loginInfo.getGuid());
        config.setUserPhone(loginInfo.getMobile());
        config.setSource("android");
        config.setUsercitycode(CityLocation.getInstance().getCityCode());
        config.setUsercityname(CityLocation.getInstance().getCityName());
        config.setUseradcode(CityLocation.getInstance().getAdCode());
        UBTEventRecorder.getInstance().config(config);

        // Routing runs last, only after credentials and analytics have been set up.
        handleLoginResult(loginType, loginInfo);
    }

    /**
     * Chooses between the funds-based route and the direct route, then logs a login-success event
     * with page type, client id, guid, mobile and position on either path.
     */
    private void handleLoginResult(int loginType, LoginInfo loginInfo) {
        this.loginType = loginType;
        this.zmxyResult = loginInfo.getZmxyFreeResult();
        // A first login (getFirstLogin() == 1), or a result of "-1" or "1", needs the account's
        // funds state. Any other case, such as a returning user whose result is null or "0", goes
        // on at once.
        if (loginInfo.getFirstLogin() == 1 || "-1".equals(zmxyResult) || "1".equals(zmxyResult)) {
            UbtLogger.onEvent(context, UserUbtLogEvents.LOGIN_SUCCESS);
            UbtLogger.onEvent(context, UserUbtLogEvents.USER_REGISTER, new String[]{"userid", loginInfo.getGuid()});
            queryFundsAndRoute();
        } else {
            view.hideLoading();
            // Broadcasts the local login action so other screens can react; the funds path sends
            // the same broadcast once its reply arrives.
            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("com.cytavel.login.action"));
            if (fallback != null) {
                fallback.onFallback();
            } else {
                goToMainPage();
            }
        }

        String clientId = ConfigFileUtils.readConfig("systemid.cfg");
        // Position defaults to 0.0/0.0 when no current location is known, so the event is still
        // logged.
        double lat = 0.0d;
        double lng = 0.0d;
        LatLng latLng = CityLocation.getInstance().getCurLatLng();

        if (latLng != null) {
            lat = latLng.latitude;
            lng = latLng.longitude;
        }
        // This runs right after routing starts, so on the funds path the event is logged before
        // the funds reply comes back.
        UbtLogger.onEvent(context, UserUbtLogEvents.USER_LOGIN_SUCCESS,
                new String[]{
                        "page", String.valueOf(loginType),
                        "clientId", clientId,
                        "userGuid", loginInfo.getGuid(),
                        "mobile", loginInfo.getMobile(),
                        "lat", String.valueOf(lat),
                        "lng", String.valueOf(lng)
                });
    }

    /**
     * Asks the server for the account's funds for the current city and adcode, and does all
     * routing inside the asynchronous reply; loading stays on screen until then.
     */
    private void queryFundsAndRoute() {
        new FundsInfoRequest()
                .setCityCode(CityLocation.getInstance().getCityCode())
                .setAdCode(CityLocation.getInstance().getAdCode())
                .buildCmd(context, new FundsInfoCommand(this) {
                    @Override
                    public void onFundsInfo(FundsInfo fundsInfo) {
                        view.hideLoading();
                        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("com.cytavel.login.action"));
                        // A null reply stops here. Loading is hidden and the broadcast is sent,
                        // but no screen is opened and the view is not finished.
                        if (fundsInfo == null) { // 二次校验
                            return;
                        }
                        // For Alipay login (type 2) only results "-1" and "1" navigate; any other
                        // value leaves the view open.
                        if (loginType == 2) {
                            if ("-1".equals(zmxyResult)) { // 从支付宝入口进入点击授权免押金后未通过，则直接去支付押金
                                // Records the current time in milliseconds under the
                                // ali_login_fail_times key before sending the user to deposit
                                // payment.
                                SPHandle.getInstance(context, "sp_ali_login_fail")
                                        .putLong("ali_login_fail_times", System.currentTimeMillis());
                                DepositPayLauncher.startDepositPay(context, fundsInfo);
                                view.finish();
                            } else if ("1".equals(zmxyResult)) { // 成功
                                SuccessInfo successInfo = new SuccessInfo();
                                successInfo.setTitle(getString(R.string.str_zmmy_success));

                                String receiveCardDays = fundsInfo.getReceiveCardDays(); // 领取的免费骑行卡天数
                                // Adds a ride card block only for a positive day count. For
                                // example, "7" gives a title formatted with 7, while an empty
                                // value or "0" adds nothing.
                                if (!TextUtils.isEmpty(receiveCardDays) && Integer.valueOf(receiveCardDays) > 0) {
                                    ReceiveRideCardInfo cardInfo = new ReceiveRideCardInfo();
                                    cardInfo.setRideCardTitle(context.getString(R.string.vip_give_ride_title2, receiveCardDays));
                                    cardInfo.setRideCardMsg(context.getString(R.string.deposit_free_card_rule));
                                    cardInfo.setType(0);
                                    successInfo.setRideCardInfo(cardInfo);
                                }
                                successInfo.setShowZmLogo(true);

                                SuccessActivity.start(context, successInfo);
                                view.finish();
                            }
                        } else {
                            // Other login types route on the deposit state. For example, 0 free
                            // days left with status -1 opens deposit payment, 5 days left with
                            // cert status 0 opens real-name verification, and anything else uses
                            // the fallback or the main page.
                            int depositStatus = fundsInfo.getAccountStatus();
                            int leftFreeDep = fundsInfo.getSurplusFreeDepDay();
                            if (leftFreeDep <= 0 && depositStatus == -1) { // 不能免押金，且未缴纳押金，则去支付押金
                                DepositPayLauncher.startDepositPay(context, fundsInfo);
                                view.finish();
                            } else if (leftFreeDep > 0 && fundsInfo.getCertStatus() == 0) { // 可以免押金，且未实名，则去实名认证
                                AutonymFastActivity.start(context);
                                view.finish();
                            } else {
                                if (fallback != null) {
                                    fallback.onFallback();
                                } else {
                                    goToMainPage();
                                }
                            }
                        }
                    }
                }).execute();
    }

    /**
     * Sets a shared-preference flag marking that the main page was reached from login, then opens
     * that page by class name. NEW_TASK with CLEAR_TOP clears any screens above an existing
     * instance. Finally it finishes this view.
     */
    private void goToMainPage() {
        SPHandle.getDefault(context).putBoolean("is_from_login_to_main_page", true);
        Intent intent = new Intent();
        intent.setClassName(context, "com.cytavel.atlas.business.main.MainActivity");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
        view.finish();
    }
}
