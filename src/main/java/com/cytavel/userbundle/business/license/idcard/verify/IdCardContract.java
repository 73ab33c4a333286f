/*
 * Pairs the ID card verification presenter with its view: the presenter loads the profile name,
 * launches image picking, gates and performs submission, and the view shows the image and name and
 * toggles submit.
 */
package com.cytavel.userbundle.business.license.idcard.verify;

import android.content.Intent;
import android.graphics.Bitmap;

import com.cytavel.bundlelibrary.business.presenter.base.Presenter;
import com.cytavel.bundlelibrary.business.presenter.common.ErrorView;
import com.cytavel.bundlelibrary.business.presenter.common.FinishView;
import com.cytavel.bundlelibrary.business.presenter.common.LoadingView;

/**
 * 验证身份证
 */

public interface IdCardContract extends Presenter {

    void loadMineInfo();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void updateSubmitState(String idImgPath, String realName, String idCard);

    void submit(String idImgPath, String realName, String idCard);

    void pickImage();

    interface IdCardView extends LoadingView, ErrorView, FinishView {

        @Override
        void finish();

        void showImage(String imgPath, Bitmap bitmap);

        void setRealName(String shortName);

        void setSubmitEnabled(boolean enable);

        /**
         * The presenter passes its pick request code here, so the result comes back through
         * onActivityResult.
         */
        void startActivityForResult(Intent intent, int resultCode);

    }

}
