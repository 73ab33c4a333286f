/*
 * Defines the contract between the personal-info screen and its presenter. The presenter loads the
 * user's profile, reacts to taps for the photo, mobile, nickname, real-name and student
 * verification, and takes activity results. It pushes display values back through the nested view
 * interface. That view adds loading, message, error and finish abilities, plus setters for the
 * head image, phone, nickname, verification texts and colors.
 */
package com.cytavel.userbundle.business.setinfo.presenter;

import android.content.Intent;
import android.graphics.drawable.Drawable;

import com.cytavel.bundlelibrary.business.presenter.base.Presenter;
import com.cytavel.bundlelibrary.business.presenter.common.FailureCallback;
import com.cytavel.bundlelibrary.business.presenter.common.LoadingView;
import com.cytavel.bundlelibrary.business.presenter.common.MessageView;
import com.cytavel.bundlelibrary.business.presenter.common.ErrorView;
import com.cytavel.bundlelibrary.business.presenter.common.FinishableView;

/**
 * <p>SetInfoPresenter</p>
 * 个人信息展示界面
 */

public interface SetInfoPresenter extends Presenter {
    
    void initialize();
    
    /**
     * The hosting screen forwards its results here, so picked photos, cropped photos and nickname
     * edits reach the presenter.
     */
    void onActivityResult(int requestCode, int resultCode, Intent data);
    
    void takePhoto();
    
    void openChangeMobile();
    
    void openChangeNickName();
    
    void openAutonym();
    
    void onStudentCertClick();
    
    /**
     * Hands a result back to the opener through the view's setResult, then finishes the screen.
     */
    void submitResult();
    
    interface SetInfoView extends FailureCallback, LoadingView, MessageView, ErrorView, FinishableView {
        
        void setHeadImageRes(int imageRes);
        
        void setHeadImage(Drawable drawable);
        
        void setMobilePhone(String mobile);
    
        void setNickName(String nickName);
        
        void setRealNameText(String realName);
        
        void setStatusText(String statusText);
        
        void setStatusColor(int color);
        
        void setRealNameColor(int color);
        
        void setActionEnabled(boolean enabled);
        
        void setCreateDate(long createDate);
        
        void setAutonymTipVisible(boolean visible);
        
        @Override
        void setResult(int resultCode, Intent resultIntent);
        
    }
}
