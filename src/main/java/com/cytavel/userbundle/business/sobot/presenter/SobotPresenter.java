/*
 * Opens the customer-service chat for the signed-in user. startChat stores the routing values and
 * loads the user's profile with MineInfoRequest. On success, launchChat builds an Information
 * object from that profile, or from the account store when the profile is null. It then registers
 * a link listener, starts the chat and finishes the view. A failed request or a missing token also
 * finishes the view.
 */
package com.cytavel.userbundle.business.sobot.presenter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.cytavel.bundlelibrary.business.command.RequestCallback;
import com.cytavel.bundlelibrary.business.presenter.impl.AbstractPresenter;
import com.cytavel.bundlelibrary.util.WebStarter;
import com.cytavel.common.util.PhoneUtils;
import com.cytavel.account.store.AccountStore;
import com.cytavel.userbundle.business.menu.model.api.MineInfoRequest;
import com.cytavel.userbundle.business.menu.model.entity.MineInfo;
import com.sobot.chat.SobotApi;
import com.sobot.chat.api.model.Information;
import com.sobot.chat.listener.HyperlinkListener;

public class SobotPresenter extends AbstractPresenter implements SobotContract {

    private SobotContract.ChatView view;
    private String receptionistId;
    private String skillSetId;
    private String robotCode;
    private MineInfo mineInfo;

    public SobotPresenter(Context context, ChatView view) {
        super(context, view);
        this.view = view;
    }

    /**
     * Needs mineInfo to be set first; with a null mineInfo the account store's mobile number is
     * used for both the phone and the nickname.
     */
    private void launchChat() {
        Information information = new Information();
        String sid = AccountStore.getInstance().getUserInfo().getToken();
        if (TextUtils.isEmpty(sid)) {//没有sid，直接结束
            view.finish();
        } else {//目前有sid，直接跳转至客服界面
            information.setUid(AccountStore.getInstance().getUserInfo().getGuid());//添加用户的唯一标识
            information.setAppkey("YOUR_SOBOT_APP_KEY");
            if (mineInfo != null) {//加载完毕
                information.setTel(mineInfo.getMobilePhone());
                // The nickname prefers the real name; without one, the formatted mobile number is
                // shown instead.
                if (TextUtils.isEmpty(mineInfo.getRealName())) {
                    information.setUname(PhoneUtils.formatMobile(mineInfo.getMobilePhone()));//用户昵称
                } else {
                    information.setUname(mineInfo.getRealName());//用户昵称
                }
                if (!TextUtils.isEmpty(mineInfo.getHeadPortrait())) {
                    information.setFace(mineInfo.getHeadPortrait());//用户头像
                }
            } else {
                String mobile = AccountStore.getInstance().getUserInfo().getMobile();
                information.setTel(mobile);//电话
                information.setUname(PhoneUtils.formatMobile(mobile));//用户昵称
            }
            information.setInitModeType(3);
            // Each routing value is sent only when non-empty; a receptionist id also sets the
            // receptionist flag to 1.
            if (!TextUtils.isEmpty(receptionistId)) {
                information.setTranReceptionistFlag(1);//是否指定客服接待
                information.setReceptionistId(receptionistId);
            }
            if (!TextUtils.isEmpty(skillSetId)) {
                information.setSkillSetId(skillSetId);
            }
            if (!TextUtils.isEmpty(robotCode)) {
                information.setRobotCode(robotCode);
            }

            information.setArtificialIntelligence(true);
            information.setArtificialIntelligenceNum(3);
            information.setShowSatisfaction(true);//是否显示满意度评价
            information.setUseVoice(false);

            // Set before the chat starts, so links clicked inside it are routed through this
            // listener. It uses the application context.
            final Context appContext = context.getApplicationContext();
            SobotApi.setHyperlinkListener(new HyperlinkListener() {
                @Override
                public void onUrlClick(String url) {
                    Uri uri = Uri.parse(url);
                    String scheme = uri.getScheme();
                    if (TextUtils.isEmpty(scheme)) {
                        WebStarter.start(appContext, "http://" + url);
                    } else if ("cytavel".equals(scheme)) {
                        try {
                            Intent it = new Intent(Intent.ACTION_VIEW, uri);
                            // NEW_TASK is needed because the intent is started from the
                            // application context rather than from an activity.
                            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            appContext.startActivity(it);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        WebStarter.start(appContext, url);
                    }
                }

                @Override
                public void onPhoneClick(String s) {
                    PhoneUtils.callPhone(appContext, s);//电话
                }

                @Override
                public void onEmailClick(String s) {
                    try {
                        // The address is wrapped in a mailto: URI and sent with ACTION_SENDTO, so
                        // only apps that handle that scheme are offered.
                        Uri uri = Uri.parse("mailto:" + s);
                        Intent it = new Intent(Intent.ACTION_SENDTO, uri);
                        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        appContext.startActivity(it);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // The chat starts from the presenter's context, and the hosting view is finished right
            // after, so the chat screen is left on top.
            SobotApi.startSobotChat(context, information);
            view.finish();
        }
    }

    @Override
    public void startChat(String receptionistId, String skillSetId, String robotCode) {
        this.receptionistId = receptionistId;
        this.skillSetId = skillSetId;
        this.robotCode = robotCode;
        // The routing values are stored before the request, because launchChat reads them only
        // after the profile arrives in onApiSuccess.
        new MineInfoRequest().buildCmd(context, new RequestCallback<MineInfo>(SobotPresenter.this) {

            @Override
            public void onApiSuccess(MineInfo mineInfo) {
                SobotPresenter.this.mineInfo = mineInfo;
                launchChat();
            }

            @Override
            public void onFailed(int resultCode, String message) {
                // The base failure handling runs first, and then the view is finished so the empty
                // screen doesn't stay open.
                super.onFailed(resultCode, message);
                view.finish();
            }
        }).execute();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The view reference is dropped after the base cleanup, so the presenter no longer holds
        // the activity.
        view = null;
    }
}
