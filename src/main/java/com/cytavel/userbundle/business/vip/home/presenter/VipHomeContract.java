/*
 * Declares the two sides of the VIP home screen. The view side only receives ready-made values:
 * resource ids, drawables, strings, level lists and visibility flags. The presenter side receives
 * the data to display, an activity result, and one call for each user action that leads to another
 * screen.
 */
package com.cytavel.userbundle.business.vip.home.presenter;

import android.content.Intent;
import android.graphics.drawable.Drawable;

import com.cytavel.bundlelibrary.business.presenter.base.Presenter;
import com.cytavel.bundlelibrary.business.presenter.common.DataView;
import com.cytavel.bundlelibrary.business.presenter.common.EmptyView;
import com.cytavel.bundlelibrary.business.presenter.common.ErrorView;
import com.cytavel.bundlelibrary.business.presenter.common.FinishableView;
import com.cytavel.bundlelibrary.business.presenter.common.LoadingView;
import com.cytavel.userbundle.business.vip.home.model.entity.VipInfo;
import com.cytavel.userbundle.business.vip.home.model.entity.VipLevelInfo;

import java.util.ArrayList;

/**
 * Presenter contract for the VIP home screen; VipHomeView lists every display call the presenter
 * makes on the screen.
 */
public interface VipHomeContract
        extends Presenter {

    /**
     * Adds setters to the shared loading, data, empty, error and finish view contracts; each
     * setter takes a value the presenter has already computed.
     */
    interface VipHomeView extends LoadingView, DataView, EmptyView, ErrorView, FinishableView {
        void setLevelIcon(int resId);

        void setAvatar(Drawable drawable);

        void setBackgroundUrl(String url);

        /**
         * gap is the points still needed for the next level, as a decimal string, and nextLevel is
         * that level's name.
         */
        void setNextLevelGap(String gap, String nextLevel);

        void setLevelProgress(ArrayList<VipLevelInfo> levels, String currentScore);

        void setBaseLevelVisible(boolean visible);

        void setSilverLevelVisible(boolean visible);

        void setGoldLevelVisible(boolean visible);

        void setDiamondLevelVisible(boolean visible);

        void setLevelName(String levelName);

        void setRideCardHeld(boolean isHeld);

        /**
         * Lets the presenter start a screen whose result is expected back through
         * handleActivityResult.
         */
        void startActivityForResult(Intent intent, int requestCode);

        void setGrowthStatus(String growthStatus);
    }

    void handleActivityResult(int requestCode, int resultCode, Intent data);

    void showVipInfo(String url, String avatar, int gender, VipInfo vipInfo);

    void openLifeHall(boolean isCanUse);

    void openInsurance();

    void openRideRule();

    void buyRideCard();

    void openCustomerService();

    void openSuggestion();

    void openRideCardAwards();

    void openStrategy();

}
