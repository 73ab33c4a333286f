/*
 * A base for payment presenters that run a Wx or Ali payment through the pay module. pay stores
 * the price and type, fetches the pay config once if none is cached, and goDeposit hands the
 * config to the module. The module calls back initPreOrder, where the subclass submits its
 * pre-order. When this presenter is that request's callback, onApiSuccess passes the model to
 * handlePreOrder, which returns it to the module to start the payment. The final code goes to
 * onPayResultCode.
 */
package com.cytavel.userbundle.pay.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.dalbelio.module.pay.CarkeyPayModuleCore;
import com.dalbelio.module.pay.exception.FormatException;
import com.dalbelio.module.pay.intf.IPayCallback;
import com.dalbelio.module.pay.intf.IPayPreOrder;
import com.cytavel.corebundle.ubt.UbtLogger;
import com.cytavel.account.store.AccountStore;
import com.cytavel.bundlelibrary.business.command.ApiCallback;
import com.cytavel.bundlelibrary.business.command.RequestCallback;
import com.cytavel.bundlelibrary.business.presenter.impl.AbstractPresenter;
import com.cytavel.corelib.utils.DeviceUtils;
import com.cytavel.common.utils.GsonUtils;
import com.cytavel.environmentbundle.EnvironmentManager;
import com.cytavel.userbundle.business.login.model.entity.LoginInfo;
import com.cytavel.userbundle.pay.model.api.PayConfigRequest;
import com.cytavel.userbundle.pay.model.entity.PayConfigData;
import com.cytavel.userbundle.pay.model.entity.PreOrder;
import com.cytavel.userbundle.pay.model.entity.PreOrderModel;
import com.cytavel.userbundle.ubt.UserUbtLogEvents;

import java.util.HashMap;
import java.util.Map;

/**
 * 支付Presenter的基类
 */
public abstract class AbstractPayPresenter<T extends PreOrder> extends AbstractPresenter implements ApiCallback<PreOrderModel>, PayPresenter {

    /**
     * Built in the constructor and destroyed either when a pay result arrives or in onDestroy.
     */
    private CarkeyPayModuleCore payModule;
    private PayPresenter.PayView view;
    private String businessType;
    private String action;
    /**
     * A value of 1 selects payConfig's Wx action in initPreOrder; any other value selects the Ali
     * action.
     */
    public int payType;
    private String price;
    private PayConfigData payConfig;
    private T preOrder;

    public AbstractPayPresenter(Context context, String businessType, PayPresenter.PayView presenterView) {
        super(context, presenterView);
        this.businessType = businessType;
        this.view = presenterView;

        showRule();
    }

    /**
     * Sets HTTPS, the Wx app id, environment, device id, app version and the encryption flag on
     * the module, and calls init last, after all of these settings.
     */
    private void showRule() {

        payModule = new CarkeyPayModuleCore(context);
        payModule.setIsHttps(true);
        payModule.setWxPayAppId("YOUR_WECHAT_APP_ID");
        payModule.registerParam(EnvironmentManager.getInstance().getEnvironment(), DeviceUtils.getDeviceId(context), DeviceUtils.getAppVersion(context));
        payModule.setIsEnc(EnvironmentManager.getInstance().isEncrypt());
        //支付模块相关初始化配置
        payModule.init();
    }

    /**
     * 走支付流程
     */
    private void goDeposit() {
        // Hides the loading shown while the config was being fetched.
        view.hideLoading();

        if (payConfig != null) {
            try {
                // The stored login info is parsed from JSON; a missing object or an empty token
                // goes to notLoginOrTokenInvalidError instead of paying.
                LoginInfo oldUserInfo = GsonUtils.fromJson(AccountStore.getInstance().getUserInfo().getLoginInfo(), LoginInfo.class);
                if (oldUserInfo != null && !TextUtils.isEmpty(oldUserInfo.getToken())) {
                    payModule.registerTokenKey(oldUserInfo.getToken(), oldUserInfo.getKey());
                    // The config is cached across pay calls, so the current price and type are
                    // written onto it each time.
                    payConfig.setPayType(payType);
                    payConfig.setPrice(price);
                    payModule.doPay(payConfig, new IPayPreOrder() {
                        @Override
                        public void initPreOrder(String s) {
                            view.showLoading();
                            // setPreOrder must have been called first; otherwise nothing is
                            // submitted.
                            if (preOrder != null) {
                                preOrder.setAction(payType == 1 ? payConfig.getWxAction() : payConfig.getAliAction());
                                submitPreOrder(preOrder);
                            }
                        }
                    });
                } else {
                    notLoginOrTokenInvalidError();
                }
            } catch (FormatException e) {
                e.printStackTrace();
                UbtLogger.onEvent(context, UserUbtLogEvents.PAY_FORMAT_ERROR, new String[]{"payConfig", payConfig.toString()});
                view.showError(e.getMessage());
            }
        }
    }

    protected abstract void onPayResultCode(int code);

    protected abstract void submitPreOrder(T preOrder);

    public void handlePreOrder(PreOrderModel model) {
        // The model is wrapped as {"code":0,"data":model} and serialized to JSON, which is the
        // form passed to sendPreOrderResult.
        Map<String, Object> map = new HashMap<>();
        map.put("code", 0);
        map.put("data", model);
        view.hideLoading();
        payModule.sendPreOrderResult(payType, GsonUtils.toJson(map), new IPayCallback() {//发起微信或支付宝的支付
            @Override
            public void onPreSuccess(String msg, String s1) {
            }

            @Override
            public void onPreFailure(int code, String msg) {
                onPayFailure(code, msg);
            }

            @Override
            public void onPayResult(Context context, int resultCode) {
                // The module is destroyed once a result arrives, and the event is logged with the
                // callback's context.
                if (payModule != null) {
                    payModule.destroy();
                }
                onPayResultCode(resultCode);
                UbtLogger.onEvent(context, UserUbtLogEvents.PAY_RESULT_CODE, new String[]{"payResultCode", String.valueOf(resultCode)});
            }
        });
    }

    @Override
    public void onApiSuccess(PreOrderModel data) {
        handlePreOrder(data);
    }

    @Override
    public void onFailed(int resultCode, String errMsg) {
        // A failed pre-order request takes the same path as a pay failure: loading is hidden and
        // the message is shown.
        onPayFailure(resultCode, errMsg);
    }

    protected void onPayFailure(int code, String msg) {
        view.hideLoading();
        view.showError(msg);
    }

    public void setPreOrder(T preOrder) {
        this.preOrder = preOrder;
    }

    /**
     * Example: pay("9.90", 1) with no cached config shows loading, requests the config for
     * businessType, stores it and then calls goDeposit. Later calls skip the request and reuse the
     * cached config.
     */
    public void pay(String price,int payType) {
        this.price = price;
        this.payType = payType;
        if (payConfig != null) {
            goDeposit();
        } else {
            view.showLoading();
            PayConfigRequest request = new PayConfigRequest();
            if (!TextUtils.isEmpty(action)) {
                request.setAction(action);
            }
            request.setBusinessType(businessType).buildCmd(context, new RequestCallback<PayConfigData>(AbstractPayPresenter.this) {

                @Override
                public void onApiSuccess(PayConfigData payConfigData) {
                    payConfig = payConfigData;
                    goDeposit();
                }
            }).execute();
        }
    }

    @Override
    public void onDestroy() {
        // Releases the module, the cached config, the pre-order and the view.
        super.onDestroy();
        if (payModule != null) {
            payModule.destroy();
            payModule = null;
        }

        payConfig = null;
        preOrder = null;

        view = null;
    }
}
