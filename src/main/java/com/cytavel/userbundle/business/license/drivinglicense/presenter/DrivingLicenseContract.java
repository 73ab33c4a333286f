/*
 * Pairs the driving-licence screen's callbacks with the presenter actions they trigger. The view
 * asks the presenter to open a picker, forward activity results, react to a new image path and
 * upload. The presenter answers with showImage, setSubmitEnabled, loading and error display,
 * finish and startActivityForResult.
 */
package com.cytavel.userbundle.business.license.drivinglicense.presenter;

import android.content.Intent;
import android.graphics.Bitmap;

import com.cytavel.bundlelibrary.business.presenter.base.Presenter;
import com.cytavel.bundlelibrary.business.presenter.common.ErrorView;
import com.cytavel.bundlelibrary.business.presenter.common.FinishableView;
import com.cytavel.bundlelibrary.business.presenter.common.LoadingView;

public interface DrivingLicenseContract extends Presenter {

    interface View extends LoadingView, ErrorView, FinishableView {
        void showImage(String path, Bitmap bitmap);

        void setSubmitEnabled(boolean enabled);

        /**
         * finish and startActivityForResult match Activity's own methods, so an Activity that
         * implements View already satisfies them.
         */
        @Override
        void finish();

        void startActivityForResult(Intent intent, int requestCode);
    }

    void openPicker();

    void handleActivityResult(int requestCode, int resultCode, Intent data);

    void onImagePathChanged(String imagePath);

    void uploadImage(String imagePath);
}
