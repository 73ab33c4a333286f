/*
 * Defines how SuccessShowPresenter and its screen talk to each other. showInfo hands the presenter
 * the display data and three optional intents; the three click methods and onActivityResult pass
 * user actions back. The nested View receives text, colour, visibility and icon settings, and lets
 * the presenter finish, set a result or start an activity for a result.
 */
package com.cytavel.userbundle.scsshow.presenter;

import android.content.Intent;

import com.cytavel.bundlelibrary.business.presenter.base.Presenter;
import com.cytavel.bundlelibrary.business.presenter.common.LoadingView;
import com.cytavel.userbundle.scsshow.model.entity.SuccessShowInfo;

public interface SuccessShowContract extends Presenter {
    /**
     * Must be called before any click or result method, because those read the info stored here.
     */
    void showInfo(SuccessShowInfo info, Intent messageIntent, Intent successShowIntent, Intent jumpClickIntent);

    void onMessageClick();

    void onConfirmClick();

    void onJumpClick();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    interface View extends LoadingView {
        void setTitle(String title);

        void setSubTitleVisible(boolean isVisible);

        void setIconRes(int iconRes);

        void setSubTitle(String title);

        void setMessageLeftDrawable(boolean isShow);

        void setSubTitleColor(int color);

        void setMessage(String message);

        void setMessageVisible(boolean isVisible);

        void setMessageColor(int color);

        void setConfirmText(String message);

        void setConfirmVisible(boolean isVisible);

        void setMessageTextSize(int dimcoreen);

        void setJumpDetail(String message);

        void setJumpClick(String message);

        void finish();

        /**
         * Lets the presenter return data to the caller before finish.
         */
        void setResult(int resultCode, Intent intent);

        /**
         * The outcome of this launch comes back through onActivityResult.
         */
        void startActivityForResult(Intent intent, int requestCode);
    }
}
