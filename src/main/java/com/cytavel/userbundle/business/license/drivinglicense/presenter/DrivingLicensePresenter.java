/*
 * Runs the driving-licence flow: it opens a chooser offering a gallery pick or a camera capture,
 * crops the result into a fixed cache file, then on submit uploads that file and sends a
 * verification request with the returned URL. Calls come in order: openPicker, then the pick
 * result and the crop result through handleActivityResult, then uploadImage. imageUri carries
 * state from openPicker to the pick result, because a camera capture writes to that URI and may
 * return no data. On success a success screen opens and the view finishes; on failure loading is
 * hidden and an error is shown.
 */
package com.cytavel.userbundle.business.license.drivinglicense.presenter;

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
import com.cytavel.common.utils.BitmapUtils;
import com.cytavel.common.util.FileUtils;
import com.cytavel.userbundle.R;
import com.cytavel.userbundle.business.license.model.api.VerifyCardRequest;
import com.cytavel.userbundle.scsshow.SuccessShowMsgActivity;
import com.cytavel.userbundle.scsshow.model.entity.SuccessShowInfo;
import com.cytavel.userbundle.util.ImagePickerUtil;

import java.io.File;

public class DrivingLicensePresenter extends AbstractPresenter implements DrivingLicenseContract {
    private Activity activity;
    private View view;

    /**
     * handleActivityResult uses these codes to tell the chooser result (requestPick) from the crop
     * result (requestCrop).
     */
    private final int requestPick = 1001;
    private final int requestCrop = 1002;

    public DrivingLicensePresenter(Activity activity, View view) {
        super(activity, view);
        this.activity = activity;
        this.view = view;
    }

    /**
     * resultCode 0 is the only success value, and onApiSuccess passes it. Any other code shows msg
     * as an error.
     */
    private void handleVerifyResult(int resultCode, String msg) {
        view.hideLoading();
        if (resultCode == 0) {
            // 转向成功界面
            SuccessShowInfo info = new SuccessShowInfo();
            info.setTitle(context.getString(R.string.cert_success));
            info.setIconResId(R.drawable.renzheng_success);
            info.setSubTitle(context.getString(R.string.driving_license_autonym_success_message));
            info.setSubTitleColor(context.getResources().getColor(R.color.color_B1));
            info.setConfirmMsg(context.getResources().getString(R.string.use_bage_car_immediately));

            SuccessShowMsgActivity.start(context, info);
            view.finish();
        } else {
            view.showError(msg);
        }
    }

    @Override
    public void openPicker() {
        //相册选择图片
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");

        //相机直接拍摄出来要存个文件
        Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The temp file goes in the app's external pictures directory. createTempFile adds a
        // random part between the time-based prefix and ".jpg".
        File dom = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        try {
            File file = File.createTempFile("IMG_" + System.currentTimeMillis(), ".jpg", dom);
            imageUri = ImagePickerUtil.cameraOutputUri(context, file);
            capture.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        } catch (Exception e) {
            com.cytavel.common.log.Logger.error("create image file error!", e);
        }

        Intent chooserIntent = Intent.createChooser(intent, getString(R.string.title_select_image));
        // The camera intent is added as an initial choice, so the chooser lists it beside the
        // gallery apps.
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Parcelable[]{capture});
        view.startActivityForResult(chooserIntent, requestPick);
    }

    /**
     * openPicker sets this to the camera output; a pick result that carries its own URI replaces
     * it.
     */
    private Uri imageUri;

    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored for both request codes.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == requestPick) {
                // A gallery pick returns its URI in data. A camera capture given EXTRA_OUTPUT
                // usually returns none, so the URI prepared in openPicker is cropped instead.
                if (data != null && data.getData() != null) {
                    // 有data的话就拿里面的
                    imageUri = data.getData();
                }
                // Crop output always goes to the same drivingLicenseImg.png under the cache path,
                // so each new pick overwrites the last one. This is the file later shown and
                // uploaded.
                Crop.getInstance()
                        .with(imageUri)
                        .output(Uri.fromFile(new File(FileUtils.getCachePath(context) + "drivingLicenseImg.png")))
                        .setCropType(false)
                        .start(activity, requestCrop);
            } else if (requestCode == requestCrop) {
                Uri output = Crop.getOutput(data);
                Bitmap bitmap = BitmapUtils.decodeUri(activity, output);
                // The path handed on is built the same way as the crop output rather than read
                // from output, so the two expressions must stay identical.
                view.showImage(FileUtils.getCachePath(context) + "drivingLicenseImg.png", bitmap);
            }
        }
    }

    public void handleUploadResult(FileUploadResult result) {
        // Verification runs only when the upload returned a non-empty URL; otherwise nothing more
        // happens here.
        if (result != null && !TextUtils.isEmpty(result.getUrl())) {
            new VerifyCardRequest()
                    .setVerifiyType(1)
                    .setPicUrl(result.getUrl())
                    .buildCmd(context, new ApiCallback(this) {
                        @Override
                        public void onApiSuccess() {
                            handleVerifyResult(0, "");
                        }

                        @Override
                        public void onFailed(int resultCode, String msg) {
                            super.onFailed(resultCode, msg);
                            handleVerifyResult(resultCode, msg);
                        }
                    }).execute();
        }
    }

    @Override
    public void onImagePathChanged(String imagePath) {
        // Submit is enabled exactly when the path is non-empty; a null or empty path disables it.
        view.setSubmitEnabled(!TextUtils.isEmpty(imagePath));
    }

    @Override
    public void uploadImage(String imagePath) {
        // uploadImage checks for an empty path itself, whatever state the submit button is in.
        if (TextUtils.isEmpty(imagePath)) {
            view.showError(getString(R.string.driving_license_pic_empty));
        } else {
            view.showLoading();
            // The file is uploaded first, and only the URL it returns is sent for verification, in
            // handleUploadResult.
            new FileUploadApi().setFilePath(imagePath)
                    .setImage(3)
                    .buildCmd(context, new RequestCallback<FileUploadResult>(this) {
                        @Override
                        public void onApiSuccess(FileUploadResult data) {
                            handleUploadResult(data);
                        }
                    }).execute();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping both references lets the screen be freed once it is destroyed.
        view = null;
        activity = null;
    }

    @Override
    public void onFailed(int resultCode, String msg) {
        view.hideLoading();
        if (TextUtils.isEmpty(msg)) {
            msg = getString(R.string.driving_license_autonym_fail);
        }
        view.showError(msg);
    }
}
