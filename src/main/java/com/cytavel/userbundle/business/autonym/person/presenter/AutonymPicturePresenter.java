/*
 * Contract for the picture step of person verification. The presenter starts the front and hand
 * card picks, handles pick and crop results, uploads both images and submits, or cancels. The view
 * shows each cropped image and toggles the pickers and the submit button. It also starts
 * activities for results, sets the activity result, and shows loading and errors.
 */
package com.cytavel.userbundle.business.autonym.person.presenter;

import android.content.Intent;
import android.graphics.Bitmap;

import com.cytavel.bundlelibrary.business.presenter.common.BaseView;
import com.cytavel.bundlelibrary.business.presenter.common.ErrorView;
import com.cytavel.bundlelibrary.business.presenter.common.FinishView;
import com.cytavel.bundlelibrary.business.presenter.common.LoadingView;
import com.cytavel.bundlelibrary.business.presenter.base.Presenter;

public interface AutonymPicturePresenter extends Presenter {

    interface AutonymPictureView extends FinishView, LoadingView, BaseView, ErrorView {
        void showFrontImage(String imgPath, Bitmap bitmap);

        void showHandImage(String imgPath, Bitmap bitmap);

        void setHandImageEnabled(boolean enabled);

        void setFrontImageEnabled(boolean enabled);

        @Override
        void finish();

        void startActivityForResult(Intent intent, int requestCode);

        void setResult(int activity_in);

        void setSubmitEnabled(boolean submitEnabled);

        void submitForm();
    }

    void pickFrontImage();

    void pickHandImage();

    /**
     * Receives the activity results for both picks and both crops, so the view must forward its
     * activity results here.
     */
    void handleCropResult(int requestCode, int resultCode, Intent result);

    void submitAutonym(String realName, String cardNo, String validDate, String frontImgPath, String handImgPath, boolean isCertStatus);

    void cancelAutonym();
}
