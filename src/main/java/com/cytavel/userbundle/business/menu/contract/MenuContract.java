/*
 * Declares the menu screen's two-sided contract: the presenter operations a screen calls on taps
 * and on activity results, and MenuView, the display callbacks through which the presenter pushes
 * name, avatar, balance, point count, share text, credit score and VIP state back, alongside the
 * loading and error display inherited from LoadingView and ErrorView.
 */
package com.cytavel.userbundle.business.menu.contract;

import android.content.Intent;
import android.graphics.drawable.Drawable;

import com.cytavel.bundlelibrary.business.presenter.base.Presenter;
import com.cytavel.bundlelibrary.business.presenter.common.ErrorView;
import com.cytavel.bundlelibrary.business.presenter.common.LoadingView;

public interface MenuContract extends Presenter {

    /**
     * String parameters receive display-ready text, and onCreditScoreRefresh can be passed null
     * when the profile request fails; onVipIcon takes a drawable resource id rather than a
     * Drawable.
     */
    interface MenuView extends LoadingView, ErrorView {

        void setNickName(String name);

        void setUserDrawable(Drawable drawable);

        void setAccountBalance(String amount);

        void onHlbCount(String count);

        void setShareMessage(String msg);

        void onCreditScoreRefresh(String score);

        void onVipIcon(int vipIcon);

        void onVipLevel(String level);

        void onVipInfoVisible(boolean visible);
    }


    /**
     * 0、打开个人信息页
     */
    void openPersonalInfo();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    /**
     * 2、打开嗨生活小屋
     */
    void openHelloLifeHouse();

    /**
     * 3、打开我的钱包页
     */
    void openMyWallet();

    /**
     * 4、打开动态主页
     */
    void openHelloStation();

    /**
     * 5、邀请好友
     */
    void inviteFriends();

    /**
     * 6、打开我的行程(骑行历史)
     */
    void openMyTravels();

    /**
     * 7、打开我的信用记录
     */
    void openCredit();

    /**
     * 打开VIP会员中心
     */
    void openVipCenter();
}
