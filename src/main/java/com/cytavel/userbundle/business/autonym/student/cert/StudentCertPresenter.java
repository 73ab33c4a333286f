/*
 * Defines the contract between the student certificate screen and its presenter. The presenter
 * picks and crops two images, takes a school from a list, decides when confirm is enabled and
 * submits. The view displays results and launches activities for the presenter. The screen must
 * forward onActivityResult so that picker, crop and school-list results reach the presenter.
 */
package com.cytavel.userbundle.business.autonym.student.cert;

import android.content.Intent;
import android.graphics.Bitmap;

import com.cytavel.bundlelibrary.business.presenter.base.Presenter;
import com.cytavel.bundlelibrary.business.presenter.common.BaseView;
import com.cytavel.bundlelibrary.business.presenter.common.ErrorView;
import com.cytavel.bundlelibrary.business.presenter.common.FinishView;
import com.cytavel.bundlelibrary.business.presenter.common.LoadingView;

public interface StudentCertPresenter extends Presenter {

    void pickFrontImage();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void checkInput(String cardNo, String schoolName, String schoolGuid, String realName, String handImage);

    void submit(String realName, String cardNo, String schoolGuid, String schoolName, String frontImage, String handImage);

    void pickHandImage();

    void openSchoolList();

    interface StudentCertView extends BaseView, LoadingView, FinishView, ErrorView {

        void showFrontImage(String frontImagePath, Bitmap frontImage);

        void showSchoolName(String guide, String schoolName);

        void setConfirmEnabled(boolean isEnable);

        void showHandImage(String handImagePath, Bitmap handBitMap);

        @Override
        void finish();

        /**
         * Launches go through the screen so their results come back to it and are then handed to
         * onActivityResult.
         */
        void startActivityForResult(Intent intent, int requestCode);
    }

}
