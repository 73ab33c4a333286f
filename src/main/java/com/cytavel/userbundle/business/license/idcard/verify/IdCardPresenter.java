/*
 * Drives ID card verification: the user picks or photographs an image, crops it, then submits it
 * with a real name and ID number. Submission uploads the image file first, then sends the returned
 * URL with the stored name and number in a verification request. Success closes the screen and
 * opens driving licence upload; failure shows an error. pickImage and onActivityResult share
 * picUri.
 */
package com.cytavel.userbundle.business.license.idcard.verify;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.talrelia.cropimage.Crop;
import com.cytavel.bundlelibrary.business.command.RequestCallback;
import com.cytavel.bundlelibrary.business.command.base.ApiCallback;
import com.cytavel.bundlelibrary.business.presenter.impl.AbstractPresenter;
import com.cytavel.bundlelibrary.imgupload.model.api.FileUploadApi;
import com.cytavel.bundlelibrary.imgupload.model.entity.FileUploadResult;
import com.cytavel.common.log.Logger;
import com.cytavel.common.utils.BitmapUtils;
import com.cytavel.common.util.FileUtils;
import com.cytavel.userbundle.R;
import com.cytavel.userbundle.business.license.drivinglicense.DrivingLicenseUploadActivity;
import com.cytavel.userbundle.business.license.model.api.VerifyCardRequest;
import com.cytavel.userbundle.business.menu.model.api.MineInfoRequest;
import com.cytavel.userbundle.business.menu.model.entity.MineInfo;
import com.cytavel.userbundle.util.ImagePickerUtil;

import java.io.File;

/**
 * 验证身份证
 */

public class IdCardPresenter extends AbstractPresenter implements IdCardContract {

    /**
     * Copied in submit and read later by verifyCard when the upload callback fires.
     */
    private String realName;
    private String idCard;

    private IdCardView view;
    /**
     * Camera output URI set by pickImage; onActivityResult falls back to it when the pick result
     * carries no data URI.
     */
    private Uri picUri;
    private Activity activity;

    /**
     * Matched in onActivityResult to tell the pick result from the crop result.
     */
    private final int requestPickCode = 1001;
    private final int requestCropCode = 1003;

    public IdCardPresenter(Activity activity, IdCardView view) {
        super(activity, view);
        this.activity = activity;
        this.view = view;
    }

    /**
     * A missing upload result or empty URL stops here with the generic failure message; otherwise
     * the verification answer goes to onVerifyResult, with code 0 meaning success.
     */
    private void verifyCard(FileUploadResult data) {
        String picUrl = "";
        if (data != null) {
            picUrl = data.getUrl();
        }
        if (TextUtils.isEmpty(picUrl)) {
            view.hideLoading();
            view.showError(getString(R.string.id_card_dialog_autonym_fail));
            return;
        }
        new VerifyCardRequest()
                .setVerifiyType(VerifyCardRequest.VERIFY_TYPE_ID_CARD)
                .setRealName(realName)
                .setIdCard(idCard)
                .setPicUrl(picUrl)
                .buildCmd(context,
                        new ApiCallback(this) {
                            @Override
                            public void onApiSuccess() {
                                onVerifyResult(0, "");
                            }

                            @Override
                            public void onFailed(int errorCode, String errorMessage) {
                                super.onFailed(errorCode, errorMessage);
                                onVerifyResult(errorCode, errorMessage);
                            }
                        })
                .execute();
    }

    private void showRealName(MineInfo result) {
        if (result != null) {
            this.view.setRealName(result.getRealName());
        }
    }

    @Override
    public void loadMineInfo() {
        new MineInfoRequest()
                .buildCmd(context, new RequestCallback<MineInfo>(this) {

                    @Override
                    public void onApiSuccess(MineInfo result) {
                        showRealName(result);
                    }
                })
                .execute();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results are handled; a cancelled pick or crop changes nothing.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == requestPickCode) {
                // When data has no URI, as after a camera capture that used EXTRA_OUTPUT, the
                // picUri set in pickImage is cropped instead.
                if (data != null && data.getData() != null) {
                    picUri = data.getData();
                }
                // The crop is written to a fixed file in the cache directory, replacing any
                // earlier crop.
                Crop.getInstance()
                        .with(picUri)
                        .output(Uri.fromFile(new File(FileUtils.getCachePath(context) + "idCardImg.png")))
                        .setCropType(false)
                        .start(activity, requestCropCode);
            } else if (requestCode == requestCropCode) {
                Uri output = Crop.getOutput(data);
                Bitmap bm = BitmapUtils.decodeUri(activity, output);
                // The view receives the fixed cache path along with the decoded bitmap.
                view.showImage(FileUtils.getCachePath(context) + "idCardImg.png", bm);
            }
        }
    }

    /**
     * Error code 0 closes this screen and starts driving licence upload; any other code shows the
     * message as given.
     */
    public void onVerifyResult(int errorCode, String errorMessage) {
        this.view.hideLoading();
        if (errorCode == 0) {
            view.finish();
            DrivingLicenseUploadActivity.start(context);
        } else {
            view.showError(errorMessage);
        }
    }

    @Override
    public void updateSubmitState(String idImgPath, String realName, String idCard) {
        // Enabled only when all three values are non-empty; for example an image path and ID
        // number with an empty name gives false.
        view.setSubmitEnabled(!TextUtils.isEmpty(idImgPath) && !TextUtils.isEmpty(realName) && !TextUtils.isEmpty(idCard));
    }

    @Override
    public void submit(String idImgPath, String realName, String idCard) {
        // Fields are set before validation so verifyCard can read them after the asynchronous
        // upload.
        this.realName = realName;
        this.idCard = idCard;
        // Checks run in the order name, ID number, image, and only the first failing one is
        // reported.
        if (TextUtils.isEmpty(realName)) {
            view.showError(getString(R.string.id_card_real_name_empty));
            return;
        }
        if (TextUtils.isEmpty(idCard)) {
            view.showError(getString(R.string.id_card_idcard_no_empty));
            return;
        }
        if (TextUtils.isEmpty(idImgPath)) {
            view.showError(getString(R.string.id_card_pic_empty));
            return;
        }
        view.showLoading();
        // 开始上传图片
        new FileUploadApi()
                .setFilePath(idImgPath)
                .setImage(5)
                .buildCmd(context, new RequestCallback<FileUploadResult>(this) {

                    @Override
                    public void onApiSuccess(FileUploadResult data) {
                        verifyCard(data);
                    }
                })
                .execute();
    }

    @Override
    public void pickImage() {
        // Builds a chooser over gallery pick with camera capture as an extra option; both return
        // under requestPickCode.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");

        Intent picker = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File storageDirectory = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        try {
            long millis = System.currentTimeMillis();
            String timeStamp = String.valueOf(millis);
            String imageFileName = "IMG_" + timeStamp;
            // createTempFile adds random characters after the timestamped prefix, so repeated
            // captures get distinct files.
            File image = File.createTempFile(imageFileName, ".jpg", storageDirectory);

            picUri = ImagePickerUtil.cameraOutputUri(context, image);
            picker.putExtra(MediaStore.EXTRA_OUTPUT, picUri);
        } catch (Exception e) {
            // If the file can't be created, the camera option runs without an output extra and
            // picUri keeps its earlier value.
            Logger.error("create image file error!", e);
        }

        Intent chooserIntent = Intent.createChooser(intent, getString(R.string.title_select_image));
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Parcelable[] { picker });

        this.view.startActivityForResult(chooserIntent, requestPickCode);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        realName = null;
        idCard = null;
        view = null;
        activity = null;
    }

    @Override
    public void onFailed(int errorCode, String errorMessage) {
        view.hideLoading();
        if (TextUtils.isEmpty(errorMessage)) {
            errorMessage = getString(R.string.id_card_dialog_autonym_fail);
        }
        view.showError(errorMessage);
    }
}
